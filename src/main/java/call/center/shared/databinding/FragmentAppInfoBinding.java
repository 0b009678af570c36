/*
 * Wraps the fragment_app_info layout, whose root is a RelativeLayout, exposing three buttons, a
 * SmoothProgressBar and two text views as typed fields. Inflating passes the new root to bind,
 * which resolves all six children in order or throws naming the first one absent. The binding
 * holds only those references and no other state.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public final class FragmentAppInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPrivacy;

  @NonNull
  public final Button btnTerms;

  @NonNull
  public final Button btnUpdate;

  /**
   * Typed as SmoothProgressBar so its own API is usable without a cast; the lookup's result is
   * cast on assignment, so a view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final SmoothProgressBar progressBar;

  @NonNull
  public final TextView tvNewVersionDescription;

  @NonNull
  public final TextView tvNewVersionTitle;

  private FragmentAppInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPrivacy,
      @NonNull Button btnTerms, @NonNull Button btnUpdate, @NonNull SmoothProgressBar progressBar,
      @NonNull TextView tvNewVersionDescription, @NonNull TextView tvNewVersionTitle) {
    this.rootView = rootView;
    this.btnPrivacy = btnPrivacy;
    this.btnTerms = btnTerms;
    this.btnUpdate = btnUpdate;
    this.progressBar = progressBar;
    this.tvNewVersionDescription = tvNewVersionDescription;
    this.tvNewVersionTitle = tvNewVersionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_info, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Lookups run buttons first, then the progress bar, then the two texts; if only
    // tvNewVersionTitle is missing, five lookups succeed before the break and the message names
    // tvNewVersionTitle.
    missingId: {
      id = R.id.btnPrivacy;
      Button btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      Button btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SmoothProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvNewVersionDescription;
      TextView tvNewVersionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionDescription == null) {
        break missingId;
      }

      id = R.id.tvNewVersionTitle;
      TextView tvNewVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every child is found and fails with
      // ClassCastException for any other root type.
      return new FragmentAppInfoBinding((RelativeLayout) rootView, btnPrivacy, btnTerms, btnUpdate,
          progressBar, tvNewVersionDescription, tvNewVersionTitle);
    }
    // The message is the fixed prefix followed by the full resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
