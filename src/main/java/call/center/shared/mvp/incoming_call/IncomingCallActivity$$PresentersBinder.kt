/*
 * Tells the MVP library which presenters IncomingCallActivity holds and how to create and attach
 * each one. getPresenterFields returns two LOCAL field descriptors. For each, providePresenter
 * builds an instance and bind stores it in the activity's matching lateinit property.
 */
package call.center.shared.mvp.incoming_call

import call.center.shared.mvp.action_buttons.ActionButtonsPresenter
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `IncomingCallActivity$$PresentersBinder` : PresenterBinder<IncomingCallActivity>() {
    override fun getPresenterFields(): List<PresenterField<in IncomingCallActivity>> {
        val presenters = mutableListOf<PresenterField<in IncomingCallActivity>>()
        val presenterBinder = presenterBinder()
        presenters.add(presenterBinder)
        presenters.add(actionButtonsPresenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<IncomingCallActivity>(
            "presenter", PresenterType.LOCAL, null, IncomingCallPresenter::class.java) {
        override fun bind(activity: IncomingCallActivity, presenter: MvpPresenter<*>) {
            // The cast matches the class passed to the constructor. Assigning it fills the
            // lateinit that the activity's click and lifecycle handlers read.
            activity.presenter = presenter as IncomingCallPresenter
        }

        override fun providePresenter(activity: IncomingCallActivity): MvpPresenter<*> {
            // Delegates to the activity's @ProvidePresenter method so that this presenter is built
            // from the launching intent's extras.
            return activity.provideIncomingCallPresenter()
        }
    }

    inner class actionButtonsPresenterBinder : PresenterField<IncomingCallActivity>(
            "actionButtonsPresenter", PresenterType.LOCAL, null, ActionButtonsPresenter::class.java) {
        override fun bind(activity: IncomingCallActivity, presenter: MvpPresenter<*>) {
            activity.actionButtonsPresenter = presenter as ActionButtonsPresenter
        }

        override fun providePresenter(activity: IncomingCallActivity): MvpPresenter<*> {
            // Unlike the main presenter, this one is created with no arguments and no input from
            // the activity.
            return ActionButtonsPresenter()
        }
    }
}
