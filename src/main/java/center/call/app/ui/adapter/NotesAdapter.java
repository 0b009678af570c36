/*
 * Shows notes in a RecyclerView with their creation date and text, and fades completed notes to
 * 25% opacity. A single click listener is attached to each row's root when the row is created.
 * updateData swaps the backing list and redraws every row.
 */
package center.call.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import call.center.shared.utils.TimeUtil;

import center.call.app.tablet.databinding.NoteListElementBinding;
import center.call.domain.model.Note;

import java.util.ArrayList;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.ViewHolder> {

    private ArrayList<Note> mNotes;

    public NotesAdapter(ArrayList<Note> notes) {
        mNotes = notes;
    }

    /**
     * Read only in onCreateViewHolder, so rows created before this is set keep the earlier
     * listener, or none.
     */
    private View.OnClickListener mElementOnClickListener;

    public void setOnElementClickListener(View.OnClickListener mElementOnClickListener) {
        this.mElementOnClickListener = mElementOnClickListener;
    }

    @Override
    public int getItemCount() {
        return mNotes.size();
    }

    /**
     * The caller's list is kept without a copy, so later changes to it appear on the next bind.
     */
    public void updateData(ArrayList<Note> notes) {
        mNotes = notes;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Note note = mNotes.get(position);
        holder.v.creationDateText.setText(TimeUtil.convertMillisecondsToDate(holder.v.creationDateText.getContext(), note.getCreateDate()));
        holder.v.noteText.setText(note.getText());
        // Alpha is set in both branches because a recycled row keeps the opacity of the note it
        // showed before.
        if (note.isCompleted()) {
            holder.itemView.setAlpha(0.25f);
        } else {
            holder.itemView.setAlpha(1f);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NoteListElementBinding contactElements = NoteListElementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        contactElements.getRoot().setOnClickListener(mElementOnClickListener);
        return new ViewHolder(contactElements);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        NoteListElementBinding v;

        public ViewHolder(NoteListElementBinding v) {
            super(v.getRoot());
            this.v = v;
        }
    }

}
