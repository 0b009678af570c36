/*
 * Builds a 4 by 3 phone keypad in code as a TableLayout. Each cell is a clickable RelativeLayout
 * that shows the key character above its letter label and is tagged with that key's Character. All
 * cells share two listeners, which read the tag and forward it to the one
 * OnDialpadButtonClickListener given to setOnDialpadButtonClickListener. A long press first goes
 * through transformToLongClickChar, so only '0' reaches onDialpadButtonLongClick, arriving as '+'.
 * After the keys, an empty row as wide as the key grid is added.
 */
package center.call.app.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import center.call.app.tablet.R;

public class DialpadView extends TableLayout {
    /**
     * Receives the tapped key's character on a click, or the mapped character after a long press.
     */
    public interface OnDialpadButtonClickListener {
        void onDialpadButtonClick(Character character);

        void onDialpadButtonLongClick(Character character);
    }

    /**
     * col and row bound the loops in initDialpad and must match both arrays' dimensions of 4 rows
     * by 3 columns, or the indexing throws ArrayIndexOutOfBoundsException.
     */
    private static final int col = 3;
    private static final int row = 4;
    private static final int ID_NUMBER = 1;
    private static final int ID_TEXT = 2;
    private final Character[][] mButtonNumbers = {
            {'1', '2', '3'},
            {'4', '5', '6'},
            {'7', '8', '9'},
            {'*', '0', '#'}
    };
    /**
     * Letter labels are indexed like mButtonNumbers. A null entry gives a cell whose letter line
     * shows no text.
     */
    private final String[][] mButtonsText = {
            {null, "ABC", "DEF"},
            {"GHI", "JKL", "MNO"},
            {"PQRS", "TUV", "WXYZ"},
            {null, "+", null}
    };
    private OnDialpadButtonClickListener mDialpadButtonClickListener;
    /**
     * The tag is the Character set in initDialpad. When no listener is set, the click is dropped.
     */
    private final View.OnClickListener mButtonClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mDialpadButtonClickListener != null) {
                mDialpadButtonClickListener.onDialpadButtonClick((Character) view.getTag());
            }
        }
    };
    private final View.OnLongClickListener mButtonLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Returning false when the key has no mapping or no listener is set leaves the long
            // press unconsumed. For example, '5' maps to null and returns false, while '0' sends
            // '+' and returns true.
            Character number = transformToLongClickChar((Character) v.getTag());
            if (number == null || mDialpadButtonClickListener == null) {
                return false;
            }
            mDialpadButtonClickListener.onDialpadButtonLongClick(number);
            return true;
        }
    };

    public DialpadView(Context context) {
        super(context);
        initDialpad();
    }

    public DialpadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initDialpad();
    }

    private void initDialpad() {
        // Sizes are read once as pixel values and reused for every cell.
        final int buttonSize = getResources().getDimensionPixelSize(R.dimen.dialpad_button_size);
        final int margin = getResources().getDimensionPixelSize(R.dimen.margin_small);
        final int fontSizeNumber = getResources().getDimensionPixelSize(R.dimen.text_size_dialpad_number);
        final int fontSizeText = getResources().getDimensionPixelSize(R.dimen.text_size_dialpad_text);
        final int textColorSecondary = getResources().getColor(R.color.button_dialpad_secondary_text);

        for (int _row = 0; _row < row; _row++) {
            TableRow tr = new TableRow(getContext());
            tr.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            for (int _col = 0; _col < col; _col++) {
                final RelativeLayout layout = new RelativeLayout(getContext());
                final Drawable background = getResources().getDrawable(R.drawable.button_dialpad_selector);
                layout.setBackground(background);
                // Each cell asks for a buttonSize square with weight 1, so any spare row width is
                // split evenly across the three cells.
                final TableRow.LayoutParams lp = new TableRow.LayoutParams(buttonSize, buttonSize);
                lp.weight = 1f;
                lp.setMargins(margin, margin, margin, margin);
                layout.setLayoutParams(lp);
                layout.setClickable(true);
                layout.setLongClickable(true);
                layout.setSoundEffectsEnabled(false);
                layout.setOnClickListener(mButtonClickListener);
                layout.setOnLongClickListener(mButtonLongClickListener);
                // The tag carries the key character that both shared listeners read back.
                layout.setTag(mButtonNumbers[_row][_col]);

                final RelativeLayout.LayoutParams layoutNumber = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Digits, including '0', sit near the top with a top margin of one twelfth of the
                // button size, which leaves room for the letter line. '*' and '#' are centred. For
                // example, a buttonSize of 120 px gives a 10 px top margin.
                if (Character.isDigit(mButtonNumbers[_row][_col])) {
                    final float TopMargin = (float) buttonSize / 12;
                    layoutNumber.setMargins(0, (int) TopMargin, 0, 0);
                    layoutNumber.addRule(RelativeLayout.CENTER_HORIZONTAL);
                } else {
                    layoutNumber.addRule(RelativeLayout.CENTER_IN_PARENT);
                }
                final TextView numbers = new TextView(getContext());
                numbers.setLayoutParams(layoutNumber);
                // Every cell reuses the same two ids. They only need to be unique among one cell's
                // children, because the BELOW rule resolves against siblings.
                numbers.setId(R.id.dialpad_button_number_id);
                // The pixel unit matches getDimensionPixelSize, so the size is not scaled a second
                // time.
                numbers.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeNumber);
                numbers.setTextColor(Color.WHITE);
                numbers.setText(mButtonNumbers[_row][_col].toString());
                layout.addView(numbers);

                final RelativeLayout.LayoutParams layoutText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutText.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutText.addRule(RelativeLayout.BELOW, numbers.getId());
                final TextView text = new TextView(getContext());
                text.setLayoutParams(layoutText);
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeText);
                text.setTextColor(textColorSecondary);
                text.setId(R.id.dialpad_button_text_id);
                text.setText(mButtonsText[_row][_col]);

                layout.addView(text);
                tr.addView(layout);
            }
            addView(tr);
        }
        // Width is three buttons plus a margin on both sides of each. For example, a buttonSize of
        // 120 and a margin of 8 give 3*120 + 8*3*2 = 408 px. No views are added to this row here.
        TableRow trLast = new TableRow(getContext());
        trLast.setLayoutParams(new TableRow.LayoutParams(buttonSize * col + margin * col * 2,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        trLast.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(trLast);
    }

    public void setOnDialpadButtonClickListener(OnDialpadButtonClickListener listener) {
        mDialpadButtonClickListener = listener;
    }

    /**
     * Only '0' has a long-press character, and every other key gives null. A null argument throws
     * NullPointerException when the switch unboxes it.
     */
    Character transformToLongClickChar(Character c) {
        switch (c) {
            case '0':
                return '+';
        }
        return null;
    }
}
