/*
 * Binds an AccountRecentsFragment's missed-calls button, recents list and placeholder text, and
 * routes taps on the button through a debounced listener to filterRecents. unbind undoes both the
 * fields and the listener.
 */
package center.call.app.ui.fragment.accountinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import center.call.app.R;

public class AccountRecentsFragment_ViewBinding implements Unbinder {
  private AccountRecentsFragment target;

  private View showMissedView;

  public AccountRecentsFragment_ViewBinding(final AccountRecentsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_show_missed, "field 'buttonShowMissed' and method 'filterRecents'");
    target.buttonShowMissed = Utils.castView(view, R.id.btn_show_missed, "field 'buttonShowMissed'", ImageButton.class);
    // Stored so unbind can detach the listener; buttonShowMissed on the fragment is nulled first,
    // so this is the only handle left at that point.
    showMissedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterRecents();
      }
    });
    // Required lookups throw if the id is absent or the view is not a RecyclerView.
    target.mRecentsList = Utils.findRequiredViewAsType(source, R.id.recents_recycler_view, "field 'mRecentsList'", RecyclerView.class);
    target.mRecentsPlaceholder = Utils.findRequiredViewAsType(source, R.id.recents_placeholder, "field 'mRecentsPlaceholder'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountRecentsFragment target = this.target;
    // A second unbind reaches this check with target already null and throws, so each binding can
    // be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonShowMissed = null;
    target.mRecentsList = null;
    target.mRecentsPlaceholder = null;

    showMissedView.setOnClickListener(null);
    showMissedView = null;
  }
}
