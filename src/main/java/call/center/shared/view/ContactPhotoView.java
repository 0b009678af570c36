/*
 * Draws a circular avatar. Layers go in order: a coloured disc, then either the image (when one is
 * set or an account is shown) or the contact's initials, an optional pressed overlay, and optional
 * missed-call and note count badges on the rim. The contact is re-read on every draw from the
 * parent's tag or this view's tag, so a Contact tag is how callers bind data. setTag and
 * setPressed force a redraw. Badge and badge-text sizes are set in onLayout as fractions of the
 * smaller side. One shared Paint is used throughout, and each step sets its colour before drawing.
 */
package call.center.shared.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import call.center.shared.R;
import call.center.shared.utils.GeometryUtil;
import call.center.shared.utils.StringUtils;

import center.call.domain.model.Account;
import center.call.domain.model.Contact;

/*
    Custom ImageView for displaying contact photo with background
 */
public class  ContactPhotoView extends AppCompatImageView {

    /**
     * Angles in degrees passed to GeometryUtil.getPointOnCircle to place the image badge and the
     * count badges on the rim.
     */
    private static final float BOTTOM_RIGHT_BADGE_ANGLE = 45;
    private static final float TOP_RIGHT_BADGE_ANGLE = 315;
    private final Paint mPaint = new Paint();
    /**
     * Set by the three image setters. It chooses between drawing the image and drawing initials.
     */
    private boolean isPhotoAvailable;
    private boolean drawNotificationsBadges = false;
    private boolean drawClickShadow = false;
    /**
     * Both stay zero until onLayout runs, so badges drawn before layout have no size.
     */
    private int badgeRadius;
    private int badgeTextSize;
    private int noPhotoBackgroundColor;
    private int notesBadgeBackgroundColor;
    private int missedCallBadgeBackgroundColor;
    private int clickShadowColor;
    private int initialsTextSize;
    /**
     * Pulls badge centres inward from the outer edge by the base stroke width.
     */
    private int photoCirclePadding;
    /**
     * Replaced at the start of every onDraw from the tags.
     */
    @Nullable private Contact mContact;
    private Account mAccount;

    /*
        Instantiate the contact photo from code
     */
    public ContactPhotoView(Context context) {
        super(context);
        init();
    }

    public ContactPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContactPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void drawBadgeBackcground(Canvas canvas, int color, float badgeAngle) {
        drawBadgeBackground(canvas, color, badgeAngle, 0, 0);
    }

    private void drawBadgeBackground(Canvas canvas, int color, float badgeAngle, int offsetX, int offsetY) {
        mPaint.setColor(color);
        Point badgeCenter = getBadgeCenterPoint(badgeAngle);
        canvas.drawCircle(badgeCenter.x + offsetX, badgeCenter.y + offsetY, badgeRadius, mPaint);
    }

    private void drawBadgeText(Canvas canvas, Point badgeCenter, int color, String text) {
        drawBadgeText(canvas, badgeCenter, color, text, 0, 0);
    }

    /**
     * x is shifted left by half the measured text width, and y adds a third of the text size to
     * roughly centre the baseline. offsetX is subtracted here but added for the background, so
     * callers pass the negated offset to keep text and disc aligned.
     */
    private void drawBadgeText(Canvas canvas, Point badgeCenter, int color, String text, int offsetX, int offsetY) {
        mPaint.setColor(color);
        mPaint.setTextSize(badgeTextSize);
        canvas.drawText(
            text,
            badgeCenter.x - mPaint.measureText(text) / 2 - offsetX,
            badgeCenter.y + badgeTextSize / 3f + offsetY,
            mPaint
        );
    }

    /**
     * Draws a gray disc, then scales the bitmap to badgeRadius on each side, half the disc's
     * diameter, and centres it. A 64×64 bitmap with badgeRadius 16 scales by 0.25 to 16×16.
     */
    private void drawBottomRightBadge(Canvas canvas, Bitmap bitmap) {
        drawBadgeBackcground(canvas, Color.GRAY, BOTTOM_RIGHT_BADGE_ANGLE);

        Matrix matrix = new Matrix();
        float scaleX = badgeRadius / (float) bitmap.getWidth();
        float scaleY = badgeRadius / (float) bitmap.getHeight();
        matrix.postScale(scaleX, scaleY);

        final int width = (int) (bitmap.getWidth() * scaleX);
        final int height = (int) (bitmap.getHeight() * scaleY);

        // Calculate the point in which to draw the image (offset by half of its dimensions)
        Point badgeCenter = getBadgeCenterPoint(BOTTOM_RIGHT_BADGE_ANGLE);
        matrix.postTranslate(badgeCenter.x - width / 2.f, badgeCenter.y - height / 2.f);

        canvas.drawBitmap(bitmap, matrix, null);
    }

