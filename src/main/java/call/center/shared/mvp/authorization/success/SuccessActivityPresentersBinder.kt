/*
 * Lets Moxy inject SuccessActivity's one presenter field: a LOCAL SuccessPresenter with no tag.
 * providePresenter builds a new instance, and bind assigns it to the activity's lateinit
 * presenter.
 */
package call.center.shared.mvp.authorization.success

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `SuccessActivity$$PresentersBinder` : PresenterBinder<SuccessActivity>() {
    inner class presenterBinder :
        PresenterField<SuccessActivity>("presenter", PresenterType.LOCAL, null, SuccessPresenter::class.java) {

        public override fun bind(target: SuccessActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only creates SuccessPresenter objects.
            target.presenter = presenter as SuccessPresenter
        }

        public override fun providePresenter(delegated: SuccessActivity): MvpPresenter<*> {
            return SuccessPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<SuccessActivity>> {
        // One entry, for the activity's single @InjectPresenter field.
        val list = ArrayList<PresenterField<SuccessActivity>>()
        list.add(presenterBinder())
        return list
    }
}
