// Stand-in for Moxy 1.x (com.arellomobile.mvp), written from this project's callers only; it is not Moxy's code.
package com.arellomobile.mvp;

import android.app.Application;
import android.content.Context;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One per Application: the view-state providers, presenter binders and strategies that the
 * project's {@code <package>.MoxyReflector} classes list (packages named by
 * {@link RegisterMoxyReflectorPackages} on the Application; a missing reflector is skipped), and
 * the presenter store.
 * <ul>
 * <li>LOCAL presenters are keyed by the view's delegate tag (kept in its saved state) and the field,
 * so a re-created view finds its presenter; they die when the view is destroyed for good.</li>
 * <li>GLOBAL presenters are keyed by class and tag (the field's presenter id, else its name) and
 * live as long as the Application.</li>
 * <li>WEAK presenters are keyed like GLOBAL ones but die when the last view that holds them is
 * destroyed for good (and are only weakly held by the store).</li>
 * </ul>
 */
public final class MoxyRegistry {
    private static MoxyRegistry sCurrent;
    private static final Map<Class<?>, StateStrategy> sCreatedStrategies = new ConcurrentHashMap<>();

    private final WeakReference<Application> mApplication;
    private final Map<Class<?>, Object> mViewStateProviders = new HashMap<>();
    private final Map<Class<?>, List<Object>> mPresenterBinders = new HashMap<>();
    private final Map<Class<?>, Object> mStrategies = new HashMap<>();

    private final Map<String, MvpPresenter<?>> mStrongPresenters = new HashMap<>();
    private final Map<String, WeakReference<MvpPresenter<?>>> mWeakPresenters = new HashMap<>();
    private final Map<MvpPresenter<?>, Integer> mWeakHolders = new WeakHashMap<>();

    private MoxyRegistry(Application application) {
        mApplication = new WeakReference<>(application);
        if (application != null) {
            readReflectors(application);
        }
    }

    /** The registry of the context's Application, made on first use. */
    public static synchronized MoxyRegistry of(Context context) {
        Context appContext = context == null ? null : context.getApplicationContext();
        Application application = appContext instanceof Application ? (Application) appContext : null;
        if (application == null) {
            return current();
        }
        if (sCurrent == null || sCurrent.mApplication.get() != application) {
            sCurrent = new MoxyRegistry(application);
        }
        return sCurrent;
    }

    /** The registry last made, or an empty one if no view has been created yet. */
    public static synchronized MoxyRegistry current() {
        if (sCurrent == null) {
            sCurrent = new MoxyRegistry(null);
        }
        return sCurrent;
    }

    private void readReflectors(Application application) {
        List<String> packages = new ArrayList<>();
        for (Class<?> c = application.getClass(); c != null; c = c.getSuperclass()) {
            RegisterMoxyReflectorPackages annotation = c.getAnnotation(RegisterMoxyReflectorPackages.class);
            if (annotation != null) {
                Collections.addAll(packages, annotation.value());
                break;
            }
        }
        ClassLoader loader = application.getClass().getClassLoader();
        for (String name : packages) {
            Class<?> reflector;
            try {
                reflector = Class.forName(name + ".MoxyReflector", true, loader);
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            Map<Class<?>, Object> providers = readMap(reflector, "getViewStateProviders");
            Map<Class<?>, Object> binders = readMap(reflector, "getPresenterBinders");
            Map<Class<?>, Object> strategies = readMap(reflector, "getStrategies");
            mViewStateProviders.putAll(providers);
            mStrategies.putAll(strategies);
            for (Map.Entry<Class<?>, Object> entry : binders.entrySet()) {
                if (!(entry.getValue() instanceof List)) {
                    continue;
                }
                List<Object> list = mPresenterBinders.get(entry.getKey());
                if (list == null) {
                    list = new ArrayList<>();
                    mPresenterBinders.put(entry.getKey(), list);
                }
                list.addAll((List<?>) entry.getValue());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<Class<?>, Object> readMap(Class<?> reflector, String getter) {
        try {
            Method method = reflector.getMethod(getter);
            Object map = method.invoke(null);
            if (map instanceof Map) {
                return (Map<Class<?>, Object>) map;
            }
        } catch (ReflectiveOperationException | LinkageError | RuntimeException e) {
            // a reflector that can't be read adds nothing
        }
        return Collections.emptyMap();
    }

    /** A new view state for the presenter class (or its nearest registered superclass), or null. */
    static MvpViewState<?> newViewState(Class<?> presenterClass) {
        MoxyRegistry registry = current();
        for (Class<?> c = presenterClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Object provider;
            synchronized (registry) {
                provider = registry.mViewStateProviders.get(c);
            }
            if (provider instanceof ViewStateProvider) {
                return ((ViewStateProvider) provider).getViewState();
            }
        }
        return null;
    }

    /** The binders of the view class and of its superclasses, superclasses first. */
    @SuppressWarnings("rawtypes")
    synchronized List<PresenterBinder> bindersOf(Class<?> viewClass) {
        List<PresenterBinder> result = new ArrayList<>();
        for (Class<?> c = viewClass; c != null && c != Object.class; c = c.getSuperclass()) {
            List<Object> binders = mPresenterBinders.get(c);
            if (binders == null) {
                continue;
            }
            List<PresenterBinder> own = new ArrayList<>();
            for (Object binder : binders) {
                if (binder instanceof PresenterBinder) {
                    own.add((PresenterBinder) binder);
                }
            }
            result.addAll(0, own);
        }
        return result;
    }

    /** The strategy instance for a class: the reflectors' one, else one made here. */
    public static StateStrategy strategy(Class<? extends StateStrategy> strategyClass) {
        MoxyRegistry registry = current();
        Object listed;
        synchronized (registry) {
            listed = registry.mStrategies.get(strategyClass);
        }
        if (listed instanceof StateStrategy) {
            return (StateStrategy) listed;
        }
        return sCreatedStrategies.computeIfAbsent(strategyClass, c -> {
            try {
                return (StateStrategy) c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Can't create strategy " + c.getName(), e);
            }
        });
    }

    static String keyOf(PresenterField<?> field, String delegateTag) {
        String tag = field.getPresenterId() != null ? field.getPresenterId() : field.getTag();
        String className = field.getPresenterClass() == null ? "" : field.getPresenterClass().getName();
        switch (field.getPresenterType()) {
            case GLOBAL:
                return "global:" + className + ":" + tag;
            case WEAK:
                return "weak:" + className + ":" + tag;
            default:
                return "local:" + delegateTag + ":" + className + ":" + tag;
        }
    }

    /** The stored presenter for the key, or the one the field provides, stored. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    synchronized MvpPresenter<?> obtain(PresenterField field, String key, Object target) {
        MvpPresenter<?> presenter;
        if (field.getPresenterType() == PresenterType.WEAK) {
            WeakReference<MvpPresenter<?>> ref = mWeakPresenters.get(key);
            presenter = ref == null ? null : ref.get();
            if (presenter == null) {
                presenter = field.providePresenter(target);
                if (presenter == null) {
                    return null;
                }
                mWeakPresenters.put(key, new WeakReference<>(presenter));
            }
            Integer holders = mWeakHolders.get(presenter);
            mWeakHolders.put(presenter, holders == null ? 1 : holders + 1);
            return presenter;
        }
        presenter = mStrongPresenters.get(key);
        if (presenter == null) {
            presenter = field.providePresenter(target);
            if (presenter != null) {
                mStrongPresenters.put(key, presenter);
            }
        }
        return presenter;
    }

    /** The view that held the presenter is destroyed for good. */
    void release(PresenterType type, String key, MvpPresenter<?> presenter) {
        boolean destroy = false;
        synchronized (this) {
            if (type == PresenterType.LOCAL) {
                destroy = mStrongPresenters.remove(key) == presenter;
            } else if (type == PresenterType.WEAK) {
                Integer holders = mWeakHolders.get(presenter);
                int left = holders == null ? 0 : holders - 1;
                if (left > 0) {
                    mWeakHolders.put(presenter, left);
                } else {
                    mWeakHolders.remove(presenter);
                    WeakReference<MvpPresenter<?>> ref = mWeakPresenters.get(key);
                    if (ref != null && ref.get() == presenter) {
                        mWeakPresenters.remove(key);
                        destroy = true;
                    }
                }
            }
        }
        if (destroy) {
            presenter.onDestroy();
        }
    }
}
