/*
 * Relays incoming-call screen commands from a presenter to the attached views, and records them so
 * that views attaching later, or recreated, receive the same sequence. Each View method has a
 * State override that wraps its arguments in an inner ViewCommand and passes it to
 * mViewCommands.beforeApply. The override then calls the method on every attached view and finally
 * calls afterApply. The inner commands' apply methods are the replay path the Moxy base class uses
 * when a view attaches. Every command here uses AddToEndStrategy, so the stored queue only grows
 * and replays in call order.
 */
package call.center.shared.mvp.incoming_call

import center.call.domain.model.Call
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

/**
 * Serves only as a namespace grouping View and Interactor; it holds no state.
 */
class IncomingCallContract {

    interface View : MvpView {

        fun showIncomingCall(call: Call)

        fun showActiveCall(call: Call)

        fun close()

        fun goToMainScreen()

        fun hideActiveCallStatus()

        fun showActiveCallStatus(activeCall: Call)

        fun hideNewIncomingCallNotification()

        fun showNewIncomingCallNotification(call: Call)

        /**
         * Presenters call this object instead of a view; its only state is the inherited mViews
         * (attached views) and mViewCommands (queued commands).
         */
        class State : MvpViewState<IncomingCallContract.View>(), IncomingCallContract.View {

            override fun showIncomingCall(call: Call) {
                // Building the command first lets the same Call be stored for replay and sent
                // live; under AddToEndStrategy, beforeApply appends it to the queue
                // unconditionally.
                val trackerCommand: ViewCommand<IncomingCallContract.View> =
                        ShowIncomingCallCommand(call)
                mViewCommands.beforeApply(trackerCommand)
                // With no view attached, this returns before the live loop and before afterApply;
                // the command is already queued, so the next view to attach gets it through
                // ShowIncomingCallCommand.apply.
                if (mViews == null || mViews.isEmpty()) {
                    return
                }
                for (view: IncomingCallContract.View? in mViews!!) {
                    view!!.showIncomingCall(call)
                }
                // afterApply does nothing under AddToEndStrategy, so the command stays queued:
                // showIncomingCall(a), then showActiveCall(a), then close() leaves three commands,
                // all replayed in that order to a recreated view.
                mViewCommands.afterApply(trackerCommand)
            }

            // Holds the Call reference so that replay passes the object given to the original
            // call; the string is the command's tag.
            inner class ShowIncomingCallCommand(@JvmField val call: Call) : ViewCommand<IncomingCallContract.View>("showIncomingCall", AddToEndStrategy::class.java) {

                override fun apply(view: IncomingCallContract.View) {
                    view.showIncomingCall(call)
                }
            }

            // Both this command and showIncomingCall are kept, so a restored view runs them in
            // whatever order they were first issued.
            override fun showActiveCall(call: Call) {
                val viewCommand: ViewCommand<IncomingCallContract.View> =
                        ShowActiveCallCommand(call)
                mViewCommands!!.beforeApply(viewCommand)
                if (mViews == null || mViews.isEmpty()) {
                    return
                }
                for (view: IncomingCallContract.View? in mViews!!) {
                    view!!.showActiveCall(call)
                }
                mViewCommands!!.afterApply(viewCommand)
            }

            inner class ShowActiveCallCommand(@JvmField val call: Call) : ViewCommand<IncomingCallContract.View>("showActiveCall", AddToEndStrategy::class.java) {

                override fun apply(view: IncomingCallContract.View) {
                    view.showActiveCall(call)
                }
            }

            // close is queued like every other command and is never removed, so a view recreated
            // after close() is told to close again on attach.
            override fun close() {
                val viewCommand: ViewCommand<IncomingCallContract.View> = CloseCommand()
                mViewCommands!!.beforeApply(viewCommand)
                if (mViews == null || mViews.isEmpty()) {
                    return
                }
                for (view: IncomingCallContract.View? in mViews!!) {
                    view!!.close()
                }
                mViewCommands!!.afterApply(viewCommand)
            }

            inner class CloseCommand : ViewCommand<IncomingCallContract.View>("close", AddToEndStrategy::class.java) {

                override fun apply(view: IncomingCallContract.View) {
                    view.close()
                }
            }

