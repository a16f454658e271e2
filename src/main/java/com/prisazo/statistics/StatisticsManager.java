package com.prisazo.statistics;

import android.app.Activity;

import com.brivetor.utils.StatisticsReporter;

/**
 * Page statistics: each resumed page goes to the behaviour analytics with the screen that shows
 * it; when the last screen is gone, what the analytics still hold is sent.
 */
public class StatisticsManager {
    private static final StatisticsManager instance = new StatisticsManager();

    public static StatisticsManager getInstance() {
        return instance;
    }

    public void onPageResumed(Activity activity, String page) {
        StatisticsReporter.getInstance().reportNamedEvent(page, activity.getClass().getSimpleName(), null);
    }

    public void release() {
        StatisticsReporter.getInstance().flush();
    }
}
