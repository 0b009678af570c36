/*
 * Binds the fragment_account_info_container layout, a RelativeLayout root with thirteen child
 * views of mixed types. These include the app's BacklogViewCollapsed and BacklogViewExpanded and a
 * ContactPhotoViewMobile. bind resolves the children in a fixed order and hands them to the
 * private constructor, and either inflate overload ends in bind. Because bind throws on the first
 * missing id, every public field of a returned instance is non-null and refers to a view inside
 * the tree returned by getRoot.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.view.ContactPhotoViewMobile;

import center.call.app.phone.R;
import center.call.app.view.BacklogViewCollapsed;
import center.call.app.view.BacklogViewExpanded;

public final class FragmentAccountInfoContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BacklogViewCollapsed backlogCollapsed;

  @NonNull
  public final BacklogViewExpanded backlogExpanded;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View backlogSeparator;

  @NonNull
  public final ImageButton btnShowBacklog;

  @NonNull
  public final LinearLayout containerBacklog;

  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final FrameLayout frameAccountDetails;

  @NonNull
  public final ContactPhotoViewMobile ivAvatar;

  /**
   * Held as a RelativeLayout; the generic result of findChildViewById is cast to this type when
   * assigned in bind, so a different class under this id throws ClassCastException there rather
   * than reporting it missing.
   */
  @NonNull
  public final RelativeLayout ivAvatarHolder;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPosition;

  private FragmentAccountInfoContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull BacklogViewCollapsed backlogCollapsed,
      @NonNull BacklogViewExpanded backlogExpanded, @NonNull View backlogSeparator,
      @NonNull ImageButton btnShowBacklog, @NonNull LinearLayout containerBacklog,
      @NonNull ConstraintLayout containerHeader, @NonNull FrameLayout frameAccountDetails,
      @NonNull ContactPhotoViewMobile ivAvatar, @NonNull RelativeLayout ivAvatarHolder,
      @NonNull AppCompatImageView ivCamera, @NonNull TextView tvCompanyName,
      @NonNull TextView tvPersonName, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.backlogCollapsed = backlogCollapsed;
    this.backlogExpanded = backlogExpanded;
    this.backlogSeparator = backlogSeparator;
    this.btnShowBacklog = btnShowBacklog;
    this.containerBacklog = containerBacklog;
    this.containerHeader = containerHeader;
    this.frameAccountDetails = frameAccountDetails;
    this.ivAvatar = ivAvatar;
    this.ivAvatarHolder = ivAvatarHolder;
    this.ivCamera = ivCamera;
    this.tvCompanyName = tvCompanyName;
    this.tvPersonName = tvPersonName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountInfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so no parent layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountInfoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does it, and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_info_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountInfoContainerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Thirteen lookups run in field order; if ivAvatar is missing, ivAvatarHolder through
    // tvPosition are never searched and the exception names ivAvatar.
    missingId: {
      id = R.id.backlogCollapsed;
      BacklogViewCollapsed backlogCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (backlogCollapsed == null) {
        break missingId;
      }

      id = R.id.backlogExpanded;
      BacklogViewExpanded backlogExpanded = ViewBindings.findChildViewById(rootView, id);
      if (backlogExpanded == null) {
        break missingId;
      }

      id = R.id.backlogSeparator;
      View backlogSeparator = ViewBindings.findChildViewById(rootView, id);
      if (backlogSeparator == null) {
        break missingId;
      }

      id = R.id.btnShowBacklog;
      ImageButton btnShowBacklog = ViewBindings.findChildViewById(rootView, id);
      if (btnShowBacklog == null) {
        break missingId;
      }

      id = R.id.containerBacklog;
      LinearLayout containerBacklog = ViewBindings.findChildViewById(rootView, id);
      if (containerBacklog == null) {
        break missingId;
      }

      id = R.id.containerHeader;
      ConstraintLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.frameAccountDetails;
      FrameLayout frameAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (frameAccountDetails == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ContactPhotoViewMobile ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarHolder;
      RelativeLayout ivAvatarHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarHolder == null) {
        break missingId;
      }

      // The resource id is iv_camera while the field is ivCamera; this reference follows the
      // layout's id, so renaming that id breaks the lookup here.
      id = R.id.iv_camera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvPersonName;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share a type, for example
      // the three TextViews, so a swap would still compile and bind the wrong views. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentAccountInfoContainerBinding((RelativeLayout) rootView, backlogCollapsed,
          backlogExpanded, backlogSeparator, btnShowBacklog, containerBacklog, containerHeader,
          frameAccountDetails, ivAvatar, ivAvatarHolder, ivCamera, tvCompanyName, tvPersonName,
          tvPosition);
    }
    // Reports the id left by the failed lookup by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
