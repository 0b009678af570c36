/*
 * Single no-argument callback for reporting a change to the device contacts.
 */
package center.call.app.listener;

public interface DeviceContactsChangeListener {
    void onDeviceContactsChange();
}
