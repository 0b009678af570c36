/*
 * A plain View that is clickable and passes each touch to the base View handling, then returns
 * false so the event counts as not consumed.
 */
package center.call.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TouchHandlerView extends View {

    public TouchHandlerView(Context context) {
        super(context);
        init();
    }

    public TouchHandlerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TouchHandlerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Making the view clickable lets the base onTouchEvent handle presses on it.
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        float x = event.getRawX();
        float y = event.getRawY();
        return false;
    }
}
