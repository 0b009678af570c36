/*
 * Binds the activity_call_intent layout, whose RelativeLayout root is exposed both through getRoot
 * and as progressLayout, plus one required progress bar child. inflate and bind follow the same
 * missing-view rule as the other bindings.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;

public final class ActivityCallIntentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressLayout;

  private ActivityCallIntentBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallIntentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_call_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallIntentBinding bind(@NonNull View rootView) {
    int id;
    // Only progressBar can be missing here, so that is the only id the error can name.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // progressLayout is the root itself rather than a lookup, so it cannot be missing and is the
      // same object that getRoot returns.
      RelativeLayout progressLayout = (RelativeLayout) rootView;

      return new ActivityCallIntentBinding((RelativeLayout) rootView, progressBar, progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
