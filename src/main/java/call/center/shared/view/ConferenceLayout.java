/*
 * Shows one ActiveContactView per call, placed around a circle, and keeps those views in step with
 * the calls. showCall and showConference replace callsInConference. When the count is unchanged
 * they refill the existing children in order; otherwise setupCalls rebuilds them and registers
 * each new child as draggable with dragActivity. setDragActivity must therefore be called before a
 * rebuild. onMeasure sizes the group from the radius and a child's size, and onLayout places the
 * children. A click on a child reports its contact id to the listener.
 */
package call.center.shared.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import call.center.shared.callback.OnContactClickedListener;
import call.center.shared.utils.GeometryUtil;

import center.call.domain.model.Call;
import center.call.domain.model.Contact;

import com.bradavan.fragmentdraganddrop.IDragActivity;

import java.util.ArrayList;
import java.util.List;

public class ConferenceLayout extends ViewGroup implements View.OnClickListener {

    public static final String TAG = "ConferenceLayout";
    /**
     * The calls the children currently show. Its size before an update decides between refilling
     * and rebuilding, and its size drives the layout loop.
     */
    private final ArrayList<Call> callsInConference = new ArrayList<>();
    private int radius;
    private IDragActivity dragActivity;
    /**
     * Place name handed to the drag helper for every child. It defaults to TAG.
     */
    private String placeTag = TAG;
    private OnContactClickedListener contactClickListener;

    public ConferenceLayout(Context context) {
        super(context);
    }

    public ConferenceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConferenceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Creates a child that reports clicks to this layout and registers it as draggable under
     * "ACTIVE_CALL" and the current placeTag. dragActivity must already be set.
     */
    @SuppressLint("InflateParams")
    private void addContactElementView() {
        ActiveContactView activeContactView = new ActiveContactView(getContext());
        activeContactView.setOnClickListener(this);

        this.addView(activeContactView);

        dragActivity.addDraggableView(activeContactView, "ACTIVE_CALL", placeTag, null, false, false, null);
    }

    private void fillChildWithData(View view, Call call) {
        Contact contact;
        // A call without a contact leaves the child's call data and tag as they were.
        if ((contact = call.getContact()) == null)
            return;
        ((ActiveContactView) view).setCall(call, dragActivity, true);
        view.setTag(contact);
    }

    private void layoutChildren(int l, int t, int r, int b) {
        int count = callsInConference.size();
        // The circle is split into count + 1 steps so the slots never close the ring. With 3 calls
        // the step is 90°, and children get angles 270, 360 and 450.
        float angleStep = 360f / (count + 1);
        Point wrapperCenter = new Point((r - l) / 2, (b - t) / 2);

        for (int i = 0; i < count; i++) {
            int height, width;
            ActiveContactView child = ((ActiveContactView) getChildAt(i));
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
            // When the phone row is visible, its height is left out of the centring height. The
            // bottom edge below still uses the full measured height.
            if (child.getTvContactPhone().getVisibility() == View.VISIBLE)
                height -= child.getTvContactPhone().getMeasuredHeight();

            // Children sit on a circle of two-thirds the radius; a radius of 300 gives 200 px.
            Point position = GeometryUtil.getPointOnCircle(wrapperCenter, radius - (radius / 3.f), 180 + (angleStep * (i + 1)));
            int childLeft = position.x - width / 2;
            int childTop = position.y - height / 2;
            int childRight = childLeft + width;
            int childBottom = childTop + child.getMeasuredHeight();
            child.layout(childLeft, childTop, childRight, childBottom);
        }
    }

    private void setupCalls(List<Call> calls) {
        int itemsCount = calls.size();
        // After removeAllViews the child count is zero, so one new view is created per call.
        removeAllViews();
        if (getChildCount() < itemsCount) {
            int difference = calls.size() - getChildCount();
            for (int i = 0; i < difference; i++)
                addContactElementView();
        }

        updateViewsDataWithCalls(calls);
    }

    private void updateViewsDataWithCalls(List<Call> calls) {
        for (int i = 0; i < calls.size(); i++) {
            View child = getChildAt(i);
            child.setVisibility(VISIBLE);
            fillChildWithData(child, calls.get(i));
        }
    }

    public String getPlaceTag() {
        return placeTag;
    }

    /**
     * The tag is the Contact set in fillChildWithData. A child whose call has no contact has no
     * tag, and a click on it reports nothing.
     */
    @Override
    public void onClick(View v) {
        if (contactClickListener != null && v.getTag() != null) {
            final Contact contact = (Contact) (v.getTag());
            contactClickListener.onContactClicked(contact.getId());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With no calls there is nothing to place.
        if (callsInConference.size() > 0)
            layoutChildren(l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childrenWidth = 0;
        int childrenHeight = 0;
        int count = getChildCount();

        // Each pass overwrites the totals, so they end as the last child's measured size, not a
        // sum.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            childrenWidth = child.getMeasuredWidth();
            childrenHeight = child.getMeasuredHeight();
        }

        // For example, a radius of 100 and an 80-px-wide child need 280 px.
        int minWidth = childrenWidth + radius * 2;
        int minHeight = childrenHeight + radius * 2;

        int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthMeasureSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightMeasureSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // EXACTLY takes the parent's size, AT_MOST caps the minimum at it, and UNSPECIFIED uses
        // the minimum.
        if (widthMeasureMode == MeasureSpec.EXACTLY) {
            width = widthMeasureSize;
        } else if (widthMeasureMode == MeasureSpec.AT_MOST) {
            width = Math.min(minWidth, widthMeasureSize);
        } else {
            width = minWidth;
        }

        if (heightMeasureMode == MeasureSpec.EXACTLY) {
            height = heightMeasureSize;
        } else if (heightMeasureMode == MeasureSpec.AT_MOST) {
            height = Math.min(minHeight, heightMeasureSize);
        } else {
            height = minHeight;
        }
        setMeasuredDimension(width, height);
    }

    public void setContactClickListener(OnContactClickedListener listener) {
        this.contactClickListener = listener;
    }

    public void setDragActivity(IDragActivity dragActivity) {
        this.dragActivity = dragActivity;
    }

    public void setPlaceTag(String placeTag) {
        this.placeTag = placeTag;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void showCall(Call call) {
        // Only a list that already held exactly one call is refilled in place. Any other previous
        // count triggers a rebuild.
        boolean updateDataOnly = callsInConference.size() == 1;
        callsInConference.clear();
        callsInConference.add(call);
        if (updateDataOnly)
            updateViewsDataWithCalls(callsInConference);
        else
            setupCalls(callsInConference);
    }

    public void showConference(List<Call> newList) {
        // Equal sizes mean the existing children can be refilled in order.
        boolean updateDataOnly = callsInConference.size() == newList.size();
        callsInConference.clear();
        callsInConference.addAll(newList);
        if (updateDataOnly)
            updateViewsDataWithCalls(callsInConference);
        else
            setupCalls(callsInConference);
    }

}
