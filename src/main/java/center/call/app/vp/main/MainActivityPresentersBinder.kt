package center.call.app.vp.main

import call.center.shared.mvp.main.MainPresenter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MainActivity$$PresentersBinder` :
    PresenterBinder<MainActivity>() {

    override fun getPresenterFields(): List<PresenterField<MainActivity>> {
        val presenters = ArrayList<PresenterField<MainActivity>>()
        presenters.add(mainPresenterBinder())
        return presenters
    }

    /**
     * Registers mainPresenter as a LOCAL presenter with no tag, so each activity gets its own
     * MainPresenter.
     */
    inner class mainPresenterBinder :
        PresenterField<MainActivity>(
            "mainPresenter",
            PresenterType.LOCAL, null, MainPresenter::class.java) {

        override fun bind(activity: MainActivity, presenter: MvpPresenter<*>) {
            activity.mainPresenter = presenter as MainPresenter
        }

        override fun providePresenter(activity: MainActivity): MvpPresenter<*> {
            // Creation goes through the activity's @ProvidePresenter method, which hands the
            // presenter the activity's RxPermissions.
            return activity.provideMainPresenter()
        }
    }
}
