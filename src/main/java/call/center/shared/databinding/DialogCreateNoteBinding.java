/*
 * Binds the inflated dialog_create_note layout to final, typed references: its RelativeLayout root
 * and ten views found beneath it. Both inflate overloads end in bind, and a caller with an already
 * inflated view can call bind directly. bind resolves every view before the private constructor
 * runs, so an instance exists only when all ten were found. Otherwise bind throws a
 * NullPointerException naming the first id it could not find.
 */
package call.center.shared.databinding;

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

import call.center.shared.R;

public final class DialogCreateNoteBinding implements ViewBinding {
  /**
   * This is the object bind received, handed back by getRoot; it is typed as RelativeLayout
   * because bind casts the root to that class.
   */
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

  @NonNull
  public final View separatorTitleHorizontal;

  @NonNull
  public final ScrollView svNoteBody;

  @NonNull
  public final TextView tvArchive;

  @NonNull
  public final TextView tvNoteDialogTitle;

  /**
   * The constructor is private, so bind is the only way in, and each argument has already passed
   * its null check there; that is what backs the NonNull marks on the public fields.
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
    // With a null parent the inflated root gets no LayoutParams from any container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent only supplies LayoutParams for the root; root
    // then stays the inflated layout itself, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.dialog_create_note, parent, false);
    // parent is dereferenced here, so passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateNoteBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // The return at the end is the only normal exit from this block, so the code after it runs
    // only when a break skipped that return.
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

      // The cast runs only after every lookup succeeds; a root of another class fails here with
      // ClassCastException rather than with the missing-view message.
      return new DialogCreateNoteBinding((RelativeLayout) rootView, btnCancel, btnDelete, btnSave,
          cbNote, etNoteText, loNoteDialogHeader, separatorTitleHorizontal, svNoteBody, tvArchive,
          tvNoteDialogTitle);
    }
    // Turns the numeric id into its resource name. For example, if btnCancel and btnDelete are
    // found but btnSave is not, id still holds R.id.btnSave and the message ends in id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
