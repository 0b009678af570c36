/*
 * Binds the QA settings layout to twelve typed views under a LinearLayout root: six buttons, the
 * spBaseurl spinner, three switches and two text views. inflate creates the tree from
 * fragment_qa_settings and passes it to bind; bind can also wrap a tree inflated elsewhere.
 * Construction happens only after every lookup succeeds, so a fragment using the fields never sees
 * a null view, while a missing one stops binding with an exception naming its id.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;

public final class FragmentQaSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSyncConfig;

  @NonNull
  public final Button btnDecreaseLogLevel;

  @NonNull
  public final Button btnHideFps;

  @NonNull
  public final Button btnIncreaseLogLevel;

  @NonNull
  public final Button btnShowFps;

  @NonNull
  public final Button generateCrash;

  @NonNull
  public final Spinner spBaseurl;

  @NonNull
  public final Switch swCompanyDirectoryEnabled;

  @NonNull
  public final Switch swContactMethodEnabled;

  @NonNull
  public final Switch swIPv4Only;

  @NonNull
  public final TextView tvLogLevel;

  @NonNull
  public final TextView tvLogLevelLabel;

  /**
   * Private; each argument comes from a lookup in bind that has already been checked for null.
   */
  private FragmentQaSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btSyncConfig,
      @NonNull Button btnDecreaseLogLevel, @NonNull Button btnHideFps,
      @NonNull Button btnIncreaseLogLevel, @NonNull Button btnShowFps,
      @NonNull Button generateCrash, @NonNull Spinner spBaseurl,
      @NonNull Switch swCompanyDirectoryEnabled, @NonNull Switch swContactMethodEnabled,
      @NonNull Switch swIPv4Only, @NonNull TextView tvLogLevel, @NonNull TextView tvLogLevelLabel) {
    this.rootView = rootView;
    this.btSyncConfig = btSyncConfig;
    this.btnDecreaseLogLevel = btnDecreaseLogLevel;
    this.btnHideFps = btnHideFps;
    this.btnIncreaseLogLevel = btnIncreaseLogLevel;
    this.btnShowFps = btnShowFps;
    this.generateCrash = generateCrash;
    this.spBaseurl = spBaseurl;
    this.swCompanyDirectoryEnabled = swCompanyDirectoryEnabled;
    this.swContactMethodEnabled = swContactMethodEnabled;
    this.swIPv4Only = swIPv4Only;
    this.tvLogLevel = tvLogLevel;
    this.tvLogLevelLabel = tvLogLevelLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as bind cast it, so callers get the LinearLayout type without casting
    // again.
    return rootView;
  }

  @NonNull
  public static FragmentQaSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching is done only by the explicit addView
    // below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_qa_settings, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQaSettingsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Twelve lookups run in field order and the first null one breaks out; with swIPv4Only and
    // tvLogLevel both absent, id holds swIPv4Only's id and only that name is reported.
    missingId: {
      id = R.id.btSyncConfig;
      Button btSyncConfig = ViewBindings.findChildViewById(rootView, id);
      if (btSyncConfig == null) {
        break missingId;
      }

      id = R.id.btnDecreaseLogLevel;
      Button btnDecreaseLogLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseLogLevel == null) {
        break missingId;
      }

      id = R.id.btnHideFps;
      Button btnHideFps = ViewBindings.findChildViewById(rootView, id);
      if (btnHideFps == null) {
        break missingId;
      }

      id = R.id.btnIncreaseLogLevel;
      Button btnIncreaseLogLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseLogLevel == null) {
        break missingId;
      }

      id = R.id.btnShowFps;
      Button btnShowFps = ViewBindings.findChildViewById(rootView, id);
      if (btnShowFps == null) {
        break missingId;
      }

      id = R.id.generateCrash;
      Button generateCrash = ViewBindings.findChildViewById(rootView, id);
      if (generateCrash == null) {
        break missingId;
      }

      id = R.id.sp_baseurl;
      // The generic result is cast to Spinner on assignment, so a view with this id but of another
      // class throws ClassCastException instead of reaching the missing-id path.
      Spinner spBaseurl = ViewBindings.findChildViewById(rootView, id);
      if (spBaseurl == null) {
        break missingId;
      }

      id = R.id.swCompanyDirectoryEnabled;
      Switch swCompanyDirectoryEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swCompanyDirectoryEnabled == null) {
        break missingId;
      }

      id = R.id.swContactMethodEnabled;
      Switch swContactMethodEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swContactMethodEnabled == null) {
        break missingId;
      }

      id = R.id.swIPv4Only;
      Switch swIPv4Only = ViewBindings.findChildViewById(rootView, id);
      if (swIPv4Only == null) {
        break missingId;
      }

      id = R.id.tvLogLevel;
      TextView tvLogLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLogLevel == null) {
        break missingId;
      }

      id = R.id.tvLogLevelLabel;
      TextView tvLogLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLogLevelLabel == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; anything else throws
      // ClassCastException at this point.
      return new FragmentQaSettingsBinding((LinearLayout) rootView, btSyncConfig,
          btnDecreaseLogLevel, btnHideFps, btnIncreaseLogLevel, btnShowFps, generateCrash,
          spBaseurl, swCompanyDirectoryEnabled, swContactMethodEnabled, swIPv4Only, tvLogLevel,
          tvLogLevelLabel);
    }
    // Resolves the int id of the first missing view to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
