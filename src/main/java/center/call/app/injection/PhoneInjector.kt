/*
 * Global slot for the phone component; reading it before assignment throws.
 */
package center.call.app.injection

object PhoneInjector {
    lateinit var component: PhoneComponent
}
