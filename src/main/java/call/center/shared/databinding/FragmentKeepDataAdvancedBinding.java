/*
 * Binds the advanced keep-data layout, rooted in a ConstraintLayout, to three TextFieldView fields
 * and two TextViews. inflate builds the tree from fragment_keep_data_advanced and delegates to
 * bind; bind checks the five ids one after another and constructs the object only when every one
 * is found, else it throws with the first missing id's name.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;
import call.center.shared.view.TextFieldView;

public final class FragmentKeepDataAdvancedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextFieldView fieldAuthUsername;

  @NonNull
  public final TextFieldView fieldDisplayName;

  @NonNull
  public final TextFieldView fieldProxy;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvProtocol;

  private FragmentKeepDataAdvancedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextFieldView fieldAuthUsername, @NonNull TextFieldView fieldDisplayName,
      @NonNull TextFieldView fieldProxy, @NonNull TextView textView,
      @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.fieldAuthUsername = fieldAuthUsername;
    this.fieldDisplayName = fieldDisplayName;
    this.fieldProxy = fieldProxy;
    this.textView = textView;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrowed to ConstraintLayout, matching the cast bind applies to the root.
    return rootView;
  }

  @NonNull
  public static FragmentKeepDataAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching; the returned root is not in any container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeepDataAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_keep_data_advanced, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent is fine unless attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeepDataAdvancedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fieldAuthUsername;
      // findChildViewById's result is cast to the declared type on assignment, so a view with this
      // id but another class throws ClassCastException rather than taking the missing-id path.
      TextFieldView fieldAuthUsername = ViewBindings.findChildViewById(rootView, id);
      if (fieldAuthUsername == null) {
        break missingId;
      }

      id = R.id.fieldDisplayName;
      TextFieldView fieldDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (fieldDisplayName == null) {
        break missingId;
      }

      id = R.id.fieldProxy;
      TextFieldView fieldProxy = ViewBindings.findChildViewById(rootView, id);
      if (fieldProxy == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // Reached only after all five views are non-null; the root cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentKeepDataAdvancedBinding((ConstraintLayout) rootView, fieldAuthUsername,
          fieldDisplayName, fieldProxy, textView, tvProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
