package center.call.app.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

import call.center.shared.utils.GeometryUtil;

/**
 * Places the views of its adapter on a ring, one per adapter position. Child i is always the view
 * of position i, so indexOfChild of a child gives its position. Position 0 sits at the top (270
 * degrees, like piece 0 of DiscoCircle) and the others follow clockwise in equal steps.
 */
public class CircleLayout extends ViewGroup {

    private static final float START_ANGLE = 270;

    private Adapter adapter;

    /**
     * Rebinds the children on every change, so the adapter gets each existing child back as its
     * convertView.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillChildren();
        }

        @Override
        public void onInvalidated() {
            removeAllViews();
            fillChildren();
        }
    };

    public CircleLayout(Context context) {
        super(context);
    }

    public CircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the previous adapter, if any, and builds the children at once.
     */
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        removeAllViews();
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
            fillChildren();
        }
    }

    /**
     * A view the adapter returns in place of the recycled one replaces it at the same index.
     * Children past the adapter's count are removed.
     */
    private void fillChildren() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View oldChild = i < getChildCount() ? getChildAt(i) : null;
            View child = adapter.getView(i, oldChild, this);
            if (child != oldChild) {
                if (oldChild != null) {
                    removeViewAt(i);
                }
                addView(child, i);
            }
        }
        if (getChildCount() > count) {
            removeViews(count, getChildCount() - count);
        }
        requestLayout();
    }

    /**
     * The ring radius leaves room for the largest child, so no child crosses the layout's edge.
     * Gone children keep their slot empty.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int maxChildSize = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            maxChildSize = Math.max(maxChildSize, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
        }
        int width = r - l;
        int height = b - t;
        Point center = new Point(width / 2, height / 2);
        float radius = Math.max(0, (Math.min(width, height) - maxChildSize) / 2f);
        float angleStep = 360f / count;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            Point position = GeometryUtil.getPointOnCircle(center, radius, START_ANGLE + angleStep * i);
            int childLeft = position.x - child.getMeasuredWidth() / 2;
            int childTop = position.y - child.getMeasuredHeight() / 2;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }

    /**
     * Without an exact size the layout wants a ring of three children across: the largest child
     * size times three. AT_MOST caps it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxChildSize = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxChildSize = Math.max(maxChildSize, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
        }
        int minSize = maxChildSize * 3;
        setMeasuredDimension(resolveSize(minSize, widthMeasureSpec), resolveSize(minSize, heightMeasureSpec));
    }

    /**
     * Reports a click on the view of a position, with that position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
