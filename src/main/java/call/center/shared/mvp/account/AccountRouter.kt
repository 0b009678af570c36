/*
 * Lists the navigation targets AccountPresenter can request; implementations decide how each
 * screen opens.
 */
package call.center.shared.mvp.account

interface AccountRouter {

    fun navigateToAccountDetailsScreen()
    fun navigateToEditAccount()
    fun navigateToOldSipAccountSettings()
    fun navigateToNewSipAccountSettings()
    fun navigateToSettingsMenu()
    fun navigateToAuthorizeScreen()

}
