/*
 * Holds the four required child views of the fragment_note_list layout, whose root is a
 * LinearLayout. inflate inflates the layout, optionally adds it to parent, and hands the root to
 * bind. bind resolves each child by id in order, building the instance or throwing
 * NullPointerException with the resource name of the first child not found.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.phone.R;

public final class FragmentNoteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnNewNote;

  @NonNull
  public final RecyclerView rvNotes;

  /**
   * Filled from the id R.id.tv_no_notes, so renaming that id in the layout breaks the lookup in
   * bind.
   */
  @NonNull
  public final TextView tvNoNotes;

  private FragmentNoteListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnNewNote, @NonNull RecyclerView rvNotes, @NonNull TextView tvNoNotes) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNewNote = btnNewNote;
    this.rvNotes = rvNotes;
    this.tvNoNotes = tvNoNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; the later addView call attaches it, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteListBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // A null lookup breaks to the error path with id left at the failing id. The checks run
    // btnBack, btnNewNote, rvNotes, then tv_no_notes.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNewNote;
      ImageButton btnNewNote = ViewBindings.findChildViewById(rootView, id);
      if (btnNewNote == null) {
        break missingId;
      }

      id = R.id.rvNotes;
      RecyclerView rvNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvNotes == null) {
        break missingId;
      }

      id = R.id.tv_no_notes;
      TextView tvNoNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotes == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentNoteListBinding((LinearLayout) rootView, btnBack, btnNewNote, rvNotes,
          tvNoNotes);
    }
    // Example: if tv_no_notes is absent while the other three are found, id equals
    // R.id.tv_no_notes and the message ends with a name ending in id/tv_no_notes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
