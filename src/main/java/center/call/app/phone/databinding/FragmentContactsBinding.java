/*
 * Holds typed references to the twenty required child views of the fragment_contacts layout, so
 * callers reach each view without looking it up again. inflate builds the layout from the given
 * inflater, optionally adds it to parent, and passes the layout root to bind. bind finds each
 * child by id in a fixed order and passes them all to the private constructor, or throws
 * NullPointerException naming the first child it could not find. The layout root must be a
 * RelativeLayout because bind casts it.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.ui.recyclerview.CustomRv;
import call.center.shared.view.DropRadioButton;

import center.call.app.phone.R;
import center.call.app.view.BacklogViewCollapsed;
import center.call.app.view.BacklogViewExpanded;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. Every child reference is final and is set once by the private constructor.
 */
public final class FragmentContactsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Its RelativeLayout type comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BacklogViewCollapsed backlogCollapsed;

  @NonNull
  public final BacklogViewExpanded backlogExpanded;

  @NonNull
  public final View backlogSeparator;

  @NonNull
  public final AppCompatImageButton btClear;

  /**
   * btnAll, btnComapyDir, btnFavorites and btnRecents are typed as plain View, so anything beyond
   * View methods needs a cast by the caller.
   */
  @NonNull
  public final View btnAll;

  @NonNull
  public final View btnComapyDir;

  @NonNull
  public final View btnFavorites;

  @NonNull
  public final View btnRecents;

  @NonNull
  public final EditText etSearchContacts;

  @NonNull
  public final LinearLayout loBacklog;

  @NonNull
  public final FrameLayout loContactList;

  @NonNull
  public final FrameLayout loSearch;

  @NonNull
  public final SmoothProgressBar progressView;

  /**
   * rbAll, rbCompanyDir, rbFavorites and rbRecents are each looked up on their own from the root.
   * bind does not check that they sit inside tabsContactsCategory.
   */
  @NonNull
  public final DropRadioButton rbAll;

  @NonNull
  public final DropRadioButton rbCompanyDir;

  @NonNull
  public final DropRadioButton rbFavorites;

  @NonNull
  public final DropRadioButton rbRecents;

  @NonNull
  public final CustomRv rvContacts;

  @NonNull
  public final RadioGroup tabsContactsCategory;

  @NonNull
  public final TextView tvNoContacts;

  /**
   * Private, so an instance can only be obtained through bind, either directly or through inflate.
   * It stores each argument unchecked because bind has already rejected every null lookup.
   */
  private FragmentContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull BacklogViewCollapsed backlogCollapsed, @NonNull BacklogViewExpanded backlogExpanded,
      @NonNull View backlogSeparator, @NonNull AppCompatImageButton btClear,
      @NonNull View btnAll, @NonNull View btnComapyDir, @NonNull View btnFavorites,
      @NonNull View btnRecents, @NonNull EditText etSearchContacts, @NonNull LinearLayout loBacklog,
      @NonNull FrameLayout loContactList, @NonNull FrameLayout loSearch,
      @NonNull SmoothProgressBar progressView, @NonNull DropRadioButton rbAll,
      @NonNull DropRadioButton rbCompanyDir, @NonNull DropRadioButton rbFavorites,
      @NonNull DropRadioButton rbRecents, @NonNull CustomRv rvContacts,
      @NonNull RadioGroup tabsContactsCategory, @NonNull TextView tvNoContacts) {
    this.rootView = rootView;
    this.backlogCollapsed = backlogCollapsed;
    this.backlogExpanded = backlogExpanded;
    this.backlogSeparator = backlogSeparator;
    this.btClear = btClear;
    this.btnAll = btnAll;
    this.btnComapyDir = btnComapyDir;
    this.btnFavorites = btnFavorites;
    this.btnRecents = btnRecents;
    this.etSearchContacts = etSearchContacts;
    this.loBacklog = loBacklog;
    this.loContactList = loContactList;
    this.loSearch = loSearch;
    this.progressView = progressView;
    this.rbAll = rbAll;
    this.rbCompanyDir = rbCompanyDir;
    this.rbFavorites = rbFavorites;
    this.rbRecents = rbRecents;
    this.rvContacts = rvContacts;
    this.tabsContactsCategory = tabsContactsCategory;
    this.tvNoContacts = tvNoContacts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root gets no layout params from a parent and is
    // returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater take the root's layout params from parent
    // without adding it. The call then returns the layout root rather than parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the id that was being looked up. Only a pass in which every view is found reaches
    // the return.
    missingId: {
      // The lookup order decides which id gets reported. backlogCollapsed is checked first, so it
      // is the one named even when later views are also absent.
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

      id = R.id.btClear;
      AppCompatImageButton btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.btnAll;
      View btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnComapyDir;
      View btnComapyDir = ViewBindings.findChildViewById(rootView, id);
      if (btnComapyDir == null) {
        break missingId;
      }

      id = R.id.btnFavorites;
      View btnFavorites = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorites == null) {
        break missingId;
      }

      id = R.id.btnRecents;
      View btnRecents = ViewBindings.findChildViewById(rootView, id);
      if (btnRecents == null) {
        break missingId;
      }

      id = R.id.etSearchContacts;
      EditText etSearchContacts = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContacts == null) {
        break missingId;
      }

      id = R.id.loBacklog;
      LinearLayout loBacklog = ViewBindings.findChildViewById(rootView, id);
      if (loBacklog == null) {
        break missingId;
      }

      id = R.id.loContactList;
      FrameLayout loContactList = ViewBindings.findChildViewById(rootView, id);
      if (loContactList == null) {
        break missingId;
      }

      id = R.id.loSearch;
      FrameLayout loSearch = ViewBindings.findChildViewById(rootView, id);
      if (loSearch == null) {
        break missingId;
      }

      id = R.id.progressView;
      SmoothProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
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

      id = R.id.rbFavorites;
      DropRadioButton rbFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rbFavorites == null) {
        break missingId;
      }

      id = R.id.rbRecents;
      DropRadioButton rbRecents = ViewBindings.findChildViewById(rootView, id);
      if (rbRecents == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      CustomRv rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tabsContactsCategory;
      RadioGroup tabsContactsCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabsContactsCategory == null) {
        break missingId;
      }

      id = R.id.tvNoContacts;
      TextView tvNoContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContacts == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentContactsBinding((RelativeLayout) rootView, backlogCollapsed,
          backlogExpanded, backlogSeparator, btClear, btnAll, btnComapyDir, btnFavorites,
          btnRecents, etSearchContacts, loBacklog, loContactList, loSearch, progressView, rbAll,
          rbCompanyDir, rbFavorites, rbRecents, rvContacts, tabsContactsCategory, tvNoContacts);
    }
    // Example: if backlogCollapsed and backlogExpanded are found but backlogSeparator is not, id
    // equals R.id.backlogSeparator and the message ends with its full resource name, which ends in
    // id/backlogSeparator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
