/*
 * Builds typed references to the views of the activity_about layout. Both inflate overloads create
 * the view tree and pass its root to bind, which looks up the close button, the tab strip and the
 * pager by id. If any of them is missing, bind throws a NullPointerException that names the first
 * one not found. The root must be a LinearLayout because bind casts it, and the fields never
 * change once the binding is built.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import center.call.app.tablet.R;

/**
 * View references for activity_about: the tab strip, the close button and the pager under them.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot; the three public fields are children
   * found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpAbout;

  /**
   * Private, so instances come only from bind, and only after all three children were found.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose,
      @NonNull TabLayout tabLayout, @NonNull ViewPager vpAbout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tabLayout = tabLayout;
    this.vpAbout = vpAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to resolve the root's XML layout params
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so that attaching happens below through addView, while a non-null
    // parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The first missing child ends the block; the exception below names its resource entry.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed; if
      // tab_layout is absent, the message names tab_layout rather than btn_close.
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_about;
      ViewPager vpAbout = ViewBindings.findChildViewById(rootView, id);
      if (vpAbout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, btnClose, tabLayout, vpAbout);
    }
    // The resource name has the package:type/entry form and is used only to make the error message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
