/*
 * Binds the notes layout, whose root is a RelativeLayout, to three typed views: an add button, a
 * separator and a FrameLayout. inflate creates the tree from R.layout.fragment_notes and hands it
 * to bind. bind finds each view by id and passes them to the private constructor. All three views
 * are required, and the first one missing ends binding with an exception naming its id.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.tablet.R;

public final class FragmentNotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAddNote;

  @NonNull
  public final View fragmentNotesSeparator;

  @NonNull
  public final FrameLayout noteFrame;

  private FragmentNotesBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnAddNote,
      @NonNull View fragmentNotesSeparator, @NonNull FrameLayout noteFrame) {
    this.rootView = rootView;
    this.btnAddNote = btnAddNote;
    this.fragmentNotesSeparator = fragmentNotesSeparator;
    this.noteFrame = noteFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only supplies layout params. Attaching with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btn_add_note, fragment_notes_separator, note_frame. Each sets id before
    // searching, so a break reports the first view that was absent.
    missingId: {
      id = R.id.btn_add_note;
      ImageButton btnAddNote = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNote == null) {
        break missingId;
      }

      id = R.id.fragment_notes_separator;
      View fragmentNotesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotesSeparator == null) {
        break missingId;
      }

      id = R.id.note_frame;
      FrameLayout noteFrame = ViewBindings.findChildViewById(rootView, id);
      if (noteFrame == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown.
      return new FragmentNotesBinding((RelativeLayout) rootView, btnAddNote, fragmentNotesSeparator,
          noteFrame);
    }
    // Turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
