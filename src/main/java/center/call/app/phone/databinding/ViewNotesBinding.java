/*
 * Binds the view_notes layout, whose root is a ConstraintLayout, to nine typed child views:
 * buttons, containers and text views for notes. The inflate overloads inflate without attaching,
 * add the root to the parent only on request, and then delegate to bind. bind resolves each child
 * in a fixed order. It stops at the first one that is absent and reports it through a
 * NullPointerException. Callers use the public final fields after a successful bind, and getRoot
 * to place or show the whole view.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.phone.R;

public final class ViewNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addNoteBtn;

  @NonNull
  public final TextView btnAddNote;

  @NonNull
  public final LinearLayout containerAddNote;

  @NonNull
  public final LinearLayout containerNotes;

  @NonNull
  public final ImageView ivOpenNotes;

  @NonNull
  public final TextView tvActiveNotes;

  @NonNull
  public final TextView tvAllNotes;

  @NonNull
  public final TextView tvLastNote;

  @NonNull
  public final TextView tvNotesTitle;

  /**
   * Private, so the only way to create a binding is through bind. That guarantees every field was
   * found before the object exists.
   */
  private ViewNotesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addNoteBtn,
      @NonNull TextView btnAddNote, @NonNull LinearLayout containerAddNote,
      @NonNull LinearLayout containerNotes, @NonNull ImageView ivOpenNotes,
      @NonNull TextView tvActiveNotes, @NonNull TextView tvAllNotes, @NonNull TextView tvLastNote,
      @NonNull TextView tvNotesTitle) {
    this.rootView = rootView;
    this.addNoteBtn = addNoteBtn;
    this.btnAddNote = btnAddNote;
    this.containerAddNote = containerAddNote;
    this.containerNotes = containerNotes;
    this.ivOpenNotes = ivOpenNotes;
    this.tvActiveNotes = tvActiveNotes;
    this.tvAllNotes = tvAllNotes;
    this.tvLastNote = tvLastNote;
    this.tvNotesTitle = tvNotesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while giving false lets the root get layout params sized for that parent
    // without being added to it yet.
    View root = inflater.inflate(R.layout.view_notes, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException. The flag
    // is only meaningful when a parent is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The labelled block acts as a single exit for all nine lookups. For example, if tv_all_notes
    // is absent, the first six lookups succeed, id is set to tv_all_notes, and the break skips the
    // remaining two. Only that id is then reported.
    missingId: {
      id = R.id.addNoteBtn;
      ImageView addNoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNoteBtn == null) {
        break missingId;
      }

      id = R.id.btnAddNote;
      TextView btnAddNote = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNote == null) {
        break missingId;
      }

      id = R.id.containerAddNote;
      LinearLayout containerAddNote = ViewBindings.findChildViewById(rootView, id);
      if (containerAddNote == null) {
        break missingId;
      }

      id = R.id.containerNotes;
      LinearLayout containerNotes = ViewBindings.findChildViewById(rootView, id);
      if (containerNotes == null) {
        break missingId;
      }

      id = R.id.iv_open_notes;
      ImageView ivOpenNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenNotes == null) {
        break missingId;
      }

      id = R.id.tv_active_notes;
      TextView tvActiveNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveNotes == null) {
        break missingId;
      }

      id = R.id.tv_all_notes;
      TextView tvAllNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNotes == null) {
        break missingId;
      }

      id = R.id.tvLastNote;
      TextView tvLastNote = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNote == null) {
        break missingId;
      }

      id = R.id.tv_notes_title;
      TextView tvNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesTitle == null) {
        break missingId;
      }

      // Every child has been found by this point, so no field is ever null. The cast still assumes
      // the layout's root is a ConstraintLayout.
      return new ViewNotesBinding((ConstraintLayout) rootView, addNoteBtn, btnAddNote,
          containerAddNote, containerNotes, ivOpenNotes, tvActiveNotes, tvAllNotes, tvLastNote,
          tvNotesTitle);
    }
    // Builds the message from the resource name of the id stored just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
