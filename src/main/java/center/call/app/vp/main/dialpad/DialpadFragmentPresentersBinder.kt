/*
 * Tells the MVP library how to give DialpadFragment its presenter: one LOCAL field named
 * "presenter", with no tag, filled by bind and created by providePresenter.
 */
package center.call.app.vp.main.dialpad

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Binder class to bind corresponding MVP components (Fragment + View + Presenter)
 */
class `DialpadFragment$$PresentersBinder` : PresenterBinder<DialpadFragment>() {
    override fun getPresenterFields(): List<PresenterField<DialpadFragment>> {
        return java.util.ArrayList<PresenterField<DialpadFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<DialpadFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        DialpadPresenter::class.java
    ) {
        override fun bind(target: DialpadFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DialpadPresenter
        }

        override fun providePresenter(delegateTarget: DialpadFragment): MvpPresenter<*> {
            // Creates a fresh DialpadPresenter with no arguments each time the library asks, and
            // bind then casts it into the fragment's lateinit field.
            return DialpadPresenter()
        }
    }
}
