/*
 * Gives typed access to the views of the activity_new_keep_data layout: three close buttons, a
 * more-settings text, a save button, two toolbars, an oval background and four SipPasswordView
 * fields, all under a LinearLayout root. Callers either inflate the layout through an inflate
 * method or pass an already inflated tree to bind. Both paths end in bind, which looks up every
 * child by id and only then calls the private constructor. Every field is final and non-null, so a
 * returned binding always holds all fourteen child views. A tree lacking any of them fails in
 * bind, not later.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;
import call.center.shared.view.SipPasswordView;

/**
 * The binding keeps the view references found at bind time and never queries the tree again, so
 * views swapped into the layout afterwards are not reflected in its fields.
 */
public final class ActivityNewKeepDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final ImageButton btnCloseFullscreen;

    @NonNull
    public final ImageButton btnCloseSuccess;

    @NonNull
    public final TextView btnMoreSettings;

    @NonNull
    public final ImageButton btnSave;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textviewFullscreen;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final FrameLayout toolbarSuccess;

    @NonNull
    public final View viewOvalBackground;

    @NonNull
    public final SipPasswordView viewSipPassword1;

    @NonNull
    public final SipPasswordView viewSipPassword2;

    @NonNull
    public final SipPasswordView viewSipPassword3;

    @NonNull
    public final SipPasswordView viewSipPassword4;

    /**
     * Private, so bind is the only place an instance is built, and only after every lookup has
     * succeeded.
     */
    private ActivityNewKeepDataBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose,
            @NonNull ImageButton btnCloseFullscreen, @NonNull ImageButton btnCloseSuccess,
            @NonNull TextView btnMoreSettings, @NonNull ImageButton btnSave,
            @NonNull LinearLayout linearLayout, @NonNull TextView textviewFullscreen,
            @NonNull RelativeLayout toolbar, @NonNull FrameLayout toolbarSuccess,
            @NonNull View viewOvalBackground, @NonNull SipPasswordView viewSipPassword1,
            @NonNull SipPasswordView viewSipPassword2, @NonNull SipPasswordView viewSipPassword3,
            @NonNull SipPasswordView viewSipPassword4) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnCloseFullscreen = btnCloseFullscreen;
        this.btnCloseSuccess = btnCloseSuccess;
        this.btnMoreSettings = btnMoreSettings;
        this.btnSave = btnSave;
        this.linearLayout = linearLayout;
        this.textviewFullscreen = textviewFullscreen;
        this.toolbar = toolbar;
        this.toolbarSuccess = toolbarSuccess;
        this.viewOvalBackground = viewOvalBackground;
        this.viewSipPassword1 = viewSipPassword1;
        this.viewSipPassword2 = viewSipPassword2;
        this.viewSipPassword3 = viewSipPassword3;
        this.viewSipPassword4 = viewSipPassword4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewKeepDataBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the layout_ attributes on the root, since it has no
        // container type to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewKeepDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params that match the parent's
        // type without attaching yet; attaching is done on the next step, so bind sees the same
        // detached-or-attached root either way.
        View root = inflater.inflate(R.layout.activity_new_keep_data, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewKeepDataBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step stores its id before searching, so after any break, id names the view that was
        // not found, and later lookups are skipped. Example: if btnClose and btnClose_fullscreen
        // exist but btnCloseSuccess does not, id holds R.id.btnCloseSuccess when control leaves
        // the block.
        missingId: {
            id = R.id.btnClose;
            // findChildViewById searches only the descendants of rootView, not rootView itself,
            // and returns null when rootView is not a ViewGroup. The result type is inferred from
            // the variable, so a view with this id but another class throws ClassCastException
            // instead of being reported missing.
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnClose_fullscreen;
            ImageButton btnCloseFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseFullscreen == null) {
                break missingId;
            }

            id = R.id.btnCloseSuccess;
            ImageButton btnCloseSuccess = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseSuccess == null) {
                break missingId;
            }

            id = R.id.btnMoreSettings;
            TextView btnMoreSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreSettings == null) {
                break missingId;
            }

            id = R.id.btnSave;
            ImageButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.textview_fullscreen;
            TextView textviewFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (textviewFullscreen == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarSuccess;
            FrameLayout toolbarSuccess = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSuccess == null) {
                break missingId;
            }

            id = R.id.viewOvalBackground;
            View viewOvalBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewOvalBackground == null) {
                break missingId;
            }

            // Each of the four password fields is required on its own; a tree with only three of
            // them still fails, reporting the first absent one.
            id = R.id.viewSipPassword1;
            SipPasswordView viewSipPassword1 = ViewBindings.findChildViewById(rootView, id);
            if (viewSipPassword1 == null) {
                break missingId;
            }

            id = R.id.viewSipPassword2;
            SipPasswordView viewSipPassword2 = ViewBindings.findChildViewById(rootView, id);
            if (viewSipPassword2 == null) {
                break missingId;
            }

            id = R.id.viewSipPassword3;
            SipPasswordView viewSipPassword3 = ViewBindings.findChildViewById(rootView, id);
            if (viewSipPassword3 == null) {
                break missingId;
            }

            id = R.id.viewSipPassword4;
            SipPasswordView viewSipPassword4 = ViewBindings.findChildViewById(rootView, id);
            if (viewSipPassword4 == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. The root must itself be a
            // LinearLayout; any other root type throws ClassCastException here rather than the
            // missing-view exception.
            return new ActivityNewKeepDataBinding((LinearLayout) rootView, btnClose,
                    btnCloseFullscreen, btnCloseSuccess, btnMoreSettings, btnSave, linearLayout,
                    textviewFullscreen, toolbar, toolbarSuccess, viewOvalBackground,
                    viewSipPassword1, viewSipPassword2, viewSipPassword3, viewSipPassword4);
        }
        // Converts the numeric id into its full resource name in the form package:type/entry, for
        // example ending in id/btnSave, so the message names the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though nothing null was dereferenced; code
        // catching it gets this message with the resource name appended.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
