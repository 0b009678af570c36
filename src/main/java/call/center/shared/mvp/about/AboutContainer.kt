/*
 * Implemented by a host that can switch to the QA settings tab.
 */
package call.center.shared.mvp.about

interface AboutContainer {
    fun showQaSettingsTab()
}
