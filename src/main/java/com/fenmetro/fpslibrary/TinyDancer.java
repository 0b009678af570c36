package com.fenmetro.fpslibrary;

import android.content.Context;

/**
 * Point of entry to using Tiny Dancer. Allows for creating and {@linkplain #hide(Context)} Tiny
 * Dancer.
 * <p>
 * For customization, use {@link #create()} to obtain a {@link TinyDancerBuilder}.
 */
public class TinyDancer {
    /**
     * Creates the builder for the metric view.
     * @return a new {@link TinyDancerBuilder}.
     */
    public static TinyDancerBuilder create() {
        // Each call returns a fresh builder that shares nothing with earlier ones.
        return new TinyDancerBuilder();
    }

    /**
     * Hides the metric view, using the application context of the given context.
     * @param context any context; its application context is used.
     */
    public static void hide(Context context) {
        // Only the application context is passed on, never the given context itself.
        TinyDancerBuilder.hide(context.getApplicationContext());
    }
}
