/*
 * Binds the support screen layout, a ScrollView holding four required buttons, to typed fields.
 * Both inflate overloads inflate R.layout.fragment_support and pass the result to bind. bind
 * checks the buttons in order and throws on the first one missing.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;

public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLearnMore;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final Button btnSupport;

  @NonNull
  public final Button btnUserGuide;

  private FragmentSupportBinding(@NonNull ScrollView rootView, @NonNull Button btnLearnMore,
      @NonNull Button btnRate, @NonNull Button btnSupport, @NonNull Button btnUserGuide) {
    this.rootView = rootView;
    this.btnLearnMore = btnLearnMore;
    this.btnRate = btnRate;
    this.btnSupport = btnSupport;
    this.btnUserGuide = btnUserGuide;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so its layout params match that parent;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error.
    int id;
    // Lookup order decides the error: if btnRate is missing, btnSupport and btnUserGuide are never
    // looked up and the message names only btnRate.
    missingId: {
      id = R.id.btnLearnMore;
      Button btnLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      id = R.id.btnRate;
      Button btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      Button btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.btnUserGuide;
      Button btnUserGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnUserGuide == null) {
        break missingId;
      }

      // The root must be a ScrollView, otherwise this cast throws ClassCastException after all
      // four lookups succeed.
      return new FragmentSupportBinding((ScrollView) rootView, btnLearnMore, btnRate, btnSupport,
          btnUserGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
