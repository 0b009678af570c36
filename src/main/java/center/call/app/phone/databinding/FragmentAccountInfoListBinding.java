/*
 * Binds fragment_account_info_list, whose root is itself a RecyclerView, so bind does no child
 * lookups and has no missing-view error path.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import center.call.app.phone.R;

public final class FragmentAccountInfoListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, kept under the name rvRecentCalls.
   */
  @NonNull
  public final RecyclerView rvRecentCalls;

  private FragmentAccountInfoListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvRecentCalls) {
    this.rootView = rootView;
    this.rvRecentCalls = rvRecentCalls;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_account_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountInfoListBinding bind(@NonNull View rootView) {
    // Without this check the casts below would accept null, and the binding would hold null fields
    // despite their annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    RecyclerView rvRecentCalls = (RecyclerView) rootView;

    return new FragmentAccountInfoListBinding((RecyclerView) rootView, rvRecentCalls);
  }
}
