/*
 * Binds the avatar_editor_layout. inflate creates the view tree and passes it to bind, which
 * checks, in this order, for the avatar editor view, the minus and plus buttons, the accept and
 * close buttons, the scale seek bar, the separator and the title. The root LinearLayout is exposed
 * twice: as the private rootView returned by getRoot and as the public avatarEditorBackground. If
 * any child is absent, bind throws a NullPointerException naming it, so it never returns a
 * partially filled binding.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.view.AvatarEditorView2;

import center.call.app.phone.R;

public final class AvatarEditorLayoutBinding implements ViewBinding {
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

  @NonNull
  public final View separatorCreateContact;

  @NonNull
  public final TextView tvTitle;

  private AvatarEditorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarEditorView2 avatarEditor, @NonNull LinearLayout avatarEditorBackground,
      @NonNull ImageButton btMinus, @NonNull ImageButton btPlus, @NonNull ImageButton ibAccept,
      @NonNull ImageButton ibClose, @NonNull SeekBar sbScale,
      @NonNull View separatorCreateContact, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatarEditor = avatarEditor;
    this.avatarEditorBackground = avatarEditorBackground;
    this.btMinus = btMinus;
    this.btPlus = btPlus;
    this.ibAccept = ibAccept;
    this.ibClose = ibClose;
    this.sbScale = sbScale;
    this.separatorCreateContact = separatorCreateContact;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarEditorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarEditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the returned view is the layout root. When
    // attachToParent is true, addView below attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.avatar_editor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarEditorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block for the exception below as soon as a required child view is missing.
    int id;
    missingId: {
      id = R.id.avatar_editor;
      // The editor is looked up first. If it is missing, the exception names avatar_editor even
      // when later children are missing too.
      AvatarEditorView2 avatarEditor = ViewBindings.findChildViewById(rootView, id);
      if (avatarEditor == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, between the first and second checks.
      // Because the cast runs only after avatar_editor was found, a root of the wrong type with no
      // avatar editor still reports the missing ID.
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
      // sbScale is only stored; bind sets no listener or value on it or on any other child.
      SeekBar sbScale = ViewBindings.findChildViewById(rootView, id);
      if (sbScale == null) {
        break missingId;
      }

      id = R.id.separator_create_contact;
      View separatorCreateContact = ViewBindings.findChildViewById(rootView, id);
      if (separatorCreateContact == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AvatarEditorLayoutBinding((LinearLayout) rootView, avatarEditor,
          avatarEditorBackground, btMinus, btPlus, ibAccept, ibClose, sbScale,
          separatorCreateContact, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
