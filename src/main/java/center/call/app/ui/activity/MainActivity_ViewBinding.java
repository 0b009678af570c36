/*
 * Binds a MainActivity's contacts fragment container, taken as a plain View, and its DragLayer.
 * unbind clears both and fails if run a second time.
 */
package center.call.app.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import center.call.app.R;

import com.bradavan.fragmentdraganddrop.DragLayer;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.contactsFragment = Utils.findRequiredView(source, R.id.contacts_fragment, "field 'contactsFragment'");
    // Unlike the container, the drag layer is type-checked, so a different view class at that id
    // raises an error.
    target.mDragLayer = Utils.findRequiredViewAsType(source, R.id.drag_layer, "field 'mDragLayer'", DragLayer.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactsFragment = null;
    target.mDragLayer = null;
  }
}
