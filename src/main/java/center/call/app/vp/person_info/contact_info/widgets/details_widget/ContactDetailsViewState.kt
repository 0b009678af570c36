/*
 * Wraps each ContactDetailsView call in a command, records it, then forwards it to every attached
 * view. Both commands use AddToEndStrategy, so recorded commands are kept in order. A view that
 * attaches later, such as one recreated after rotation, receives showContact and
 * loadSipLineSetting again.
 */
package center.call.app.vp.person_info.contact_info.widgets.details_widget

import center.call.domain.model.Contact

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

open class `ContactDetailsView$$State` : MvpViewState<ContactDetailsView>(), ContactDetailsView {
    override fun showContact(contact: Contact) {
        val showContactCommand = ShowContactCommand(contact)
        // The command is recorded before the attached-view check, so it is kept even when no view
        // is attached and is applied on the next attach.
        mViewCommands.beforeApply(showContactCommand)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.showContact(contact)
        }
        mViewCommands.afterApply(showContactCommand)
    }

    /**
     * apply replays the stored contact to a view that attaches after the original call.
     */
    open inner class ShowContactCommand(@JvmField val contact: Contact) : ViewCommand<ContactDetailsView>("showContact", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ContactDetailsView) {
            mvpView.showContact(contact)
        }
    }

    override fun loadSipLineSetting() {
        val loadSipLineSettingCommand = LoadSipLineSettingCommand()
        mViewCommands.beforeApply(loadSipLineSettingCommand)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.loadSipLineSetting()
        }
        mViewCommands.afterApply(loadSipLineSettingCommand)
    }

    /**
     * This command carries no data, because the view rebuilds the line indicator from its own
     * stored contact and the line manager.
     */
    open inner class LoadSipLineSettingCommand : ViewCommand<ContactDetailsView>("loadSipLineSetting", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ContactDetailsView) {
            mvpView.loadSipLineSetting()
        }
    }
}
