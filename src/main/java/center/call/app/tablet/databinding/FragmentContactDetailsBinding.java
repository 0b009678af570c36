/*
 * Holds typed references to the views of the contact-details layout, so callers reach each view
 * through a field instead of looking it up again. An instance comes from one of the inflate
 * overloads, which inflate the layout and pass its root to bind, or from bind called on a view
 * that is already inflated. bind looks up all twenty-four child views by ID in a fixed order. It
 * either builds the object from all of them or throws, naming the first one that is absent, so a
 * returned instance never holds a null view. Every field is final and is set once, in the private
 * constructor.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.ui.account_status.AccountStatusPieView;
import call.center.shared.view.ContactPhotoView;

import center.call.app.tablet.R;

public final class FragmentContactDetailsBinding implements ViewBinding {
  /**
   * This is the view handed to bind, not one of the looked-up children. It is private and
   * reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout blockHolder;

  @NonNull
  public final ToggleButton btnBlock;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ToggleButton btnFavorite;

  @NonNull
  public final TextView contactDetailCompanyName;

  @NonNull
  public final TextView contactDetailName;

  @NonNull
  public final ContactPhotoView contactDetailPhoto;

  @NonNull
  public final TextView contactDetailPosition;

  @NonNull
  public final TextView contactDetailsTitle;

  @NonNull
  public final LinearLayout contactHeader;

  @NonNull
  public final RelativeLayout contactPhotoContainer;

  @NonNull
  public final LinearLayout containerBottom;

  @NonNull
  public final FrameLayout editHolder;

  @NonNull
  public final FrameLayout favoriteHolder;

  @NonNull
  public final AccountStatusPieView miscSettings;

  @NonNull
  public final LinearLayout phoneNumbersLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The five sip line image fields come from five distinct IDs, sip_line_0_img through
   * sip_line_4_img. Each one is required, so a layout that declares fewer of them fails in bind.
   */
  @NonNull
  public final ImageView sipLine0Img;

  @NonNull
  public final ImageView sipLine1Img;

  @NonNull
  public final ImageView sipLine2Img;

  @NonNull
  public final ImageView sipLine3Img;

  @NonNull
  public final ImageView sipLine4Img;

  @NonNull
  public final FrameLayout sipSettingsLayout;

  @NonNull
  public final TextView tvNoPhoneNumbers;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so the non-null
   * annotations on the fields hold for any instance.
   */
  private FragmentContactDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout blockHolder, @NonNull ToggleButton btnBlock,
      @NonNull ImageButton btnEdit, @NonNull ToggleButton btnFavorite,
      @NonNull TextView contactDetailCompanyName, @NonNull TextView contactDetailName,
      @NonNull ContactPhotoView contactDetailPhoto, @NonNull TextView contactDetailPosition,
      @NonNull TextView contactDetailsTitle, @NonNull LinearLayout contactHeader,
      @NonNull RelativeLayout contactPhotoContainer, @NonNull LinearLayout containerBottom,
      @NonNull FrameLayout editHolder, @NonNull FrameLayout favoriteHolder,
      @NonNull AccountStatusPieView miscSettings, @NonNull LinearLayout phoneNumbersLayout,
      @NonNull ScrollView scrollView, @NonNull ImageView sipLine0Img, @NonNull ImageView sipLine1Img,
      @NonNull ImageView sipLine2Img, @NonNull ImageView sipLine3Img, @NonNull ImageView sipLine4Img,
      @NonNull FrameLayout sipSettingsLayout, @NonNull TextView tvNoPhoneNumbers) {
    this.rootView = rootView;
    this.blockHolder = blockHolder;
    this.btnBlock = btnBlock;
    this.btnEdit = btnEdit;
    this.btnFavorite = btnFavorite;
    this.contactDetailCompanyName = contactDetailCompanyName;
    this.contactDetailName = contactDetailName;
    this.contactDetailPhoto = contactDetailPhoto;
    this.contactDetailPosition = contactDetailPosition;
    this.contactDetailsTitle = contactDetailsTitle;
    this.contactHeader = contactHeader;
    this.contactPhotoContainer = contactPhotoContainer;
    this.containerBottom = containerBottom;
    this.editHolder = editHolder;
    this.favoriteHolder = favoriteHolder;
    this.miscSettings = miscSettings;
    this.phoneNumbersLayout = phoneNumbersLayout;
    this.scrollView = scrollView;
    this.sipLine0Img = sipLine0Img;
    this.sipLine1Img = sipLine1Img;
    this.sipLine2Img = sipLine2Img;
    this.sipLine3Img = sipLine3Img;
    this.sipLine4Img = sipLine4Img;
    this.sipSettingsLayout = sipSettingsLayout;
    this.tvNoPhoneNumbers = tvNoPhoneNumbers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call. It is typed as RelativeLayout, which narrows the
    // View return type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, if any, only supplies layout params
    // for the root, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_contact_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here throws NullPointerException,
      // so attaching requires a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactDetailsBinding bind(@NonNull View rootView) {
    // Every required view must be present; the ID of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the ID that failed. Reaching the return means every lookup succeeded. Example: if
    // btn_edit and tv_no_phone_numbers are both absent, the checks stop at btn_edit, the third
    // one, and the message names btn_edit.
    missingId: {
      id = R.id.block_holder;
      // findChildViewById searches the descendants of the root, not the root itself, and returns
      // null when nothing matches. The result is cast to the variable's type, so a view with this
      // ID but a different class throws ClassCastException here instead of taking the missing-view
      // path.
      FrameLayout blockHolder = ViewBindings.findChildViewById(rootView, id);
      if (blockHolder == null) {
        break missingId;
      }

      id = R.id.btn_block;
      ToggleButton btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      ToggleButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.contact_detail_company_name;
      TextView contactDetailCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailCompanyName == null) {
        break missingId;
      }

      id = R.id.contact_detail_name;
      TextView contactDetailName = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailName == null) {
        break missingId;
      }

      id = R.id.contact_detail_photo;
      ContactPhotoView contactDetailPhoto = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailPhoto == null) {
        break missingId;
      }

      id = R.id.contact_detail_position;
      TextView contactDetailPosition = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailPosition == null) {
        break missingId;
      }

      id = R.id.contact_details_title;
      TextView contactDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsTitle == null) {
        break missingId;
      }

      id = R.id.contact_header;
      LinearLayout contactHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactHeader == null) {
        break missingId;
      }

      id = R.id.contact_photo_container;
      RelativeLayout contactPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactPhotoContainer == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      LinearLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.edit_holder;
      FrameLayout editHolder = ViewBindings.findChildViewById(rootView, id);
      if (editHolder == null) {
        break missingId;
      }

      id = R.id.favorite_holder;
      FrameLayout favoriteHolder = ViewBindings.findChildViewById(rootView, id);
      if (favoriteHolder == null) {
        break missingId;
      }

      id = R.id.misc_settings;
      AccountStatusPieView miscSettings = ViewBindings.findChildViewById(rootView, id);
      if (miscSettings == null) {
        break missingId;
      }

      id = R.id.phone_numbers_layout;
      LinearLayout phoneNumbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumbersLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sip_line_0_img;
      ImageView sipLine0Img = ViewBindings.findChildViewById(rootView, id);
      if (sipLine0Img == null) {
        break missingId;
      }

      id = R.id.sip_line_1_img;
      ImageView sipLine1Img = ViewBindings.findChildViewById(rootView, id);
      if (sipLine1Img == null) {
        break missingId;
      }

      id = R.id.sip_line_2_img;
      ImageView sipLine2Img = ViewBindings.findChildViewById(rootView, id);
      if (sipLine2Img == null) {
        break missingId;
      }

      id = R.id.sip_line_3_img;
      ImageView sipLine3Img = ViewBindings.findChildViewById(rootView, id);
      if (sipLine3Img == null) {
        break missingId;
      }

      id = R.id.sip_line_4_img;
      ImageView sipLine4Img = ViewBindings.findChildViewById(rootView, id);
      if (sipLine4Img == null) {
        break missingId;
      }

      id = R.id.sip_settings_layout;
      FrameLayout sipSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sipSettingsLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_phone_numbers;
      TextView tvNoPhoneNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPhoneNumbers == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing view is reported before a
      // wrong root type. A root that is not a RelativeLayout throws ClassCastException at this
      // point.
      return new FragmentContactDetailsBinding((RelativeLayout) rootView, blockHolder, btnBlock,
          btnEdit, btnFavorite, contactDetailCompanyName, contactDetailName, contactDetailPhoto,
          contactDetailPosition, contactDetailsTitle, contactHeader, contactPhotoContainer,
          containerBottom, editHolder, favoriteHolder, miscSettings, phoneNumbersLayout, scrollView,
          sipLine0Img, sipLine1Img, sipLine2Img, sipLine3Img, sipLine4Img, sipSettingsLayout,
          tvNoPhoneNumbers);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException with a message such as "Missing required view
    // with ID: <package>:id/btn_edit", so callers that catch it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
