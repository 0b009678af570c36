/*
 * Stand-in for Google Analytics (play-services-analytics), which no registry serves whole.
 * It sends nothing: trackers keep the hits they are given in memory. Only the members that
 * center.call.statistics.StatisticsManager calls.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
