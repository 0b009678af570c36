/*
 * Turns touch events on registered views into drags onto registered DropTarget views, calling the
 * DropTarget and OnDragListener callbacks along the way. Every draggable view gets one shared
 * touch listener that feeds onDraggableTouch. A press posts two delayed runnables on a main-thread
 * handler: one starts the drag through startDrag, the other fires the very long click. While
 * dragging, moveDrag keeps the image position and updateDropTarget (which hit-tests with
 * findDropTarget) in step with the finger until drop or cancelDrag ends the drag. The fields
 * pressedItem, gestureOwnedView, currentDragItem and currentDropTarget carry the gesture's state
 * between these calls, and dispatchDraw paints the image from dragBitmap.
 */
package com.bradavan.fragmentdraganddrop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs drag and drop between the views registered with it. It lies over the screen (as its root or
 * as a last, full-size child) and draws the dragged view's image, with the item's drag messages
 * above and below it, over everything else.
 * <p>
 * A drag starts with a long press on a draggable view and follows the finger. The drop target under
 * the finger is the one with the highest priority rank that accepts the drop; among equal ranks the
 * innermost one, then the one registered last. Listeners hear the start and the end of the drag and
 * each target the drag enters and leaves. When the finger is lifted over a target the target gets
 * the drop; otherwise the image slides back to the view (returnAfterDrag) or just disappears.
 * <p>
 * A press on a draggable view held still for VERY_LONG_CLICK_TIMEOUT ms is a very long click: the
 * drag is cancelled and the very-long-click listeners get the view.
 */
public class DragLayer extends FrameLayout
{
    /**
     * Milliseconds from ACTION_DOWN until onVeryLongClick runs, counted from the same moment as
     * the long-press timeout that starts the drag.
     */
    private static final int VERY_LONG_CLICK_TIMEOUT = 1000;
    private static final int RETURN_ANIMATION_DURATION = 200;
    /**
     * Alpha of the dragged image out of 255, so the image is drawn slightly see-through.
     */
    private static final int DRAG_IMAGE_ALPHA = 200;
    private static final float MESSAGE_TEXT_SIZE_SP = 14f;
    /**
     * These sizes are in sp and dp; init converts them to pixels for the current display.
     */
    private static final float MESSAGE_PADDING_DP = 4f;

    /**
     * One registered drop target. placeTag is not final because registering the same target again
     * only changes its tag.
     */
    private static class DropTargetEntry
    {
        final DropTarget target;
        String placeTag;

        DropTargetEntry(DropTarget target, String placeTag)
        {
            this.target = target;
            this.placeTag = placeTag;
        }
    }

    private final List<DragItem> dragItems = new ArrayList<>();
    /**
     * Order matters here: findDropTarget walks this list front to back, so among equal ranks a
     * later entry can replace an earlier one.
     */
    private final List<DropTargetEntry> dropTargets = new ArrayList<>();
    private final List<com.bradavan.fragmentdraganddrop.OnDragListener> dragListeners = new ArrayList<>();
    private final List<OnVeryLongClickListener> veryLongClickListeners = new ArrayList<>();

    /**
     * Runs the press runnables on the main thread, where the touch events also arrive, so the
     * runnables and onDraggableTouch never run at the same time.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Pixels the finger may move from the down point before a press stops being a press.
     */
    private int touchSlop;

    // The draggable view pressed by the current gesture, until the drag starts or the press ends.
    private DragItem pressedItem;
    /**
     * Down point in raw screen coordinates. The drag start, the slop checks and the touch offset
     * are all measured from it.
     */
    private float downRawX;
    private float downRawY;
    /**
     * Set once the finger leaves the slop during a drag; a later very long click is then ignored.
     */
    private boolean movedSinceDown;
    // The rest of this view's gesture belongs to the layer (after a drag or a very long click).
    private View gestureOwnedView;

    private DragItem currentDragItem;
    /**
     * The target the finger is over: it has had onDragEnter and not yet onDragExit. Null when
     * there is none.
     */
    private DropTarget currentDropTarget;

    // The dragged image and where it is drawn: the finger in layer coordinates and the finger's
    // offset inside the dragged view.
    private Bitmap dragBitmap;
    private float dragX;
    private float dragY;
    private float touchOffsetX;
    private float touchOffsetY;
    /**
     * Non-null only while the image slides back after a drop on no target.
     */
    private ValueAnimator returnAnimator;

