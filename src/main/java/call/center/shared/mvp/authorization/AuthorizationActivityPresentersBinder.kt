/*
 * Tells the MVP library how to supply and attach AuthorizationActivity's presenter: a single LOCAL
 * field entry named presenter creates a new AuthorizationPresenter and, when bound, stores it in
 * the activity's presenter property.
 */
package call.center.shared.mvp.authorization

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `AuthorizationActivity$$PresentersBinder` : PresenterBinder<AuthorizationActivity>() {
    override fun getPresenterFields(): List<PresenterField<AuthorizationActivity>> {
        val fields = ArrayList<PresenterField<AuthorizationActivity>>()
        fields.add(presenterBinder())
        return fields
    }

    class presenterBinder : PresenterField<AuthorizationActivity>("presenter", PresenterType.LOCAL, null, AuthorizationPresenter::class.java) {

        override fun bind(activity: AuthorizationActivity, presenter: MvpPresenter<*>) {
            // The cast assumes the library passes back the instance made by providePresenter.
            activity.presenter = presenter as AuthorizationPresenter
        }

        override fun providePresenter(activity: AuthorizationActivity): MvpPresenter<*> {
            return AuthorizationPresenter()
        }
    }
}
