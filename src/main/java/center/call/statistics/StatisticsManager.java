/*
 * Forwards app events and screen views to two analytics backends, Google Analytics and App Center,
 * through one eagerly created shared instance. Initialize must run first: it creates the Google
 * Analytics tracker that every track method uses, and starts App Center when given an Application
 * context. Each track method builds one Google Analytics hit and, except trackScreenActivity, a
 * matching App Center event whose name and properties come from enum constant names.
 */
package center.call.statistics;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.analytics.EventProperties;
import com.microsoft.appcenter.crashes.Crashes;

public class StatisticsManager {

    private static final String GOOGLE_ANALYTICS_TRACKER_ID = "YOUR_GOOGLE_ANALYTICS_TRACKER_ID";
    private static final String APP_CENTER_SECRET = "YOUR_APP_CENTER_SECRET";

    private static final StatisticsManager instance = new StatisticsManager();

    private static GoogleAnalytics analytics;

    private Tracker tracker;

    private StatisticsManager() {
    }

    public static StatisticsManager getInstance() {
        return instance;
    }

    /**
     * Calling any track method before this throws NullPointerException because tracker is still
     * null. Later calls keep the first tracker, so a different appName then has no effect.
     */
    public void Initialize(Context context, String appName) {
        if (analytics == null) {
            analytics = GoogleAnalytics.getInstance(context);
        }

        // An Activity or other non-Application context skips App Center while still setting up
        // Google Analytics.
        if(context instanceof Application) {
            AppCenter.start((Application)context, APP_CENTER_SECRET, Analytics.class, Crashes.class);
        }

        if (tracker == null) {

            tracker = analytics.newTracker(GOOGLE_ANALYTICS_TRACKER_ID);
            tracker.setAppName(appName);

            tracker.enableExceptionReporting(true);
        }
    }

    /**
     * App Center receives the category as the event name and the action as an "Action" property;
     * (Call, Started) becomes event "Call" with Action=Started.
     */
    public void trackEvent(EventCategory $Category, EventName $EventName) {
        HitBuilders.HitBuilder hitBuilder =
                new HitBuilders.EventBuilder()
                        .setCategory($Category.name())
                        .setAction($EventName.name());


        tracker.send(hitBuilder.build());

        EventProperties eventProperties = new EventProperties();
        eventProperties.set("Action", $EventName.name());

        Analytics.trackEvent($Category.name(), eventProperties);
    }

    public void trackScreen(PageName $PageName) {

        // The screen name stays on the tracker and is attached to later hits until it is set
        // again.
        tracker.setScreenName($PageName.name());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        EventProperties eventProperties = new EventProperties();
        eventProperties.set("Page", $PageName.name());

        Analytics.trackEvent("Navigation", eventProperties);
    }

    public void trackScreenActivity(String screenName) {
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void trackEvent(EventCategory $Category, EventName $EventName, String label) {
        HitBuilders.HitBuilder hitBuilder =
                new HitBuilders.EventBuilder()
                        .setLabel(label)
                        .setAction($EventName.name())
                        .setCategory($Category.name());

        tracker.send(hitBuilder.build());

        EventProperties eventProperties = new EventProperties();
        eventProperties.set("Action", $EventName.name());
        eventProperties.set("Label", label);

        Analytics.trackEvent($Category.name(), eventProperties);
    }
}
