/*
 * Records view commands and forwards them to attached views, so the presenter can call viewState
 * at any time. Each method wraps its arguments in a command and passes it to the command queue
 * before forwarding. It confirms the command afterwards. The queue's strategy decides whether a
 * command is kept for views that attach later.
 */
package call.center.shared.mvp.contact_info

import center.call.domain.model.Call
import center.call.domain.model.Contact

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `ContactInfoView$$State` : MvpViewState<ContactInfoView>(), ContactInfoView {
    override fun showContact(contact: Contact, isEditable: Boolean) {
        val showContactsCommand = ShowContactCommand(contact, isEditable)
        mViewCommands.beforeApply(showContactsCommand)
        // With no view attached, the method returns before afterApply. What is kept then depends
        // on beforeApply's strategy.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showContact(contact, isEditable)
        }

        mViewCommands.afterApply(showContactsCommand)
    }

    override fun showRecordDialog(call: Call) {
        val showRecordDialogCommand = ShowRecordDialogCommand(call)
        mViewCommands.beforeApply(showRecordDialogCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showRecordDialog(call)
        }

        mViewCommands.afterApply(showRecordDialogCommand)
    }

    /**
     * Under SkipStrategy the command is not stored, so the dialog is not replayed after reattach.
     */
    inner class ShowRecordDialogCommand internal constructor(val call: Call) : ViewCommand<ContactInfoView>("showRecordDialog", SkipStrategy::class.java) {

        override fun apply(view: ContactInfoView) {
            view.showRecordDialog(call)
        }
    }

    /**
     * Under AddToEndStrategy the command is appended to the queue and replayed in order to views
     * that attach later.
     */
    inner class ShowContactCommand internal constructor(val contact: Contact, val isEditable: Boolean) : ViewCommand<ContactInfoView>("showContact", AddToEndStrategy::class.java) {

        override fun apply(view: ContactInfoView) {
            view.showContact(contact, isEditable)
        }
    }
}
