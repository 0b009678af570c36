/*
 * Holds typed references to the contact settings layout: back and edit buttons, blocked and
 * favorite ToggleButtons with their FrameLayout holders, and an AccountStatusPieView. It also
 * holds five ImageViews btnSipLine0 to btnSipLine4 with a FlexboxLayout container, a CustomRv, a
 * no-contacts TextView and a title. inflate builds the tree from R.layout.view_contact_settings,
 * attaches it only on request, and passes its root to bind. bind resolves all eighteen children by
 * id in a fixed order and throws naming the first one absent, so a binding exists only when every
 * view was found. The private constructor and final fields tie each binding to one view tree.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.ui.account_status.AccountStatusPieView;
import call.center.shared.ui.recyclerview.CustomRv;

import center.call.app.phone.R;

import com.google.android.flexbox.FlexboxLayout;

public final class ViewContactSettingsBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout blockHolder;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ToggleButton btnBlocked;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ToggleButton btnFavorite;

  @NonNull
  public final LinearLayout btnHolder;

  @NonNull
  public final AccountStatusPieView btnMisc;

  @NonNull
  public final ImageView btnSipLine0;

  @NonNull
  public final ImageView btnSipLine1;

  @NonNull
  public final ImageView btnSipLine2;

  @NonNull
  public final ImageView btnSipLine3;

  @NonNull
  public final ImageView btnSipLine4;

  @NonNull
  public final CustomRv containerPhoneNumbers;

  @NonNull
  public final FlexboxLayout containerSipLines;

  @NonNull
  public final FrameLayout editHolder;

  @NonNull
  public final FrameLayout favoriteHolder;

  @NonNull
  public final TextView tvNoContacts;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after all eighteen lookups returned a view.
   */
  private ViewContactSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout blockHolder, @NonNull ImageButton btnBack,
      @NonNull ToggleButton btnBlocked, @NonNull ImageButton btnEdit,
      @NonNull ToggleButton btnFavorite, @NonNull LinearLayout btnHolder,
      @NonNull AccountStatusPieView btnMisc, @NonNull ImageView btnSipLine0,
      @NonNull ImageView btnSipLine1, @NonNull ImageView btnSipLine2, @NonNull ImageView btnSipLine3,
      @NonNull ImageView btnSipLine4, @NonNull CustomRv containerPhoneNumbers,
      @NonNull FlexboxLayout containerSipLines, @NonNull FrameLayout editHolder,
      @NonNull FrameLayout favoriteHolder, @NonNull TextView tvNoContacts,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blockHolder = blockHolder;
    this.btnBack = btnBack;
    this.btnBlocked = btnBlocked;
    this.btnEdit = btnEdit;
    this.btnFavorite = btnFavorite;
    this.btnHolder = btnHolder;
    this.btnMisc = btnMisc;
    this.btnSipLine0 = btnSipLine0;
    this.btnSipLine1 = btnSipLine1;
    this.btnSipLine2 = btnSipLine2;
    this.btnSipLine3 = btnSipLine3;
    this.btnSipLine4 = btnSipLine4;
    this.containerPhoneNumbers = containerPhoneNumbers;
    this.containerSipLines = containerSipLines;
    this.editHolder = editHolder;
    this.favoriteHolder = favoriteHolder;
    this.tvNoContacts = tvNoContacts;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and the result is not
   * attached anywhere.
   */
  @NonNull
  public static ViewContactSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but attach false lets parent supply the root's layout params. addView
   * then attaches the root only when attachToParent is true, and parent must be non-null in that
   * case.
   */
  @NonNull
  public static ViewContactSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_contact_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No partial binding is ever returned: one missing child out of eighteen is enough to throw.
   */
  @NonNull
  public static ViewContactSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // id is reassigned before each lookup, so it names the missing view after a break. For
    // example, with blockHolder through btnMisc found and btnSipLine0 absent, id is
    // R.id.btnSipLine0 and the remaining ten lookups are skipped.
    missingId: {
      id = R.id.block_holder;
      FrameLayout blockHolder = ViewBindings.findChildViewById(rootView, id);
      if (blockHolder == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBlocked;
      ToggleButton btnBlocked = ViewBindings.findChildViewById(rootView, id);
      if (btnBlocked == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      ToggleButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnHolder;
      LinearLayout btnHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnHolder == null) {
        break missingId;
      }

      id = R.id.btnMisc;
      AccountStatusPieView btnMisc = ViewBindings.findChildViewById(rootView, id);
      if (btnMisc == null) {
        break missingId;
      }

      // Each of the five SIP line images has its own check, so the message names the exact one
      // missing, such as btnSipLine3.
      id = R.id.btnSipLine0;
      ImageView btnSipLine0 = ViewBindings.findChildViewById(rootView, id);
      if (btnSipLine0 == null) {
        break missingId;
      }

      id = R.id.btnSipLine1;
      ImageView btnSipLine1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSipLine1 == null) {
        break missingId;
      }

      id = R.id.btnSipLine2;
      ImageView btnSipLine2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSipLine2 == null) {
        break missingId;
      }

      id = R.id.btnSipLine3;
      ImageView btnSipLine3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSipLine3 == null) {
        break missingId;
      }

      id = R.id.btnSipLine4;
      ImageView btnSipLine4 = ViewBindings.findChildViewById(rootView, id);
      if (btnSipLine4 == null) {
        break missingId;
      }

      id = R.id.containerPhoneNumbers;
      CustomRv containerPhoneNumbers = ViewBindings.findChildViewById(rootView, id);
      if (containerPhoneNumbers == null) {
        break missingId;
      }

      // The SIP line images above are looked up from rootView, not from containerSipLines, so they
      // are found under the root wherever they are nested.
      id = R.id.containerSipLines;
      FlexboxLayout containerSipLines = ViewBindings.findChildViewById(rootView, id);
      if (containerSipLines == null) {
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

      id = R.id.tv_no_contacts;
      TextView tvNoContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContacts == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even after all
      // eighteen children were found.
      return new ViewContactSettingsBinding((LinearLayout) rootView, blockHolder, btnBack,
          btnBlocked, btnEdit, btnFavorite, btnHolder, btnMisc, btnSipLine0, btnSipLine1,
          btnSipLine2, btnSipLine3, btnSipLine4, containerPhoneNumbers, containerSipLines,
          editHolder, favoriteHolder, tvNoContacts, tvTitle);
    }
    // Reached only through a break; getResourceName turns id into its package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by that name, for example ending
    // in id/tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
