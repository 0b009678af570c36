/*
 * Binds a frame-layout root holding a content frame and a close button. inflate inflates the
 * layout and calls bind. bind returns only when both children are found; otherwise it throws,
 * naming the first one that is missing.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.tablet.R;

public final class FragmentContactsAccountsContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageButton ibClose;

  private FragmentContactsAccountsContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageButton ibClose) {
    this.rootView = rootView;
    this.container = container;
    this.ibClose = ibClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsAccountsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsAccountsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. A parent, when given, only supplies layout params, and
    // attaching happens through addView below.
    View root = inflater.inflate(R.layout.fragment_contacts_accounts_container, parent, false);
    // Requires a non-null parent; a null one throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsAccountsContainerBinding bind(@NonNull View rootView) {
    // Every required view must be present; the ID of the first missing one is reported.
    int id;
    // container is checked first, so if both views are absent the message names container, not
    // ib_close.
    missingId: {
      id = R.id.container;
      // The search covers only descendants of the root, so the root itself never matches this ID
      // even if it carries it.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after both lookups
      // have passed.
      return new FragmentContactsAccountsContainerBinding((FrameLayout) rootView, container,
          ibClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
