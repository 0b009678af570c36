/*
 * Holds three static maps, each filled once when the class loads. The first maps presenter classes
 * to their view-state providers, the second maps the sample activity to its presenter binders, and
 * the third maps each strategy class to one instance. The getters return the maps themselves, so
 * every caller reads the same instances the static blocks created.
 */
package call.center.shared.mvp.androidx.sample;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The sample's lookup tables, in the shape of the project's MoxyReflectors.
 */
public class MoxyReflector {
    private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();

    static {
        sViewStateProviders.put(SamplePresenter.class, new SamplePresenter$$ViewStateProvider());
        sViewStateProviders.put(SharedPresenter.class, new SharedPresenter$$ViewStateProvider());
    }

    /**
     * Each value is a list; the sample activity has a single binder in it.
     */
    private static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();

    static {
        sPresenterBinders.put(SampleActivity.class, Arrays.<Object>asList(new SampleActivity$$PresentersBinder()));
    }

    private static Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        // Only one instance exists per strategy class, so every lookup of a class returns that
        // same object.
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
        sStrategies.put(SkipStrategy.class, new SkipStrategy());
    }

    public static Map<Class<?>, List<Object>> getPresenterBinders() {
        return sPresenterBinders;
    }

    public static Map<Class<?>, Object> getStrategies() {
        return sStrategies;
    }

    public static Map<Class<?>, Object> getViewStateProviders() {
        return sViewStateProviders;
    }
}