    private void drawClickShadowLayer(Canvas canvas) {
        mPaint.setColor(clickShadowColor);
        // The overlay uses half the height as its radius, matching the background disc.
        canvas.drawCircle(getWidth() / 2.f, getHeight() / 2.f, getHeight() / 2.f, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private void drawInitials(Canvas canvas) {
        String initials = getInitials();
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(initialsTextSize);

        // An empty string means there is no name, and nothing is drawn.
        if (initials != null && initials.length() > 0) {
            canvas.drawText(
                initials,
                getWidth() / 2.f - mPaint.measureText(initials) / 2,
                getHeight() / 2.f + initialsTextSize / 2.8f,
                mPaint
            );
        }
    }

    private void drawMissedCallsBadgeOnly(Canvas canvas, int missedCalls) {
        drawBadgeBackcground(canvas, missedCallBadgeBackgroundColor, TOP_RIGHT_BADGE_ANGLE);
        drawBadgeText(
            canvas,
            getBadgeCenterPoint(TOP_RIGHT_BADGE_ANGLE),
            Color.WHITE,
            String.valueOf(missedCalls)
        );
    }

    private void drawNotesAndMissedCallsBadges(Canvas canvas, int missedCalls, int activeNotes) {
        final Point badgeCenter = getBadgeCenterPoint(TOP_RIGHT_BADGE_ANGLE);
        drawBadgeBackground(canvas, notesBadgeBackgroundColor, TOP_RIGHT_BADGE_ANGLE, 0, 0); // first is behind second
        drawBadgeText(canvas, badgeCenter, Color.WHITE, String.valueOf(activeNotes));
        // Moves the missed-calls disc sideways so it partly overlaps the notes disc and is drawn
        // over it. With badgeRadius 16, 16 / 1.4 × 2 ≈ 22.86, which is cast to -22.
        final int horizontalOffset = (int) (-badgeRadius / 1.4f * 2);
        drawBadgeBackground(canvas, missedCallBadgeBackgroundColor, TOP_RIGHT_BADGE_ANGLE, horizontalOffset, 0);
        drawBadgeText(canvas, badgeCenter, Color.WHITE, String.valueOf(missedCalls), -horizontalOffset, 0);
    }

    private void drawNotesBadgeOnly(Canvas canvas, int activeNotes) {
        drawBadgeBackcground(canvas, notesBadgeBackgroundColor, TOP_RIGHT_BADGE_ANGLE);
        drawBadgeText(
            canvas,
            getBadgeCenterPoint(TOP_RIGHT_BADGE_ANGLE),
            Color.WHITE,
            String.valueOf(activeNotes)
        );
    }

    private void drawPhotoBackground(Canvas canvas) {
        // The contact's own colour wins; otherwise the default no-photo colour is used.
        if (mContact != null && mContact.getColor() != null) {
            mPaint.setColor(mContact.getColor());
        } else {
            mPaint.setColor(noPhotoBackgroundColor);
        }
        canvas.drawCircle(getWidth() / 2.f, getHeight() / 2.f, getHeight() / 2.f, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Badges sit on a circle of half the height minus the padding, around the view centre.
     */
    private Point getBadgeCenterPoint(float angle) {
        return GeometryUtil.getPointOnCircle(
            new Point(getWidth() / 2, getHeight() / 2),
            getHeight() / 2.f - photoCirclePadding,
            angle
        );
    }

    @Nullable
    private String getInitials() {
        if (mContact != null && mContact.getDisplayName() != null && mContact.getDisplayName().length() > 0) {
            return StringUtils.getInitials(mContact.getDisplayName());
        } else {
            return "";
        }
    }

    /**
     * Reads sizes and colours once at construction; later theme changes do not update them.
     */
    private void init() {
        mPaint.setAntiAlias(true);
        Resources resources = getResources();
        initialsTextSize = resources.getDimensionPixelSize(R.dimen.initials_text_size);
        photoCirclePadding = resources.getDimensionPixelSize(R.dimen.stroke_width_base);

        setScaleType(ImageView.ScaleType.CENTER_CROP);

        Context context = getContext();
        noPhotoBackgroundColor = ContextCompat.getColor(context, R.color.contact_image_no_photo_background);
        notesBadgeBackgroundColor = ContextCompat.getColor(context, R.color.notes_badge_background);
        missedCallBadgeBackgroundColor = ContextCompat.getColor(context, R.color.missed_calls_badge_background);
        clickShadowColor = ContextCompat.getColor(context, R.color.button_click_layer);
    }

    public void drawNotificationsBadges(boolean draw) {
        this.drawNotificationsBadges = draw;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A Contact tag on the parent takes priority over this view's tag. With neither, the
        // contact is cleared so a previous contact's data is not drawn.
        if (((ViewGroup) getParent()).getTag() != null && ((ViewGroup) getParent()).getTag() instanceof Contact) {
            mContact = (Contact) ((ViewGroup) getParent()).getTag();
        } else if (getTag() != null && getTag() instanceof Contact) {
            mContact = (Contact) getTag();
        } else {
            mContact = null;
        }

        drawPhotoBackground(canvas);
        // With an account, super.onDraw runs even though setAccount cleared the drawable, so only
        // an image set afterwards shows.
        if (isPhotoAvailable || mAccount != null) {
            // photo has been set via setImageResource, setImageDrawable, setImageBitmap, or an account is shown
            super.onDraw(canvas);
        } else if (mContact != null) {
            drawInitials(canvas);
        }

        if (drawClickShadow) {
            drawClickShadowLayer(canvas);
        }

        // Contact and account badges are checked separately and land at the same spot if both
        // apply.
        if (drawNotificationsBadges && mContact != null && (mContact.getMissedCalls() > 0 || mContact.getActiveNotes() > 0)) {
            drawNotificationsBadges(canvas, mContact);
        }
        if (drawNotificationsBadges && mAccount != null && (mAccount.getMissedCalls() > 0 || mAccount.getActiveNotes() > 0)) {
            drawNotificationsBadges(canvas, mAccount);
        }
    }

    private void drawNotificationsBadges(Canvas canvas, Contact contact) {
        // Exactly one branch runs when either count is positive.
        if (contact.getMissedCalls() > 0 && contact.getActiveNotes() > 0) {
            drawNotesAndMissedCallsBadges(canvas, contact.getMissedCalls(), contact.getActiveNotes());
        } else if (contact.getMissedCalls() > 0 && contact.getActiveNotes() == 0) {
            drawMissedCallsBadgeOnly(canvas, contact.getMissedCalls());
        } else if (contact.getActiveNotes() > 0 && contact.getMissedCalls() == 0) {
            drawNotesBadgeOnly(canvas, contact.getActiveNotes());
        }
    }

    private void drawNotificationsBadges(Canvas canvas, Account account) {
        if (account.getMissedCalls() > 0 && account.getActiveNotes() > 0) {
            drawNotesAndMissedCallsBadges(canvas, account.getMissedCalls(), account.getActiveNotes());
        } else if (account.getMissedCalls() > 0 && account.getActiveNotes() == 0) {
            drawMissedCallsBadgeOnly(canvas, account.getMissedCalls());
        } else if (account.getActiveNotes() > 0 && account.getMissedCalls() == 0) {
            drawNotesBadgeOnly(canvas, account.getActiveNotes());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final float width = right - left;
        final float height = bottom - top;
        final float minSize = width < height ? width : height;

        // For a 100×120 view the smaller side is 100, giving badgeRadius 16 and text size 18.
        badgeRadius = (int) (0.16f * minSize);
        badgeTextSize = (int) (0.18f * minSize);
    }

    public void setAccount(Account account) {
        // Clearing the drawable resets isPhotoAvailable through the overridden setImageDrawable.
        setImageDrawable(null);
        this.mAccount = account;
        this.invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);

        // Bitmaps are cropped to fill the circle.
        this.isPhotoAvailable = (bitmap != null);

        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);

        this.isPhotoAvailable = (drawable != null);

        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);

        // A resource id of zero means no image. Resources are centred unscaled instead of cropped.
        this.isPhotoAvailable = (resId != 0);

        setScaleType(ScaleType.CENTER);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        // Turns the shadow overlay on while pressed and off on release.
        this.drawClickShadow = pressed;

        invalidate();
    }

    @Override
    public void setTag(Object object) {
        // Redraws so that onDraw picks up a newly tagged contact.
        super.setTag(object);

        invalidate();
    }
}
