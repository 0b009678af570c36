/*
 * Binds the activity_keep_data layout: close and save buttons, a tab layout and a view pager are
 * required, while loTitle is optional and may be null. The root is kept as a plain View, so bind
 * accepts any root type and also stores it as the root field. inflate and bind follow the same
 * flow as the other bindings, with the error naming the first required view that is missing.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;
import call.center.shared.view.MeasuredHeightViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ActivityKeepDataBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnSave;

  /**
   * Null when the bound layout has no loTitle view; callers must check before using it.
   */
  @Nullable
  public final RelativeLayout loTitle;

  /**
   * Same object as rootView; bind passes rootView for both.
   */
  @NonNull
  public final View root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MeasuredHeightViewPager viewPager;

  private ActivityKeepDataBinding(@NonNull View rootView, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnSave, @Nullable RelativeLayout loTitle, @NonNull View root,
      @NonNull TabLayout tabLayout, @NonNull MeasuredHeightViewPager viewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.loTitle = loTitle;
    this.root = root;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeepDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeepDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_keep_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeepDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ImageButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Optional lookup: id is not updated and a null result does not break, so a missing loTitle
      // neither throws nor changes which id a later failure reports.
      RelativeLayout loTitle = ViewBindings.findChildViewById(rootView, R.id.loTitle);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MeasuredHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // No cast is needed here because both root fields are typed View.
      return new ActivityKeepDataBinding(rootView, btnClose, btnSave, loTitle, rootView, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
