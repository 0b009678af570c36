// Stand-in for Moxy 1.x (com.arellomobile.mvp), written from this project's callers only; it is not Moxy's code.
package com.arellomobile.mvp;

/**
 * Marker for the view interfaces that presenters drive.
 */
public interface MvpView {
}
