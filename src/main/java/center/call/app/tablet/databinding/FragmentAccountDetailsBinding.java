/*
 * Gives typed references to every widget in the account details layout, so callers reach each view
 * without looking it up by id. The two inflate methods build the layout and pass its root to bind,
 * or callers hand an existing view straight to bind. bind searches for each required child id in a
 * fixed order and returns a binding only when all of them are found. The fields are final and set
 * once in the private constructor, so an instance is never partly filled.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.view.ContactPhotoView;
import call.center.ui.custom_radio.ExtCheckableGroup;
import call.center.ui.custom_radio.TwoLineRadioButton;

import center.call.app.tablet.R;

public final class FragmentAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountDetailName;

  @NonNull
  public final ContactPhotoView accountDetailPhoto;

  @NonNull
  public final RelativeLayout accountDetailPhotoHolder;

  @NonNull
  public final LinearLayout accountDetailsHeader;

  @NonNull
  public final TextView accountDetailsTitle;

  @NonNull
  public final View bottomSep;

  @NonNull
  public final ImageButton btnEditAccount;

  @NonNull
  public final ImageButton btnEditContactsAccount;

  @NonNull
  public final EditText etextForwarding;

  @NonNull
  public final ExtCheckableGroup groupRadios;

  @NonNull
  public final TwoLineRadioButton radioCallForwarding;

  @NonNull
  public final TwoLineRadioButton radioDnd;

  @NonNull
  public final TwoLineRadioButton radioIncomingCalls;

  @NonNull
  public final TwoLineRadioButton radioSmartDnd;

  @NonNull
  public final View separator;

  @NonNull
  public final Switch swRecording;

  @NonNull
  public final TextView tvPersonName;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned a view.
   */
  private FragmentAccountDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountDetailName, @NonNull ContactPhotoView accountDetailPhoto,
      @NonNull RelativeLayout accountDetailPhotoHolder, @NonNull LinearLayout accountDetailsHeader,
      @NonNull TextView accountDetailsTitle, @NonNull View bottomSep,
      @NonNull ImageButton btnEditAccount, @NonNull ImageButton btnEditContactsAccount,
      @NonNull EditText etextForwarding, @NonNull ExtCheckableGroup groupRadios,
      @NonNull TwoLineRadioButton radioCallForwarding, @NonNull TwoLineRadioButton radioDnd,
      @NonNull TwoLineRadioButton radioIncomingCalls, @NonNull TwoLineRadioButton radioSmartDnd,
      @NonNull View separator, @NonNull Switch swRecording, @NonNull TextView tvPersonName) {
    this.rootView = rootView;
    this.accountDetailName = accountDetailName;
    this.accountDetailPhoto = accountDetailPhoto;
    this.accountDetailPhotoHolder = accountDetailPhotoHolder;
    this.accountDetailsHeader = accountDetailsHeader;
    this.accountDetailsTitle = accountDetailsTitle;
    this.bottomSep = bottomSep;
    this.btnEditAccount = btnEditAccount;
    this.btnEditContactsAccount = btnEditContactsAccount;
    this.etextForwarding = etextForwarding;
    this.groupRadios = groupRadios;
    this.radioCallForwarding = radioCallForwarding;
    this.radioDnd = radioDnd;
    this.radioIncomingCalls = radioIncomingCalls;
    this.radioSmartDnd = radioSmartDnd;
    this.separator = separator;
    this.swRecording = swRecording;
    this.tvPersonName = tvPersonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams from the root element's layout_
    // attributes, so the root starts without them until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but
    // attachToRoot stays false. The method then adds the view itself only when asked. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the freshly inflated tree, so a layout missing an id fails here rather than
    // later in the caller.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so on a break id still names the view that failed.
    // Reaching the return skips the throw below. For example, if btn_edit_account is absent, the
    // first six lookups succeed and the exception names btn_edit_account.
    missingId: {
      id = R.id.account_detail_name;
      // The search runs among the descendants of rootView, not on rootView itself.
      TextView accountDetailName = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailName == null) {
        break missingId;
      }

      id = R.id.account_detail_photo;
      ContactPhotoView accountDetailPhoto = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailPhoto == null) {
        break missingId;
      }

      id = R.id.account_detail_photo_holder;
      RelativeLayout accountDetailPhotoHolder = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailPhotoHolder == null) {
        break missingId;
      }

      id = R.id.account_details_header;
      LinearLayout accountDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailsHeader == null) {
        break missingId;
      }

      id = R.id.account_details_title;
      TextView accountDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailsTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sep;
      View bottomSep = ViewBindings.findChildViewById(rootView, id);
      if (bottomSep == null) {
        break missingId;
      }

      id = R.id.btn_edit_account;
      ImageButton btnEditAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAccount == null) {
        break missingId;
      }

      id = R.id.btn_edit_contacts_account;
      ImageButton btnEditContactsAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnEditContactsAccount == null) {
        break missingId;
      }

      id = R.id.etext_forwarding;
      EditText etextForwarding = ViewBindings.findChildViewById(rootView, id);
      if (etextForwarding == null) {
        break missingId;
      }

      id = R.id.groupRadios;
      ExtCheckableGroup groupRadios = ViewBindings.findChildViewById(rootView, id);
      if (groupRadios == null) {
        break missingId;
      }

      id = R.id.radio_call_forwarding;
      TwoLineRadioButton radioCallForwarding = ViewBindings.findChildViewById(rootView, id);
      if (radioCallForwarding == null) {
        break missingId;
      }

      id = R.id.radio_dnd;
      TwoLineRadioButton radioDnd = ViewBindings.findChildViewById(rootView, id);
      if (radioDnd == null) {
        break missingId;
      }

      id = R.id.radio_incoming_calls;
      TwoLineRadioButton radioIncomingCalls = ViewBindings.findChildViewById(rootView, id);
      if (radioIncomingCalls == null) {
        break missingId;
      }

      id = R.id.radio_smart_dnd;
      TwoLineRadioButton radioSmartDnd = ViewBindings.findChildViewById(rootView, id);
      if (radioSmartDnd == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.swRecording;
      Switch swRecording = ViewBindings.findChildViewById(rootView, id);
      if (swRecording == null) {
        break missingId;
      }

      id = R.id.tvPersonName;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      // The cast is not checked, so a layout whose root is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentAccountDetailsBinding((LinearLayout) rootView, accountDetailName,
          accountDetailPhoto, accountDetailPhotoHolder, accountDetailsHeader, accountDetailsTitle,
          bottomSep, btnEditAccount, btnEditContactsAccount, etextForwarding, groupRadios,
          radioCallForwarding, radioDnd, radioIncomingCalls, radioSmartDnd, separator, swRecording,
          tvPersonName);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message. This runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
