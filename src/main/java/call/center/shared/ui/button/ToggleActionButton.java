/*
 * Two-state button whose normal and toggled icon, background and label come from XML attributes,
 * with an optional red badge in the top right corner. Construction with attributes reads them,
 * builds the badge if it is enabled, and applies the normal look. toggleOn and toggleOff then swap
 * between the two stored sets of resource ids. The button keeps no record of which look is shown,
 * so callers must track the toggle state themselves.
 */
package call.center.shared.ui.button;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import call.center.shared.R;

public class ToggleActionButton extends BaseActionButton {

    private boolean enableBadge;
    private int buttonImageResource;
    private int buttonImageBackgroundResource;
    private int buttonImageToggledResource;
    private int buttonImageBackgroundToggledResource;
    private int buttonTextResource;
    private int buttonTextToggledResource;

    public ToggleActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ToggleActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Skips init, so no attributes are read, no badge is built and the normal look is not applied.
     */
    public ToggleActionButton(Context context) {
        super(context);
    }

    /**
     * Order matters: initViews reads enableBadge, and toggleOff uses the resource ids, and
     * parseAttributes sets both.
     */
    private void init(AttributeSet attrs) {
        parseAttributes(attrs);
        initViews();
        toggleOff();
    }

    private void parseAttributes(AttributeSet attrs) {
        // Missing attributes fall back to R.drawable.blank for images and R.string.ok for labels.
        // The TypedArray is recycled only after every value has been copied into a field.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.ToggleActionButton, 0, 0);
        enableBadge = a.getBoolean(R.styleable.ToggleActionButton_enable_badge, false);
        buttonImageBackgroundResource = a.getResourceId(R.styleable.ToggleActionButton_image_background_normal, R.drawable.blank);
        buttonImageBackgroundToggledResource = a.getResourceId(R.styleable.ToggleActionButton_image_background_toggled, R.drawable.blank);
        buttonImageResource = a.getResourceId(R.styleable.ToggleActionButton_image_normal, R.drawable.blank);
        buttonImageToggledResource = a.getResourceId(R.styleable.ToggleActionButton_image_toggled, R.drawable.blank);
        buttonTextResource = a.getResourceId(R.styleable.ToggleActionButton_text_normal, R.string.ok);
        buttonTextToggledResource = a.getResourceId(R.styleable.ToggleActionButton_text_toggled, R.string.ok);
        a.recycle();
    }

    /**
     * The badge is sized by badge_size, aligned to the parent's right edge, and starts GONE until
     * showBadgeWithText is called. When badges are disabled it stays null, which hideBadge and
     * showBadgeWithText check for.
     */
    private void initViews() {
        if (enableBadge) {
            badge = new TextView(getContext(), null, 0, R.style.badge_red);
            Resources resources = getResources();
            int itemHeight = resources.getDimensionPixelSize(R.dimen.badge_size);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemHeight, itemHeight);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            badge.setLayoutParams(lp);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            badge.setBackgroundResource(R.drawable.red_badge_background);
            badge.setGravity(Gravity.CENTER);
            badge.setTextColor(Color.WHITE);

            badge.setVisibility(GONE);
            addView(badge);
        }
    }

    public void hideBadge() {
        if (badge != null) {
            badge.setVisibility(GONE);
        }
    }

    /**
     * Does nothing when the badge was not enabled; otherwise it makes the badge visible with the
     * given text.
     */
    public void showBadgeWithText(String text) {
        if (badge != null) {
            badge.setVisibility(VISIBLE);
            badge.setText(text);
        }
    }

    /**
     * Resets the padding to the value read in BaseActionButton, so both looks share the same
     * inset.
     */
    public void toggleOff() {
        buttonImage.setImageResource(buttonImageResource);
        buttonImage.setBackgroundResource(buttonImageBackgroundResource);
        buttonText.setText(buttonTextResource);
        buttonImage.setPadding(buttonImagePadding, buttonImagePadding, buttonImagePadding, buttonImagePadding);
    }

    public void toggleOn() {
        buttonImage.setImageResource(buttonImageToggledResource);
        buttonImage.setBackgroundResource(buttonImageBackgroundToggledResource);
        buttonText.setText(buttonTextToggledResource);
        buttonImage.setPadding(buttonImagePadding, buttonImagePadding, buttonImagePadding, buttonImagePadding);
    }
}
