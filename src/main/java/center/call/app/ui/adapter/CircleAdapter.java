/*
 * Builds the views for a fixed ring of twelve circle slots, and each slot shows the contact of the
 * Action at that position or stays empty. getView inflates a slot the first time and, only then,
 * registers it with the drag activity as a draggable source and a drop target. Every bind then
 * fills the slot with the contact's name, blocked state, call clock, queue label and photo.
 * updateActions swaps in a copy of a new action list and triggers a redraw. A click on a slot's
 * contact area reaches the item listener with the slot position the holder last received.
 */
package center.call.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import call.center.shared.utils.RoundedCornersTransformation;
import call.center.shared.view.clock.ClockView;

import center.call.app.tablet.R;
import center.call.app.tablet.databinding.CircleElementBinding;
import center.call.app.ui.view.CircleLayout;
import center.call.corev2.data.contacts.ContactsManager;
import center.call.domain.model.Action;
import center.call.domain.model.Call;
import center.call.domain.model.Contact;

import com.bradavan.fragmentdraganddrop.IDragActivity;
import com.bradavan.fragmentdraganddrop.OnDropListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CircleAdapter extends ArrayAdapter<Action> {

    /**
     * getCount returns this value whatever the list size, so positions at or past the list's end
     * are drawn as empty slots.
     */
    public static final int ACTION_CIRLE_ELEMENTS_SIZE = 12;
    private int innerPhotoSize;
    /**
     * Not final because updateActions replaces it. getView reads only this list, while the base
     * ArrayAdapter keeps the list given to the constructor.
     */
    private List<Action> mItems;
    private final CircleLayout.OnItemClickListener mItemClickListener;
    private final IDragActivity mDragActivity;
    private final String mRelationTag;
    private final OnDropListener mDropListener;

    private final ContactsManager contactsManager;

    public CircleAdapter(Context context,
                         ContactsManager contactsManager,
                         List<Action> items,
                         CircleLayout.OnItemClickListener listener,
                         IDragActivity activity,
                         String relationTag,
                         OnDropListener dropListener) {
        // Resource id 0 is passed because getView inflates its own binding and never uses the base
        // class layout.
        super(context, 0, items);
        mItems = items;
        this.contactsManager = contactsManager;
        mItemClickListener = listener;
        // Pixel size used as both width and height when Picasso resizes contact photos.
        this.innerPhotoSize = getContext().getResources().getDimensionPixelSize(R.dimen.contact_photo_inner_size);
        mDragActivity = activity;
        mRelationTag = relationTag;
        mDropListener = dropListener;
    }

    @Override
    @NonNull
    public View getView(final int position, View convertView, @NonNull final ViewGroup parent) {
        ViewHolder holder;
        // A recycled view carries its holder in the tag set below, so the registration steps in
        // the else branch run once per inflated view.
        if (null != convertView) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            CircleElementBinding binder = CircleElementBinding.inflate(
                    LayoutInflater.from(getContext()), parent, false);
            View contactElements = binder.getRoot();
            holder = new ViewHolder(binder, mItemClickListener);
            holder.v.ivContactPhoto.drawNotificationsBadges(true);
            // The contact container is registered as draggable with the "CONTACT" type and this
            // adapter's relation tag. Drag data is attached later, on each bind.
            mDragActivity.addDraggableView(holder.v.contactContainer,
                    "CONTACT",
                    mRelationTag,
                    null,
                    false, true, null);
            // The slot root becomes a drop target for the same relation tag, with its own tag and
            // a priority rank of 1, and it reports drops to the shared listener.
            mDragActivity.addDropTarget(holder.v.circleElementRoot, mRelationTag);
            holder.v.circleElementRoot.setOnDropListener(mDropListener);
            holder.v.circleElementRoot.setDropTargetTag("DROP_TARGET_IN_CIRCLE");
            holder.v.circleElementRoot.setPriorityRank(1);
            contactElements.setTag(holder);
            convertView = contactElements;
        }
        // The position is refreshed on every bind because a recycled holder may now stand for
        // another slot, and clicks report this value.
        holder.updatePosition(position);

        // A slot is filled only when its position is inside the list and the entry is not null.
        // For example, with five actions, positions 5 through 11 take the empty-slot branch.
        if ((position < mItems.size()) && (mItems.get(position) != null)) {
            Action action = mItems.get(position);
            // Looks the contact up synchronously on the thread running getView, then uses the
            // result directly.
            Contact contact = contactsManager.getContactByIdAsBlocking(action.getContactId());
            Call call = action.getCall();
            holder.v.tvContactName.setText(contact.getDisplayName());
            holder.v.contactContainer.setVisibility(View.VISIBLE);
            // Badge and alpha are set in both branches because a recycled view keeps the values
            // from its previous contact.
            if(contact.isBlocked()) {
                holder.v.ivBlockedBadge.setVisibility(View.VISIBLE);
                holder.v.ivContactPhoto.setAlpha(0.2f);
            }else{
                holder.v.ivBlockedBadge.setVisibility(View.GONE);
                holder.v.ivContactPhoto.setAlpha(1f);
            }
            if (call != null) {
                // States 1, 6 and 4 show the clock and the queue name. State 3 writes the queue
                // text through showQueueName but then hides the label and the clock. Every other
                // state hides both.
                switch (call.getState()) {
                    case 1:
                    case 6:
                    case 4:
                        //call is active, show active clock and queuename
                        showActiveContactState(holder);
                        setupClockView(call, holder);
                        showQueueName(call, holder);
                        break;
                    case 3:
                        showQueueName(call, holder);
                        holder.v.callQueueName.setVisibility(View.INVISIBLE);
                        showDefaultContactState(holder);
                        break;
                    default:
                        //default circle contact state
                        holder.v.callQueueName.setVisibility(View.INVISIBLE);
                        showDefaultContactState(holder);
                }
            } else {
                //Set default state
                holder.v.callQueueName.setVisibility(View.INVISIBLE);
                showDefaultContactState(holder);
            }
            holder.v.ivContactPhoto.setTag(contact);
            // The photo is chosen in this order. An account flag of false gives the unknown icon,
            // while a null flag counts as enabled. Next, a photo URI longer than one character is
            // loaded through Picasso. Next, an account id of 0 or more gives a blank image.
            // Anything else gets the unknown icon.
            if(contact.getContactAccEnabled()!=null && !contact.getContactAccEnabled()) {
                holder.v.ivContactPhoto.setImageResource(R.mipmap.ic_unknown_contact);
            } else if (contact.getPhotoUri().length() > 1) {
                Picasso.get()
                        .load(contact.getPhotoUri())
                        .resize(innerPhotoSize, innerPhotoSize)
                        .centerInside()
                        .transform(new RoundedCornersTransformation())
                        .into(holder.v.ivContactPhoto);
            } else if (contact.getContactAccountId() >= 0) {
                holder.v.ivContactPhoto.setImageBitmap(null);
            } else {
                holder.v.ivContactPhoto.setImageResource(R.mipmap.ic_unknown_contact);
            }
            // Drag data and drop data are updated on every bind so a recycled slot carries its
            // current contact. An empty slot passes null in the branch below.
            mDragActivity.updateDataForDraggableView(holder.v.contactContainer, contact);
            holder.v.circleElementRoot.setData(contact);
        } else {
            // An empty slot clears its photo, name and queue text and hides the contact container,
            // so nothing from a recycled view remains.
            holder.v.ivContactPhoto.setImageBitmap(null);
            holder.v.tvContactName.setText("");
            holder.v.callQueueName.setText("");
            holder.v.contactContainer.setVisibility(View.GONE);
            mDragActivity.updateDataForDraggableView(holder.v.contactContainer, null);
            holder.v.circleElementRoot.setData(null);
        }
        return convertView;
    }

    private void setupClockView(final Call call, final ViewHolder holder) {
        // Milliseconds since the call started, or 0 when the start time is 0 or less. For example,
        // a start time 90000 ms ago gives 90000.
        long elapsedTime = call.getStartTime() > 0 ? System.currentTimeMillis() - call.getStartTime() : 0L;
        // States 1 and 4 show the clock in IN_HOLD mode and state 6 in IN_MUTE. Any other state
        // leaves the clock as it was.
        switch (call.getState()) {
            case 1:
            case 4:
                holder.v.activeCallClock
                        .showClockForTime(elapsedTime,
                                ClockView.ClockState.IN_HOLD);
                break;
            case 6:
                holder.v.activeCallClock
                        .showClockForTime(elapsedTime,
                                ClockView.ClockState.IN_MUTE);
                break;
            default:
                break;
        }
    }

    /**
     * Only makes the clock visible; setupClockView sets what it shows.
     */
    private void showActiveContactState(ViewHolder holder) {
        holder.v.activeCallClock.setVisibility(View.VISIBLE);
    }

    private void showDefaultContactState(ViewHolder holder) {
        //Nothing active, hide clock
        holder.v.activeCallClock.setVisibility(View.GONE);
    }

    /**
     * A null or empty queue name clears the label's text and hides it.
     */
    private void showQueueName(Call call, ViewHolder holder) {
        if (!TextUtils.isEmpty(call.getQueueName())) {
            holder.v.callQueueName.setVisibility(View.VISIBLE);
            holder.v.callQueueName.setText(call.getQueueName());
        } else {
            holder.v.callQueueName.setText("");
            holder.v.callQueueName.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fixed at twelve, independent of mItems, which is why getView must handle positions past the
     * list's end.
     */
    @Override
    public int getCount() {
        return ACTION_CIRLE_ELEMENTS_SIZE;
    }

    /**
     * Holds one slot's binding and registers itself as the click listener of the contact
     * container, so each click reports the stored position.
     */
    static class ViewHolder implements View.OnClickListener {

        private final CircleElementBinding v;
        private final CircleLayout.OnItemClickListener listener;
        private int position;

        public ViewHolder(CircleElementBinding v, CircleLayout.OnItemClickListener listener) {
            this.listener = listener;
            this.v = v;
            this.v.contactContainer.setOnClickListener(this);
        }

        private void onContactClicked() {
            listener.onItemClick(v.contactContainer, position);
        }

        @Override
        public void onClick(View v) {
            // The parameter v shadows the binding field, so this.v is used to compare against the
            // container's id.
            int id = v.getId();
            if (id == this.v.contactContainer.getId()) {
                onContactClicked();
            }
        }

        public void updatePosition(int position) {
            this.position = position;
        }
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the slots until this
     * method is called again.
     */
    public void updateActions(List<Action> actionsByState) {
        mItems = new ArrayList<>(actionsByState);
        notifyDataSetChanged();
    }

    public void onDestroy() {
    }
}
