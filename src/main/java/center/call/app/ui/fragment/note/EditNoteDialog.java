/*
 * A dialog that loads one stored note by id and lets the user edit its text and completed flag, or
 * delete it. newInstance stores the id, and onCreate injects the manager and reads the id.
 * onCreateView inflates the note layout shared with CreateNoteDialog and reveals the edit-only
 * views. onStart subscribes to the note and fills the fields on the main thread; onStop disposes
 * that subscription. Save and delete act only after mNote has been loaded, and both end by hiding
 * the keyboard and dismissing.
 */
package center.call.app.ui.fragment.note;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import call.center.shared.utils.KeyboardVisibilityManager;

import center.call.app.injection.TabletInjector;
import center.call.app.tablet.R;
import center.call.app.tablet.databinding.DialogCreateNoteBinding;
import center.call.corev2.data.notes.NotesManager;
import center.call.domain.model.Note;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Диалог редактирования заметки
 */
public class EditNoteDialog extends DialogFragment implements View.OnClickListener {


    private static final String KEY_NOTE = "KEY_NOTE";

    private int noteId;
    private DialogCreateNoteBinding binding;
    /**
     * Null until the first emission of getNoteById arrives. saveNote and deleteNote use it as the
     * "loaded" check.
     */
    private Note mNote;
    private Disposable noteSubscription;

    @Inject
    NotesManager notesManager;

    private void close() {
        KeyboardVisibilityManager.INSTANCE.hideSoftKeyboard();
        dismiss();
    }

    private void deleteNote() {
        if (mNote != null) {
            // Deletes by the id from the arguments, not by mNote's own id.
            notesManager.deleteNote(noteId);
            close();
        }
    }

    /**
     * Инициализация контента заметки на диалоге
     */
    private void initNoteContent() {
        // Only called from the load callback, right after mNote is assigned.
        binding.cbNote.setChecked(mNote.isCompleted());
        if (mNote != null && binding.etNoteText != null) {
            binding.etNoteText.setText(mNote.getText());
        }

        // Puts the cursor after the last character. For example, a 12-character text gives
        // selection 12.
        binding.etNoteText.setSelection(binding.etNoteText.getText().length());
    }

    /**
     * Загрузка заметки
     */
    private void loadNote() {
        // take(1) uses only the first emission, so later changes to the stored note do not
        // overwrite what the user is typing. On error the trace is printed and mNote stays null,
        // so Save and Delete do nothing.
        noteSubscription = notesManager.getNoteById(noteId)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        note -> {
                            mNote = note;
                            initNoteContent();
                        },
                        Throwable::printStackTrace
                );
    }

    /**
     * Создание нового инстанса диалога редактирования заметки
     *
     * @param noteId - идентификатор заметки
     * @return диалог редактирования заметки
     */
    public static EditNoteDialog newInstance(int noteId) {
        EditNoteDialog dialog = new EditNoteDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_NOTE, noteId);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Сохранение заметки
     */
    private void saveNote() {
        String noteText = binding.etNoteText.getText().toString();
        // проверка текстовой заметки на валидность данных
        if (mNote == null || TextUtils.isEmpty(noteText)) {
            return;
        }

        // The loaded object is changed in place and then passed whole to updateNote. Fields other
        // than text and completed keep their loaded values.
        mNote.setText(noteText);
        mNote.setCompleted(binding.cbNote.isChecked());
        notesManager.updateNote(mNote);
        close();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.btnCancel.getId()) {
            close();
        } else if (id == binding.btnSave.getId()) {
            saveNote();
        } else if (id == binding.btnDelete.getId()) {
            deleteNote();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabletInjector.component.inject(this);
        noteId = getArguments().getInt(KEY_NOTE);
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The view comes from onCreateView, and DialogFragment places it into the Dialog built in
        // onCreateDialog.
        binding = DialogCreateNoteBinding.inflate(inflater, container, false);
        binding.btnCancel.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.btnDelete.setOnClickListener(this);
        binding.tvNoteDialogTitle.setText(R.string.edit_note);
        // Delete, the completion checkbox and the archive label are made visible only here.
        // CreateNoteDialog leaves them as the layout defines them.
        binding.btnDelete.setVisibility(View.VISIBLE);
        binding.cbNote.setVisibility(View.VISIBLE);
        binding.tvArchive.setVisibility(View.VISIBLE);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding once the view is destroyed. The binding is recreated in the next
        // onCreateView.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads the stored note until it has been received; later starts keep the field contents.
        if (mNote == null) {
            loadNote();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposing before the first emission leaves mNote null, so the next onStart starts the
        // load again.
        if (noteSubscription != null) {
            noteSubscription.dispose();
        }
    }
}
