/*
 * Forwards each ContactsAccountSettingsView call to every attached view and records it as a
 * command, so views that attach later can receive the recorded calls. Each method builds a command
 * object and passes it to mViewCommands.beforeApply. It then calls the same method on every view
 * in mViews and finally reports afterApply. All four command classes use AddToEndStrategy, so each
 * call is appended to the queue rather than replacing an earlier one.
 */
package center.call.app.vp.contact_settings.account_settings

import center.call.contacts.behaviour.IContactsAccount

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ContactsAccountSettingsView$$State` : MvpViewState<ContactsAccountSettingsView>(), ContactsAccountSettingsView {
    override fun close() {
        val currentCommand = CloseCommand()
        mViewCommands.beforeApply(currentCommand)
        // With no view attached, the command stays queued from beforeApply and the method returns
        // before afterApply, so it reaches a view only when one attaches later.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.close()
        }
        mViewCommands.afterApply(currentCommand)
    }

    override fun showAccount(acc: IContactsAccount?) {
        val currentCommand = ShowAccountCommand(acc)
        mViewCommands.beforeApply(currentCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showAccount(acc)
        }
        mViewCommands.afterApply(currentCommand)
    }

    override fun startImportContacts() {
        val currentCommand = StartImportContactsCommand()
        mViewCommands.beforeApply(currentCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.startImportContacts()
        }
        mViewCommands.afterApply(currentCommand)
    }

    override fun stopImportContacts() {
        val currentCommand = StopImportContactsCommand()
        mViewCommands.beforeApply(currentCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.stopImportContacts()
        }
        mViewCommands.afterApply(currentCommand)
    }

    /**
     * Keeps the account that was passed in, which may be null, so the same value can be given to a
     * view that attaches later.
     */
    inner class ShowAccountCommand(
            @JvmField val acc: IContactsAccount?) : ViewCommand<ContactsAccountSettingsView>("showAccount", AddToEndStrategy::class.java) {
        override fun apply(view: ContactsAccountSettingsView) {
            view.showAccount(acc)
        }
    }

    inner class StartImportContactsCommand : ViewCommand<ContactsAccountSettingsView>("startImportContacts", AddToEndStrategy::class.java) {
        override fun apply(view: ContactsAccountSettingsView) {
            view.startImportContacts()
        }
    }

    inner class StopImportContactsCommand : ViewCommand<ContactsAccountSettingsView>("stopImportContacts", AddToEndStrategy::class.java) {
        override fun apply(view: ContactsAccountSettingsView) {
            view.stopImportContacts()
        }
    }

    /**
     * Like the other commands it uses AddToEndStrategy, so close stays in the queue and can be
     * replayed to a view that attaches later.
     */
    inner class CloseCommand : ViewCommand<ContactsAccountSettingsView>("close", AddToEndStrategy::class.java) {
        override fun apply(view: ContactsAccountSettingsView) {
            view.close()
        }
    }

}
