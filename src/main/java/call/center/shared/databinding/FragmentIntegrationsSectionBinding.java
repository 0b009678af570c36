/*
 * Binds the integrations section layout, turning its back and exit buttons, button bar, title and
 * one switch into typed public fields. inflate builds the tree from fragment_integrations_section
 * and passes it to bind, while bind alone can wrap a tree inflated elsewhere. The object is built
 * only after all five lookups succeed; otherwise bind throws naming the first missing id.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;

public final class FragmentIntegrationsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout buttonBar;

  @NonNull
  public final ImageButton exitButton;

  @NonNull
  public final Switch switchStartCallImmediately;

  @NonNull
  public final TextView tvTitle;

  private FragmentIntegrationsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull RelativeLayout buttonBar,
      @NonNull ImageButton exitButton, @NonNull Switch switchStartCallImmediately,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonBar = buttonBar;
    this.exitButton = exitButton;
    this.switchStartCallImmediately = switchStartCallImmediately;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Declared as LinearLayout rather than View because bind casts the root to that type when it
    // builds the object.
    return rootView;
  }

  @NonNull
  public static FragmentIntegrationsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntegrationsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the root get layout params suited to that
    // container; attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.fragment_integrations_section, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntegrationsSectionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_bar;
      RelativeLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.exit_button;
      ImageButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.switch_start_call_immediately;
      Switch switchStartCallImmediately = ViewBindings.findChildViewById(rootView, id);
      if (switchStartCallImmediately == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other class throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentIntegrationsSectionBinding((LinearLayout) rootView, backButton, buttonBar,
          exitButton, switchStartCallImmediately, tvTitle);
    }
    // getResourceName turns the int id that failed into its full resource name, so the message
    // identifies the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
