/*
 * Binds the fragment_account layout, whose RelativeLayout root holds a LinearLayout container, a
 * ContactPhotoView and two TextViews. bind looks up four of the five public fields by id. The
 * fifth, root, is the root view itself, so it can never be reported missing. Both inflate
 * overloads funnel into bind, which throws rather than build a binding with a null view.
 */
package center.call.app.phone.databinding;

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

import center.call.app.phone.R;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerUserAccount;

  @NonNull
  public final ContactPhotoView ivUserPhoto;

  /**
   * Same object as rootView under a public name; getRoot returns this same instance.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvTapToAuthorize;

  @NonNull
  public final TextView tvUserName;

  private FragmentAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerUserAccount, @NonNull ContactPhotoView ivUserPhoto,
      @NonNull RelativeLayout root, @NonNull TextView tvTapToAuthorize,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.containerUserAccount = containerUserAccount;
    this.ivUserPhoto = ivUserPhoto;
    this.root = root;
    this.tvTapToAuthorize = tvTapToAuthorize;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater; attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order is containerUserAccount, ivUserPhoto, tvTapToAuthorize, tvUserName; the first
    // null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.containerUserAccount;
      LinearLayout containerUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (containerUserAccount == null) {
        break missingId;
      }

      id = R.id.ivUserPhoto;
      ContactPhotoView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is cast directly, and a root that is not a
      // RelativeLayout fails with ClassCastException before tvTapToAuthorize is searched.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvTapToAuthorize;
      TextView tvTapToAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToAuthorize == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new FragmentAccountBinding((RelativeLayout) rootView, containerUserAccount,
          ivUserPhoto, root, tvTapToAuthorize, tvUserName);
    }
    // Names the missing view's resource for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
