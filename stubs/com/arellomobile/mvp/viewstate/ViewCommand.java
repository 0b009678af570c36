// Stand-in for Moxy 1.x (com.arellomobile.mvp), written from this project's callers only; it is not Moxy's code.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

/**
 * One recorded call on a view: its tag (the method name), the strategy that decides how long it is
 * kept for views that attach later, and the call itself.
 */
public abstract class ViewCommand<View extends MvpView> {
    private final String mTag;
    private final Class<? extends StateStrategy> mStrategyType;

    protected ViewCommand(String tag, Class<? extends StateStrategy> strategyType) {
        mTag = tag;
        mStrategyType = strategyType;
    }

    public abstract void apply(View view);

    public String getTag() {
        return mTag;
    }

    public Class<? extends StateStrategy> getStrategyType() {
        return mStrategyType;
    }
}
