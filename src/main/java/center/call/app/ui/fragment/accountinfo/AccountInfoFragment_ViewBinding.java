/*
 * Binds an AccountInfoFragment's root layout, pager and tab strip from source, and unbind clears
 * them again so the fragment holds no views afterward.
 */
package center.call.app.ui.fragment.accountinfo;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import call.center.shared.dragndrop.DroppableRelativeLayout;

import center.call.app.R;

public class AccountInfoFragment_ViewBinding implements Unbinder {
  private AccountInfoFragment target;

  public AccountInfoFragment_ViewBinding(AccountInfoFragment target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.contact_info_root, "field 'rootLayout'", DroppableRelativeLayout.class);
    // The pager and tabs are optional: if source has no view with that id the field is set to null
    // instead of throwing, so the fragment must null-check them, unlike rootLayout.
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    AccountInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
