/*
 * Shows the notes of one owner as a list sorted newest first, or a "no notes" placeholder.
 * onCreate injects NotesManager and reads the owner id and type. onStart subscribes to the owner's
 * note stream, and onStop disposes it. Each emission is sorted, copied into mNotes and turned into
 * a new NotesAdapter. A click on a row opens an EditNoteDialog for the note at that adapter
 * position.
 */
package center.call.app.ui.fragment.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import center.call.app.injection.TabletInjector;
import center.call.app.tablet.R;
import center.call.app.tablet.databinding.FragmentNotesListBinding;
import center.call.app.ui.adapter.NotesAdapter;
import center.call.corev2.data.notes.NotesManager;
import center.call.domain.model.Note;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Фрагмент со списком заметок
 */
public class NotesListFragment extends Fragment implements View.OnClickListener {

    public static final String KEY_EXTRA_ID = "KEY_EXTRA_ID";
    public static final String KEY_EXTRA_TYPE = "KEY_EXTRA_TYPE";
    private static final String KEY_DIALOG_EDIT_NOTE = "KEY_DIALOG_EDIT_NOTE";

    private int noteOwnerId;
    private int noteOwnerType;
    private FragmentNotesListBinding binding;
    private Disposable notesSubscription;
    private ArrayList<Note> mNotes;
    private NotesAdapter mNotesAdapter;

    @Inject
    NotesManager notesManager;

    /**
     * Подгрузка заметок для владельца
     */
    private void loadNotes() {
        // For an owner type other than contact or account, flow stays null. Nothing is subscribed,
        // and the list and placeholder keep their layout state.
        Flowable<List<Note>> flow = null;
        switch (noteOwnerType) {
            case NotesFragment.OWNER_TYPE_CONTACT:
                flow = notesManager.getNotesForContact(noteOwnerId);
                break;
            case NotesFragment.OWNER_TYPE_ACCOUNT:
                flow = notesManager.getNotesForAccount();
                break;
        }

        if (flow != null) {
            // The subscription stays open, so every new emission from the manager re-sorts the
            // notes and rebuilds the list.
            notesSubscription = flow
                    .map(list -> {
                        // сортировка заметок
                        Collections.sort(list, (first, second) -> {
                            // Descending by creation date. Notes with a null date are placed
                            // after all dated notes.
                            if (first.getCreateDate() != null && second.getCreateDate() != null) {

                                // Swapping the operands gives descending order. Dates 20, 10 and
                                // null come out as 20, 10, null.
                                return second.getCreateDate().compareTo(first.getCreateDate());
                            }
                            if (first.getCreateDate() != null) {
                                return -1;
                            }
                            // Two undated notes compare equal. Collections.sort is stable, so they
                            // keep the order they arrived in.
                            return second.getCreateDate() != null ? 1 : 0;
                        });
                        return list;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            list -> {
                                // The list is copied before use, so the adapter does not hold the
                                // emitted list itself.
                                mNotes = new ArrayList<>(list);
                                setupNotesList();
                            },
                            Throwable::printStackTrace);
        }
    }

    public static NotesListFragment newInstance(int noteOwnerId, int noteOwnerType) {

        Bundle args = new Bundle();
        args.putInt(KEY_EXTRA_ID, noteOwnerId);
        args.putInt(KEY_EXTRA_TYPE, noteOwnerType);
        NotesListFragment fragment = new NotesListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Создание списка заметок
     */
    private void setupNotesList() {
        // A new adapter is built for each emission. Scroll position is not carried over from the
        // previous adapter.
        if (mNotes != null && mNotes.size() > 0) {
            binding.notesPlaceholder.setVisibility(View.GONE);
            binding.notesList.setVisibility(View.VISIBLE);
            mNotesAdapter = new NotesAdapter(mNotes);
            mNotesAdapter.setOnElementClickListener(this);
            binding.notesList.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.notesList.setAdapter(mNotesAdapter);
        } else {
            binding.notesPlaceholder.setVisibility(View.VISIBLE);
            binding.notesPlaceholder.setText(R.string.no_notes);
            binding.notesList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Adapter positions line up with mNotes because the adapter is built from that same list.
        int position = binding.notesList.getChildAdapterPosition(v);
        EditNoteDialog dialog = EditNoteDialog.newInstance(mNotes.get(position).getId());
        // The edit dialog is shown through the activity's fragment manager, so its tag lives at
        // activity level.
        dialog.show(getActivity().getSupportFragmentManager(), KEY_DIALOG_EDIT_NOTE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before onStart, where loadNotes first uses notesManager.
        TabletInjector.component.inject(this);
        if (getArguments() != null) {
            noteOwnerId = getArguments().getInt(KEY_EXTRA_ID);
            noteOwnerType = getArguments().getInt(KEY_EXTRA_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentNotesListBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribes on every start, paired with the dispose in onStop, so returning to the screen
        // loads the notes again.
        loadNotes();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (notesSubscription != null) {
            notesSubscription.dispose();
        }
    }
}
