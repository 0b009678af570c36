/*
 * Connects the notes screen's add button to its fragment. The button is stored in mAddNoteBtn and
 * its click calls addNote. unbind clears both, and it must not be called twice.
 */
package center.call.app.ui.fragment.note;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import center.call.app.R;

public class NotesFragment_ViewBinding implements Unbinder {
  private NotesFragment target;

  private View        addNoteView;

  public NotesFragment_ViewBinding(NotesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_note, "field 'mAddNoteBtn' and method 'addNote'");
    // The same view fills the field and gets the listener, and addNoteView keeps it so unbind can
    // detach the listener.
    target.mAddNoteBtn = Utils.castView(view, R.id.btn_add_note, "field 'mAddNoteBtn'", ImageButton.class);
    addNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addNote();
      }
    });
  }

  @Override
  public void unbind() {
    NotesFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddNoteBtn = null;

    addNoteView.setOnClickListener(null);
    addNoteView = null;
  }
}
