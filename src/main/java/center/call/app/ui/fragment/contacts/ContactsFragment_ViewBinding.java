/*
 * Binds the contacts screen's views into the fragment and routes input to it: focus and text
 * changes on the search field, and taps on the All, Favourites and Recent buttons. The search
 * field carries two listeners, so the binding keeps both the view and the TextWatcher instance in
 * order to remove them in unbind. The three filter buttons are looked up only for their click
 * handlers and are never stored in the fragment, while the radio buttons are stored without
 * handlers. An integer resource for contact lines is copied into the fragment at the end of the
 * constructor.
 */
package center.call.app.ui.fragment.contacts;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import call.center.shared.view.DropRadioButton;

import center.call.app.R;

public final class ContactsFragment_ViewBinding implements Unbinder {
  private ContactsFragment target;

  private View searchView;

  /**
   * Held because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher searchTextWatcher;

  private View allClickTarget;

  private View favoritesClickTarget;

  private View recentClickTarget;

  public ContactsFragment_ViewBinding(final ContactsFragment target, View source) {
    this.target = target;

    target.contactsPlaceholder = Utils.findRequiredViewAsType(source, R.id.contacts_placeholder, "field 'contactsPlaceholder'", TextView.class);
    target.contactsGrid = Utils.findRequiredViewAsType(source, R.id.contacts_recycler_view, "field 'contactsGrid'", RecyclerView.class);
    target.activeCallsLayout = Utils.findRequiredViewAsType(source, R.id.active_calls_layout, "field 'activeCallsLayout'", LinearLayout.class);
    target.activeCallsSeparator = Utils.findRequiredView(source, R.id.active_calls_separator, "field 'activeCallsSeparator'");
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", DropRadioButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rbRecent = Utils.findRequiredViewAsType(source, R.id.rb_recent, "field 'rbRecent'", DropRadioButton.class);
    View view;
    // One view backs a field and two methods, so it is found once and then given both listeners.
    view = Utils.findRequiredView(source, R.id.contacts_search, "field 'mContactsSearch', method 'onSearchFieldFocusChanged', and method 'onSearchTextChanged$app_betaFlavorRelease'");
    target.mContactsSearch = Utils.castView(view, R.id.contacts_search, "field 'mContactsSearch'", EditText.class);
    searchView = view;
    ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.onSearchFieldFocusChanged(hasFocus);
      }
    });
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Called on each edit with the current text; the start, before and count values are
        // dropped.
        target.onSearchTextChanged$app_betaFlavorRelease(text);
      }

      // Left empty, since only onTextChanged is forwarded.
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    target.rbFavourites = Utils.findRequiredViewAsType(source, R.id.rb_favourites, "field 'rbFavourites'", DropRadioButton.class);
    // No field is set for this button; the lookup exists only to attach the handler.
    view = Utils.findRequiredView(source, R.id.btn_all, "method 'onClickAll'");
    allClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_favorites, "method 'onClickFavourites'");
    favoritesClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFavourites();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recent, "method 'onClickRecent'");
    recentClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRecent();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // An integer resource, not a view, so unbind leaves it untouched.
    target.contactLines = res.getInteger(R.integer.contact_lines);
  }

  @Override
  public void unbind() {
    ContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactsPlaceholder = null;
    target.contactsGrid = null;
    target.activeCallsLayout = null;
    target.activeCallsSeparator = null;
    target.rbAll = null;
    target.progressBar = null;
    target.rbRecent = null;
    target.mContactsSearch = null;
    target.rbFavourites = null;

    // Both search listeners are removed before searchView is nulled, since afterwards there is no
    // reference left to detach them from.
    searchView.setOnFocusChangeListener(null);
    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchView = null;
    // Each filter button drops its listener so the captured fragment is no longer reachable from
    // these views.
    allClickTarget.setOnClickListener(null);
    allClickTarget = null;
    favoritesClickTarget.setOnClickListener(null);
    favoritesClickTarget = null;
    recentClickTarget.setOnClickListener(null);
    recentClickTarget = null;
  }
}
