// Stand-in for Moxy 1.x (com.arellomobile.mvp), written from this project's callers only; it is not Moxy's code.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Base of the generated {@code X$$State} classes, which implement the view interface: each call
 * is queued in {@link #mViewCommands} by its strategy and applied to every view in {@link #mViews}.
 * A view that attaches gets, in order, the queued commands it has not received yet; a view whose
 * UI is destroyed (re-created activity, fragment view) forgets what it received.
 */
public abstract class MvpViewState<View extends MvpView> {
    protected ViewCommands<View> mViewCommands = new ViewCommands<>();
    protected Set<View> mViews = new CopyOnWriteArraySet<>();

    /** Per view instance, the queued commands it has already received. */
    private final Map<View, Set<ViewCommand<View>>> mDelivered = new WeakHashMap<>();

    public MvpViewState() {
        mViewCommands.setOwner(this);
    }

    void markDelivered(ViewCommand<View> viewCommand) {
        synchronized (mDelivered) {
            for (View view : mViews) {
                deliveredTo(view).add(viewCommand);
            }
        }
    }

    private Set<ViewCommand<View>> deliveredTo(View view) {
        Set<ViewCommand<View>> delivered = mDelivered.get(view);
        if (delivered == null) {
            delivered = Collections.newSetFromMap(new java.util.IdentityHashMap<>());
            mDelivered.put(view, delivered);
        }
        return delivered;
    }

    /** Adds the view and replays to it the queued commands it has not received. */
    public void attachView(View view) {
        if (view == null || mViews.contains(view)) {
            return;
        }
        mViewCommands.setOwner(this);
        mViews.add(view);
        List<ViewCommand<View>> queued = mViewCommands.getCurrentState();
        Set<ViewCommand<View>> delivered;
        synchronized (mDelivered) {
            delivered = deliveredTo(view);
            delivered.retainAll(new HashSet<>(queued));
        }
        for (ViewCommand<View> command : queued) {
            if (!mViews.contains(view)) {
                return;
            }
            synchronized (mDelivered) {
                if (delivered.contains(command) || !mViewCommands.contains(command)) {
                    continue;
                }
                delivered.add(command);
            }
            command.apply(view);
            mViewCommands.afterApply(command);
        }
    }

    /** Stops sending commands to the view; it keeps what it received, for when it comes back. */
    public void detachView(View view) {
        mViews.remove(view);
    }

    /** The view's UI is gone: when it attaches again it gets the whole queue. */
    public void destroyView(View view) {
        mViews.remove(view);
        synchronized (mDelivered) {
            mDelivered.remove(view);
        }
    }

    public Set<View> getViews() {
        return Collections.unmodifiableSet(mViews);
    }
}
