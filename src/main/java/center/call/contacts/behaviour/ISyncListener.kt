/*
 * Callback pair that is notified when a synchronisation starts and when it ends.
 */
package center.call.contacts.behaviour

interface ISyncListener {
    fun onSyncStart()
    fun onSyncEnd()
}
