/*
 * Binds the contacts_account_item layout: a ConstraintLayout root with two images, imageView2 and
 * iv_acc_logo, and the tv_acc_name text. Inflation and binding share one path that ends in bind.
 * bind finds the three children by id and builds the binding only if all are present. A tree
 * without any of them raises a NullPointerException whose message carries that id's resource name.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;

public final class ContactsAccountItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView ivAccLogo;

    @NonNull
    public final TextView tvAccName;

    private ContactsAccountItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView2, @NonNull ImageView ivAccLogo,
            @NonNull TextView tvAccName) {
        this.rootView = rootView;
        this.imageView2 = imageView2;
        this.ivAccLogo = ivAccLogo;
        this.tvAccName = tvAccName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactsAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater ignores the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactsAccountItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lets the inflater build layout params matching its type; the root is added to it
        // only on request, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.contacts_account_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactsAccountItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run imageView2, then iv_acc_logo, then tv_acc_name; the first absent one is
            // reported even if later ones are absent too.
            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.iv_acc_logo;
            ImageView ivAccLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAccLogo == null) {
                break missingId;
            }

            id = R.id.tv_acc_name;
            TextView tvAccName = ViewBindings.findChildViewById(rootView, id);
            if (tvAccName == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new ContactsAccountItemBinding((ConstraintLayout) rootView, imageView2, ivAccLogo,
                    tvAccName);
        }
        // getResourceName resolves the id against rootView's resources and throws
        // Resources.NotFoundException for an id those resources do not contain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
