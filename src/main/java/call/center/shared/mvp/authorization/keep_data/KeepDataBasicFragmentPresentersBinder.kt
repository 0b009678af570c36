/*
 * Tells the Moxy library how to supply KeepDataBasicFragment's presenter. The list it returns has
 * a single field descriptor: "presenter", of type LOCAL, with a null tag and the class
 * KeepDataPresenter. providePresenter creates a fresh presenter, and bind assigns it to the
 * fragment.
 */
package call.center.shared.mvp.authorization.keep_data

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `KeepDataBasicFragment$$PresentersBinder` : PresenterBinder<KeepDataBasicFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<KeepDataBasicFragment>> {
        val presenters = ArrayList<PresenterField<KeepDataBasicFragment>>()
        presenters += presenterBinder()
        return presenters
    }

    inner class presenterBinder : PresenterField<KeepDataBasicFragment>(
            "presenter",
            PresenterType.LOCAL, null,
            KeepDataPresenter::class.java) {
        override fun bind(target: KeepDataBasicFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter always returns a KeepDataPresenter.
            target.presenter = presenter as KeepDataPresenter
        }

        override fun providePresenter(delegate: KeepDataBasicFragment): MvpPresenter<*> = KeepDataPresenter()
    }
}
