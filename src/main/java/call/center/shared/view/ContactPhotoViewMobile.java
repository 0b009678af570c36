/*
 * Draws a circular contact avatar in layers: a filled circle in the contact's own color or a
 * themed fallback, then either the assigned image or white initials, then an optional pressed
 * shade and an optional selection ring. The contact is not passed in; every onDraw re-reads it
 * from the parent's tag first and the view's own tag second. An account set through setAccount
 * supplies fallback initials. The image setters record whether a photo is present, and that flag
 * decides between photo and initials. Colors and the initials size are resolved once in init,
 * which every constructor reaches through the three-argument one.
 */
package call.center.shared.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import call.center.shared.R;
import call.center.shared.utils.StringUtils;

import center.call.domain.model.Account;
import center.call.domain.model.Contact;

public class ContactPhotoViewMobile extends AppCompatImageView {
    /**
     * One Paint is shared by every draw helper; each helper sets its own color, and the helpers
     * set the style back to FILL so the next fill is not drawn as a stroke.
     */
    private final Paint mPaint = new Paint();
    /**
     * Reassigned at the start of each onDraw from the tags, so any value held here only lasts
     * until the next draw.
     */
    private Contact mContact;
    private Account mAccount;

    private int clickShadowColor;
    private int borderColor;
    private int noPhotoBackgroundColor;
    private int initialsTextSize;
    /**
     * True after a non-null bitmap or drawable, or a non-zero resource id; onDraw uses it to
     * choose between the image and the initials.
     */
    private boolean isPhotoAvailable;
    private boolean drawClickShadow = false;
    private boolean drawBorder = false;

    public ContactPhotoViewMobile(Context context) {
        this(context, null);
    }

    public ContactPhotoViewMobile(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors pass null attributes and a zero default style down to here.
     */
    public ContactPhotoViewMobile(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    private void drawBorder(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke straddles the circle's path, so the radius is cut by 2 to keep the ring
        // inside the bounds; at height 100 the radius is 48 and the stroke spans 46.5 to 49.5 from
        // the center.
        mPaint.setStrokeWidth(3);
        mPaint.setColor(borderColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (getHeight() / 2f) - 2, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private void drawClickShadowLayer(Canvas canvas) {
        // Relies on the style already being FILL, which the earlier helpers leave behind, so the
        // shade covers the whole disc.
        mPaint.setColor(clickShadowColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getHeight() / 2f, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private void drawInitials(Canvas canvas) {
        String initials = getInitials();
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(initialsTextSize);

        // drawText places the baseline at y, so the text is shifted left by half its measured
        // width and down by size/2.8 to sit roughly centered; at size 28 the baseline falls 10 px
        // below center.
        if (initials != null && initials.length() > 0) {
            canvas.drawText(initials,
                    getWidth() / 2f - mPaint.measureText(initials) / 2f,
                    getHeight() / 2f + initialsTextSize / 2.8f, mPaint);
        }
    }

    private void drawPhotoBackground(Canvas canvas) {
        // A contact's own color wins; with no contact or no color, the background color from the
        // attribute or resource default is used.
        if (mContact != null && mContact.getColor() != null) {
            mPaint.setColor(mContact.getColor());
        } else {
            mPaint.setColor(noPhotoBackgroundColor);
        }
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getHeight() / 2f, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private String getInitials() {
        // The contact's display name comes first, then the account's device name; the empty result
        // is skipped by drawInitials, leaving only the background circle.
        if (mContact != null && mContact.getDisplayName() != null
                && mContact.getDisplayName().length() > 0) {
            return StringUtils.getInitials(mContact.getDisplayName());
        }

        if (mAccount != null && mAccount.getDeviceName().length() > 0) {
            return StringUtils.getInitials(mAccount.getDeviceName());
        }

        return "";
    }

    private void init(Context context, AttributeSet attrs) {
        mPaint.setAntiAlias(true);
        setScaleType(ScaleType.CENTER_CROP);

        clickShadowColor = ContextCompat.getColor(context, R.color.button_click_layer);
        borderColor = ContextCompat.getColor(context, R.color.white);

        // The attribute value overrides the resource default for each setting, and the finally
        // block recycles the TypedArray even if a lookup throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ContactPhotoViewMobile, 0, 0);

        try {
            Resources resources = context.getResources();
            initialsTextSize = a.getDimensionPixelSize(R.styleable.ContactPhotoViewMobile_initialsTextSize, resources.getDimensionPixelSize(R.dimen.initials_text_size));
            noPhotoBackgroundColor = a.getColor(R.styleable.ContactPhotoViewMobile_backgroundColor, ContextCompat.getColor(context, R.color.contact_image_no_photo_background));
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A Contact tag on the parent takes precedence over one on this view; any other tag, or
        // none, clears the contact for this draw.
        if (((ViewGroup) this.getParent()).getTag() != null &&
                ((ViewGroup) this.getParent()).getTag() instanceof Contact) {
            mContact = (Contact) ((ViewGroup) this.getParent()).getTag();
        } else if (this.getTag() != null && this.getTag() instanceof Contact) {
            mContact = (Contact) this.getTag();
        } else {
            mContact = null;
        }

        // The background is drawn first so the photo or initials appear on top of it.
        drawPhotoBackground(canvas);

        // super.onDraw paints the image; without one, initials are drawn only when a contact or an
        // account is available.
        if (isPhotoAvailable) {
            super.onDraw(canvas);
        } else if (mContact != null || mAccount != null) {
            drawInitials(canvas);
        }

        // The shade and the ring come last so they overlay the content.
        if (drawClickShadow) {
            drawClickShadowLayer(canvas);
        }

        if (drawBorder) {
            drawBorder(canvas);
        }
    }

    public void setAccount(Account account) {
        mAccount = account;
        invalidate();
    }

    public void setContactSelected(boolean bool) {
        drawBorder = bool;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // A null bitmap counts as having no photo, so the initials come back on the next draw.
        isPhotoAvailable = bitmap != null;
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        isPhotoAvailable = drawable != null;
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        isPhotoAvailable = resId != 0;
        // Resource images use CENTER, which draws them unscaled, while bitmaps and drawables are
        // cropped to fill.
        setScaleType(ScaleType.CENTER);
    }

    public void setInitialsTextSize(int textSizeInPixels) {
        // Does not invalidate, so the new size shows up on the next redraw.
        initialsTextSize = textSizeInPixels;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // The pressed state turns the shade layer on and off.
        drawClickShadow = pressed;
        invalidate();
    }

    @Override
    public void setTag(Object tag) {
        // onDraw reads the tag to choose the contact, so changing it must trigger a redraw.
        super.setTag(tag);
        invalidate();
    }
}
