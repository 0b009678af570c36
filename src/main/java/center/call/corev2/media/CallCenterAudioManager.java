/*
 * Tracks which audio outputs (headphones, earpiece, loudspeaker, Bluetooth) are usable, routes
 * call audio to one of them, and plays the looping incoming ring and one-shot notify sounds.
 * Headset plug broadcasts and Bluetooth connection callbacks update the outputDevices map, then
 * either switch the route or recompute the next output in the cycle. Switches that change the
 * route report the current and next type to registered listeners. Routing uses AudioManager
 * speakerphone and SCO calls unless an output device switcher is set, in which case a numeric
 * route is handed to it. The ring sound plays only while the ring relay holds true and at least
 * one object is registered through uiStarted.
 */
package center.call.corev2.media;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import center.call.corev2.R;
import center.call.corev2.media.sounds.IOutputDeviceSwithcer;
import center.call.corev2.utils.ModelChecker;
import center.call.corev2.utils.ThreadUtil;

import com.syranix.logger.LogLevel;
import com.syranix.logger.LogWrapper;
import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import static center.call.corev2.media.CallCenterAudioManager.AudioOutputType.BLUETOOTH;
import static center.call.corev2.media.CallCenterAudioManager.AudioOutputType.HEADPHONES;
import static center.call.corev2.media.CallCenterAudioManager.AudioOutputType.LOUD_SPEAKER;
import static center.call.corev2.media.CallCenterAudioManager.AudioOutputType.PHONE_SPEAKER;

@SuppressWarnings("deprecation")
public class CallCenterAudioManager implements BluetoothManager.OnBluetoothConnectionChangeListener {

