/*
 * Tells Moxy about KeepDataActivity's single @InjectPresenter field, a LOCAL presenter with no
 * tag. Moxy calls providePresenter to create a new KeepDataPresenter, then calls bind to store it
 * in the activity's lateinit presenter property.
 */
package call.center.shared.mvp.authorization.keep_data

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `KeepDataActivity$$PresentersBinder` : PresenterBinder<KeepDataActivity>() {

    inner class presenterBinder :
        PresenterField<KeepDataActivity>("presenter", PresenterType.LOCAL, null, KeepDataPresenter::class.java) {

        public override fun bind(target: KeepDataActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only returns KeepDataPresenter instances.
            target.presenter = presenter as KeepDataPresenter
        }

        public override fun providePresenter(delegated: KeepDataActivity): MvpPresenter<*> {
            return KeepDataPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<KeepDataActivity>> {
        // The list holds exactly one field, matching the activity's one injected presenter.
        val list = ArrayList<PresenterField<KeepDataActivity>>()
        list.add(presenterBinder())
        return list
    }
}
