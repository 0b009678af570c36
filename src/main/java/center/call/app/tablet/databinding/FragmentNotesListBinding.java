/*
 * Binds the notes-list layout, whose root is a RelativeLayout, to a RecyclerView and a placeholder
 * TextView. inflate creates the tree from R.layout.fragment_notes_list and passes it to bind,
 * which finds both views by id. If either is missing, binding throws an exception naming that id.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.tablet.R;

public final class FragmentNotesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView notesList;

  @NonNull
  public final TextView notesPlaceholder;

  private FragmentNotesListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView notesList, @NonNull TextView notesPlaceholder) {
    this.rootView = rootView;
    this.notesList = notesList;
    this.notesPlaceholder = notesPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the layout root. Attaching with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_notes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // notes_list is checked before notes_placeholder, so if both are missing, the error names
    // notes_list.
    missingId: {
      id = R.id.notes_list;
      RecyclerView notesList = ViewBindings.findChildViewById(rootView, id);
      if (notesList == null) {
        break missingId;
      }

      id = R.id.notes_placeholder;
      TextView notesPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (notesPlaceholder == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new FragmentNotesListBinding((RelativeLayout) rootView, notesList, notesPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
