/*
 * Wraps a note row whose root view is a SwipeLayout and exposes typed references to its archive
 * button, delete button and note text. Both inflate overloads build the row and pass it to bind. A
 * caller may also pass an already inflated row straight to bind. bind looks up each child in a
 * fixed order and returns a binding only when all of them are found.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.phone.R;

import com.daimajia.swipe.SwipeLayout;

@SuppressWarnings("all")
public final class ItemViewNoteBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageButton btnArchive;

  @NonNull
  public final ImageButton btnDelete;

  /**
   * Holds the same object as rootView, because bind casts the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvNoteText;

  private ItemViewNoteBinding(@NonNull SwipeLayout rootView, @NonNull ImageButton btnArchive,
      @NonNull ImageButton btnDelete, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView tvNoteText) {
    this.rootView = rootView;
    this.btnArchive = btnArchive;
    this.btnDelete = btnDelete;
    this.swipeLayout = swipeLayout;
    this.tvNoteText = tvNoteText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true would return the parent instead
    // of the new row, and bind needs the row itself; a non-null parent still supplies the row's
    // layout params.
    View root = inflater.inflate(R.layout.item_view_note, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNoteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnArchive;
      ImageButton btnArchive = ViewBindings.findChildViewById(rootView, id);
      if (btnArchive == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a SwipeLayout.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tvNoteText;
      TextView tvNoteText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteText == null) {
        break missingId;
      }

      return new ItemViewNoteBinding((SwipeLayout) rootView, btnArchive, btnDelete, swipeLayout,
          tvNoteText);
    }
    // Reports only the first absent view: if btnArchive exists but btnDelete does not, the message
    // names btnDelete and tvNoteText is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
