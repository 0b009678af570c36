/*
 * Builds typed references to the avatar editor's views in the avatar_editor_layout_tablet layout.
 * inflate creates the view tree and hands its root to bind. bind looks up the editor view, the
 * minus and plus buttons, the accept and close buttons and the scale bar, in that order. The root
 * itself is cast and stored twice, as rootView and as avatarEditorBackground, so the root must be
 * a LinearLayout. A missing child stops bind with a NullPointerException that names the first
 * missing id.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.view.AvatarEditorView2;

import center.call.app.tablet.R;

/**
 * Binding for avatar_editor_layout_tablet. avatarEditorBackground is the root itself, and the other
 * six fields are descendants of it.
 */
public final class AvatarEditorLayoutTabletBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed publicly as avatarEditorBackground.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarEditorView2 avatarEditor;

  @NonNull
  public final LinearLayout avatarEditorBackground;

  @NonNull
  public final ImageButton btMinus;

  @NonNull
  public final ImageButton btPlus;

  @NonNull
  public final ImageButton ibAccept;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final SeekBar sbScale;

  /**
   * Private, so each instance is built by bind with every field already non-null.
   */
  private AvatarEditorLayoutTabletBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarEditorView2 avatarEditor, @NonNull LinearLayout avatarEditorBackground,
      @NonNull ImageButton btMinus, @NonNull ImageButton btPlus, @NonNull ImageButton ibAccept,
      @NonNull ImageButton ibClose, @NonNull SeekBar sbScale) {
    this.rootView = rootView;
    this.avatarEditor = avatarEditor;
    this.avatarEditorBackground = avatarEditorBackground;
    this.btMinus = btMinus;
    this.btPlus = btPlus;
    this.ibAccept = ibAccept;
    this.ibClose = ibClose;
    this.sbScale = sbScale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarEditorLayoutTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarEditorLayoutTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater; the parent only lets it
    // build layout params.
    View root = inflater.inflate(R.layout.avatar_editor_layout_tablet, parent, false);
    // parent may be null only when attachToParent is false, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarEditorLayoutTabletBinding bind(@NonNull View rootView) {
    // Leaves the block for the exception below as soon as a required child view is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and id is updated before each one so the
      // exception can name the failing view.
      id = R.id.avatar_editor;
      AvatarEditorView2 avatarEditor = ViewBindings.findChildViewById(rootView, id);
      if (avatarEditor == null) {
        break missingId;
      }

      // Needs no lookup and has no missing-id path; a root of another type throws
      // ClassCastException here, before the remaining buttons are checked.
      LinearLayout avatarEditorBackground = (LinearLayout) rootView;

      id = R.id.bt_minus;
      ImageButton btMinus = ViewBindings.findChildViewById(rootView, id);
      if (btMinus == null) {
        break missingId;
      }

      id = R.id.bt_plus;
      ImageButton btPlus = ViewBindings.findChildViewById(rootView, id);
      if (btPlus == null) {
        break missingId;
      }

      id = R.id.ib_accept;
      ImageButton ibAccept = ViewBindings.findChildViewById(rootView, id);
      if (ibAccept == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.sb_scale;
      SeekBar sbScale = ViewBindings.findChildViewById(rootView, id);
      if (sbScale == null) {
        break missingId;
      }

      // rootView and avatarEditorBackground receive the same object, so changing one view's
      // properties changes the other's.
      return new AvatarEditorLayoutTabletBinding((LinearLayout) rootView, avatarEditor,
          avatarEditorBackground, btMinus, btPlus, ibAccept, ibClose, sbScale);
    }
    // Reached only by a break, with id holding the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
