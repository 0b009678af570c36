/*
 * Binds the widget_details_layout layout, a ScrollView whose single required child is a
 * LinearLayout used to hold widgets. inflate inflates without attaching and optionally adds the
 * root to the parent, then calls bind. bind either returns the binding or throws if the holder id
 * is absent.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.phone.R;

public final class WidgetDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout widgetsHolder;

  private WidgetDetailsLayoutBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout widgetsHolder) {
    this.rootView = rootView;
    this.widgetsHolder = widgetsHolder;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; addView below does that. So a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDetailsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.widgets_holder;
      LinearLayout widgetsHolder = ViewBindings.findChildViewById(rootView, id);
      if (widgetsHolder == null) {
        break missingId;
      }

      // The holder was found at this point. The cast requires the layout's root to be a
      // ScrollView, otherwise ClassCastException is thrown.
      return new WidgetDetailsLayoutBinding((ScrollView) rootView, widgetsHolder);
    }
    // Only one lookup exists, so a failure here always names widgets_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
