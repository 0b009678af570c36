/*
 * Binds the dialpad layout, whose root is a DroppableRelativeLayout, to typed fields, including a
 * nested ContactElementBinding built over the view with id R.id.ce. inflate creates the tree from
 * R.layout.fragment_dialpad and passes it to bind. bind finds each required view by id, wraps the
 * ce view in its own binding, and stores the root twice, as rootView and as fragmentDialpadLayout.
 * A missing required view stops binding with a NullPointerException naming its id.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.databinding.ContactElementBinding;
import call.center.shared.dragndrop.DroppableRelativeLayout;

import center.call.app.tablet.R;
import center.call.app.ui.view.DialpadView;

public final class FragmentDialpadBinding implements ViewBinding {
  @NonNull
  private final DroppableRelativeLayout rootView;

  @NonNull
  public final ImageButton btnAddContact;

  @NonNull
  public final ImageButton btnDell;

  @NonNull
  public final ContactElementBinding ce;

  @NonNull
  public final View centerCircle;

  @NonNull
  public final EditText dialpadNumbersEtext;

  @NonNull
  public final View dialpadNumbersEtextUnderscore;

  @NonNull
  public final DialpadView dialpadView;

  @NonNull
  public final DroppableRelativeLayout fragmentDialpadLayout;

  private FragmentDialpadBinding(@NonNull DroppableRelativeLayout rootView,
      @NonNull ImageButton btnAddContact, @NonNull ImageButton btnDell,
      @NonNull ContactElementBinding ce, @NonNull View centerCircle,
      @NonNull EditText dialpadNumbersEtext, @NonNull View dialpadNumbersEtextUnderscore,
      @NonNull DialpadView dialpadView, @NonNull DroppableRelativeLayout fragmentDialpadLayout) {
    this.rootView = rootView;
    this.btnAddContact = btnAddContact;
    this.btnDell = btnDell;
    this.ce = ce;
    this.centerCircle = centerCircle;
    this.dialpadNumbersEtext = dialpadNumbersEtext;
    this.dialpadNumbersEtextUnderscore = dialpadNumbersEtextUnderscore;
    this.dialpadView = dialpadView;
    this.fragmentDialpadLayout = fragmentDialpadLayout;
  }

  @Override
  @NonNull
  public DroppableRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the result is the layout root. The parent, when given, supplies
    // only layout params, and attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dialpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialpadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each required lookup sets id first, so a null result breaks out with id naming that view.
    // The first absent view in this order is the one reported.
    missingId: {
      id = R.id.btnAddContact;
      ImageButton btnAddContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContact == null) {
        break missingId;
      }

      id = R.id.btnDell;
      ImageButton btnDell = ViewBindings.findChildViewById(rootView, id);
      if (btnDell == null) {
        break missingId;
      }

      id = R.id.ce;
      // The ce view is checked here under R.id.ce before being passed to
      // ContactElementBinding.bind. Any exception thrown inside that nested bind propagates from
      // that class rather than through this method's error path.
      View ce = ViewBindings.findChildViewById(rootView, id);
      if (ce == null) {
        break missingId;
      }
      ContactElementBinding bindingCe = ContactElementBinding.bind(ce);

      id = R.id.center_circle;
      View centerCircle = ViewBindings.findChildViewById(rootView, id);
      if (centerCircle == null) {
        break missingId;
      }

      id = R.id.dialpad_numbers_etext;
      EditText dialpadNumbersEtext = ViewBindings.findChildViewById(rootView, id);
      if (dialpadNumbersEtext == null) {
        break missingId;
      }

      id = R.id.dialpad_numbers_etext_underscore;
      View dialpadNumbersEtextUnderscore = ViewBindings.findChildViewById(rootView, id);
      if (dialpadNumbersEtextUnderscore == null) {
        break missingId;
      }

      id = R.id.dialpad_view;
      DialpadView dialpadView = ViewBindings.findChildViewById(rootView, id);
      if (dialpadView == null) {
        break missingId;
      }

      // A cast, not a lookup. The cast throws ClassCastException if the root is not a
      // DroppableRelativeLayout.
      DroppableRelativeLayout fragmentDialpadLayout = (DroppableRelativeLayout) rootView;

      return new FragmentDialpadBinding((DroppableRelativeLayout) rootView, btnAddContact, btnDell,
          bindingCe, centerCircle, dialpadNumbersEtext, dialpadNumbersEtextUnderscore, dialpadView,
          fragmentDialpadLayout);
    }
    // Reached only through a break. The stored id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
