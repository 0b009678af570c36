/*
 * Binds the fragment_about layout, a LinearLayout root holding a TabLayout, a ViewPager, a title
 * TextView, a RelativeLayout bar and an ImageButton, to typed fields. Both inflate overloads end
 * in bind. bind resolves the five child ids in a fixed order and only then constructs the binding,
 * so a caller never receives an instance with a null field.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import center.call.app.phone.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonBar;

  @NonNull
  public final ImageButton exitButton;

  @NonNull
  public final TabLayout loTabs;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpAbout;

  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout buttonBar,
      @NonNull ImageButton exitButton, @NonNull TabLayout loTabs, @NonNull TextView tvTitle,
      @NonNull ViewPager vpAbout) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.exitButton = exitButton;
    this.loTabs = loTabs;
    this.tvTitle = tvTitle;
    this.vpAbout = vpAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added below, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order is button_bar, exit_button, loTabs, tv_title, vpAbout; if loTabs is missing,
    // tv_title and vpAbout are not searched and the message names loTabs.
    missingId: {
      id = R.id.button_bar;
      RelativeLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.exit_button;
      ImageButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.loTabs;
      TabLayout loTabs = ViewBindings.findChildViewById(rootView, id);
      if (loTabs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpAbout;
      ViewPager vpAbout = ViewBindings.findChildViewById(rootView, id);
      if (vpAbout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentAboutBinding((LinearLayout) rootView, buttonBar, exitButton, loTabs,
          tvTitle, vpAbout);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
