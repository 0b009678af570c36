/*
 * Binds the inflated two-line radio button layout, a TableLayout holding one RadioButton and two
 * TextViews, to typed fields so callers need not look the views up again. Both inflate overloads
 * create the layout and pass its root to bind, which finds the three children by id and fails fast
 * if any is absent. Callers that already hold an inflated view can call bind directly. The
 * resulting object only holds references and does no later lookups.
 */
package center.call.radio_button.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.radio_button.R;

/**
 * A view binding for center.call.radio_button.R.layout.view_two_line_radio_button
 */
public final class ViewTwoLineRadioButtonBinding implements ViewBinding {
    /**
     * Root of the layout; kept private and returned by getRoot, so the ViewBinding contract yields
     * it with its concrete TableLayout type.
     */
    @NonNull
    private final TableLayout rootView;

    @NonNull
    public final RadioButton tlrbRadio;

    @NonNull
    public final TextView tlrbTextPrimary;

    @NonNull
    public final TextView tlrbTextSecondary;

    private ViewTwoLineRadioButtonBinding(@NonNull TableLayout rootView,
                                          @NonNull RadioButton tlrbRadio, @NonNull TextView tlrbTextPrimary,
                                          @NonNull TextView tlrbTextSecondary) {
        this.rootView = rootView;
        this.tlrbRadio = tlrbRadio;
        this.tlrbTextPrimary = tlrbTextPrimary;
        this.tlrbTextSecondary = tlrbTextSecondary;
    }

    @Override
    @NonNull
    public TableLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTwoLineRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout params of the XML root are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTwoLineRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching, because LayoutInflater would
        // otherwise return the parent rather than the layout's own root, and bind needs that root.
        // parent may be null only when attachToParent is false, since addView is called on it.
        View root = inflater.inflate(R.layout.view_two_line_radio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTwoLineRadioButtonBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so the error message can name the first missing view.
        int id;
        missingId: {
            id = R.id.tlrb_radio;
            RadioButton tlrbRadio = ViewBindings.findChildViewById(rootView, id);
            if (tlrbRadio == null) {
                break missingId;
            }

            id = R.id.tlrb_text_primary;
            TextView tlrbTextPrimary = ViewBindings.findChildViewById(rootView, id);
            if (tlrbTextPrimary == null) {
                break missingId;
            }

            id = R.id.tlrb_text_secondary;
            TextView tlrbTextSecondary = ViewBindings.findChildViewById(rootView, id);
            if (tlrbTextSecondary == null) {
                break missingId;
            }

            // The cast requires the given view to be a TableLayout; any other root type throws
            // ClassCastException, even after all three children were found.
            return new ViewTwoLineRadioButtonBinding((TableLayout) rootView, tlrbRadio,
                    tlrbTextPrimary, tlrbTextSecondary);
        }
        // Reached only through a break, so id holds the id of the first lookup that returned null;
        // it is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
