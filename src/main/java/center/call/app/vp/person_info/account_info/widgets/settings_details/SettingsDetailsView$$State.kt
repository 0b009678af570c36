/*
 * Acts as SettingsDetailsView for the presenter. Each showSetting call is recorded as a
 * ShowSettingCommand and then forwarded to every attached view. Because of AddToEndSingleStrategy,
 * an attached view is brought up to date with one row state only.
 */
package center.call.app.vp.person_info.account_info.widgets.settings_details

import androidx.annotation.StringRes

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `SettingsDetailsView$$State` : MvpViewState<SettingsDetailsView>(), SettingsDetailsView {
    override fun showSetting(@StringRes title: Int, @StringRes state: Int, icon:Int, number: String) {
        val currentViewComand = ShowSettingCommand(title, state, icon, number)
        mViewCommands.beforeApply(currentViewComand)
        // With no attached view the command stays queued and afterApply is skipped, so the setting
        // is applied on the next attach.
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.showSetting(title, state, icon, number)
        }
        mViewCommands.afterApply(currentViewComand)
    }

    /**
     * Only the latest setting call is kept and replayed on reattach.
     */
    inner class ShowSettingCommand(@StringRes val title: Int, @StringRes val state: Int,val icon:Int,
                                   val number: String) : ViewCommand<SettingsDetailsView>("showSetting", AddToEndSingleStrategy::class.java) {
        /**
         * Replays the captured title, state, icon and number, including an empty number, exactly
         * as they were passed.
         */
        override fun apply(view: SettingsDetailsView) {
            view.showSetting(title, state,icon, number)
        }
    }
}
