/*
 * Binds a DialpadFragment to its transfer-contact area, dialpad view, number field and root
 * layout, and routes four gestures. A long press on the number field goes to pasteNumber and a tap
 * on the add button goes to addContact. On the delete button a tap goes to delCharacter and a long
 * press to clearNumber. The views that carry listeners are kept in private fields, so unbind can
 * detach them after it clears the fragment's fields.
 */
package center.call.app.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import call.center.shared.dragndrop.DroppableLinearLayout;
import call.center.shared.dragndrop.DroppableRelativeLayout;
import call.center.shared.view.ContactPhotoView;

import center.call.app.R;
import center.call.app.ui.view.DialpadView;

public class DialpadFragment_ViewBinding implements Unbinder {
  private DialpadFragment target;

  private View viewNumber;

  private View viewAddContact;

  private View viewDel;

  public DialpadFragment_ViewBinding(final DialpadFragment target, View source) {
    this.target = target;

    View view;
    target.transferContactLayout = Utils.findRequiredViewAsType(source, R.id.contact_container, "field 'transferContactLayout'", DroppableLinearLayout.class);
    target.transferContactPhoto = Utils.findRequiredViewAsType(source, R.id.contact_photo, "field 'transferContactPhoto'", ContactPhotoView.class);
    target.transferContactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'transferContactName'", TextView.class);
    target.mDialpadView = Utils.findRequiredViewAsType(source, R.id.dialpad_view, "field 'mDialpadView'", DialpadView.class);
    view = Utils.findRequiredView(source, R.id.dialpad_numbers_etext, "field 'mNumberEtext' and method 'pasteNumber'");
    target.mNumberEtext = Utils.castView(view, R.id.dialpad_numbers_etext, "field 'mNumberEtext'", EditText.class);
    this.viewNumber = view;
    // The boolean from pasteNumber tells Android whether the long press was handled; when it is
    // true, the field's own long-press handling is skipped.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.pasteNumber();
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.fragment_dialpad_layout, "field 'rootLayout'", DroppableRelativeLayout.class);
    // The add button is bound only for its click, so the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_add_contact, "method 'addContact'");
    this.viewAddContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dell, "method 'delCharacter' and method 'clearNumber'");
    this.viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delCharacter();
      }
    });
    // If clearNumber returns true the long press is consumed and no tap follows on release, so
    // delCharacter does not also run; false lets the release count as a tap as well.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.clearNumber();
      }
    });
  }

  @Override
  public void unbind() {
    DialpadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transferContactLayout = null;
    target.transferContactPhoto = null;
    target.transferContactName = null;
    target.mDialpadView = null;
    target.mNumberEtext = null;
    target.rootLayout = null;

    // A second unbind never gets this far because of the null check above, so these views are
    // never dereferenced after being nulled.
    viewNumber.setOnLongClickListener(null);
    viewNumber = null;
    viewAddContact.setOnClickListener(null);
    viewAddContact = null;
    viewDel.setOnClickListener(null);
    viewDel.setOnLongClickListener(null);
    viewDel = null;
  }
}
