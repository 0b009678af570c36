/*
 * Binds fragment_create_contact, a FrameLayout root holding a contact form's controls: image
 * buttons, text inputs, an avatar view, a RecyclerView, a CCSpinner and plain separator views.
 * Inflating passes the root to bind, which checks all nineteen children in order and either
 * returns a binding with every field set or throws naming the first absent view. The binding only
 * stores references; it sets no listeners, adapters or values.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;
import call.center.shared.view.CCSpinner;
import call.center.shared.view.ContactPhotoViewMobile;

public final class FragmentCreateContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout addPhoneNumField;

  @NonNull
  public final ImageButton backButton;

  /**
   * Declared ImageView, unlike the ImageButton type of btDelete and btSave, so callers get only
   * ImageView methods.
   */
  @NonNull
  public final ImageView btAddNum;

  @NonNull
  public final ImageButton btDelete;

  /**
   * bind requires both bt_delete and bt_delete_container; dropping either id from the layout makes
   * binding fail.
   */
  @NonNull
  public final FrameLayout btDeleteContainer;

  @NonNull
  public final ImageButton btSave;

  @NonNull
  public final AppCompatImageView cameraIco;

  /**
   * An app view class; the lookup's result is cast on assignment, so a view of another class under
   * contact_avatar makes bind throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ContactPhotoViewMobile contactAvatar;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final EditText etDepartment;

  /**
   * Declared TextView while the other et fields are EditText, so code using it gets only TextView
   * methods; an EditText under this id still binds, since EditText extends TextView.
   */
  @NonNull
  public final TextView etNumber;

  @NonNull
  public final EditText etPosition;

  @NonNull
  public final FrameLayout flUiLocker;

  /**
   * Only the reference is held here; no adapter or layout manager is set by this binding.
   */
  @NonNull
  public final RecyclerView rvNumbers;

  /**
   * Typed as plain View, so any view class under separator or separator_create_contact satisfies
   * bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separatorCreateContact;

  /**
   * CCSpinner is an app view class; as with contactAvatar, another class under sp_account throws
   * ClassCastException in bind.
   */
  @NonNull
  public final CCSpinner spAccount;

  @NonNull
  public final TextView tvTitle;

  private FragmentCreateContactBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout addPhoneNumField, @NonNull ImageButton backButton,
      @NonNull ImageView btAddNum, @NonNull ImageButton btDelete,
      @NonNull FrameLayout btDeleteContainer, @NonNull ImageButton btSave,
      @NonNull AppCompatImageView cameraIco, @NonNull ContactPhotoViewMobile contactAvatar,
      @NonNull EditText etCompany, @NonNull EditText etContactName, @NonNull EditText etDepartment,
      @NonNull TextView etNumber, @NonNull EditText etPosition, @NonNull FrameLayout flUiLocker,
      @NonNull RecyclerView rvNumbers, @NonNull View separator,
      @NonNull View separatorCreateContact, @NonNull CCSpinner spAccount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addPhoneNumField = addPhoneNumField;
    this.backButton = backButton;
    this.btAddNum = btAddNum;
    this.btDelete = btDelete;
    this.btDeleteContainer = btDeleteContainer;
    this.btSave = btSave;
    this.cameraIco = cameraIco;
    this.contactAvatar = contactAvatar;
    this.etCompany = etCompany;
    this.etContactName = etContactName;
    this.etDepartment = etDepartment;
    this.etNumber = etNumber;
    this.etPosition = etPosition;
    this.flUiLocker = flUiLocker;
    this.rvNumbers = rvNumbers;
    this.separator = separator;
    this.separatorCreateContact = separatorCreateContact;
    this.spAccount = spAccount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are dropped at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_contact, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateContactBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Nineteen lookups run in declaration order; for example, if only sp_account is missing,
    // seventeen lookups succeed, id holds R.id.sp_account at the break, tv_title is never looked
    // up, and the error names sp_account.
    missingId: {
      id = R.id.add_phone_num_field;
      ConstraintLayout addPhoneNumField = ViewBindings.findChildViewById(rootView, id);
      if (addPhoneNumField == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bt_add_num;
      ImageView btAddNum = ViewBindings.findChildViewById(rootView, id);
      if (btAddNum == null) {
        break missingId;
      }

      id = R.id.bt_delete;
      ImageButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_delete_container;
      FrameLayout btDeleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteContainer == null) {
        break missingId;
      }

      id = R.id.bt_save;
      ImageButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.camera_ico;
      AppCompatImageView cameraIco = ViewBindings.findChildViewById(rootView, id);
      if (cameraIco == null) {
        break missingId;
      }

      id = R.id.contact_avatar;
      ContactPhotoViewMobile contactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatar == null) {
        break missingId;
      }

      id = R.id.et_company;
      EditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_contact_name;
      EditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.et_department;
      EditText etDepartment = ViewBindings.findChildViewById(rootView, id);
      if (etDepartment == null) {
        break missingId;
      }

      id = R.id.et_number;
      TextView etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_position;
      EditText etPosition = ViewBindings.findChildViewById(rootView, id);
      if (etPosition == null) {
        break missingId;
      }

      id = R.id.fl_ui_locker;
      FrameLayout flUiLocker = ViewBindings.findChildViewById(rootView, id);
      if (flUiLocker == null) {
        break missingId;
      }

      id = R.id.rv_numbers;
      RecyclerView rvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvNumbers == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_create_contact;
      View separatorCreateContact = ViewBindings.findChildViewById(rootView, id);
      if (separatorCreateContact == null) {
        break missingId;
      }

      id = R.id.sp_account;
      CCSpinner spAccount = ViewBindings.findChildViewById(rootView, id);
      if (spAccount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the FrameLayout cast then throws
      // ClassCastException for any other root type.
      return new FragmentCreateContactBinding((FrameLayout) rootView, addPhoneNumField, backButton,
          btAddNum, btDelete, btDeleteContainer, btSave, cameraIco, contactAvatar, etCompany,
          etContactName, etDepartment, etNumber, etPosition, flUiLocker, rvNumbers, separator,
          separatorCreateContact, spAccount, tvTitle);
    }
    // Converts the failed id to its full resource name so the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
