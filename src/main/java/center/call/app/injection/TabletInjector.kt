/*
 * Global slot for the tablet component; reading it before assignment throws.
 */
package center.call.app.injection

object TabletInjector {
    lateinit var component: TabletComponent
}
