/*
 * Holds the argument key that the settings fragments read to decide whether to show their button
 * bar.
 */
package call.center.shared.mvp.contact_settings

object SettingsFlags {
	const val NO_TITLE_KEY = "no_title_key"
}
