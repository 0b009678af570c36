/*
 * Connects a note-creation dialog to its inflated layout. The constructor looks up the note text
 * field and title, and wires the cancel and save buttons to the dialog's close and saveNote
 * methods. unbind undoes all of this and may run only once after construction.
 */
package center.call.app.ui.fragment.note;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import center.call.app.R;

public class CreateNoteDialog_ViewBinding implements Unbinder {
  private CreateNoteDialog target;

  private View        cancelView;

  private View        saveView;

  public CreateNoteDialog_ViewBinding(CreateNoteDialog target, View source) {
    this.target = target;

    // Lookup throws if the id is absent or the view has the wrong type; the quoted string names
    // the member in that error.
    target.mNoteEditText = Utils.findRequiredViewAsType(source, R.id.note_edit_text, "field 'mNoteEditText'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.note_dialog_title, "field 'mTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'close'");
    cancelView = view;
    // Debouncing drops a tap that arrives while an earlier click is still being handled, so a fast
    // double tap runs close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveNote'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveNote();
      }
    });
  }

  @Override
  public void unbind() {
    CreateNoteDialog target = this.target;
    // A second unbind call fails here rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoteEditText = null;
    target.mTitle = null;

    // Removing the listeners stops the buttons from keeping the dialog reachable through the
    // anonymous classes.
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
