// Stand-in for Moxy 1.x (com.arellomobile.mvp), written from this project's callers only; it is not Moxy's code.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MoxyRegistry;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * The queue of commands a view state keeps for views that attach later. Each command's strategy
 * edits the queue before the command goes to the attached views and after it went.
 */
public class ViewCommands<View extends MvpView> {
    private final List<ViewCommand<View>> mState = new ArrayList<>();
    private MvpViewState<View> mOwner;

    void setOwner(MvpViewState<View> owner) {
        mOwner = owner;
    }

    public void beforeApply(ViewCommand<View> viewCommand) {
        synchronized (mState) {
            strategyOf(viewCommand).beforeApply(mState, viewCommand);
        }
        if (mOwner != null) {
            // the generated state applies the command to every attached view right after this
            mOwner.markDelivered(viewCommand);
        }
    }

    public void afterApply(ViewCommand<View> viewCommand) {
        synchronized (mState) {
            strategyOf(viewCommand).afterApply(mState, viewCommand);
        }
    }

    /** A copy of the queue, oldest first. */
    public List<ViewCommand<View>> getCurrentState() {
        synchronized (mState) {
            return new ArrayList<>(mState);
        }
    }

    public boolean isEmpty() {
        synchronized (mState) {
            return mState.isEmpty();
        }
    }

    boolean contains(ViewCommand<View> viewCommand) {
        synchronized (mState) {
            for (ViewCommand<View> command : mState) {
                if (command == viewCommand) {
                    return true;
                }
            }
            return false;
        }
    }

    private static StateStrategy strategyOf(ViewCommand<?> viewCommand) {
        return MoxyRegistry.strategy(viewCommand.getStrategyType());
    }
}
