/*
 * Binds the contact-info layout, whose root is a drop-capable relative layout holding a details
 * frame and, optionally, notes and recents frames, a tab strip and a pager. inflate inflates the
 * layout and hands the root to bind. bind enforces only the details frame and stores null for each
 * of the four optional views it cannot find, so callers must null-check those fields before using
 * them.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import call.center.shared.dragndrop.DroppableRelativeLayout;

import center.call.app.tablet.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentContactInfoBinding implements ViewBinding {
  @NonNull
  private final DroppableRelativeLayout rootView;

  /**
   * This is the same object as rootView, exposed as a public field; getRoot returns it as well.
   */
  @NonNull
  public final DroppableRelativeLayout contactInfoRoot;

  @NonNull
  public final FrameLayout frameContactDetails;

  @Nullable
  public final FrameLayout frameLayoutNotes;

  @Nullable
  public final FrameLayout frameLayoutRecents;

  @Nullable
  public final TabLayout tabs;

  @Nullable
  public final ViewPager viewpager;

  private FragmentContactInfoBinding(@NonNull DroppableRelativeLayout rootView,
      @NonNull DroppableRelativeLayout contactInfoRoot, @NonNull FrameLayout frameContactDetails,
      @Nullable FrameLayout frameLayoutNotes, @Nullable FrameLayout frameLayoutRecents,
      @Nullable TabLayout tabs, @Nullable ViewPager viewpager) {
    this.rootView = rootView;
    this.contactInfoRoot = contactInfoRoot;
    this.frameContactDetails = frameContactDetails;
    this.frameLayoutNotes = frameLayoutNotes;
    this.frameLayoutRecents = frameLayoutRecents;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public DroppableRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactInfoBinding bind(@NonNull View rootView) {
    // Only the details frame is required; the other views exist in some layout variants.
    int id;
    missingId: {
      // The root is taken by cast rather than by lookup, because findChildViewById searches only
      // descendants and would never match the root itself. A root of any other type throws
      // ClassCastException before any lookup runs.
      DroppableRelativeLayout contactInfoRoot = (DroppableRelativeLayout) rootView;

      id = R.id.frame_contact_details;
      FrameLayout frameContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (frameContactDetails == null) {
        break missingId;
      }

      // From here on no result is null-checked: a null is stored as is, and the reassigned id is
      // never read, because nothing after this point breaks to the throw.
      id = R.id.frame_layout_notes;
      FrameLayout frameLayoutNotes = ViewBindings.findChildViewById(rootView, id);

      id = R.id.frame_layout_recents;
      FrameLayout frameLayoutRecents = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);

      // This repeats the cast made above on the same object, so rootView and contactInfoRoot end
      // up identical.
      return new FragmentContactInfoBinding((DroppableRelativeLayout) rootView, contactInfoRoot,
          frameContactDetails, frameLayoutNotes, frameLayoutRecents, tabs, viewpager);
    }
    // The throw can only be reached when frame_contact_details is missing, since that is the only
    // check that breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
