// Stand-in for Moxy 1.x (com.arellomobile.mvp), written from this project's callers only; it is not Moxy's code.
package com.arellomobile.mvp;

import android.content.Context;
import android.os.Bundle;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Drives the presenters of one view (an activity, a fragment, or any object with a parent
 * delegate) through the view's lifecycle:
 * <ul>
 * <li>{@link #onCreate(Bundle)}: binds the view's presenter fields through its binders, taking each
 * presenter from the store (a LOCAL one by the tag kept in the saved state) or making it;</li>
 * <li>{@link #onAttach()} / {@link #onDetach()}: attaches the view to its presenters (it then gets
 * their queued commands) and detaches it;</li>
 * <li>{@link #onSaveInstanceState(Bundle)}: keeps the tag for the re-created view;</li>
 * <li>{@link #onDestroyView()}: the view's UI is gone, so a later attach replays everything;</li>
 * <li>{@link #onDestroy()}: the view is gone for good; its LOCAL (and last-held WEAK) presenters are
 * destroyed.</li>
 * </ul>
 */
public class MvpDelegate<Delegated> {
    private static final String KEY_TAG = "com.arellomobile.mvp.stand-in:delegate-tag";

    private final Delegated mDelegated;
    private MvpDelegate<?> mParentDelegate;
    private String mChildId;
    private String mTag;
    private MoxyRegistry mRegistry;
    private final List<Binding> mBindings = new ArrayList<>();
    private boolean mBound;
    private boolean mAttached;

    private static final class Binding {
        final PresenterType type;
        final String key;
        final MvpPresenter<?> presenter;

        Binding(PresenterType type, String key, MvpPresenter<?> presenter) {
            this.type = type;
            this.key = key;
            this.presenter = presenter;
        }
    }

    public MvpDelegate(Delegated delegated) {
        mDelegated = delegated;
    }

    /** This delegate's view lives inside the parent's; its tag derives from the parent's. */
    public void setParentDelegate(MvpDelegate<?> delegate, String childId) {
        mParentDelegate = delegate;
        mChildId = childId;
    }

    public void onCreate() {
        onCreate(null);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void onCreate(Bundle bundle) {
        if (mBound) {
            return;
        }
        mRegistry = registry();
        mTag = tag(bundle);
        for (PresenterBinder binder : mRegistry.bindersOf(mDelegated.getClass())) {
            List<? extends PresenterField> fields = binder.getPresenterFields();
            if (fields == null) {
                continue;
            }
            for (PresenterField field : fields) {
                String key = MoxyRegistry.keyOf(field, mTag);
                MvpPresenter<?> presenter = mRegistry.obtain(field, key, mDelegated);
                if (presenter == null) {
                    continue;
                }
                field.bind(mDelegated, presenter);
                mBindings.add(new Binding(field.getPresenterType(), key, presenter));
            }
        }
        mBound = true;
    }

    private MoxyRegistry registry() {
        if (mDelegated instanceof Context) {
            return MoxyRegistry.of((Context) mDelegated);
        }
        if (mDelegated instanceof androidx.fragment.app.Fragment) {
            Context context = ((androidx.fragment.app.Fragment) mDelegated).getContext();
            if (context != null) {
                return MoxyRegistry.of(context);
            }
        }
        if (mParentDelegate != null && mParentDelegate.mRegistry != null) {
            return mParentDelegate.mRegistry;
        }
        return MoxyRegistry.current();
    }

    private String tag(Bundle bundle) {
        if (mParentDelegate != null) {
            String parentTag = mParentDelegate.mTag != null ? mParentDelegate.mTag : mParentDelegate.tag(null);
            return parentTag + "/" + mChildId;
        }
        if (mTag != null) {
            return mTag;
        }
        if (bundle != null && bundle.getString(KEY_TAG) != null) {
            return bundle.getString(KEY_TAG);
        }
        return mDelegated.getClass().getName() + "$" + UUID.randomUUID();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void onAttach() {
        if (!mBound || mAttached) {
            return;
        }
        mAttached = true;
        for (Binding binding : new ArrayList<>(mBindings)) {
            ((MvpPresenter) binding.presenter).attachView((MvpView) mDelegated);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void onDetach() {
        if (!mAttached) {
            return;
        }
        mAttached = false;
        for (Binding binding : new ArrayList<>(mBindings)) {
            ((MvpPresenter) binding.presenter).detachView((MvpView) mDelegated);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState != null && mTag != null && mParentDelegate == null) {
            outState.putString(KEY_TAG, mTag);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void onDestroyView() {
        onDetach();
        for (Binding binding : new ArrayList<>(mBindings)) {
            ((MvpPresenter) binding.presenter).destroyView((MvpView) mDelegated);
        }
    }

    /** The view is destroyed for good. */
    public void onDestroy() {
        onDestroyView();
        List<Binding> bindings = new ArrayList<>(mBindings);
        mBindings.clear();
        mBound = false;
        for (Binding binding : bindings) {
            mRegistry.release(binding.type, binding.key, binding.presenter);
        }
    }
}
