/*
 * Builds, in code, a square image with a single-line white label centred below it, inside a
 * droppable relative layout, and exposes both views to subclasses that change their icon,
 * background and text. Every constructor calls initViews after the superclass constructor, so the
 * protected views exist before any subclass constructor runs its own setup. The padding read here
 * is kept in a field so subclasses can restore it after changing it.
 */
package call.center.shared.ui.button;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import call.center.shared.R;
import call.center.shared.dragndrop.DroppableRelativeLayout;
import call.center.shared.ui.ViewUtils;

public class BaseActionButton extends DroppableRelativeLayout {

    protected ImageView buttonImage;
    protected TextView buttonText;
    /**
     * Not created here, so it stays null unless a subclass builds it; callers check for null
     * before using it.
     */
    protected TextView badge;
    protected int buttonImagePadding;

    public BaseActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public BaseActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BaseActionButton(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        Resources resources = getResources();
        int itemHeight = resources.getDimensionPixelSize(R.dimen.circle_item_height);

        buttonImagePadding = resources.getDimensionPixelSize(R.dimen.button_big_image_padding);

        // Width and height both come from circle_item_height, which makes the image square.
        RelativeLayout.LayoutParams buttonImageLp = new RelativeLayout.LayoutParams(itemHeight, itemHeight);
        buttonImage = new ImageView(getContext(), null, 0, R.style.button_big_image);
        // The label's BELOW rule refers to the image by id, so the image needs an id; without one
        // the label would not be placed under it.
        buttonImage.setId(View.generateViewId());
        buttonImage.setLayoutParams(buttonImageLp);
        buttonImage.setPadding(buttonImagePadding, buttonImagePadding, buttonImagePadding, buttonImagePadding);
        buttonImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(buttonImage);

        buttonText = new TextView(getContext(), null, 0, R.style.text_semibold_medium);

        RelativeLayout.LayoutParams buttonTextLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonTextLp.addRule(RelativeLayout.BELOW, buttonImage.getId());
        buttonTextLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        buttonText.setLayoutParams(buttonTextLp);
        buttonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        buttonText.setSingleLine(true);
        buttonText.setTextColor(Color.WHITE);
        addView(buttonText);
    }

    /**
     * Works on this whole layout, image and label together, through ViewUtils.
     */
    public void disable() {
        ViewUtils.disableView(this);
    }

    public void enable() {
        ViewUtils.enableView(this);
    }
}
