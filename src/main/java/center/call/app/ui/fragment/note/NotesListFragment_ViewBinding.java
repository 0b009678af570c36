/*
 * Connects the notes list fragment to its RecyclerView and placeholder label. There are no click
 * handlers, so unbind only nulls the two fields.
 */
package center.call.app.ui.fragment.note;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import center.call.app.R;

public class NotesListFragment_ViewBinding implements Unbinder {
  private NotesListFragment target;

  public NotesListFragment_ViewBinding(NotesListFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or the view is of another type, naming the field in the
    // message.
    target.mNotesView = Utils.findRequiredViewAsType(source, R.id.notes_list, "field 'mNotesView'", RecyclerView.class);
    target.mNotesPlaceholder = Utils.findRequiredViewAsType(source, R.id.notes_placeholder, "field 'mNotesPlaceholder'", TextView.class);
  }

  @Override
  public void unbind() {
    NotesListFragment target = this.target;
    // Only one unbind per binding is allowed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotesView = null;
    target.mNotesPlaceholder = null;
  }
}
