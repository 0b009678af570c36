/*
 * Shows which audio route is active by changing the icon, label and background of the image and
 * label that BaseActionButton builds. Each constructor runs the superclass setup first, so
 * buttonImage and buttonText exist before init gives the image its default selector background.
 * The show...State methods then overwrite icon and text in place.
 */
package call.center.shared.ui.button;

import android.content.Context;
import android.util.AttributeSet;

import call.center.shared.R;

public class AudioOptionsButton extends BaseActionButton {

    public AudioOptionsButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AudioOptionsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioOptionsButton(Context context) {
        super(context);
        init();
    }

    private void init() {
        buttonImage.setBackgroundResource(R.drawable.action_button_selector);
    }

    /**
     * Sets the selector background again on every call, so the white background from
     * showLoudSpeakerState does not carry over into the bluetooth, headset or phone speaker look.
     */
    private void setImageResource(int drawable) {
        buttonImage.setImageResource(drawable);
        buttonImage.setBackgroundResource(R.drawable.action_button_selector);
    }

    public void showBluetoothState() {
        setImageResource(R.mipmap.bluetooth);
        buttonText.setText(R.string.bluetooth);
    }

    public void showHeadsetState() {
        setImageResource(R.mipmap.headset);
        buttonText.setText(R.string.headset);
    }

    /**
     * Skips setImageResource on purpose, because it would put the shared selector back over the
     * white background.
     */
    public void showLoudSpeakerState() {
        buttonImage.setBackgroundResource(R.drawable.button_white_selector);
        buttonImage.setImageResource(R.drawable.speaker_dark);
        buttonText.setText(R.string.speaker);
    }

    public void showPhoneSpeakerState() {
        setImageResource(R.drawable.speaker_white);
        buttonText.setText(R.string.speaker);
    }
}
