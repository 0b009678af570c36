/*
 * Binds the dialog_sip_line_status layout, rooted in a LinearLayout, to 27 typed views found
 * beneath it. These are an ImageView, a separator View and five sets indexed 0 through 4, each
 * made of a FrameLayout, an ImageView, a RelativeLayout and two TextViews (tvLineNName and
 * tvLineNStatus). No array or index-based accessor exists, so callers reach a set only through its
 * numbered field names. inflate builds the view tree and passes it to bind, which checks all 27
 * ids and only then calls the private constructor; the first id it cannot find ends in a
 * NullPointerException.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;

public final class DialogSipLineStatusBinding implements ViewBinding {
  /**
   * This is the root that bind received and getRoot returns; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final View contactMethodSeparator;

  /**
   * There is one FrameLayout per index, 0 to 4. Changing how many sets exist means adding or
   * dropping a field, a constructor parameter, an assignment and a lookup in bind, all in matching
   * order.
   */
  @NonNull
  public final FrameLayout containerLine0Status;

  @NonNull
  public final FrameLayout containerLine1Status;

  @NonNull
  public final FrameLayout containerLine2Status;

  @NonNull
  public final FrameLayout containerLine3Status;

  @NonNull
  public final FrameLayout containerLine4Status;

  /**
   * There is one ImageView per index; bind looks these up only after all five FrameLayouts were
   * found.
   */
  @NonNull
  public final ImageView ivLine0Status;

  @NonNull
  public final ImageView ivLine1Status;

  @NonNull
  public final ImageView ivLine2Status;

  @NonNull
  public final ImageView ivLine3Status;

  @NonNull
  public final ImageView ivLine4Status;

  /**
   * There is one RelativeLayout per index, checked after the five ImageViews.
   */
  @NonNull
  public final RelativeLayout loLine0Status;

  @NonNull
  public final RelativeLayout loLine1Status;

  @NonNull
  public final RelativeLayout loLine2Status;

  @NonNull
  public final RelativeLayout loLine3Status;

  @NonNull
  public final RelativeLayout loLine4Status;

  /**
   * These TextViews go name then status for each index, which is also the order of the constructor
   * parameters and of the lookups in bind.
   */
  @NonNull
  public final TextView tvLine0Name;

  @NonNull
  public final TextView tvLine0Status;

  @NonNull
  public final TextView tvLine1Name;

  @NonNull
  public final TextView tvLine1Status;

  @NonNull
  public final TextView tvLine2Name;

  @NonNull
  public final TextView tvLine2Status;

  @NonNull
  public final TextView tvLine3Name;

  @NonNull
  public final TextView tvLine3Status;

  @NonNull
  public final TextView tvLine4Name;

  @NonNull
  public final TextView tvLine4Status;

  /**
   * The 28 parameters are positional and many share a type, so a swapped pair would still compile
   * and bind views to the wrong fields; bind's call must follow this order exactly.
   */
  private DialogSipLineStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull View contactMethodSeparator, @NonNull FrameLayout containerLine0Status,
      @NonNull FrameLayout containerLine1Status, @NonNull FrameLayout containerLine2Status,
      @NonNull FrameLayout containerLine3Status, @NonNull FrameLayout containerLine4Status,
      @NonNull ImageView ivLine0Status, @NonNull ImageView ivLine1Status,
      @NonNull ImageView ivLine2Status, @NonNull ImageView ivLine3Status,
      @NonNull ImageView ivLine4Status, @NonNull RelativeLayout loLine0Status,
      @NonNull RelativeLayout loLine1Status, @NonNull RelativeLayout loLine2Status,
      @NonNull RelativeLayout loLine3Status, @NonNull RelativeLayout loLine4Status,
      @NonNull TextView tvLine0Name, @NonNull TextView tvLine0Status, @NonNull TextView tvLine1Name,
      @NonNull TextView tvLine1Status, @NonNull TextView tvLine2Name, @NonNull TextView tvLine2Status,
      @NonNull TextView tvLine3Name, @NonNull TextView tvLine3Status, @NonNull TextView tvLine4Name,
      @NonNull TextView tvLine4Status) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.contactMethodSeparator = contactMethodSeparator;
    this.containerLine0Status = containerLine0Status;
    this.containerLine1Status = containerLine1Status;
    this.containerLine2Status = containerLine2Status;
    this.containerLine3Status = containerLine3Status;
    this.containerLine4Status = containerLine4Status;
    this.ivLine0Status = ivLine0Status;
    this.ivLine1Status = ivLine1Status;
    this.ivLine2Status = ivLine2Status;
    this.ivLine3Status = ivLine3Status;
    this.ivLine4Status = ivLine4Status;
    this.loLine0Status = loLine0Status;
    this.loLine1Status = loLine1Status;
    this.loLine2Status = loLine2Status;
    this.loLine3Status = loLine3Status;
    this.loLine4Status = loLine4Status;
    this.tvLine0Name = tvLine0Name;
    this.tvLine0Status = tvLine0Status;
    this.tvLine1Name = tvLine1Name;
    this.tvLine1Status = tvLine1Status;
    this.tvLine2Name = tvLine2Name;
    this.tvLine2Status = tvLine2Status;
    this.tvLine3Name = tvLine3Name;
    this.tvLine3Status = tvLine3Status;
    this.tvLine4Name = tvLine4Name;
    this.tvLine4Status = tvLine4Status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSipLineStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSipLineStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout; parent only lends LayoutParams, and attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.dialog_sip_line_status, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSipLineStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Lookups are grouped by view type, not by index. If the whole set for index 3 is absent, the
    // error names containerLine3Status, because every FrameLayout is checked before any ImageView,
    // RelativeLayout or TextView.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.contact_method_separator;
      View contactMethodSeparator = ViewBindings.findChildViewById(rootView, id);
      if (contactMethodSeparator == null) {
        break missingId;
      }

      id = R.id.containerLine0Status;
      FrameLayout containerLine0Status = ViewBindings.findChildViewById(rootView, id);
      if (containerLine0Status == null) {
        break missingId;
      }

      id = R.id.containerLine1Status;
      FrameLayout containerLine1Status = ViewBindings.findChildViewById(rootView, id);
      if (containerLine1Status == null) {
        break missingId;
      }

      id = R.id.containerLine2Status;
      FrameLayout containerLine2Status = ViewBindings.findChildViewById(rootView, id);
      if (containerLine2Status == null) {
        break missingId;
      }

      id = R.id.containerLine3Status;
      FrameLayout containerLine3Status = ViewBindings.findChildViewById(rootView, id);
      if (containerLine3Status == null) {
        break missingId;
      }

      id = R.id.containerLine4Status;
      FrameLayout containerLine4Status = ViewBindings.findChildViewById(rootView, id);
      if (containerLine4Status == null) {
        break missingId;
      }

      // The ImageView lookups start only after all five FrameLayouts were found.
      id = R.id.ivLine0Status;
      ImageView ivLine0Status = ViewBindings.findChildViewById(rootView, id);
      if (ivLine0Status == null) {
        break missingId;
      }

      id = R.id.ivLine1Status;
      ImageView ivLine1Status = ViewBindings.findChildViewById(rootView, id);
      if (ivLine1Status == null) {
        break missingId;
      }

      id = R.id.ivLine2Status;
      ImageView ivLine2Status = ViewBindings.findChildViewById(rootView, id);
      if (ivLine2Status == null) {
        break missingId;
      }

      id = R.id.ivLine3Status;
      ImageView ivLine3Status = ViewBindings.findChildViewById(rootView, id);
      if (ivLine3Status == null) {
        break missingId;
      }

      id = R.id.ivLine4Status;
      ImageView ivLine4Status = ViewBindings.findChildViewById(rootView, id);
      if (ivLine4Status == null) {
        break missingId;
      }

      // The RelativeLayout lookups follow, again from index 0 to 4.
      id = R.id.loLine0Status;
      RelativeLayout loLine0Status = ViewBindings.findChildViewById(rootView, id);
      if (loLine0Status == null) {
        break missingId;
      }

      id = R.id.loLine1Status;
      RelativeLayout loLine1Status = ViewBindings.findChildViewById(rootView, id);
      if (loLine1Status == null) {
        break missingId;
      }

      id = R.id.loLine2Status;
      RelativeLayout loLine2Status = ViewBindings.findChildViewById(rootView, id);
      if (loLine2Status == null) {
        break missingId;
      }

      id = R.id.loLine3Status;
      RelativeLayout loLine3Status = ViewBindings.findChildViewById(rootView, id);
      if (loLine3Status == null) {
        break missingId;
      }

      id = R.id.loLine4Status;
      RelativeLayout loLine4Status = ViewBindings.findChildViewById(rootView, id);
      if (loLine4Status == null) {
        break missingId;
      }

      // The TextViews come last, in pairs of name then status per index.
      id = R.id.tvLine0Name;
      TextView tvLine0Name = ViewBindings.findChildViewById(rootView, id);
      if (tvLine0Name == null) {
        break missingId;
      }

      id = R.id.tvLine0Status;
      TextView tvLine0Status = ViewBindings.findChildViewById(rootView, id);
      if (tvLine0Status == null) {
        break missingId;
      }

      id = R.id.tvLine1Name;
      TextView tvLine1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Name == null) {
        break missingId;
      }

      id = R.id.tvLine1Status;
      TextView tvLine1Status = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Status == null) {
        break missingId;
      }

      id = R.id.tvLine2Name;
      TextView tvLine2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2Name == null) {
        break missingId;
      }

      id = R.id.tvLine2Status;
      TextView tvLine2Status = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2Status == null) {
        break missingId;
      }

      id = R.id.tvLine3Name;
      TextView tvLine3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvLine3Name == null) {
        break missingId;
      }

      id = R.id.tvLine3Status;
      TextView tvLine3Status = ViewBindings.findChildViewById(rootView, id);
      if (tvLine3Status == null) {
        break missingId;
      }

      id = R.id.tvLine4Name;
      TextView tvLine4Name = ViewBindings.findChildViewById(rootView, id);
      if (tvLine4Name == null) {
        break missingId;
      }

      // This is the final lookup; reaching the return below means all 27 views were found.
      id = R.id.tvLine4Status;
      TextView tvLine4Status = ViewBindings.findChildViewById(rootView, id);
      if (tvLine4Status == null) {
        break missingId;
      }

      // The root cast runs only after every lookup; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view message.
      return new DialogSipLineStatusBinding((LinearLayout) rootView, appIcon,
          contactMethodSeparator, containerLine0Status, containerLine1Status, containerLine2Status,
          containerLine3Status, containerLine4Status, ivLine0Status, ivLine1Status, ivLine2Status,
          ivLine3Status, ivLine4Status, loLine0Status, loLine1Status, loLine2Status, loLine3Status,
          loLine4Status, tvLine0Name, tvLine0Status, tvLine1Name, tvLine1Status, tvLine2Name,
          tvLine2Status, tvLine3Name, tvLine3Status, tvLine4Name, tvLine4Status);
    }
    // For example, if the views for indices 0 and 1 all exist but tvLine2Name does not, id holds
    // R.id.tvLine2Name and the message ends in id/tvLine2Name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
