package center.call.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that stretches each wrapped line to the full width by widening the spaces between
 * its words. The last line of a paragraph, and a line of a single word, keep their natural width.
 * Lines past maxLines are not drawn.
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        String text = getText().toString();
        int viewWidth = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int lineCount = Math.min(layout.getLineCount(), getMaxLines());

        for (int i = 0; i < lineCount; i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            String line = text.substring(lineStart, lineEnd);
            float y = getExtendedPaddingTop() + layout.getLineBaseline(i);
            float x = getCompoundPaddingLeft();

            boolean lastOfParagraph = i == layout.getLineCount() - 1 || line.endsWith("\n");
            String trimmed = line.trim();
            String[] words = trimmed.split(" +");
            if (lastOfParagraph || words.length < 2) {
                canvas.drawText(trimmed, x, y, paint);
                continue;
            }

            float wordsWidth = 0;
            for (String word : words) {
                wordsWidth += paint.measureText(word);
            }
            // Example: width 300, words 250 wide, 3 words gives two gaps of 25.
            float gap = (viewWidth - wordsWidth) / (words.length - 1);
            for (String word : words) {
                canvas.drawText(word, x, y, paint);
                x += paint.measureText(word) + gap;
            }
        }
    }
}
