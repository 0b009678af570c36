/*
 * Binds the note dialog layout dialog_create_note to ten typed view references: cancel, delete and
 * save image buttons, a checkbox, the note text field, a header layout, a separator, a scroll view
 * and two labels. inflate builds the view tree and hands it to bind. bind resolves each child by
 * id in a fixed order and only then calls the private constructor. The root must be a
 * RelativeLayout, and any absent child ends the call with a NullPointerException carrying the
 * resource name of the first id not found.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.tablet.R;

public final class DialogCreateNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnSave;

  @NonNull
  public final CheckBox cbNote;

  @NonNull
  public final EditText etNoteText;

  @NonNull
  public final RelativeLayout loNoteDialogHeader;

  /**
   * Typed as a plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View separatorTitleHorizontal;

  @NonNull
  public final ScrollView svNoteBody;

  @NonNull
  public final TextView tvArchive;

  @NonNull
  public final TextView tvNoteDialogTitle;

  /**
   * Receives only views that bind has already resolved and null-checked; because the constructor
   * is private, bind is its only caller.
   */
  private DialogCreateNoteBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnCancel,
      @NonNull ImageButton btnDelete, @NonNull ImageButton btnSave, @NonNull CheckBox cbNote,
      @NonNull EditText etNoteText, @NonNull RelativeLayout loNoteDialogHeader,
      @NonNull View separatorTitleHorizontal, @NonNull ScrollView svNoteBody,
      @NonNull TextView tvArchive, @NonNull TextView tvNoteDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.cbNote = cbNote;
    this.etNoteText = etNoteText;
    this.loNoteDialogHeader = loNoteDialogHeader;
    this.separatorTitleHorizontal = separatorTitleHorizontal;
    this.svNoteBody = svNoteBody;
    this.tvArchive = tvArchive;
    this.tvNoteDialogTitle = tvNoteDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false here and done with addView below. When attaching,
    // LayoutInflater.inflate returns the parent instead of the new root, so this keeps bind
    // working on the layout's own root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_create_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateNoteBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Labelled block: any failed lookup jumps past the return to the throw, leaving id set to the
    // lookup that failed.
    missingId: {
      id = R.id.btnCancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ImageButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbNote;
      CheckBox cbNote = ViewBindings.findChildViewById(rootView, id);
      if (cbNote == null) {
        break missingId;
      }

      id = R.id.etNoteText;
      EditText etNoteText = ViewBindings.findChildViewById(rootView, id);
      if (etNoteText == null) {
        break missingId;
      }

      id = R.id.loNoteDialogHeader;
      RelativeLayout loNoteDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (loNoteDialogHeader == null) {
        break missingId;
      }

      id = R.id.separatorTitleHorizontal;
      View separatorTitleHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (separatorTitleHorizontal == null) {
        break missingId;
      }

      id = R.id.svNoteBody;
      ScrollView svNoteBody = ViewBindings.findChildViewById(rootView, id);
      if (svNoteBody == null) {
        break missingId;
      }

      id = R.id.tvArchive;
      TextView tvArchive = ViewBindings.findChildViewById(rootView, id);
      if (tvArchive == null) {
        break missingId;
      }

      id = R.id.tvNoteDialogTitle;
      TextView tvNoteDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout, even
      // when all ten children were found.
      return new DialogCreateNoteBinding((RelativeLayout) rootView, btnCancel, btnDelete, btnSave,
          cbNote, etNoteText, loNoteDialogHeader, separatorTitleHorizontal, svNoteBody, tvArchive,
          tvNoteDialogTitle);
    }
    // For example, if etNoteText is absent, id is R.id.etNoteText and the message ends with that
    // id's full resource name in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
