/*
 * Holds the main screen's interactor contract, which MainInteractor implements to set default
 * preferences.
 */
package call.center.shared.mvp.main

class MainContract {

    interface Interactor {

        fun initDefaultPreferences()
    }

}
