/*
 * Defines the single command that fills the settings row; when number is omitted it defaults to
 * empty.
 */
package center.call.app.vp.person_info.account_info.widgets.settings_details

import androidx.annotation.StringRes

import com.arellomobile.mvp.MvpView

interface SettingsDetailsView : MvpView {

    fun showSetting(@StringRes title: Int, @StringRes state: Int, icon: Int, number: String = "")

}
