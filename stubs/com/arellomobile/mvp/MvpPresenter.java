// Stand-in for Moxy 1.x (com.arellomobile.mvp), written from this project's callers only; it is not Moxy's code.
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * A presenter drives its views through {@link #getViewState()}, the generated view state that its
 * {@code X$$ViewStateProvider} (found through the MoxyReflectors) makes.
 * {@link #onFirstViewAttach()} runs once, when the first view attaches.
 */
public class MvpPresenter<View extends MvpView> {
    private boolean mFirstLaunch = true;
    private MvpViewState<View> mViewState;

    public MvpPresenter() {
    }

    protected void onFirstViewAttach() {
    }

    public void attachView(View view) {
        MvpViewState<View> viewState = viewState();
        if (viewState != null) {
            viewState.attachView(view);
        }
        if (mFirstLaunch) {
            mFirstLaunch = false;
            onFirstViewAttach();
        }
    }

    public void detachView(View view) {
        MvpViewState<View> viewState = viewState();
        if (viewState != null) {
            viewState.detachView(view);
        }
    }

    /** The view's UI is destroyed: when it attaches again it gets every queued command. */
    void destroyView(View view) {
        MvpViewState<View> viewState = viewState();
        if (viewState != null) {
            viewState.destroyView(view);
        }
    }

    /** Called once, when the presenter leaves the store for good. */
    public void onDestroy() {
    }

    /** The generated view state, seen as the view interface; null if the presenter has none. */
    @SuppressWarnings("unchecked")
    public View getViewState() {
        return (View) (Object) viewState();
    }

    @SuppressWarnings("unchecked")
    private MvpViewState<View> viewState() {
        if (mViewState == null) {
            mViewState = (MvpViewState<View>) MoxyRegistry.newViewState(getClass());
        }
        return mViewState;
    }
}
