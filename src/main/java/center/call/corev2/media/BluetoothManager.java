/*
 * Tracks whether a Bluetooth headset is connected and switches call audio to and from the SCO
 * link. initBluetooth starts two sources of headset state: a receiver for connection-state
 * broadcasts, and a request for the HEADSET profile proxy, whose callback reports a headset that
 * was connected beforehand. Both sources write mBluetoothDevice and tell the listener about the
 * change, and isBluetoothHeadsetAvailable reads that field. Until initBluetooth has been called,
 * the field stays null and no headset is reported. startBluetooth and stopBluetooth only drive the
 * AudioManager's SCO state and do not check whether a headset is present.
 */
package center.call.corev2.media;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Follows the connected Bluetooth headset and routes call audio to it over SCO.
 */
public class BluetoothManager {

    public interface OnBluetoothConnectionChangeListener {
        void onBluetoothConnected();

        void onBluetoothDisconnected();
    }

    /**
     * Used both to register the receiver and to bind the profile proxy.
     */
    private final Context context;
    private final OnBluetoothConnectionChangeListener listener;
    private final AudioManager audioManager;
    @Nullable
    private BluetoothHeadset bluetoothHeadset;
    @Nullable
    private BluetoothDevice mBluetoothDevice;

    private final BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Defaults to DISCONNECTED, so an intent without the state extra counts as a
            // disconnect. CONNECTING and DISCONNECTING match neither branch and leave the state
            // unchanged.
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
            if (state == BluetoothProfile.STATE_CONNECTED) {
                mBluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                listener.onBluetoothConnected();
            } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                mBluetoothDevice = null;
                listener.onBluetoothDisconnected();
            }
        }
    };

    public BluetoothManager(Context context, OnBluetoothConnectionChangeListener listener) {
        this.context = context;
        this.listener = listener;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Listens for headset connections and asks for the headset profile, which reports a headset
     * that is already connected.
     */
    public void initBluetooth() {
        // Registered before the adapter check, so it is registered even on a device without a
        // Bluetooth adapter.
        context.registerReceiver(headsetReceiver, new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        try {
            adapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    bluetoothHeadset = (BluetoothHeadset) proxy;
                    // Only the first connected device is kept; any others are ignored.
                    List<BluetoothDevice> devices = proxy.getConnectedDevices();
                    if (!devices.isEmpty()) {
                        mBluetoothDevice = devices.get(0);
                        listener.onBluetoothConnected();
                    }
                }

                @Override
                public void onServiceDisconnected(int profile) {
                    bluetoothHeadset = null;
                }
            }, BluetoothProfile.HEADSET);
        } catch (SecurityException e) {
            // Without the Bluetooth permission only the broadcasts report a headset.
        }
    }

    /**
     * True once either the broadcast or the profile callback reported a connected headset, and
     * false again after a disconnect broadcast.
     */
    public boolean isBluetoothHeadsetAvailable() {
        return mBluetoothDevice != null;
    }

    @Nullable
    public BluetoothDevice getmBluetoothDevice() {
        return mBluetoothDevice;
    }

    /**
     * Starts the SCO link and then marks SCO as on in the AudioManager.
     */
    public void startBluetooth() {
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
    }

    /**
     * Reverses startBluetooth in the same order, so the link is stopped before SCO is marked off.
     */
    public void stopBluetooth() {
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
    }
}
