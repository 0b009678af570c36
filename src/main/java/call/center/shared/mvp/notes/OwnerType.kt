/*
 * Says whether a notes screen belongs to an account or to a single contact.
 */
package call.center.shared.mvp.notes

enum class OwnerType {
    Account,
    Contact
}
