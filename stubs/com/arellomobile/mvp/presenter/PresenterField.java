// Stand-in for Moxy 1.x (com.arellomobile.mvp), written from this project's callers only; it is not Moxy's code.
package com.arellomobile.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;

/**
 * One presenter field of a view: how the store keys it (tag, type, id, class), how a new
 * presenter is made for it and how it is written into the view.
 */
public abstract class PresenterField<PresentersContainer> {
    private final String mTag;
    private final PresenterType mPresenterType;
    private final String mPresenterId;
    private final Class<? extends MvpPresenter<?>> mPresenterClass;

    protected PresenterField(String tag, PresenterType presenterType, String presenterId,
                             Class<? extends MvpPresenter<?>> presenterClass) {
        mTag = tag;
        mPresenterType = presenterType == null ? PresenterType.LOCAL : presenterType;
        mPresenterId = presenterId;
        mPresenterClass = presenterClass;
    }

    @SuppressWarnings("rawtypes")
    public abstract void bind(PresentersContainer target, MvpPresenter presenter);

    public abstract MvpPresenter<?> providePresenter(PresentersContainer delegated);

    public String getTag() {
        return mTag;
    }

    public PresenterType getPresenterType() {
        return mPresenterType;
    }

    public String getPresenterId() {
        return mPresenterId;
    }

    public Class<? extends MvpPresenter<?>> getPresenterClass() {
        return mPresenterClass;
    }
}
