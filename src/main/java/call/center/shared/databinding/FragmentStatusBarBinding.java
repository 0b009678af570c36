/*
 * Wraps the status bar layout so callers reach its views through typed fields instead of repeated
 * lookups. Both inflate overloads build R.layout.fragment_status_bar and hand the tree to bind.
 * bind resolves twelve required children by id, in a fixed order, and fails fast on the first one
 * that is absent. The root must be a RelativeLayout because bind casts it. Every field is assigned
 * once in the private constructor, so a binding is tied to exactly one inflated tree.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;
import call.center.shared.ui.account_status.AccountStatusPieView;

public final class FragmentStatusBarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the interface's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAccountStatus;

  @NonNull
  public final LinearLayout callOptions;

  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final ImageView ivDropdownArrow;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final AccountStatusPieView sipLinesStatusPie;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSelectedSipLineName;

  @NonNull
  public final LinearLayout viewCallForwarding;

  @NonNull
  public final LinearLayout viewCallRecording;

  @NonNull
  public final LinearLayout viewDnd;

  @NonNull
  public final LinearLayout viewSmartDnd;

  /**
   * Private, so instances come only from bind, after it has checked every argument for null.
   */
  private FragmentStatusBarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAccountStatus, @NonNull LinearLayout callOptions,
      @NonNull LinearLayout holder, @NonNull ImageView ivDropdownArrow,
      @NonNull ImageView ivRecord, @NonNull AccountStatusPieView sipLinesStatusPie,
      @NonNull TextView tvDate, @NonNull TextView tvSelectedSipLineName,
      @NonNull LinearLayout viewCallForwarding, @NonNull LinearLayout viewCallRecording,
      @NonNull LinearLayout viewDnd, @NonNull LinearLayout viewSmartDnd) {
    this.rootView = rootView;
    this.btnAccountStatus = btnAccountStatus;
    this.callOptions = callOptions;
    this.holder = holder;
    this.ivDropdownArrow = ivDropdownArrow;
    this.ivRecord = ivRecord;
    this.sipLinesStatusPie = sipLinesStatusPie;
    this.tvDate = tvDate;
    this.tvSelectedSipLineName = tvSelectedSipLineName;
    this.viewCallForwarding = viewCallForwarding;
    this.viewCallRecording = viewCallRecording;
    this.viewDnd = viewDnd;
    this.viewSmartDnd = viewSmartDnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes in the XML are not resolved against
   * any container.
   */
  @NonNull
  public static FragmentStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching; attaching, if asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all twelve children are found.
   */
  @NonNull
  public static FragmentStatusBarBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error.
    int id;
    missingId: {
      id = R.id.btnAccountStatus;
      // findChildViewById searches the root's descendants; its generic result is cast on
      // assignment, so a view of the wrong class under this id throws ClassCastException instead
      // of breaking out.
      LinearLayout btnAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountStatus == null) {
        break missingId;
      }

      id = R.id.call_options;
      LinearLayout callOptions = ViewBindings.findChildViewById(rootView, id);
      if (callOptions == null) {
        break missingId;
      }

      id = R.id.holder;
      LinearLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.iv_dropdown_arrow;
      ImageView ivDropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownArrow == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.sipLinesStatusPie;
      AccountStatusPieView sipLinesStatusPie = ViewBindings.findChildViewById(rootView, id);
      if (sipLinesStatusPie == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSelectedSipLineName;
      TextView tvSelectedSipLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSipLineName == null) {
        break missingId;
      }

      id = R.id.viewCallForwarding;
      LinearLayout viewCallForwarding = ViewBindings.findChildViewById(rootView, id);
      if (viewCallForwarding == null) {
        break missingId;
      }

      id = R.id.viewCallRecording;
      LinearLayout viewCallRecording = ViewBindings.findChildViewById(rootView, id);
      if (viewCallRecording == null) {
        break missingId;
      }

      id = R.id.viewDnd;
      LinearLayout viewDnd = ViewBindings.findChildViewById(rootView, id);
      if (viewDnd == null) {
        break missingId;
      }

      id = R.id.viewSmartDnd;
      LinearLayout viewSmartDnd = ViewBindings.findChildViewById(rootView, id);
      if (viewSmartDnd == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even after every child
      // was found.
      return new FragmentStatusBarBinding((RelativeLayout) rootView, btnAccountStatus, callOptions,
          holder, ivDropdownArrow, ivRecord, sipLinesStatusPie, tvDate, tvSelectedSipLineName,
          viewCallForwarding, viewCallRecording, viewDnd, viewSmartDnd);
    }
    // Reached only through a break, so id holds the first missing view. For example, with tvDate
    // absent the message names tvDate's resource entry, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