    /**
     * Vibrator pattern: no delay, vibrate 800 ms, pause 800 ms; startVibration passes repeat index
     * 0 so it loops until cancelled.
     */
    private final static long[] VIBRA_PATTERN = new long[]{0, 800, 800};
    private final AudioManager audioManager;
    private final ArrayList<OnAudioOutputChangeListener> mAudioOutputChangeListeners = new ArrayList<OnAudioOutputChangeListener>();
    /**
     * TreeMap orders keys by enum declaration order (HEADPHONES, PHONE_SPEAKER, LOUD_SPEAKER,
     * BLUETOOTH), which fixes the cycle order used by findNextAvailableOutputType; true means the
     * output is usable.
     */
    private final TreeMap<AudioOutputType, Boolean> outputDevices = new TreeMap<AudioOutputType, Boolean>();
    private final BluetoothManager bluetoothManager;
    /**
     * Starts as false so combineLatest already has a ring value; uiStateRelay has no default, so
     * the combined stream emits nothing until uiStarted or uiStopped is first called.
     */
    private final BehaviorRelay<Boolean> incomingRingRelay = BehaviorRelay.createDefault(false);
    private final BehaviorRelay<Unit> uiStateRelay = BehaviorRelay.create();
    private final Context appContext;
    private final Vibrator vibrator;
    /**
     * Set by modeInCall and cleared by modeNormal; only while true does switching to Bluetooth
     * start SCO or call the switcher.
     */
    private boolean inCall = false;
    private IOutputDeviceSwithcer outputDeviceSwitcher = null;
    /**
     * Volatile because it is configured on a background thread and released from the observer's
     * thread.
     */
    private volatile MediaPlayer incomingRingPlayer;
    /**
     * Set before the background prepare starts so a second startPlayer call during prepareAsync
     * does not reconfigure the same player.
     */
    private volatile boolean isIncomingRingPlayerPreparing = false;
    /**
     * Concurrent set keyed by object identity and equality; the ring starts only while it is
     * non-empty.
     */
    private final Set<Object> startedUiSet = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private final BroadcastReceiver mHeadsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                // A state extra of 1 means plugged; any other value, including the -1 returned
                // when the extra is missing, is treated as unplugged.
                if (intent.getIntExtra("state", -1) == 1) {
                    notifyThatHeadphonesEnable();
                } else {
                    notifyThatHeadphonesDisable();
                }
            }
        }
    };
    /**
     * Caches the last mode set here so mode methods skip redundant setMode calls.
     */
    private int current_mode;
    /**
     * Mode captured at construction; modeNormal restores it.
     */
    private final int originalMode;
    /**
     * Null until the constructor's first switch; findNextAvailableOutputType calls equals on it,
     * so it must be set before that method runs.
     */
    private AudioOutputType currentOutputType;
    private AudioOutputType nextAvailableOutputType;

    @SuppressLint("CheckResult")
    public CallCenterAudioManager(Context appContext) {
        this.appContext = appContext;
        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        bluetoothManager = new BluetoothManager(appContext, this);
        // The Bluetooth manager must exist before initOutputDevices, which asks it whether a
        // headset is available.
        bluetoothManager.initBluetooth();
        registerHeadsetReceiver();
        // The map must be filled before the first switch, because the switch computes the next
        // type by iterating it.
        initOutputDevices();
        // currentOutputType is still null here, so the equality guard passes and the earpiece
        // route is applied; the listener list is empty, so nobody is notified yet.
        switchAudioOutputToPhoneSpeaker();
        originalMode = audioManager.getMode();
        current_mode = originalMode;

        // Emits the latest ring flag whenever either relay emits, so a UI that starts while
        // ringing is already requested re-triggers the ring. The subscription is not kept and
        // lives as long as the relays.
        Observable.combineLatest(incomingRingRelay, uiStateRelay, (aBoolean, unit) -> aBoolean)
                .subscribe(createIncomingRingObserver());


    }


    private boolean canUseBluetoothDevice() {
        return bluetoothManager.isBluetoothHeadsetAvailable();
    }

    @NonNull
    private Observer<Boolean> createIncomingRingObserver() {
        return new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Boolean aBoolean) {
                // A true value while no UI is registered does nothing, leaving any current
                // playback as it is.
                if (aBoolean) {
                    if (!startedUiSet.isEmpty()) {
                        startPlayer();

                    }
                } else {
                    // Runs on every false emission, including the initial default once the UI
                    // relay first emits; stopPlayer tolerates a null player.
                    stopPlayer();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        };
    }

    // First enabled type after the current one, otherwise the first enabled type before it
    private AudioOutputType findNextAvailableOutputType() {
        // Example: current PHONE_SPEAKER, map {H:true, P:true, L:true, B:false}: H is stored as
        // the fallback, P sets the flag, L is enabled and overrides, so LOUD_SPEAKER is returned.
        // The current type is never returned; with no other enabled type the result is null.
        boolean nextUnitSaved = false;
        AudioOutputType result = null;
        for (Map.Entry<AudioOutputType, Boolean> entry : outputDevices.entrySet()) {
            if (nextUnitSaved) {
                if (entry.getValue()) {
                    result = entry.getKey();
                    break;
                }
            } else {
                if (currentOutputType.equals(entry.getKey())) {
                    nextUnitSaved = true;
                } else {
                    if (result == null && entry.getValue()) {
                        result = entry.getKey();
                    }
                }
            }
        }

        return result;
    }

    private void initOutputDevices() {
        // Headphone availability comes from the device model check, not from plug state.
        outputDevices.put(HEADPHONES, new ModelChecker().isDeviceHaveBuiltInHeadphones());
        outputDevices.put(PHONE_SPEAKER, true);
        outputDevices.put(LOUD_SPEAKER, true);
        // Also rerun by getEnabledOutputDevices, so these four values overwrite the state set by
        // plug and Bluetooth events.
        outputDevices.put(BLUETOOTH, bluetoothManager.isBluetoothHeadsetAvailable());
    }

    private void notifyAboutNewNextAvailableAudioOutput() {
        nextAvailableOutputType = findNextAvailableOutputType();
        notifySubscribersThatAudioOutputChanged(currentOutputType, nextAvailableOutputType);
        LogWrapper.INSTANCE.other(LogLevel.INFO, "[" + CallCenterAudioManager.this.getClass().getSimpleName() + ":notifyAboutNewNextAvailableAudioOutput]", null);
    }

    private synchronized void notifySubscribersThatAudioOutputChanged(AudioOutputType currentOutputType, AudioOutputType nextAvailableOutputType) {
        // Null entries are dropped before iteration so every listener call has a target.
        mAudioOutputChangeListeners.removeAll(Collections.singleton(null));
        LogWrapper.INSTANCE.other(LogLevel.INFO, "[CallCenterAudioManager:notifySubscribersThatAudioOutputChanged] -> current type: " + currentOutputType.name(), null);
        // Uses the same lock as subscribe and unsubscribe, so the list is not modified by them
        // during iteration; listeners run synchronously on the caller's thread.
        synchronized (mAudioOutputChangeListeners) {
            for (OnAudioOutputChangeListener listener : mAudioOutputChangeListeners) {
                listener.onAudioOutputChange(currentOutputType, nextAvailableOutputType);
            }
        }
    }

    private void notifyThatBluetoothDisable() {
        outputDevices.put(BLUETOOTH, false);
        if (BLUETOOTH.equals(currentOutputType)) {
            // The stored next type was computed while Bluetooth was current, so it is never
            // BLUETOOTH itself.
            switchAudioOutputToNextType();
        } else {
            // Bluetooth is no longer a candidate, so only the next type is recomputed and
            // reported; the route stays.
            notifyAboutNewNextAvailableAudioOutput();
        }
    }

    private void notifyThatBluetoothEnable() {
        outputDevices.put(BLUETOOTH, true);
        // A newly connected headset always takes over the route.
        switchAudioOutputToBluetooth();
        LogWrapper.INSTANCE.other(LogLevel.INFO, "[CallCenterAudioManager:notifyThatBluetoothEnable]", null);
    }

    private void notifyThatHeadphonesDisable() {
        outputDevices.put(HEADPHONES, false);
        // Unplugging makes the earpiece usable again; plugging marks it unusable in
        // notifyThatHeadphonesEnable.
        outputDevices.put(PHONE_SPEAKER, true);
        if (HEADPHONES.equals(currentOutputType)) {
            switchAudioOutputToPhoneSpeaker();
        } else {
            notifyAboutNewNextAvailableAudioOutput();
        }
    }

    private void notifyThatHeadphonesEnable() {
        outputDevices.put(HEADPHONES, true);
        outputDevices.put(PHONE_SPEAKER, false);
        switchAudioOutputToHeadphones();
    }

    @SuppressWarnings("deprecation")
    private void playSoundOneTime(int resId) {
        // Each call creates its own player; it is released on completion or when loading fails.
        MediaPlayer player = new MediaPlayer();
        ThreadUtil.performOnBackgroundThread(() -> {
            try (AssetFileDescriptor assetFileDescriptor = appContext.getResources().openRawResourceFd(resId)) {
                player.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getDeclaredLength());
                // Played on the ring stream, so it follows the ring volume.
                player.setAudioStreamType(AudioManager.STREAM_RING);
                player.prepareAsync();
                player.setOnPreparedListener(MediaPlayer::start);
                player.setOnCompletionListener(MediaPlayer::release);
            } catch (IOException | Resources.NotFoundException e) {
                e.printStackTrace();
                player.release();
            }

        });
    }

    private void registerHeadsetReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        appContext.registerReceiver(mHeadsetReceiver, filter);
    }

    private void startPlayer() {
        if (incomingRingPlayer == null) {
            incomingRingPlayer = new MediaPlayer();
        }
        if (!incomingRingPlayer.isPlaying() && !isIncomingRingPlayerPreparing) {
            // Flag is raised on the calling thread, before the background task, so concurrent
            // calls see it immediately.
            isIncomingRingPlayerPreparing = true;
            ThreadUtil.performOnBackgroundThread(() -> {
                try (AssetFileDescriptor fileDescriptor = appContext.getResources().openRawResourceFd(R.raw.incoming_call)) {
                    incomingRingPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getDeclaredLength());

                    // Attributes are applied only above API 23; below that, the player's default
                    // attributes apply.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                                .build();
                        incomingRingPlayer.setAudioAttributes(audioAttributes);
                    }

                    // Looping keeps the ring going until stopPlayer stops and releases the player.
                    incomingRingPlayer.setLooping(true);
                    incomingRingPlayer.prepareAsync();
                    incomingRingPlayer.setOnPreparedListener(mp -> {
                        // Clearing the flag here lets a later startPlayer run again once this
                        // player has stopped.
                        isIncomingRingPlayerPreparing = false;
                        mp.start();
                        startVibration();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // The flag is cleared on failure so a later call can retry.
                    isIncomingRingPlayerPreparing = false;
                }
            });
        }
    }

    private void startVibration() {
        // Reads the system ringing-vibration setting; when absent it defaults to 0, meaning off.
        boolean isVibrationEnabled = (Settings.System.getInt(appContext.getContentResolver(),
                "vibrate_when_ringing", 0) == 1);

        // No vibration in silent ringer mode even if the setting is on.
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT && isVibrationEnabled) {
            vibrator.vibrate(VIBRA_PATTERN, 0);
        }
    }

    private void stopPlayer() {
        // Clearing the flag and nulling the field makes the next startPlayer build a fresh player.
        isIncomingRingPlayerPreparing = false;
        stopPlayerAndRelease(incomingRingPlayer);
        incomingRingPlayer = null;
        stopVibration();
    }

    private void stopPlayerAndRelease(MediaPlayer player) {
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    private void stopVibration() {
        vibrator.cancel();
    }

    private void switchAudioOutputToBluetooth() {
        // Returns early when Bluetooth is already current and either no call is active or SCO is
        // already on; during a call with SCO off it reconnects.
        if (BLUETOOTH.equals(currentOutputType) && (!inCall || audioManager.isBluetoothScoOn())) {
            return;
        }

        if (canUseBluetoothDevice()) {
            currentOutputType = BLUETOOTH;
            nextAvailableOutputType = findNextAvailableOutputType();
            if (inCall) {
                if (outputDeviceSwitcher == null) {
                    audioManager.startBluetoothSco();
                    audioManager.setBluetoothScoOn(true);
                } else {
                    // Route codes 1, 2, 4 and 8 in these switch methods are the values handed to
                    // the external switcher for each output.
                    outputDeviceSwitcher.switchToRoute(2);
                }
            }
            notifySubscribersThatAudioOutputChanged(currentOutputType, nextAvailableOutputType);
        } else {
            // When no headset is available, BLUETOOTH is marked current only so the next type is
            // computed from its position. Example: {H:false, P:true, L:true, B:false}: P is stored
            // as fallback, L is skipped, so PHONE_SPEAKER becomes the target.
            currentOutputType = BLUETOOTH;
            nextAvailableOutputType = findNextAvailableOutputType();
            disableSpeaker();
            switchAudioOutputToNextType();
        }
    }

    private void switchAudioOutputToPhoneSpeaker() {
        if (PHONE_SPEAKER.equals(currentOutputType)) {
            return;
        }

        currentOutputType = PHONE_SPEAKER;
        nextAvailableOutputType = findNextAvailableOutputType();
        // Without a switcher, the earpiece route is speakerphone off plus SCO stopped.
        if (outputDeviceSwitcher == null) {
            disableSpeaker();
            if (canUseBluetoothDevice()) {
                disableBluetooth();
            }
        } else {
            outputDeviceSwitcher.switchToRoute(1);
        }
        notifySubscribersThatAudioOutputChanged(currentOutputType, nextAvailableOutputType);
    }

    private void switchAudioOutputToSpeaker() {
        if (LOUD_SPEAKER.equals(currentOutputType)) {
            return;
        }

        currentOutputType = LOUD_SPEAKER;
        nextAvailableOutputType = findNextAvailableOutputType();
        if (outputDeviceSwitcher == null) {
            // Without a switcher, the loudspeaker is enabled through the speakerphone flag and SCO
            // is stopped.
            enableSpeaker();
            if (canUseBluetoothDevice()) {
                disableBluetooth();
            }
        } else {
            outputDeviceSwitcher.switchToRoute(8);
        }
        notifySubscribersThatAudioOutputChanged(currentOutputType, nextAvailableOutputType);
    }

    @Nullable
    public BluetoothDevice getBluetoothDevice() {
        return bluetoothManager.getmBluetoothDevice();
    }

    public AudioOutputType getCurrentOutputType() {
        return currentOutputType;
    }

    public List<AudioOutputType> getEnabledOutputDevices() {
        // Re-reads headphone and Bluetooth availability and marks the earpiece usable before
        // collecting.
        initOutputDevices();

        // A new list is returned each call, in enum order, holding only types marked true.
        List<AudioOutputType> result = new ArrayList<>();
        try {
            for (AudioOutputType type : outputDevices.keySet()) {
                if (outputDevices.containsKey(type) && outputDevices.get(type)) {
                    result.add(type);
                }
            }

        } catch (Exception e) {
            LogWrapper.INSTANCE.other(LogLevel.ERROR, "[CallCenterAudioManager:getEnabledOutputDevices] -> error on pick devices", e);
        }

        return result;
    }

    public AudioOutputType getNextAvailableOutputType() {
        return nextAvailableOutputType;
    }

    public boolean isBluetoothConnected() {
        return bluetoothManager.isBluetoothHeadsetAvailable();
    }

    public void modeInCall() {
        // MODE_IN_COMMUNICATION is required for the SCO routing done in
        // switchAudioOutputToBluetooth; inCall is set even if the mode was already active.
        if (current_mode != AudioManager.MODE_IN_COMMUNICATION) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            current_mode = AudioManager.MODE_IN_COMMUNICATION;
        }
        inCall = true;
    }

    public void modeInRinging() {
        // Does not touch inCall, so switching from call mode to ringing keeps in-call routing
        // behavior.
        if (current_mode != AudioManager.MODE_RINGTONE) {
            audioManager.setMode(AudioManager.MODE_RINGTONE);
            current_mode = AudioManager.MODE_RINGTONE;
        }
    }

    public void modeNormal() {
        if (current_mode != originalMode) {
            audioManager.setMode(originalMode);
            current_mode = originalMode;
        }

        inCall = false;
    }

    @Override
    public void onBluetoothConnected() {
        notifyThatBluetoothEnable();
    }

    @Override
    public void onBluetoothDisconnected() {
        notifyThatBluetoothDisable();
    }

    public void playNotifySound() {
        playSoundOneTime(R.raw.notify);
    }

    private void disableBluetooth() {
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
    }

    private void disableSpeaker() {
        audioManager.setSpeakerphoneOn(false);
    }

    private void enableSpeaker() {
        audioManager.setSpeakerphoneOn(true);
    }

    public void setOutputDeviceSwitcher(IOutputDeviceSwithcer outputDeviceSwitcher) {
        this.outputDeviceSwitcher = outputDeviceSwitcher;
    }

    public void setOutputType(AudioOutputType option) {
        switch (option) {
            case HEADPHONES:
                switchAudioOutputToHeadphones();
                break;
            case PHONE_SPEAKER:
                switchAudioOutputToPhoneSpeaker();
                break;
            case LOUD_SPEAKER:
                switchAudioOutputToSpeaker();
                break;
            case BLUETOOTH:
                switchAudioOutputToBluetooth();
                break;
        }
    }

    public void startBluetooth() {
        bluetoothManager.startBluetooth();
    }

    public void startPlayIncomingRing() {
        incomingRingRelay.accept(true);
    }

    public void stopBluetooth() {
        bluetoothManager.stopBluetooth();
    }

    public void stopPlayIncomingRing() {
        incomingRingRelay.accept(false);
    }

    public void subscribeToAudioOutputChangeListener(OnAudioOutputChangeListener listener) {
        synchronized (mAudioOutputChangeListeners) {
            mAudioOutputChangeListeners.add(listener);
        }
    }

    public void switchAudioOutputToDefault() {
        if (canUseBluetoothDevice()) {
            switchAudioOutputToBluetooth();
        } else {
            // Priority is Bluetooth, then headphones, then earpiece; the loudspeaker is never
            // picked as default.
            if (outputDevices.containsKey(HEADPHONES) && outputDevices.get(HEADPHONES)) {
                switchAudioOutputToHeadphones();
            } else {
                switchAudioOutputToPhoneSpeaker();
            }
        }
    }

    public void switchAudioOutputToHeadphones() {
        if (HEADPHONES.equals(currentOutputType)) {
            return;
        }

        currentOutputType = HEADPHONES;
        nextAvailableOutputType = findNextAvailableOutputType();
        if (outputDeviceSwitcher == null) {
            disableSpeaker();
            if (canUseBluetoothDevice()) {
                disableBluetooth();
            }
        } else {
            outputDeviceSwitcher.switchToRoute(4);
        }
        notifySubscribersThatAudioOutputChanged(currentOutputType, nextAvailableOutputType);
    }

    public void switchAudioOutputToNextType() {
        // Null when no other output is enabled, so the route stays as it is.
        if (nextAvailableOutputType == null) {
            return;
        }
        switch (nextAvailableOutputType) {
            case HEADPHONES:
                switchAudioOutputToHeadphones();
                break;
            case PHONE_SPEAKER:
                switchAudioOutputToPhoneSpeaker();
                break;
            case LOUD_SPEAKER:
                switchAudioOutputToSpeaker();
                break;
            case BLUETOOTH:
                switchAudioOutputToBluetooth();
                break;
        }
    }

    public void uiStarted(Object startedObject) {
        // Re-emitting makes combineLatest re-evaluate the ring flag against the updated set.
        startedUiSet.add(startedObject);
        uiStateRelay.accept(Unit.INSTANCE);
    }

    public void uiStopped(Object stopObject) {
        // Removing the last object does not stop a ring that is already playing; only a false ring
        // flag stops it.
        startedUiSet.remove(stopObject);
        uiStateRelay.accept(Unit.INSTANCE);
    }

    public void unsubscribeFromAudioOutputChangeListener(OnAudioOutputChangeListener listener) {
        synchronized (mAudioOutputChangeListeners) {
            mAudioOutputChangeListeners.remove(listener);
        }
    }

    public interface OnAudioOutputChangeListener {
        void onAudioOutputChange(AudioOutputType currentAudioOutputType, AudioOutputType nextAvailableAudioOutputType);
    }

    /**
     * Declaration order sets the TreeMap order and therefore the order in which outputs are
     * cycled.
     */
    public enum AudioOutputType {
        HEADPHONES, PHONE_SPEAKER, LOUD_SPEAKER, BLUETOOTH
    }

}
