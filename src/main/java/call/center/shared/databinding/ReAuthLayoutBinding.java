/*
 * Binds the re_auth_layout tree: a ConstraintLayout root with two Guidelines, two ImageButtons and
 * two TextViews. inflate creates the tree detached from any parent, attaches it only when asked,
 * and delegates to bind, which resolves the six children by id in field order. A binding comes
 * back only when all six exist; otherwise bind throws with the resource name of the first missing
 * id. The fields are final, so a binding always refers to the one view tree it was made from.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;

public final class ReAuthLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are looked up and required like any visible child, so removing one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline centerVerticalGuide;

  @NonNull
  public final ImageButton ibAccept;

  @NonNull
  public final ImageButton ibCancel;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView questionText;

  private ReAuthLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuide,
      @NonNull Guideline centerVerticalGuide, @NonNull ImageButton ibAccept,
      @NonNull ImageButton ibCancel, @NonNull TextView mainText, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.centerVerticalGuide = centerVerticalGuide;
    this.ibAccept = ibAccept;
    this.ibCancel = ibCancel;
    this.mainText = mainText;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReAuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent, while the add is left to the step below.
    View root = inflater.inflate(R.layout.re_auth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReAuthLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.center_vertical_guide;
      Guideline centerVerticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalGuide == null) {
        break missingId;
      }

      id = R.id.ib_accept;
      ImageButton ibAccept = ViewBindings.findChildViewById(rootView, id);
      if (ibAccept == null) {
        break missingId;
      }

      id = R.id.ib_cancel;
      ImageButton ibCancel = ViewBindings.findChildViewById(rootView, id);
      if (ibCancel == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // This cast is the only check on the root itself. findChildViewById searches the root's
      // children and their subtrees, not the root.
      return new ReAuthLayoutBinding((ConstraintLayout) rootView, bottomGuide, centerVerticalGuide,
          ibAccept, ibCancel, mainText, questionText);
    }
    // Reached only through a break, with id still holding the lookup that failed. This failure
    // path throws NullPointerException rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