            override fun goToMainScreen() {
                val viewCommand: ViewCommand<IncomingCallContract.View> = GoToMainScreenCommand()
                mViewCommands!!.beforeApply(viewCommand)
                if (mViews == null || mViews.isEmpty()) {
                    return
                }
                for (view: IncomingCallContract.View? in mViews!!) {
                    view!!.goToMainScreen()
                }
                mViewCommands!!.afterApply(viewCommand)
            }

            inner class GoToMainScreenCommand : ViewCommand<IncomingCallContract.View>("goToMainScreen", AddToEndStrategy::class.java) {

                override fun apply(view: IncomingCallContract.View) {
                    view.goToMainScreen()
                }
            }

            override fun hideActiveCallStatus() {
                val viewCommand: ViewCommand<IncomingCallContract.View> = HideActiveCallStatusCommand()
                mViewCommands!!.beforeApply(viewCommand)
                if (mViews == null || mViews.isEmpty()) {
                    return
                }
                for (view: IncomingCallContract.View? in mViews!!) {
                    view!!.hideActiveCallStatus()
                }
                mViewCommands.afterApply(viewCommand)
            }

            inner class HideActiveCallStatusCommand : ViewCommand<IncomingCallContract.View>("hideActiveCallStatus", AddToEndStrategy::class.java) {

                override fun apply(view: IncomingCallContract.View) {
                    view.hideActiveCallStatus()
                }
            }

            // The call is stored in ShowActiveCallStatusCommand; a later hideActiveCallStatus does
            // not remove it, so replay runs the show and then the hide, and the view ends hidden.
            override fun showActiveCallStatus(activeCall: Call) {
                val viewCommand: ViewCommand<IncomingCallContract.View> =
                        ShowActiveCallStatusCommand(activeCall)
                mViewCommands!!.beforeApply(viewCommand)
                if (mViews == null || mViews.isEmpty()) {
                    return
                }
                for (view: IncomingCallContract.View? in mViews!!) {
                    view!!.showActiveCallStatus(activeCall)
                }
                mViewCommands.afterApply(viewCommand)
            }

            inner class ShowActiveCallStatusCommand internal constructor(
                    @JvmField val activeCall: Call) : ViewCommand<View>("showActiveCallStatus",
                    AddToEndStrategy::class.java) {

                override fun apply(view: IncomingCallContract.View) {
                    view.showActiveCallStatus(activeCall)
                }
            }

            override fun hideNewIncomingCallNotification() {
                val viewCommand: ViewCommand<IncomingCallContract.View> =
                        HideNewIncomingCallNotificationCommand()
                mViewCommands!!.beforeApply(viewCommand)
                if (mViews == null || mViews.isEmpty()) {
                    return
                }
                for (view: IncomingCallContract.View? in mViews!!) {
                    view!!.hideNewIncomingCallNotification()
                }
                mViewCommands.afterApply(viewCommand)
            }

            inner class HideNewIncomingCallNotificationCommand : ViewCommand<IncomingCallContract.View>("hideNewIncomingCallNotification", AddToEndStrategy::class.java) {

                override fun apply(view: IncomingCallContract.View) {
                    view.hideNewIncomingCallNotification()
                }
            }

            // This is queued even when no view is attached, so a notification issued while
            // detached is shown once a view attaches, followed by any later
            // hideNewIncomingCallNotification.
            override fun showNewIncomingCallNotification(call: Call) {
                val viewCommand: ViewCommand<IncomingCallContract.View> =
                        ShowNewIncomingCallNotificationCommand(call)
                mViewCommands!!.beforeApply(viewCommand)
                if (mViews == null || mViews.isEmpty()) {
                    return
                }
                for (view: IncomingCallContract.View? in mViews!!) {
                    view!!.showNewIncomingCallNotification(call)
                }
                mViewCommands.afterApply(viewCommand)
            }

            inner class ShowNewIncomingCallNotificationCommand(
                    @JvmField val call: Call) : ViewCommand<View>("showNewIncomingCallNotification",
                    AddToEndStrategy::class.java) {

                override fun apply(view: IncomingCallContract.View) {
                    view.showNewIncomingCallNotification(call)
                }
            }
        }
    }

    interface Interactor {

        fun stopSip()
    }
}
