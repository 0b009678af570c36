package call.center.shared.ui.button;

import android.content.Context;
import android.util.AttributeSet;

import call.center.shared.R;

/**
 * The dialpad button of the call controls. Off, it offers the dialpad; on (while the dialpad is
 * shown, or on the incoming call screen) it offers the way back home.
 */
public class DialpadActionButton extends BaseActionButton {

    public DialpadActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DialpadActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DialpadActionButton(Context context) {
        super(context);
        init();
    }

    private void init() {
        toggleOff();
    }

    /**
     * Padding is applied again after the background is changed, so both states keep the same image
     * inset.
     */
    public void toggleOff() {
        buttonImage.setImageResource(R.drawable.ic_action_dialpad);
        buttonImage.setBackgroundResource(R.drawable.action_button_selector);
        buttonText.setText(R.string.dialpad);
        buttonImage.setPadding(buttonImagePadding, buttonImagePadding, buttonImagePadding, buttonImagePadding);
    }

    public void toggleOn() {
        buttonImage.setImageResource(R.drawable.ic_action_home);
        buttonImage.setBackgroundResource(R.drawable.action_button_selector);
        buttonText.setText(R.string.home);
        buttonImage.setPadding(buttonImagePadding, buttonImagePadding, buttonImagePadding, buttonImagePadding);
    }
}
