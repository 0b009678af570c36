/*
 * Connects a note-editing dialog to its layout. The constructor fills the dialog's text field,
 * delete button, checkbox, title and archive label. It wires the delete, save and cancel buttons
 * to deleteNote, saveNote and close. unbind nulls those fields and detaches the three listeners,
 * and it may run once only. The stored button views exist so that unbind can reach the listeners
 * again.
 */
package center.call.app.ui.fragment.note;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import center.call.app.R;

public class EditNoteDialog_ViewBinding implements Unbinder {
  private EditNoteDialog target;

  private View        deleteView;

  private View        saveView;

  private View        cancelView;

  public EditNoteDialog_ViewBinding(EditNoteDialog target, View source) {
    this.target = target;

    target.mNoteEditText = Utils.findRequiredViewAsType(source, R.id.note_edit_text, "field 'mNoteEditText'", EditText.class);
    View view;
    // One view backs both the mDeleteButton field and the deleteNote click, so it is found once
    // and the description names both uses.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mDeleteButton' and method 'deleteNote'");
    // castView fails if the view found under this id is not an ImageButton.
    target.mDeleteButton = Utils.castView(view, R.id.btn_delete, "field 'mDeleteButton'", ImageButton.class);
    deleteView = view;
    // Debounced: a second tap before the first finishes is ignored, so one press deletes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteNote();
      }
    });
    target.noteCheck = Utils.findRequiredViewAsType(source, R.id.note_check, "field 'noteCheck'", CheckBox.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.note_dialog_title, "field 'mTitle'", TextView.class);
    target.textArchive = Utils.findRequiredViewAsType(source, R.id.text_archive, "field 'textArchive'", TextView.class);
    // Save and cancel have no matching fields, so only these local references keep them for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveNote'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveNote();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'close'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    EditNoteDialog target = this.target;
    // Guards against a double unbind, which would otherwise hit already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoteEditText = null;
    target.mDeleteButton = null;
    target.noteCheck = null;
    target.mTitle = null;
    target.textArchive = null;

    // Detaching each listener breaks the link from the buttons back to the dialog.
    deleteView.setOnClickListener(null);
    deleteView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
