/*
 * Binds the activity_new_keep_data_phone layout, whose LinearLayout root holds one required child,
 * section_transparent. Both inflate paths end in bind. If that child is absent, bind throws a
 * NullPointerException naming its id, so a returned binding always holds both views.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;

public final class ActivityNewKeepDataPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View sectionTransparent;

  private ActivityNewKeepDataPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull View sectionTransparent) {
    this.rootView = rootView;
    this.sectionTransparent = sectionTransparent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewKeepDataPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewKeepDataPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here; attaching, if asked for, happens next
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_keep_data_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewKeepDataPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.section_transparent;
      // Searches only beneath rootView, so a root that itself carries the section_transparent id
      // does not satisfy this lookup.
      View sectionTransparent = ViewBindings.findChildViewById(rootView, id);
      if (sectionTransparent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ActivityNewKeepDataPhoneBinding((LinearLayout) rootView, sectionTransparent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
