/*
 * Lays out one ActiveContactView per active call inside a given LinearLayout, grouped into rows of
 * elementsInRow views, and registers each view as draggable and, when a drop listener is set, as a
 * drop target. updateActiveCalls fills views by list position, creating rows and views as needed.
 * It then hides views that are past the end of the list or whose call is no longer listed, and
 * removes rows in which every view is hidden. The container is shown only while showActiveContacts
 * is true and at least one row exists. Listeners must be set before views are created, because
 * each view takes them when it is built.
 */
package call.center.shared.ui.coordinator;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import call.center.shared.R;
import call.center.shared.ui.ViewUtils;
import call.center.shared.view.ActiveContactView;

import center.call.domain.model.Call;
import center.call.domain.model.Contact;

import com.bradavan.fragmentdraganddrop.IDragActivity;
import com.bradavan.fragmentdraganddrop.OnDropListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActiveContactsCoordinator {
    private final IDragActivity mDragActivity;
    private final String mRelationTag;
    private final LinearLayout mActiveContactsLayout;
    /**
     * Must be at least 1, because getViewForPosition divides by it.
     */
    private final int elementsInRow;

    private View.OnClickListener mClickListener;

    /**
     * Off by default, so the container stays GONE until setShowActiveContacts(true) is called.
     */
    private boolean showActiveContacts = false;

    private OnDropListener dropListener;

    public ActiveContactsCoordinator(LinearLayout activeContactsLayout, IDragActivity dragActivity, String relationTag, int elementsInRow) {
        mDragActivity = dragActivity;
        mRelationTag = relationTag;
        mActiveContactsLayout = activeContactsLayout;
        this.elementsInRow = elementsInRow;
    }

    /**
     * Counts rows, not contact views; rows whose views are all hidden are removed, so they do not
     * count.
     */
    public boolean isNotEmpty() {
        return mActiveContactsLayout.getChildCount() != 0;
    }

    public boolean isShowActiveContacts() {
        return showActiveContacts;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setOnDropListener(OnDropListener dropListener) {
        this.dropListener = dropListener;
    }

    public void setShowActiveContacts(boolean showActiveContacts) {
        this.showActiveContacts = showActiveContacts;
        updateActiveContactsVisibility(showActiveContacts);
    }

    /**
     * Visibility is updated after the views because isNotEmpty depends on which rows remain once
     * unused ones are removed.
     */
    public void updateActiveCalls(List<Call> callList) {
        updateViewWithCalls(callList);
        updateActiveContactsVisibility(isShowActiveContacts());
    }

    /**
     * The view is added before its params are read, so the row supplies the LinearLayout params
     * that the cast relies on. Weight 1 splits the row equally, and side margins are added only
     * outside landscape.
     */
    private void addViewToRow(ActiveContactView contactView, LinearLayout rowView) {
        rowView.addView(contactView);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contactView.getLayoutParams();
        lp.weight = 1;
        if (!ViewUtils.isDeviceInLandscape()) {
            int margin = contactView.getResources().getDimensionPixelOffset(R.dimen.padding_small);
            lp.setMargins(margin, lp.topMargin, margin, lp.bottomMargin);
        }
        contactView.setLayoutParams(lp);
    }

    @SuppressLint("InflateParams")
    private ActiveContactView createContactView() {
        // Each new view takes the click listener and drop listener set at the moment it is
        // created; calling a setter later does not reach views that already exist.
        ActiveContactView contactView = new ActiveContactView(mActiveContactsLayout.getContext());

        contactView.setOnClickListener(mClickListener);

        mDragActivity.addDraggableView(contactView, "ACTIVE_CALL", mRelationTag, null, true, false, null);
        if (dropListener != null) {
            contactView.setPriorityRank(1);
            contactView.setDropTargetTag("CONTACT_VIEW  ");
            contactView.setOnDropListener(dropListener);
            mDragActivity.addDropTarget(contactView, mRelationTag);
        }

        return contactView;
    }

    /**
     * A row runs across the container's orientation: in a horizontal container each row is a
     * vertical column, otherwise a horizontal strip. It is filled with elementsInRow views at
     * once, so getViewForPosition normally finds the view already there.
     */
    private LinearLayout createRowView() {
        LinearLayout rowView = new LinearLayout(mActiveContactsLayout.getContext());
        int orientation = mActiveContactsLayout.getOrientation();
        if (orientation == LinearLayout.HORIZONTAL) {
            rowView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            rowView.setOrientation(LinearLayout.VERTICAL);
        } else {
            rowView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            rowView.setOrientation(LinearLayout.HORIZONTAL);
        }
        rowView.setGravity(Gravity.CENTER_VERTICAL);

        for (int i=0; i<elementsInRow; i++) {
            addViewToRow(createContactView(), rowView);
        }
        return rowView;
    }

    /**
     * Maps a list position to a row and a slot. With 3 per row, position 7 is row 2, slot 1. A
     * missing view in an existing row is created and appended. A missing row makes the method
     * append one row and call itself again, so rows are added until rowIndex exists.
     */
    private ViewGroup getViewForPosition(int position) {
        int rowIndex = position / elementsInRow;
        int elementInRowIndex = position % elementsInRow;

        LinearLayout rowView = (LinearLayout) mActiveContactsLayout.getChildAt(rowIndex);
        if (rowView != null) {
            ActiveContactView contactView = (ActiveContactView) rowView.getChildAt(elementInRowIndex);
            if (contactView == null) {
                contactView = createContactView();
                addViewToRow(contactView, rowView);
            }
            return contactView;
        } else {
            mActiveContactsLayout.addView(createRowView());
            return getViewForPosition(position);
        }
    }

    /**
     * Shows views within the list length whose call is in the list and hides the rest as
     * INVISIBLE, so they keep their space. Each matched call is removed from the set, so a
     * duplicate call makes only one view visible.
     */
    private void removeUnusedViews(List<Call> callList) {
        Set<Call> callSet = new HashSet<>(callList);
        // Starts at getChildCount(), one past the last row, where getChildAt returns null and the
        // null check skips. Walking backwards lets rows be removed without shifting rows not yet
        // visited.
        for (int i = mActiveContactsLayout.getChildCount(); i>=0; i--) {
            ViewGroup rowView = (ViewGroup) mActiveContactsLayout.getChildAt(i);
            if (rowView != null) {
                int invisibleElementsCount = 0;
                for (int j=0; j<rowView.getChildCount(); j++) {
                    ActiveContactView contactView = (ActiveContactView) rowView.getChildAt(j);
                    if (contactView == null) {
                        continue;
                    }
                    // Position is i * elementsInRow + j. With 3 per row and 4 calls, row 1 slot 1
                    // is position 4 and is hidden even if its call is still listed.
                    if (i * elementsInRow + j >= callList.size() || !callSet.contains(contactView.getCall())) {
                        contactView.setVisibility(View.INVISIBLE);
                        invisibleElementsCount++;
                    } else {
                        contactView.setVisibility(View.VISIBLE);
                        callSet.remove(contactView.getCall());
                    }
                }
                // Removed only when all elementsInRow slots were hidden, so a row holding fewer
                // views than that is never removed here.
                if (invisibleElementsCount == elementsInRow) {
                    mActiveContactsLayout.removeView(rowView);
                }
            }
        }
    }

    private void updateActiveContactsVisibility(boolean visible) {
        if (visible && isNotEmpty()) {
            mActiveContactsLayout.setVisibility(View.VISIBLE);
        } else {
            mActiveContactsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every position gets a view from getViewForPosition and is bound to its call and contact.
     * Hiding runs last, so it matches against the calls just bound.
     */
    private void updateViewWithCalls(List<Call> callList) {
        for (int i = 0; i< callList.size(); i++) {
            Call call = callList.get(i);
            Contact contact = call.getContact();

            ActiveContactView contactView = (ActiveContactView) getViewForPosition(i);

            contactView.setCall(call, mDragActivity);
            contactView.setData(contact);

            // The number is stored in the phone field, but the field is kept hidden.
            TextView tvContactPhone = (TextView) contactView.findViewById(R.id.tvContactPhone);
            tvContactPhone.setVisibility(View.GONE);
            tvContactPhone.setText(call.getNumber());
        }

        removeUnusedViews(callList);
    }
}
