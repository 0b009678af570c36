/*
 * Gives typed access to the views of the contacts-list layout. inflate builds the view tree from
 * R.layout.fragment_contacts_list and passes its root to bind, which finds each child by resource
 * id and stores it in a final field. The constructor is private, so instances come only from the
 * static inflate or bind methods. Callers then read views through the public fields or getRoot. A
 * required view that is absent stops binding with an exception naming its id, while the one
 * optional container is left null.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.ui.recyclerview.CustomRv;
import call.center.shared.view.DropRadioButton;

import center.call.app.tablet.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public final class FragmentContactsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activeCallsLayout;

  @NonNull
  public final View activeCallsSeparator;

  @NonNull
  public final ImageButton btClear;

  @NonNull
  public final View btCompanyDir;

  @NonNull
  public final View btnAll;

  @NonNull
  public final View btnFavourites;

  @NonNull
  public final View btnRecent;

  @NonNull
  public final RadioGroup contactsCategoryTabs;

  /**
   * The only nullable field. bind looks it up without a null check, so a layout lacking
   * R.id.container_contacts leaves it null, and callers must test it before use.
   */
  @Nullable
  public final RelativeLayout containerContacts;

  @NonNull
  public final EditText etSearchContacts;

  @NonNull
  public final SmoothProgressBar progressBar;

  @NonNull
  public final DropRadioButton rbAll;

  @NonNull
  public final DropRadioButton rbCompanyDir;

  @NonNull
  public final DropRadioButton rbFavourites;

  @NonNull
  public final DropRadioButton rbRecent;

  @NonNull
  public final CustomRv rvContacts;

  @NonNull
  public final TextView tvContactsPlaceholder;

  private FragmentContactsListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activeCallsLayout, @NonNull View activeCallsSeparator,
      @NonNull ImageButton btClear, @NonNull View btCompanyDir, @NonNull View btnAll,
      @NonNull View btnFavourites, @NonNull View btnRecent, @NonNull RadioGroup contactsCategoryTabs,
      @Nullable RelativeLayout containerContacts, @NonNull EditText etSearchContacts,
      @NonNull SmoothProgressBar progressBar, @NonNull DropRadioButton rbAll,
      @NonNull DropRadioButton rbCompanyDir, @NonNull DropRadioButton rbFavourites,
      @NonNull DropRadioButton rbRecent, @NonNull CustomRv rvContacts,
      @NonNull TextView tvContactsPlaceholder) {
    this.rootView = rootView;
    this.activeCallsLayout = activeCallsLayout;
    this.activeCallsSeparator = activeCallsSeparator;
    this.btClear = btClear;
    this.btCompanyDir = btCompanyDir;
    this.btnAll = btnAll;
    this.btnFavourites = btnFavourites;
    this.btnRecent = btnRecent;
    this.contactsCategoryTabs = contactsCategoryTabs;
    this.containerContacts = containerContacts;
    this.etSearchContacts = etSearchContacts;
    this.progressBar = progressBar;
    this.rbAll = rbAll;
    this.rbCompanyDir = rbCompanyDir;
    this.rbFavourites = rbFavourites;
    this.rbRecent = rbRecent;
    this.rvContacts = rvContacts;
    this.tvContactsPlaceholder = tvContactsPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching is requested. The parent therefore only
    // supplies layout params, the returned view is the layout root rather than parent, and the add
    // happens below. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_contacts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each required lookup breaks out of this block on null, which skips the constructor and falls
    // through to the error path below. Lookup order decides which id gets reported. For example,
    // if both btClear and rvContacts are absent, btClear is named because it is checked first.
    missingId: {
      id = R.id.activeCallsLayout;
      LinearLayout activeCallsLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeCallsLayout == null) {
        break missingId;
      }

      id = R.id.activeCallsSeparator;
      View activeCallsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (activeCallsSeparator == null) {
        break missingId;
      }

      id = R.id.btClear;
      ImageButton btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.btCompanyDir;
      View btCompanyDir = ViewBindings.findChildViewById(rootView, id);
      if (btCompanyDir == null) {
        break missingId;
      }

      id = R.id.btnAll;
      View btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnFavourites;
      View btnFavourites = ViewBindings.findChildViewById(rootView, id);
      if (btnFavourites == null) {
        break missingId;
      }

      id = R.id.btnRecent;
      View btnRecent = ViewBindings.findChildViewById(rootView, id);
      if (btnRecent == null) {
        break missingId;
      }

      id = R.id.contacts_category_tabs;
      RadioGroup contactsCategoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (contactsCategoryTabs == null) {
        break missingId;
      }

      // Optional view: id is not updated and there is no break. A missing container therefore
      // never triggers the error, and the field simply ends up null.
      RelativeLayout containerContacts = ViewBindings.findChildViewById(rootView, R.id.container_contacts);

      id = R.id.etSearchContacts;
      EditText etSearchContacts = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContacts == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SmoothProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rbAll;
      DropRadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbCompanyDir;
      DropRadioButton rbCompanyDir = ViewBindings.findChildViewById(rootView, id);
      if (rbCompanyDir == null) {
        break missingId;
      }

      id = R.id.rbFavourites;
      DropRadioButton rbFavourites = ViewBindings.findChildViewById(rootView, id);
      if (rbFavourites == null) {
        break missingId;
      }

      id = R.id.rbRecent;
      DropRadioButton rbRecent = ViewBindings.findChildViewById(rootView, id);
      if (rbRecent == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      CustomRv rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tvContactsPlaceholder;
      TextView tvContactsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsPlaceholder == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast needs the root to be a
      // RelativeLayout; any other root type throws ClassCastException here.
      return new FragmentContactsListBinding((RelativeLayout) rootView, activeCallsLayout,
          activeCallsSeparator, btClear, btCompanyDir, btnAll, btnFavourites, btnRecent,
          contactsCategoryTabs, containerContacts, etSearchContacts, progressBar, rbAll,
          rbCompanyDir, rbFavourites, rbRecent, rvContacts, tvContactsPlaceholder);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