    private Paint imagePaint;
    private Paint messageTextPaint;
    private Paint messageBackgroundPaint;
    /**
     * Padding in pixels, used for the text inset, the box corners and the gaps between the boxes
     * and the image.
     */
    private float messagePadding;

    private final Runnable startDragRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // The press can end between posting and running; in that case there is nothing to
            // drag.
            if (pressedItem != null)
            {
                startDrag(pressedItem);
            }
        }
    };

    private final Runnable veryLongClickRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            onVeryLongClick();
        }
    };

    private final OnTouchListener draggableTouchListener = new OnTouchListener()
    {
        @Override
        public boolean onTouch(View view, MotionEvent event)
        {
            return onDraggableTouch(view, event);
        }
    };

    private final RecyclerView.OnItemTouchListener viewTouchListenerForRecyclerView =
            new RecyclerView.OnItemTouchListener()
    {
        /**
         * While a drag runs the list takes no touches, so it does not scroll under the drag.
         */
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event)
        {
            return isDragging();
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event)
        {
            // intercepted events are only kept from the list
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
        {
        }
    };

    public DragLayer(Context context)
    {
        super(context);
        init(context);
    }

    public DragLayer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public DragLayer(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all constructors. It runs after super, so getResources() can be used here.
     */
    private void init(Context context)
    {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        imagePaint.setAlpha(DRAG_IMAGE_ALPHA);

        messageTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        messageTextPaint.setColor(Color.WHITE);
        messageTextPaint.setTextAlign(Paint.Align.CENTER);
        messageTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                MESSAGE_TEXT_SIZE_SP, getResources().getDisplayMetrics()));

        messageBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Semi-transparent black box behind the message text.
        messageBackgroundPaint.setColor(Color.argb(176, 0, 0, 0));

        messagePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                MESSAGE_PADDING_DP, getResources().getDisplayMetrics());
    }

    // ---- registration ----

    public void addDraggableView(View view, String tag, String placeTag, Object data,
                                 boolean returnAfterDrag, boolean hideOriginalView)
    {
        // A view registered again replaces its earlier registration.
        DragItem old = findDragItem(view);
        // If the old item was being pressed, its pending runnables would still act on pressedItem,
        // which is the replaced item, so the press is dropped.
        if (old != null)
        {
            dragItems.remove(old);
            if (pressedItem == old)
            {
                cancelPress();
            }
        }
        DragItem item = new DragItem(this, view, tag, placeTag, data, returnAfterDrag, hideOriginalView);
        dragItems.add(item);
        // One listener object serves every draggable view, and it replaces any touch listener the
        // view had.
        view.setOnTouchListener(draggableTouchListener);
    }

    public void removeDraggableView(View view)
    {
        DragItem item = findDragItem(view);
        if (item == null)
        {
            return;
        }
        // A running drag of this view is ended first, so listeners get onDragEnd and a hidden view
        // is shown again before the item is forgotten.
        if (currentDragItem != null && currentDragItem.getView() == view)
        {
            cancelDrag();
        }
        if (pressedItem == item)
        {
            cancelPress();
        }
        dragItems.remove(item);
        view.setOnTouchListener(null);
    }

    public void changeDataForDraggableView(View view, Object data)
    {
        DragItem item = findDragItem(view);
        if (item != null)
        {
            // A drag in progress reads the item's data at each move, so the new data is seen at
            // the next callback.
            item.setData(data);
        }
    }

    public void addDropTarget(DropTarget target, String placeTag)
    {
        DropTargetEntry entry = findDropTargetEntry(target);
        if (entry != null)
        {
            // The entry keeps its place in the list, so registering it again does not change the
            // tie-breaking order.
            entry.placeTag = placeTag;
        }
        else
        {
            dropTargets.add(new DropTargetEntry(target, placeTag));
        }
    }

    public void removeDropTarget(DropTarget target)
    {
        DropTargetEntry entry = findDropTargetEntry(target);
        if (entry == null)
        {
            return;
        }
        // Leaving first gives the target its onDragExit, and the listeners their onDragOverEnd,
        // while the drag is still running.
        if (currentDropTarget == target)
        {
            leaveDropTarget();
        }
        dropTargets.remove(entry);
    }

    /**
     * Removes every draggable view and drop target registered under placeTag.
     */
    public void removeAllItemsForTag(String placeTag)
    {
        // Iterates over copies because removeDraggableView and removeDropTarget change the lists.
        // TextUtils.equals makes a null placeTag match entries registered with null.
        for (DragItem item : new ArrayList<>(dragItems))
        {
            if (TextUtils.equals(item.getPlaceTag(), placeTag))
            {
                removeDraggableView(item.getView());
            }
        }
        for (DropTargetEntry entry : new ArrayList<>(dropTargets))
        {
            if (TextUtils.equals(entry.placeTag, placeTag))
            {
                removeDropTarget(entry.target);
            }
        }
    }

    public void addDragOverListener(com.bradavan.fragmentdraganddrop.OnDragListener listener)
    {
        // A listener added twice is kept only once, as judged by equals.
        if (!dragListeners.contains(listener))
        {
            dragListeners.add(listener);
        }
    }

    public void removeDragOverListener(com.bradavan.fragmentdraganddrop.OnDragListener listener)
    {
        dragListeners.remove(listener);
    }

    public void addVeryLongClickListener(OnVeryLongClickListener listener)
    {
        if (!veryLongClickListeners.contains(listener))
        {
            veryLongClickListeners.add(listener);
        }
    }

    public void removeVeryLongClickListener(OnVeryLongClickListener listener)
    {
        veryLongClickListeners.remove(listener);
    }

    public boolean isDragging()
    {
        return currentDragItem != null;
    }

    public RecyclerView.OnItemTouchListener getViewTouchListenerForRecyclerView()
    {
        return viewTouchListenerForRecyclerView;
    }

    // ---- touch ----

    private boolean onDraggableTouch(View view, MotionEvent event)
    {
        // Only the view of the running drag takes the drag branches; a touch on any other
        // registered view during the drag does not.
        boolean dragged = currentDragItem != null && currentDragItem.getView() == view;
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
            {
                DragItem item = findDragItem(view);
                // A second view pressed during a drag is ignored, so only one drag runs at a time.
                if (item == null || isDragging())
                {
                    return false;
                }
                // A return slide still running is ended first, so the previous view is shown and
                // its image cleared before the new press begins.
                finishReturnAnimation();
                cancelPress();
                gestureOwnedView = null;
                pressedItem = item;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                movedSinceDown = false;
                // Both timers start at the down event. cancelPress removes both when the finger
                // leaves the slop or is lifted.
                handler.postDelayed(startDragRunnable, ViewConfiguration.getLongPressTimeout());
                handler.postDelayed(veryLongClickRunnable, VERY_LONG_CLICK_TIMEOUT);
                // A view that takes no clicks would not get the rest of the gesture otherwise.
                return !view.isClickable() && !view.isLongClickable();
            }
            case MotionEvent.ACTION_MOVE:
                if (dragged)
                {
                    moveDrag(event.getRawX(), event.getRawY());
                    return true;
                }
                // Moving past the slop before the drag starts drops both timers, so the gesture
                // becomes an ordinary one, such as scrolling a list.
                if (pressedItem != null && pressedItem.getView() == view && isBeyondSlop(event))
                {
                    cancelPress();
                }
                // True once the layer owns the gesture, for example after a very long click, which
                // keeps the moves from the view's own touch handling.
                return gestureOwnedView == view;
            case MotionEvent.ACTION_UP:
                if (dragged)
                {
                    // The last position is applied first, so the drop goes to the target under the
                    // lifting finger.
                    moveDrag(event.getRawX(), event.getRawY());
                    drop();
                    gestureOwnedView = null;
                    return true;
                }
                // Returns true when the layer owned the gesture, which keeps the view from
                // treating the lift as a click.
                return endGesture(view);
            case MotionEvent.ACTION_CANCEL:
                if (dragged)
                {
                    // A cancelled gesture never drops; the view is restored without a slide.
                    cancelDrag();
                    gestureOwnedView = null;
                    return true;
                }
                return endGesture(view);
            default:
                // Other actions, such as extra pointers, are swallowed while the layer owns the
                // gesture.
                return dragged || gestureOwnedView == view;
        }
    }

    private boolean endGesture(View view)
    {
        if (pressedItem != null && pressedItem.getView() == view)
        {
            cancelPress();
        }
        if (gestureOwnedView == view)
        {
            gestureOwnedView = null;
            view.setPressed(false);
            return true;
        }
        return false;
    }

    private boolean isBeyondSlop(MotionEvent event)
    {
        // Either axis alone counts: with a slop of 8 px, a move of 9 px right and 0 px down
        // already leaves the slop.
        return Math.abs(event.getRawX() - downRawX) > touchSlop
                || Math.abs(event.getRawY() - downRawY) > touchSlop;
    }

    /**
     * Removes both pending timers and forgets the pressed item; with nothing pending it has no
     * effect.
     */
    private void cancelPress()
    {
        handler.removeCallbacks(startDragRunnable);
        handler.removeCallbacks(veryLongClickRunnable);
        pressedItem = null;
    }

    private void onVeryLongClick()
    {
        DragItem item = pressedItem;
        // pressedItem stays set while a drag started by this press runs, because startDrag does
        // not clear it; movedSinceDown then tells whether the finger stayed still during the drag.
        if (item == null || movedSinceDown)
        {
            return;
        }
        View view = item.getView();
        if (currentDragItem != null)
        {
            // A drag begun by this same press is cancelled, which restores the view, before the
            // listeners hear of the click.
            cancelDrag();
        }
        cancelPress();
        // Owning the rest of the gesture keeps the later moves and the lift from reaching the view
        // as a click.
        gestureOwnedView = view;
        view.setPressed(false);
        for (OnVeryLongClickListener listener : new ArrayList<>(veryLongClickListeners))
        {
            listener.onVeryLongClick(view);
        }
    }

    // ---- the drag ----

    private void startDrag(DragItem item)
    {
        handler.removeCallbacks(startDragRunnable);
        View view = item.getView();
        // A view that has left the window or is not shown is not dragged; the press is dropped
        // instead.
        if (view.getWindowToken() == null || !view.isShown())
        {
            cancelPress();
            return;
        }
        // This must come before dragBitmap is set: ending an old slide runs its end listener,
        // which clears dragBitmap and would otherwise wipe the new image.
        finishReturnAnimation();

        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        // Offset of the finger inside the view. For example, a view at screen (100, 400) and a
        // down at (130, 420) give (30, 20), so the image keeps its place under the finger.
        touchOffsetX = downRawX - viewLocation[0];
        touchOffsetY = downRawY - viewLocation[1];
        setDragPosition(downRawX, downRawY);
        // Null for a view with no size; the drag then runs without an image.
        dragBitmap = createDragBitmap(view);

        // The press turns into the drag: the view neither shows a press nor gets a click, and no
        // parent takes the gesture over (scrolling, paging).
        view.setPressed(false);
        view.cancelLongPress();
        ViewParent parent = view.getParent();
        if (parent != null)
        {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        gestureOwnedView = view;

        if (item.isHideOriginalView())
        {
            view.setVisibility(View.INVISIBLE);
        }
        // Messages from an earlier drag of the same item are cleared before listeners can set new
        // ones in onDragStart.
        item.clearDragMessages();
        currentDragItem = item;
        currentDropTarget = null;

        for (com.bradavan.fragmentdraganddrop.OnDragListener listener : new ArrayList<>(dragListeners))
        {
            listener.onDragStart(item, item.getTag(), item.getData());
        }
        // Finds a target already under the down point, so a target can be entered before the
        // finger moves.
        updateDropTarget(downRawX, downRawY);
        invalidate();
    }

    private void moveDrag(float rawX, float rawY)
    {
        // Measured from the down point, not from the last move, so drifting back inside the slop
        // does not undo movedSinceDown.
        if (Math.abs(rawX - downRawX) > touchSlop || Math.abs(rawY - downRawY) > touchSlop)
        {
            movedSinceDown = true;
            handler.removeCallbacks(veryLongClickRunnable);
        }
        setDragPosition(rawX, rawY);
        updateDropTarget(rawX, rawY);
        invalidate();
    }

    private void setDragPosition(float rawX, float rawY)
    {
        // Converts screen coordinates to this layer's: with the layer at screen (0, 80), a finger
        // at (300, 500) gives (300, 420).
        int[] layerLocation = new int[2];
        getLocationOnScreen(layerLocation);
        dragX = rawX - layerLocation[0];
        dragY = rawY - layerLocation[1];
    }

    private void updateDropTarget(float rawX, float rawY)
    {
        DragItem item = currentDragItem;
        if (item == null)
        {
            return;
        }
        DropTarget target = findDropTarget(item, rawX, rawY);
        // Same target as before, including none: only the current target gets onDragOver, and
        // nothing is entered or left.
        if (target == currentDropTarget)
        {
            if (target != null)
            {
                target.onDragOver(item.getView(), item.getTag(), item.getPlaceTag(), item.getData());
            }
            return;
        }
        // The old target's exit comes before the new target's enter, so at most one target is
        // current at a time.
        leaveDropTarget();
        if (target != null)
        {
            currentDropTarget = target;
            target.onDragEnter(item.getView(), item.getTag(), item.getPlaceTag(), item.getData());
            for (com.bradavan.fragmentdraganddrop.OnDragListener listener : new ArrayList<>(dragListeners))
            {
                listener.onDragOverStart(target, item, item.getTag(), item.getData());
            }
        }
    }

    private void leaveDropTarget()
    {
        DropTarget target = currentDropTarget;
        DragItem item = currentDragItem;
        // Cleared before the callbacks, so a second call, even one made from inside them, finds no
        // target and does nothing.
        currentDropTarget = null;
        if (target == null || item == null)
        {
            return;
        }
        target.onDragExit(item.getView(), item.getTag(), item.getPlaceTag(), item.getData());
        for (com.bradavan.fragmentdraganddrop.OnDragListener listener : new ArrayList<>(dragListeners))
        {
            listener.onDragOverEnd(item);
        }
    }

    private DropTarget findDropTarget(DragItem item, float rawX, float rawY)
    {
        DropTarget best = null;
        View bestView = null;
        int[] location = new int[2];
        for (DropTargetEntry entry : dropTargets)
        {
            // Only targets that are Views can be hit-tested; other targets are never chosen.
            if (!(entry.target instanceof View))
            {
                continue;
            }
            View targetView = (View) entry.target;
            // The dragged view is never its own target, and detached or hidden targets are
            // skipped.
            if (targetView == item.getView() || targetView.getWindowToken() == null || !targetView.isShown())
            {
                continue;
            }
            targetView.getLocationOnScreen(location);
            // Finger position in the target's own coordinates; these are also the x and y passed
            // to acceptDrop.
            int x = (int) (rawX - location[0]);
            int y = (int) (rawY - location[1]);
            // Width and height are exclusive bounds: a target 100 px wide takes x from 0 to 99.
            if (x < 0 || y < 0 || x >= targetView.getWidth() || y >= targetView.getHeight())
            {
                continue;
            }
            if (!entry.target.acceptDrop(item.getView(), x, y, item.getTag(), item.getPlaceTag(), item.getData()))
            {
                continue;
            }
            // A higher rank always wins. At an equal rank the later entry wins unless the current
            // best lies inside it, so an inner target keeps its place over a later outer one.
            if (best == null
                    || entry.target.getPriorityRank() > best.getPriorityRank()
                    || (entry.target.getPriorityRank() == best.getPriorityRank()
                        && !isDescendant(bestView, targetView)))
            {
                best = entry.target;
                bestView = targetView;
            }
        }
        return best;
    }

    private static boolean isDescendant(View view, View ancestor)
    {
        // Walks up from the view's parent, so a view is never its own descendant.
        ViewParent parent = view.getParent();
        while (parent != null)
        {
            if (parent == ancestor)
            {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    /**
     * The finger is lifted: the target under it gets the drop and then decides about the dragged
     * view (a hidden one stays hidden until the drop listener shows it again). Without a target
     * the view comes back.
     */
    private void drop()
    {
        DragItem item = currentDragItem;
        DropTarget target = currentDropTarget;
        cancelPress();
        // The target gets onDragExit before onDrop. currentDragItem is cleared before onDrop, so
        // isDragging() is already false inside the drop callbacks.
        leaveDropTarget();
        currentDragItem = null;

        if (target != null)
        {
            clearDragImage();
            target.onDrop(item.getView(), item.getTag(), item.getPlaceTag(), item.getData());
        }
        else if (item.isReturnAfterDrag() && dragBitmap != null)
        {
            startReturnAnimation(item);
        }
        else
        {
            clearDragImage();
            restoreView(item);
        }
        // Listeners hear onDragEnd after the drop is handled; when there is a slide, this happens
        // while the slide is still running.
        notifyDragEnd();
    }

    private void cancelDrag()
    {
        DragItem item = currentDragItem;
        if (item == null)
        {
            return;
        }
        cancelPress();
        leaveDropTarget();
        currentDragItem = null;
        // Unlike drop, no target gets onDrop, and the image is cleared at once.
        clearDragImage();
        restoreView(item);
        notifyDragEnd();
    }

    private void notifyDragEnd()
    {
        for (com.bradavan.fragmentdraganddrop.OnDragListener listener : new ArrayList<>(dragListeners))
        {
            listener.onDragEnd();
        }
    }

    private static void restoreView(DragItem item)
    {
        // Only views the drag hid are made visible again.
        if (item.isHideOriginalView())
        {
            item.getView().setVisibility(View.VISIBLE);
        }
    }

    private void startReturnAnimation(final DragItem item)
    {
        int[] layerLocation = new int[2];
        int[] viewLocation = new int[2];
        getLocationOnScreen(layerLocation);
        item.getView().getLocationOnScreen(viewLocation);
        final float fromX = dragX;
        final float fromY = dragY;
        // End point in layer coordinates: the view's place plus the touch offset, so the image
        // lands exactly over the view it came from.
        final float toX = viewLocation[0] - layerLocation[0] + touchOffsetX;
        final float toY = viewLocation[1] - layerLocation[1] + touchOffsetY;

        returnAnimator = ValueAnimator.ofFloat(0f, 1f);
        returnAnimator.setDuration(RETURN_ANIMATION_DURATION);
        returnAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                float fraction = (float) animation.getAnimatedValue();
                // A linear blend: for example, fraction 0.5 from (300, 420) to (130, 340) gives
                // (215, 380).
                dragX = fromX + (toX - fromX) * fraction;
                dragY = fromY + (toY - fromY) * fraction;
                invalidate();
            }
        });
        returnAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                // Cleared first, so a later finishReturnAnimation finds no animator to end.
                returnAnimator = null;
                clearDragImage();
                restoreView(item);
            }
        });
        returnAnimator.start();
    }

    private void finishReturnAnimation()
    {
        if (returnAnimator != null)
        {
            // end() runs the end listener, which shows the view again
            returnAnimator.end();
        }
    }

    private void clearDragImage()
    {
        dragBitmap = null;
        invalidate();
    }

    private static Bitmap createDragBitmap(View view)
    {
        // Bitmap.createBitmap does not accept a zero width or height, so a view that has not been
        // measured gets no image.
        if (view.getWidth() <= 0 || view.getHeight() <= 0)
        {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private DragItem findDragItem(View view)
    {
        for (DragItem item : dragItems)
        {
            if (item.getView() == view)
            {
                return item;
            }
        }
        return null;
    }

    private DropTargetEntry findDropTargetEntry(DropTarget target)
    {
        for (DropTargetEntry entry : dropTargets)
        {
            if (entry.target == target)
            {
                return entry;
            }
        }
        return null;
    }

    // ---- drawing ----

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        // Children are drawn first, so the image and its messages lie above all of them.
        super.dispatchDraw(canvas);
        if (dragBitmap == null)
        {
            return;
        }
        float left = dragX - touchOffsetX;
        float top = dragY - touchOffsetY;
        canvas.drawBitmap(dragBitmap, left, top, imagePaint);

        DragItem item = currentDragItem;
        if (item != null)
        {
            // Both messages are centred horizontally on the image.
            float centerX = left + dragBitmap.getWidth() / 2f;
            Paint.FontMetrics metrics = messageTextPaint.getFontMetrics();
            float textHeight = metrics.descent - metrics.ascent;
            if (!TextUtils.isEmpty(item.getDragMessageTop()))
            {
                // The top box is textHeight plus two paddings tall and ends one padding above the
                // image. With text 20 px, padding 4 px and image top 100, the box spans 68 to 96.
                float bottom = top - messagePadding;
                drawMessage(canvas, item.getDragMessageTop(), centerX, bottom - textHeight - 2 * messagePadding, metrics);
            }
            if (!TextUtils.isEmpty(item.getDragMessageBottom()))
            {
                // The bottom box starts one padding below the image.
                drawMessage(canvas, item.getDragMessageBottom(), centerX,
                        top + dragBitmap.getHeight() + messagePadding, metrics);
            }
        }
    }

    private void drawMessage(Canvas canvas, String message, float centerX, float top, Paint.FontMetrics metrics)
    {
        float textWidth = messageTextPaint.measureText(message);
        float textHeight = metrics.descent - metrics.ascent;
        // The box is the text width plus two paddings on each side, and the text height plus one
        // padding above and one below.
        RectF background = new RectF(centerX - textWidth / 2f - 2 * messagePadding, top,
                centerX + textWidth / 2f + 2 * messagePadding, top + textHeight + 2 * messagePadding);
        canvas.drawRoundRect(background, messagePadding, messagePadding, messageBackgroundPaint);
        // ascent is negative, so the baseline lies one padding plus the text's ascent below the
        // box top.
        canvas.drawText(message, centerX, top + messagePadding - metrics.ascent, messageTextPaint);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Ends any drag, pending press and slide, so no main-thread runnable or animation acts
        // after the layer leaves the window, and a hidden view is shown again.
        cancelDrag();
        cancelPress();
        finishReturnAnimation();
        super.onDetachedFromWindow();
    }
}
