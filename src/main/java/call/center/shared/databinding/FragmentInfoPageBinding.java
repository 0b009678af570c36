/*
 * Holds only the root LinearLayout of the info page layout; it looks up no child views, so bind
 * just checks and casts the root.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import call.center.shared.R;

public final class FragmentInfoPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentInfoPageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_info_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoPageBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is what rejects a null root, and the
    // message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentInfoPageBinding((LinearLayout) rootView);
  }
}
