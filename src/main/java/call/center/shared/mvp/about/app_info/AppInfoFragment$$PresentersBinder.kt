/*
 * Tells the Moxy library how to fill AppInfoFragment's injected presenter field: it lists one
 * field, named presenter, of LOCAL type, with no presenter id.
 */
package call.center.shared.mvp.about.app_info

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AppInfoFragment$$PresentersBinder` : PresenterBinder<AppInfoFragment>() {

    override fun getPresenterFields(): List<PresenterField<AppInfoFragment>> {
        val presenterFields: MutableList<PresenterField<AppInfoFragment>> = ArrayList()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<AppInfoFragment>("presenter", PresenterType.LOCAL, null, AppInfoPresenter::class.java) {
        override fun bind(target: AppInfoFragment, presenter: MvpPresenter<*>?) {
            // The cast assumes Moxy passes back an AppInfoPresenter such as the one built by
            // providePresenter.
            target.presenter = presenter as AppInfoPresenter
        }

        override fun providePresenter(delegateView: AppInfoFragment): MvpPresenter<*> {
            // Each call builds a new presenter.
            return AppInfoPresenter()
        }

    }
}
