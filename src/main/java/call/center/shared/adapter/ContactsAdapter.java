/*
 * Shows a list of Contact objects in a RecyclerView and wires each row into a drag-and-drop
 * framework. onCreateViewHolder inflates a row, reads the photo pixel size, attaches the shared
 * click listener, and registers the row with the drag activity as both a draggable view and a drop
 * target under the current relation tag. onBindViewHolder then fills a row for its position: name,
 * view tags, drag data, photo and blocked state. setOnClickListener reaches only rows created
 * after the call, so it has to be called before the list first lays out.
 */
package call.center.shared.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import call.center.shared.R;
import call.center.shared.databinding.ContactElementBinding;
import call.center.shared.utils.RoundedCornersTransformation;

import center.call.domain.model.Contact;

import com.bradavan.fragmentdraganddrop.DropTarget;
import com.bradavan.fragmentdraganddrop.IDragActivity;
import com.bradavan.fragmentdraganddrop.OnDropListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; updateContactList swaps it and getItemCount reads its size.
     */
    private ArrayList<Contact> mContacts;
    private int innerPhotoSize;
    private View.OnClickListener mElementOnClickListener;

    private String mDragRelationTag;

    private final IDragActivity mDragActivity;
    private final OnDropListener mDropListener;

    public ContactsAdapter(ArrayList<Contact> contacts,
                           IDragActivity dragActivity,
                           String dragRelationTag,
                           OnDropListener onDropListener) {
        mContacts = contacts;
        mDragActivity = dragActivity;
        mDragRelationTag = dragRelationTag;
        mDropListener = onDropListener;
    }

    public String getDragRelationTag() {
        return mDragRelationTag;
    }


    @Override
    public int getItemCount() {
        return mContacts.size();
    }

    public void setDragRelationTag(String dragRelationTag) {
        this.mDragRelationTag = dragRelationTag;
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mElementOnClickListener = onClickListener;
    }

    public void updateContactList(ArrayList<Contact> contacts) {
        mContacts = contacts;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        Contact contact = mContacts.get(position);

        viewHolder.binding.tvContactName.setText(contact.getDisplayName());
        // Both the row and its photo carry the contact as tag, so the single click listener shared
        // by all rows can tell which contact was hit.
        viewHolder.itemView.setTag(contact);
        viewHolder.binding.ivContactPhoto.setTag(contact);

        {
            ((DropTarget)viewHolder.itemView).setData(contact);
            // Drag-and-drop data is refreshed on every bind because a recycled row still holds the
            // contact of its previous position; the cast requires the row root to implement
            // DropTarget.
            mDragActivity.updateDataForDraggableView(viewHolder.itemView, contact);
        }

        // Photo choice: a photo URI longer than one character is loaded, resized and rounded;
        // otherwise a contact with account id zero or more gets an empty image, and one with a
        // negative id gets the unknown-contact icon. Example: URI "" with account id -1 shows the
        // icon.
        if(contact.getPhotoUri().length() > 1){
            Picasso.get()
                    .load(contact.getPhotoUri())
                    .resize(innerPhotoSize, innerPhotoSize)
                    .centerInside()
                    .transform(new RoundedCornersTransformation())
                    .into(viewHolder.binding.ivContactPhoto);
        }
        else if(contact.getContactAccountId() >= 0) {
            viewHolder.binding.ivContactPhoto.setImageBitmap(null);
        }
        else {
            viewHolder.binding.ivContactPhoto.setImageResource(R.mipmap.ic_unknown_contact);
        }

        // Both branches set the badge and the alpha, since a recycled row may still show the
        // dimmed state of a blocked contact bound to it before.
        if(contact.isBlocked()) {
            viewHolder.binding.ivBlockedBadge.setVisibility(View.VISIBLE);
            viewHolder.binding.ivContactPhoto.setAlpha(0.2f);
        } else {
            viewHolder.binding.ivBlockedBadge.setVisibility(View.GONE);
            viewHolder.binding.ivContactPhoto.setAlpha(1f);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        innerPhotoSize = parent.getResources().getDimensionPixelSize(R.dimen.contact_photo_inner_size);
        ContactElementBinding contactBinding = ContactElementBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);
        contactBinding.getRoot().setOnClickListener(mElementOnClickListener);
        contactBinding.getRoot().setDropTargetTag("CONTACT_VIEW  ");
        ViewHolder vh = new ViewHolder(contactBinding);
        vh.binding.ivContactPhoto.drawNotificationsBadges(true);

        {
            mDragActivity.addDraggableView(vh.itemView,
                    "CONTACT",
                    mDragRelationTag,
                    null, true, false, null);

            DropTarget elementView = (DropTarget)vh.itemView;
            elementView.setOnDropListener(mDropListener);
            mDragActivity.addDropTarget(elementView, mDragRelationTag);
        }
        return vh;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private final ContactElementBinding binding;

        public ViewHolder(ContactElementBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

    }
}
