/*
 * Binds the activity_success layout: a RelativeLayout root with an ok button, an image, a success
 * container and a header text. inflate creates the tree and hands it to bind. bind looks up the
 * four children in a fixed order and builds the binding only when all are found. Otherwise it
 * throws, naming the first missing id, so the public fields are never null.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;

public final class ActivitySuccessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton btnOk;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout loSuccess;

    @NonNull
    public final TextView tvHeader;

    /**
     * Private so that only bind, after checking all four views, creates an instance.
     */
    private ActivitySuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnOk,
            @NonNull ImageView imageView, @NonNull LinearLayout loSuccess,
            @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.imageView = imageView;
        this.loSuccess = loSuccess;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater ignores the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_success, parent, false);
        // Requires parent to be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySuccessBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookup order decides which id is reported when several are missing: btnOk is checked
            // first, so a tree lacking both btnOk and tvHeader reports btnOk.
            id = R.id.btnOk;
            ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.loSuccess;
            LinearLayout loSuccess = ViewBindings.findChildViewById(rootView, id);
            if (loSuccess == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; another root type throws
            // ClassCastException instead of the missing-view exception.
            return new ActivitySuccessBinding((RelativeLayout) rootView, btnOk, imageView,
                    loSuccess, tvHeader);
        }
        // Resolves the id against the root's resources into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
