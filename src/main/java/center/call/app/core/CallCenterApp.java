/*
 * Application object that, on start, runs its base setup, makes two library calls and records
 * whether the screen's shape looks like a tablet's. It supplies the dependency graph through
 * createConfig, built from a CoreModule bound to this app and a SharedModule. Static getters give
 * other classes the app instance and that graph cast to AppComponent. MainActivity serves as both
 * the main and the launch activity.
 */
package center.call.app.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import call.center.shared.BaseCallCenterApp;
import call.center.shared.di.AppConfig;
import call.center.shared.di.SharedModule;

import center.call.app.R;
import center.call.app.di.AppComponent;
import center.call.app.di.AppComponentBuilder;
import center.call.app.ui.activity.MainActivity;
import center.call.corev2.di.CoreModule;

import com.i.a.e_2;

import io.a.a.a.c_2;

public class CallCenterApp extends BaseCallCenterApp {

    private boolean tablet;

    @Override
    public void onCreate() {
        super.onCreate();

        e_2.a("Application version: 1.1.135");

        c_2.a(this, new com.c.a.a_2());
        // isTablet reads false until this has run.
        checkTabletLayout();
    }

    public static CallCenterApp getInstance() {
        return (CallCenterApp) instance;
    }

    /**
     * Casts whatever the base class's getConfig returns, so it fails with ClassCastException if
     * that object is not an AppComponent.
     */
    public static AppComponent getComponent() {
        return ((AppComponent) instance.getConfig());
    }

    public boolean isTablet() {
        return tablet;
    }

    // A screen whose side ratio is closer to 4:3 than to 5:3 counts as a tablet.
    private void checkTabletLayout() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        float sideLen = Math.min(displayMetrics.widthPixels,displayMetrics.heightPixels);
        float floatLen = Math.max(displayMetrics.widthPixels,displayMetrics.heightPixels);
        // For 1280x800 the ratio is 0.625, which is 0.125 from 0.75 and 0.025 from 0.6, so it is
        // not a tablet; 1024x768 gives 0.75 and counts as one.
        float ratio = sideLen / floatLen;
        float diff43 = Math.abs(3f / 4 - ratio);
        float diff53 = Math.abs(3f / 5 - ratio);

        // A ratio exactly midway, 0.675, is not a tablet because the test is strict.
        tablet = diff43 < diff53;
    }

    @Override
    public AppConfig createConfig() {
        return AppComponentBuilder.builder()
                .coreModule(new CoreModule(this))
                .sharedModule(new SharedModule())
                .build();
    }

    @Override
    public Class<?> getMainActivityClass() {
        return MainActivity.class;
    }

    @Override
    public Class<? extends Object> getLaunchActivityClass() {
        return MainActivity.class;
    }

    @Override
    public String getBranchName() {
        return getString(R.string.app_branch);
    }
}
