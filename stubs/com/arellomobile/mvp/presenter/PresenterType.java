// Stand-in for Moxy 1.x (com.arellomobile.mvp), written from this project's callers only; it is not Moxy's code.
package com.arellomobile.mvp.presenter;

/**
 * LOCAL: one presenter per view, kept across the view's re-creation, destroyed with it for good.
 * GLOBAL: one presenter per class and tag for the whole application.
 * WEAK: shared per class and tag while some view holds it.
 */
public enum PresenterType {
    LOCAL,
    WEAK,
    GLOBAL
}
