/*
 * Tells the Moxy library how to supply KeepDataAdvancedFragment's presenter. getPresenterFields
 * returns a list with one entry, which describes the field named "presenter" as a LOCAL presenter
 * with a null tag and the type KeepDataPresenter. Moxy calls providePresenter when it needs a new
 * instance and then calls bind to assign that instance to the fragment.
 */
package call.center.shared.mvp.authorization.keep_data

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `KeepDataAdvancedFragment$$PresentersBinder` : PresenterBinder<KeepDataAdvancedFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<KeepDataAdvancedFragment>> {
        val presenters = ArrayList<PresenterField<KeepDataAdvancedFragment>>()
        presenters += presenterBinder()
        return presenters
    }

    inner class presenterBinder : PresenterField<KeepDataAdvancedFragment>(
            "presenter",
            PresenterType.LOCAL, null,
            KeepDataPresenter::class.java) {
        override fun bind(target: KeepDataAdvancedFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below always creates a KeepDataPresenter.
            target.presenter = presenter as KeepDataPresenter
        }

        override fun providePresenter(delegate: KeepDataAdvancedFragment): MvpPresenter<*> = KeepDataPresenter()
    }
}
