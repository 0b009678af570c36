// Stand-in for Moxy 1.x (com.arellomobile.mvp), written from this project's callers only; it is not Moxy's code.
package com.arellomobile.mvp;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.List;

/**
 * Lists the presenter fields of one view class (the generated {@code X$$PresentersBinder}).
 * The wildcard return type accepts every override shape the committed binders use.
 */
public abstract class PresenterBinder<PresentersContainer> {
    public abstract List<? extends PresenterField<? super PresentersContainer>> getPresenterFields();
}
