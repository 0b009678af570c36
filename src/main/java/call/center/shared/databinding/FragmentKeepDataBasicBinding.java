/*
 * Binds the basic keep-data layout, a ConstraintLayout holding four TextFieldView fields. inflate
 * creates the tree from fragment_keep_data_basic and passes it to bind, which resolves each field
 * by id in declaration order and builds the object only once all four exist.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;
import call.center.shared.view.TextFieldView;

public final class FragmentKeepDataBasicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextFieldView etDomain;

  @NonNull
  public final TextFieldView etPassword;

  @NonNull
  public final TextFieldView etPort;

  @NonNull
  public final TextFieldView etUsername;

  /**
   * Private, so every instance comes from bind with all four fields non-null.
   */
  private FragmentKeepDataBasicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextFieldView etDomain, @NonNull TextFieldView etPassword,
      @NonNull TextFieldView etPort, @NonNull TextFieldView etUsername) {
    this.rootView = rootView;
    this.etDomain = etDomain;
    this.etPassword = etPassword;
    this.etPort = etPort;
    this.etUsername = etUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeepDataBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeepDataBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing parent only gives the root layout params for it, and
    // with attachToParent true the branch below needs that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_keep_data_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeepDataBasicBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // A missing view ends the block early with id pointing at it; for example, without etPort the
    // lookup for etUsername never runs and the exception names etPort.
    missingId: {
      id = R.id.etDomain;
      TextFieldView etDomain = ViewBindings.findChildViewById(rootView, id);
      if (etDomain == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextFieldView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPort;
      TextFieldView etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.etUsername;
      TextFieldView etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      return new FragmentKeepDataBasicBinding((ConstraintLayout) rootView, etDomain, etPassword,
          etPort, etUsername);
    }
    // Converts the failing int id into its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
