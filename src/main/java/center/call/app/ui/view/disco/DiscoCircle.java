/*
 * Lays out a ring of equal pie sectors in one frame, where each slot holds one pulsing coloured
 * DiscoView or is empty. setMaxPiecesCount must run first: it fixes the sector and gap angles and
 * fills the slot list with nulls. Show and hide then index into that list, so a position outside 0
 * to piecesCount-1 throws.
 */
package center.call.app.ui.view.disco;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import call.center.shared.animation.Animations;

import java.util.ArrayList;

public class DiscoCircle extends FrameLayout {

    /**
     * One entry per slot, and null means nothing is shown there.
     */
    private final ArrayList<DiscoView> discoPieces = new ArrayList<>();

    private static final float START_ANGLE = 270;

    private float pieceAngle;
    private float separatorAngle;

    public DiscoCircle(Context context) {
        super(context);
    }

    public DiscoCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Share of each sector's angle used as the gap between neighbouring pieces
    private static final float EFFECT_COEF = 0.05f;

    public void setMaxPiecesCount(int piecesCount) {
        // With 4 pieces each slot gets 90 degrees: 85.5 for the piece and 4.5 for the gap after
        // it.
        pieceAngle = 360f / piecesCount * (1 - EFFECT_COEF);
        separatorAngle = 360f / piecesCount * EFFECT_COEF;
        discoPieces.clear();
        for (int i = 0; i < piecesCount; ++i)
            discoPieces.add(null);
    }

    public void showDiscoPieceAtPosition(int position, int startColor, int endColor) {
        // Replacing a shown piece removes the old view first, so a slot never holds two stacked
        // views.
        if (discoPieces.get(position) != null)
            hideDiscoPieceAtPosition(position);

        final DiscoView discoPiece = new DiscoView(getContext());
        discoPiece.setGradientStartColor(startColor);
        discoPiece.setGradientEndColor(endColor);
        // Half a piece is subtracted so the sector is centred on its slot's axis. Slot 0 spans
        // 227.25 to 312.75 around 270, the top of the circle, and with 4 pieces slot 1 starts at
        // 317.25, centred on 360.
        discoPiece.setStartAngle(START_ANGLE + position * pieceAngle +
                position * separatorAngle - pieceAngle / 2);
        discoPiece.setSweepAngle(pieceAngle);
        addView(discoPiece);
        Animations.fadeInOutForever(discoPiece);
        discoPieces.set(position, discoPiece);
    }

    public void hideDiscoPieceAtPosition(int position) {
        final DiscoView discoPiece = discoPieces.get(position);
        if (discoPiece != null)
            removeView(discoPieces.get(position));
        discoPieces.set(position, null);
    }
}
