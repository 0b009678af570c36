/*
 * A dialog for typing the text of a new note and saving it for a contact or for the account.
 * newInstance stores the owner id and owner type as arguments. onCreate injects the managers and
 * reads those arguments back. onCreateDialog builds a borderless dialog from the shared note
 * layout and wires both buttons to onClick, which routes to close or saveNote. Saving picks the
 * NotesManager call from the owner type and then hides the keyboard and dismisses.
 */
package center.call.app.ui.fragment.note;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import call.center.shared.utils.KeyboardVisibilityManager;

import center.call.app.injection.TabletInjector;
import center.call.app.tablet.R;
import center.call.app.tablet.databinding.DialogCreateNoteBinding;
import center.call.corev2.data.account.AccountManager;
import center.call.corev2.data.notes.NotesManager;
import center.call.statistics.PageName;
import center.call.statistics.StatisticsManager;

import javax.inject.Inject;

/**
 * Диалог, для создания/сохранения заметки
 */
public class CreateNoteDialog extends DialogFragment implements View.OnClickListener {


    /**
     * Argument keys written by newInstance and read back in onCreate. Both sides must use the same
     * constant.
     */
    private static final String KEY_OWNER_ID = "KEY_OWNER_ID";
    private static final String KEY_OWNER_TYPE = "KEY_OWNER_TYPE";

    private int noteOwnerId;
    private int noteOwnerType;
    private DialogCreateNoteBinding binding;

    @Inject
    NotesManager notesManager;
    @Inject
    AccountManager accountManager;

    /**
     * Hides the soft keyboard before dismissing, so it does not stay open over the screen once the
     * dialog is gone.
     */
    private void close() {
        KeyboardVisibilityManager.INSTANCE.hideSoftKeyboard();
        dismiss();
    }

    /**
     * Создание нового инстанса диалога
     *
     * @return новый диалог
     */
    public static CreateNoteDialog newInstance(int ownerId, int ownerType) {
        CreateNoteDialog dialog = new CreateNoteDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_OWNER_ID, ownerId);
        args.putInt(KEY_OWNER_TYPE, ownerType);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Сохранение заметки
     */
    private void saveNote() {
        // Empty text returns early and leaves the dialog open. Whitespace-only text is not empty
        // for TextUtils.isEmpty, so it gets saved.
        String noteText = binding.etNoteText.getText().toString();
        // проверка текстовой заметки на валидность данных
        if (TextUtils.isEmpty(noteText)) {
            return;
        }

        // Contact notes are saved with the owner id; account notes ignore it. Any other owner type
        // matches no case, so nothing is saved but the dialog still closes.
        switch (noteOwnerType) {
            case NotesFragment.OWNER_TYPE_CONTACT:
                notesManager.saveNewContactNote(noteText, noteOwnerId);
                break;
            case NotesFragment.OWNER_TYPE_ACCOUNT:
                notesManager.saveNewAccountNote(noteText);
                break;
        }
        close();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.btnCancel.getId()) {
            close();
        } else if (id == binding.btnSave.getId()) {
            saveNote();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before any use of notesManager.
        TabletInjector.component.inject(this);
        // Requires arguments set by newInstance; otherwise getArguments() returns null and this
        // line throws.
        noteOwnerId = getArguments().getInt(KEY_OWNER_ID);
        noteOwnerType = getArguments().getInt(KEY_OWNER_TYPE);
        StatisticsManager.getInstance().trackScreen(PageName.NoteDialog);
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Taps outside do not dismiss the dialog, so typed text is only discarded through Cancel
        // or back.
        dialog.setCanceledOnTouchOutside(false);

        // The view is inflated here and set as the dialog's own content. binding exists only after
        // onCreateDialog, and onClick depends on it.
        binding = DialogCreateNoteBinding.inflate(LayoutInflater.from(requireContext()));
        dialog.setContentView(binding.getRoot());

        binding.btnCancel.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        // The layout is shared with EditNoteDialog, so the title is set in code.
        binding.tvNoteDialogTitle.setText(R.string.create_note);
        return dialog;
    }
}
