/*
 * Gives typed access to one note list entry. inflate loads R.layout.note_list_element, and bind
 * fills the three view fields, throwing as soon as a required child is absent. The root
 * RelativeLayout is returned by getRoot and is also the noteLayout field.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.tablet.R;
import center.call.app.ui.view.JustifyTextView;

public final class NoteListElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView creationDateText;

  /**
   * Alias of rootView, set in bind from a cast of the root.
   */
  @NonNull
  public final RelativeLayout noteLayout;

  @NonNull
  public final JustifyTextView noteText;

  private NoteListElementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView creationDateText, @NonNull RelativeLayout noteLayout,
      @NonNull JustifyTextView noteText) {
    this.rootView = rootView;
    this.creationDateText = creationDateText;
    this.noteLayout = noteLayout;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteListElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteListElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the note element root. addView does the
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.note_list_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteListElementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.creation_date_text;
      TextView creationDateText = ViewBindings.findChildViewById(rootView, id);
      if (creationDateText == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById skips the root itself. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout noteLayout = (RelativeLayout) rootView;

      id = R.id.note_text;
      JustifyTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      return new NoteListElementBinding((RelativeLayout) rootView, creationDateText, noteLayout,
          noteText);
    }
    // id still holds the first ID not found, with creation_date_text checked before note_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
