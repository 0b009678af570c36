/*
 * Tells the MVP library which presenter SettingsAndDetailsWidgetFragment holds, and how to create
 * and assign it. The single field binder covers the `presenter` property. It creates the presenter
 * through the fragment's providePresenter and writes the instance back into the fragment.
 */
package center.call.app.vp.person_info.account_info.widgets.settings_details

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SettingsAndDetailsWidgetFragment$$PresentersBinder` : PresenterBinder<SettingsAndDetailsWidgetFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SettingsAndDetailsWidgetFragment>> =
            mutableListOf<PresenterField<SettingsAndDetailsWidgetFragment>>().apply {
                add(presenterBinder())
            }


    /**
     * PresenterType.LOCAL with a null tag ties the presenter to this fragment instance, not to a
     * shared global key.
     */
    inner class presenterBinder : PresenterField<SettingsAndDetailsWidgetFragment>("presenter", PresenterType.LOCAL, null, SettingsDetailsWidgetPresenter::class.java) {

        override fun bind(fragment: SettingsAndDetailsWidgetFragment, presenter: MvpPresenter<*>) {
            // The cast expects a SettingsDetailsWidgetPresenter and throws ClassCastException on
            // any other presenter.
            fragment.presenter = presenter as SettingsDetailsWidgetPresenter
        }

        override fun providePresenter(fragment: SettingsAndDetailsWidgetFragment): MvpPresenter<*> = fragment.providePresenter()


    }

}
