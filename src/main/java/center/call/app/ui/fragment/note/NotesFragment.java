/*
 * A notes screen for one owner, either a contact or the account. It reads the owner id and type
 * from its arguments and embeds a NotesListFragment for that owner in the note_frame container.
 * Its add button opens a CreateNoteDialog with the same owner values. The OWNER_TYPE constants
 * defined here decide, in the dialogs and the list, which NotesManager calls are used.
 */
package center.call.app.ui.fragment.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import center.call.app.tablet.R;
import center.call.app.tablet.databinding.FragmentNotesBinding;

/**
 * Фрагмент заметки
 */
public class NotesFragment extends Fragment implements View.OnClickListener {

    private static final String KEY_EXTRA_ID = "KEY_EXTRA_ID";
    private static final String KEY_EXTRA_TYPE = "KEY_EXTRA_TYPE";
    private static final String KEY_CREATE_NOTE_DIALOG = "KEY_CREATE_NOTE_DIALOG";
    /**
     * Owner types checked by switch statements in CreateNoteDialog and NotesListFragment. Any
     * other value saves and loads no notes.
     */
    public static final int OWNER_TYPE_CONTACT = 1;
    public static final int OWNER_TYPE_ACCOUNT = 2;
    private int noteOwnerId;
    private int noteOwnerType;
    private FragmentNotesBinding binding;

    public static NotesFragment newInstance(int noteOwnerId, int noteOwnerType) {

        Bundle args = new Bundle();
        args.putInt(KEY_EXTRA_ID, noteOwnerId);
        args.putInt(KEY_EXTRA_TYPE, noteOwnerType);
        NotesFragment fragment = new NotesFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Создание фрагмента со списком заметок
     */
    private void setupNoteFragment() {
        // After recreation the child fragment manager has already restored the list. The null
        // check keeps a second list from being added on top.
        Fragment childFragment = getChildFragmentManager().findFragmentById(R.id.note_frame);
        if (childFragment == null) {
            NotesListFragment fragment = NotesListFragment.newInstance(noteOwnerId, noteOwnerType);
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.note_frame, fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Добавление новой заметки к текущему объекту
     */
    void addNote() {
        CreateNoteDialog dialog = CreateNoteDialog.newInstance(noteOwnerId, noteOwnerType);
        // The dialog goes to this fragment's own fragment manager, not the child manager that
        // holds the list.
        dialog.show(getFragmentManager(), KEY_CREATE_NOTE_DIALOG);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == binding.btnAddNote.getId()) {
            addNote();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the id and type stay 0. Type 0 matches neither owner type.
        if (getArguments() != null) {
            noteOwnerId = getArguments().getInt(KEY_EXTRA_ID);
            noteOwnerType = getArguments().getInt(KEY_EXTRA_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNotesBinding.inflate(inflater, container, false);
        binding.btnAddNote.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The child list is added here because note_frame exists only once the view has been
        // inflated.
        setupNoteFragment();
    }
}
