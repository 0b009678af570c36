/*
 * Switches one call button between a base, answer, call and hangup look by setting the background,
 * icon, padding and label of the inherited views. currentState records the last look applied. The
 * answer, base and hangup methods return early when that look is already set, while the public
 * showCallState always reapplies, because its color and activation may differ between calls.
 * Construction ends in the base state.
 */
package call.center.shared.ui.button;

import android.content.Context;
import android.util.AttributeSet;

import call.center.shared.R;

public class CallActionButton extends BaseActionButton {

    private static final int BASE_STATE = 1;
    private static final int ANSWER_STATE = 2;
    private static final int CALL_STATE = 3;
    private static final int HANGUP_STATE = 4;

    /**
     * Starts at 0, which matches no state constant, so the first showBaseState called from init is
     * not skipped.
     */
    private int currentState;

    public CallActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CallActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CallActionButton(Context context) {
        super(context);
        init();
    }

    private void displayInversedImage() {
        buttonImage.setImageResource(R.mipmap.call_inverse);
    }

    private void displayNormailImage() {
        buttonImage.setImageResource(R.mipmap.hungup);
    }

    private void init() {
        showBaseState();
    }

    /**
     * color is a resource id used as the background drawable. Because of the early return, a
     * second call with a different color while the answer look is already set keeps the first
     * color.
     */
    public void showAnswerState(int color) {
        if (currentState == ANSWER_STATE) {
            return;
        }

        buttonImage.setBackgroundResource(color);
        buttonImage.setPadding(buttonImagePadding, buttonImagePadding, buttonImagePadding, buttonImagePadding);
        buttonText.setText(R.string.answer);

        currentState = ANSWER_STATE;
        displayNormailImage();

    }

    /**
     * Sets everything except the icon; the public overload chooses the icon from isActivated.
     */
    private void showCallState(int color) {
        buttonImage.setBackgroundResource(color);
        buttonImage.setPadding(buttonImagePadding, buttonImagePadding, buttonImagePadding, buttonImagePadding);
        buttonText.setText(R.string.call);
        currentState = CALL_STATE;
    }

    public void showCallState(int color, boolean isActivated) {
        showCallState(color);
        if (isActivated) {
            displayInversedImage();
        } else {
            displayNormailImage();
        }
    }

    public void showBaseState() {
        if (currentState == BASE_STATE) {
            return;
        }

        buttonImage.setBackgroundResource(R.drawable.action_button_selector);
        buttonImage.setPadding(buttonImagePadding, buttonImagePadding, buttonImagePadding, buttonImagePadding);
        buttonText.setText(R.string.call);
        currentState = BASE_STATE;
        displayNormailImage();
    }

    public void showHangupState() {
        if (currentState == HANGUP_STATE) {
            return;
        }

        buttonImage.setBackgroundResource(R.drawable.button_hangup_selector);
        buttonImage.setImageResource(R.mipmap.decline_icon);
        // Hangup uses a smaller padding, so the icon looks larger. For example, a padding of 24 px
        // becomes (int)(24 / 1.2) = 20. The other states set the full padding back.
        int ImagePadding = (int) (buttonImagePadding / 1.2);
        buttonImage.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
        buttonText.setText(R.string.hangup);
        currentState = HANGUP_STATE;
    }
}
