/*
 * Binds the recents list, its placeholder text and a show-missed button into the fragment, and
 * routes button taps to filterRecents; unbind clears the fields and the listener, and throws if
 * called twice.
 */
package center.call.app.ui.fragment.contactinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import center.call.app.R;

public class ContactRecentsFragment_ViewBinding implements Unbinder {
  private ContactRecentsFragment target;

  private View showMissedClickTarget;

  public ContactRecentsFragment_ViewBinding(final ContactRecentsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_show_missed, "field 'buttonShowMissed' and method 'filterRecents'");
    target.buttonShowMissed = Utils.castView(view, R.id.btn_show_missed, "field 'buttonShowMissed'", ImageButton.class);
    // Kept so unbind can detach the listener, which holds the fragment.
    showMissedClickTarget = view;
    // Debounced, so a rapid double tap triggers filterRecents only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.filterRecents();
      }
    });
    target.mRecentsList = Utils.findRequiredViewAsType(source, R.id.recents_recycler_view, "field 'mRecentsList'", RecyclerView.class);
    // Required lookup: a layout without a TextView at this id makes the constructor throw.
    target.mRecentsPlaceholder = Utils.findRequiredViewAsType(source, R.id.recents_placeholder, "field 'mRecentsPlaceholder'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactRecentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonShowMissed = null;
    target.mRecentsList = null;
    target.mRecentsPlaceholder = null;

    showMissedClickTarget.setOnClickListener(null);
    showMissedClickTarget = null;
  }
}
