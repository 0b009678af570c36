/*
 * Finds the contact-details views inside a source view, stores them in the fragment's fields and
 * wires click handlers; unbind reverses this. The constructor must run once against an inflated
 * layout that has every listed id, since each required lookup throws when an id is missing or the
 * view has the wrong type. Four line images share one handler, pickLine, which receives the tapped
 * view, while the favorite, edit and misc-settings views each call their own method. The binding
 * keeps each clicked view in a field so unbind can detach its listener after the fragment's fields
 * are cleared.
 */
package center.call.app.ui.fragment.contactinfo;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import call.center.shared.ui.account_status.AccountStatusPieView;
import call.center.shared.view.ContactPhotoView;

import center.call.app.R;

public class ContactDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; unbind sets it to null, which marks this binding as cleared.
   */
  private ContactDetailsFragment target;

  /**
   * Each ...ClickTarget field keeps the view a listener was set on, so unbind can remove that
   * listener without looking the view up again.
   */
  private View line4ClickTarget;

  private View addToFavoritesClickTarget;

  private View line2ClickTarget;

  private View editClickTarget;

  private View line3ClickTarget;

  private View line1ClickTarget;

  private View miscSettingsClickTarget;

  public ContactDetailsFragment_ViewBinding(final ContactDetailsFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message thrown when R.id.sip_line_4_img is
    // absent.
    view = Utils.findRequiredView(source, R.id.sip_line_4_img, "field 'line4View' and method 'pickLine'");
    // castView throws if the found view is not an ImageView, so the layout must use that type at
    // this id.
    target.line4View = Utils.castView(view, R.id.sip_line_4_img, "field 'line4View'", ImageView.class);
    line4ClickTarget = view;
    // The debouncing listener drops a second click that arrives before it resets, so a fast double
    // tap calls pickLine once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view, so pickLine can tell which of the four line images was chosen.
        target.pickLine(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_favorite, "field 'addToFavoritesButton' and method 'changeFavoriteState'");
    target.addToFavoritesButton = Utils.castView(view, R.id.btn_favorite, "field 'addToFavoritesButton'", ImageButton.class);
    addToFavoritesClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.changeFavoriteState();
      }
    });
    // Views with no handler are found and cast in one step, with no click target kept.
    target.mContactName = Utils.findRequiredViewAsType(source, R.id.contact_detail_name, "field 'mContactName'", TextView.class);
    target.mPhoneNumbersLayout = Utils.findRequiredViewAsType(source, R.id.phone_numbers_layout, "field 'mPhoneNumbersLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sip_line_2_img, "field 'line2View' and method 'pickLine'");
    target.line2View = Utils.castView(view, R.id.sip_line_2_img, "field 'line2View'", ImageView.class);
    line2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pickLine(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'editButton' and method 'editContact'");
    target.editButton = Utils.castView(view, R.id.btn_edit, "field 'editButton'", ImageButton.class);
    editClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.editContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.sip_line_3_img, "field 'line3View' and method 'pickLine'");
    target.line3View = Utils.castView(view, R.id.sip_line_3_img, "field 'line3View'", ImageView.class);
    line3ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pickLine(clicked);
      }
    });
    target.sipSettingsLayout = Utils.findRequiredViewAsType(source, R.id.sip_settings_layout, "field 'sipSettingsLayout'", FrameLayout.class);
    target.contactCompanyName = Utils.findRequiredViewAsType(source, R.id.contact_detail_company_name, "field 'contactCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sip_line_1_img, "field 'line1View' and method 'pickLine'");
    target.line1View = Utils.castView(view, R.id.sip_line_1_img, "field 'line1View'", ImageView.class);
    line1ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pickLine(clicked);
      }
    });
    target.mContactPhoto = Utils.findRequiredViewAsType(source, R.id.contact_detail_photo, "field 'mContactPhoto'", ContactPhotoView.class);
    view = Utils.findRequiredView(source, R.id.misc_settings, "field 'miscSettingsView' and method 'pickMiscSettings'");
    target.miscSettingsView = Utils.castView(view, R.id.misc_settings, "field 'miscSettingsView'", AccountStatusPieView.class);
    miscSettingsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pickMiscSettings();
      }
    });
    // Bound as a plain View, so any view type at this id is accepted.
    target.bottomSeparator = Utils.findRequiredView(source, R.id.separator, "field 'bottomSeparator'");
    Context context = source.getContext();
    Resources res = context.getResources();
    // Loaded from the resources of the source view's context; it is not a view, so unbind leaves
    // it set.
    target.sipLinesColors = res.getIntArray(R.array.sip_lines_colors);
  }

  @Override
  public void unbind() {
    ContactDetailsFragment target = this.target;
    // A second unbind call fails here instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // After these lines the fragment holds no views from this layout.
    target.line4View = null;
    target.addToFavoritesButton = null;
    target.mContactName = null;
    target.mPhoneNumbersLayout = null;
    target.line2View = null;
    target.editButton = null;
    target.line3View = null;
    target.sipSettingsLayout = null;
    target.contactCompanyName = null;
    target.line1View = null;
    target.mContactPhoto = null;
    target.miscSettingsView = null;
    target.bottomSeparator = null;

    // The listeners are anonymous classes that capture the fragment, so removing them stops these
    // views from calling into it or keeping it reachable.
    line4ClickTarget.setOnClickListener(null);
    line4ClickTarget = null;
    addToFavoritesClickTarget.setOnClickListener(null);
    addToFavoritesClickTarget = null;
    line2ClickTarget.setOnClickListener(null);
    line2ClickTarget = null;
    editClickTarget.setOnClickListener(null);
    editClickTarget = null;
    line3ClickTarget.setOnClickListener(null);
    line3ClickTarget = null;
    line1ClickTarget.setOnClickListener(null);
    line1ClickTarget = null;
    miscSettingsClickTarget.setOnClickListener(null);
    miscSettingsClickTarget = null;
  }
}
