/*
 * Wraps the account fragment layout fragment_account, exposing a user-account container, a
 * ContactPhotoView, a name label, an authorise-prompt label, and the root RelativeLayout under a
 * second name. inflate builds the tree and passes it to bind. bind looks up four children by id
 * and reuses the root for fragmentAccountRoot. The first missing child raises a
 * NullPointerException naming its id.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.view.ContactPhotoView;

import center.call.app.tablet.R;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerUserAccount;

  /**
   * Same object as the private rootView; bind sets it from the root rather than finding it by id.
   */
  @NonNull
  public final RelativeLayout fragmentAccountRoot;

  @NonNull
  public final ContactPhotoView ivUserPhoto;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvTapToAuthorise;

  private FragmentAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerUserAccount, @NonNull RelativeLayout fragmentAccountRoot,
      @NonNull ContactPhotoView ivUserPhoto, @NonNull TextView tvPersonName,
      @NonNull TextView tvTapToAuthorise) {
    this.rootView = rootView;
    this.containerUserAccount = containerUserAccount;
    this.fragmentAccountRoot = fragmentAccountRoot;
    this.ivUserPhoto = ivUserPhoto;
    this.tvPersonName = tvPersonName;
    this.tvTapToAuthorise = tvTapToAuthorise;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and attaching is done by the addView below.
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id set to that view, so only the earliest
    // missing id in this order is reported.
    missingId: {
      id = R.id.containerUserAccount;
      LinearLayout containerUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (containerUserAccount == null) {
        break missingId;
      }

      // Taken from the root instead of being searched for, since findChildViewById looks only
      // among the root's descendants. If the root is not a RelativeLayout, the cast throws
      // ClassCastException before the remaining lookups run.
      RelativeLayout fragmentAccountRoot = (RelativeLayout) rootView;

      id = R.id.ivUserPhoto;
      ContactPhotoView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.tvPersonName;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tvTapToAuthorise;
      TextView tvTapToAuthorise = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToAuthorise == null) {
        break missingId;
      }

      return new FragmentAccountBinding((RelativeLayout) rootView, containerUserAccount,
          fragmentAccountRoot, ivUserPhoto, tvPersonName, tvTapToAuthorise);
    }
    // For example, when containerUserAccount and tvPersonName are both absent, id is still
    // R.id.containerUserAccount, because the first break skips the later lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
