/*
 * Lets the MVP library find and fill the activity's single presenter field. getPresenterFields
 * returns one entry for a LOCAL presenter tagged "newKeepDataPresenter". Its providePresenter
 * builds a fresh NewKeepDataPresenter, and bind writes the presenter into the activity's
 * newKeepDataPresenter property.
 */
package call.center.shared.mvp.authorization.new_keep_data

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NewKeepDataActivity$$PresentersBinder` :
    PresenterBinder<NewKeepDataActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<NewKeepDataActivity>> {

        return ArrayList<PresenterField<NewKeepDataActivity>>().apply {
            add(newKeepDataPresenterBinder())
            
        }
    }

    inner class newKeepDataPresenterBinder : PresenterField<NewKeepDataActivity>(
        "newKeepDataPresenter",
        PresenterType.LOCAL,
        null,
        NewKeepDataPresenter::class.java
    ) {

        override fun bind(target: NewKeepDataActivity, presenter: MvpPresenter<*>?) {
            // The cast expects the presenter that providePresenter created, so a presenter of
            // another type makes bind throw here.
            target.newKeepDataPresenter = presenter as NewKeepDataPresenter
        }

        override fun providePresenter(delegateThis: NewKeepDataActivity): MvpPresenter<*> =
            NewKeepDataPresenter()
    }
}
