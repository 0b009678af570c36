/*
 * Binds an AboutFragment to its tab layout, root and view pager, routes taps on the close button
 * to clickClose, and reads the base stroke width from resources. unbind clears the view fields and
 * the close button's listener, but it leaves strokeWidth as it was read.
 */
package center.call.app.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import center.call.app.R;

public final class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  private View viewClose;

  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.vpAbout = Utils.findRequiredViewAsType(source, R.id.vp_about, "field 'vpAbout'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'clickClose'");
    // The close button is kept here only so unbind can remove its listener; the fragment gets no
    // field for it.
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
    // The dimension is resolved through the root view's context and converted to whole pixels for
    // the current density.
    Context context = source.getContext();
    Resources resources = context.getResources();
    target.strokeWidth = resources.getDimensionPixelSize(R.dimen.stroke_width_base);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.root = null;
    target.vpAbout = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
