/*
 * Finds the contact-info root layout, plus a tab strip and pager when the layout has them, and
 * stores them in the fragment; unbind nulls all three and may run only once.
 */
package center.call.app.ui.fragment.contactinfo;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import call.center.shared.dragndrop.DroppableRelativeLayout;

import center.call.app.R;

public class ContactInfoFragment_ViewBinding implements Unbinder {
  private ContactInfoFragment target;

  public ContactInfoFragment_ViewBinding(ContactInfoFragment target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.contact_info_root, "field 'rootLayout'", DroppableRelativeLayout.class);
    // An optional lookup yields null when the id is absent, so the fragment must null-check
    // tabLayout and viewPager.
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ContactInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
