/*
 * Stands between the contacts presenter and its attached views, recording each view call as a
 * command so that it can be replayed to views that attach later. Every method builds a command and
 * lets the command queue apply its strategy, then forwards the call to each attached view and lets
 * the queue apply the strategy again. AddToEndStrategy commands stay queued and are replayed on
 * reattach, while OneExecutionStateStrategy commands are dropped once a view has received them.
 */
package call.center.shared.mvp.contacts

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `ContactsView$$State` : MvpViewState<ContactsView>(), ContactsView {

    /**
     * Shows the pattern that every method here repeats: beforeApply stores the command according
     * to its strategy before any view sees it.
     */
    override fun hideControls(){
        val command = HideControlsCommand()
        mViewCommands.beforeApply(command)
        // With no attached views, the method returns before afterApply. The stored command, even a
        // one-execution one, then stays queued and reaches the next view that attaches.
        if(mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!){
            view.hideControls()
        }
        // afterApply runs only after every attached view has received the call, and this is where
        // a one-execution command leaves the queue.
        mViewCommands.afterApply(command)
    }

    override fun hideSynchronizingContacts(){
        val command = HideSynchronizingContactsCommand()
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!){
            view.hideSynchronizingContacts()
        }
        mViewCommands.afterApply(command)
    }

    override fun requestSearchText(){
        val command = RequestSearchTextCommand()
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!){
            view.requestSearchText()
        }
        mViewCommands.afterApply(command)
    }

    override fun scrollToPosition(position: Int){
        // The position is kept in the command, so a replay scrolls to the same value, for example
        // 5 again after a reattach.
        val command = ScrollToPositionCommand(position)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!){
            view.scrollToPosition(position)
        }
        mViewCommands.afterApply(command)
    }

    override fun setListState(listState: ContactsPresenter.ListState){
        // Replaying the stored list state lets a recreated view restore the same list selection
        // without the presenter sending it again.
        val command = SetListStateCommand(listState)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!){
            view.setListState(listState)
        }
        mViewCommands.afterApply(command)
    }

    override fun setSearchText(text: String){
        val command = SetSearchTextCommand(text)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!){
            view.setSearchText(text)
        }
        mViewCommands.afterApply(command)
    }

    override fun showControls(){
        val command = ShowControlsCommand()
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!){
            view.showControls()
        }
        mViewCommands.afterApply(command)
    }

    override fun showSynchronizingContacts(){
        val command = ShowSynchronizingContactsCommand()
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!){
            view.showSynchronizingContacts()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each inner command names the view method it replays and carries its strategy. The strategies
     * match the annotations on ContactsView, and the unannotated methods use AddToEndStrategy.
     */
    inner class HideControlsCommand() : ViewCommand<ContactsView>("hideControls", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ContactsView){
            mvpView.hideControls()
        }
    }

    inner class HideSynchronizingContactsCommand() : ViewCommand<ContactsView>("hideSynchronizingContacts", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactsView){
            mvpView.hideSynchronizingContacts()
        }
    }

    inner class RequestSearchTextCommand() : ViewCommand<ContactsView>("requestSearchText", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactsView){
            mvpView.requestSearchText()
        }
    }

    inner class ScrollToPositionCommand(val position: Int) : ViewCommand<ContactsView>("scrollToPosition", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ContactsView){
            mvpView.scrollToPosition(position)
        }
    }

    inner class SetListStateCommand(val listState: ContactsPresenter.ListState) : ViewCommand<ContactsView>("setListState", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ContactsView){
            mvpView.setListState(listState)
        }
    }

    /**
     * The search text is delivered once. After a view has received it, a view that attaches later
     * does not get it again.
     */
    inner class SetSearchTextCommand(val searchText: String) : ViewCommand<ContactsView>("setSearchText", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactsView){
            mvpView.setSearchText(searchText)
        }
    }

    inner class ShowControlsCommand() : ViewCommand<ContactsView>("showControls", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ContactsView){
            mvpView.showControls()
        }
    }

    /**
     * Like the hide command, this one is not replayed after delivery, so a reattached view shows
     * the indicator only if the call arrives anew.
     */
    inner class ShowSynchronizingContactsCommand() : ViewCommand<ContactsView>("showSynchronizingContacts", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactsView){
            mvpView.showSynchronizingContacts()
        }
    }

}
