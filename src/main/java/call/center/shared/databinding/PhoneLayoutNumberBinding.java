/*
 * Holds typed references to the views of the phone_layout_number layout: a FrameLayout root with
 * two ImageViews, an EditText and a plain View. Callers either inflate the layout through one of
 * the inflate methods, both of which end in bind, or pass an existing root to bind directly. bind
 * looks up each child by id in a fixed order. It returns a binding holding all four views, or
 * throws naming the first id it could not find.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;

public final class PhoneLayoutNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btDel;

  @NonNull
  public final ImageView ivPhoneType;

  @NonNull
  public final EditText tvNumber;

  @NonNull
  public final View view;

  private PhoneLayoutNumberBinding(@NonNull FrameLayout rootView, @NonNull ImageView btDel,
      @NonNull ImageView ivPhoneType, @NonNull EditText tvNumber, @NonNull View view) {
    this.rootView = rootView;
    this.btDel = btDel;
    this.ivPhoneType = ivPhoneType;
    this.tvNumber = tvNumber;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLayoutNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLayoutNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply to the root. Attaching is done
    // separately below, so with attachToParent true a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.phone_layout_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLayoutNumberBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bt_del;
      ImageView btDel = ViewBindings.findChildViewById(rootView, id);
      if (btDel == null) {
        break missingId;
      }

      id = R.id.iv_phone_type;
      ImageView ivPhoneType = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneType == null) {
        break missingId;
      }

      id = R.id.tv_number;
      EditText tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here, even after all four children were found.
      return new PhoneLayoutNumberBinding((FrameLayout) rootView, btDel, ivPhoneType, tvNumber,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
