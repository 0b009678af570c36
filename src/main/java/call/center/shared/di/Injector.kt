/*
 * Global holder for SharedComponent; reading component before it is set throws
 * UninitializedPropertyAccessException.
 */
package call.center.shared.di

object Injector {
    lateinit var component: SharedComponent
}
