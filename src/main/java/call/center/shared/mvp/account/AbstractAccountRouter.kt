/*
 * Implements every AccountRouter navigation as a no-op, so a subclass overrides only the screens
 * it can open.
 */
package call.center.shared.mvp.account

abstract class AbstractAccountRouter : AccountRouter {
    override fun navigateToAccountDetailsScreen() {}
    override fun navigateToEditAccount() {}
    override fun navigateToOldSipAccountSettings() {}
    override fun navigateToNewSipAccountSettings() {}
    override fun navigateToSettingsMenu() {}
    override fun navigateToAuthorizeScreen() {}
}
