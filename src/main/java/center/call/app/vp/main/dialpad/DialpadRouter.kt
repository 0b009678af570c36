/*
 * Navigation calls the dialpad presenter makes to edit an existing contact or create a new one.
 */
package center.call.app.vp.main.dialpad

import center.call.domain.model.Contact

interface DialpadRouter {
  fun navigateToEditContact(contact: Contact)
  fun navigateToCreateContact()
}
