/*
 * Carries the reporter's settings: device info, a map of preset elements keyed by element
 * position, the batch URL, and the print and debug switches. Values are set on ConfigBuilder and
 * read by EventReporter.applyConfig. A config built without device info leaves the reporter
 * uninitialized.
 */
package com.prisazo.platform.report;

import com.brivetor.process.constant.CommonHost;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ReportConfig {
    @Nullable
    private final Map<String, BehaviorInfo> elements;
    @Nullable
    private final DeviceInfo appInfo;
    private final String url;
    private final boolean printEnabled;
    private boolean debugEnabled = false;

    @Nullable
    public Map<String, BehaviorInfo> getElements() {
        return elements;
    }

    @Nullable
    public DeviceInfo getAppInfo() {
        return appInfo;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPrintEnabled() {
        return printEnabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    private ReportConfig(ConfigBuilder builder) {
        this.appInfo = builder.appInfo;
        // The builder's map is taken as it is, so addElement calls made after build() also show up
        // in this config.
        this.elements = builder.elements;
        this.url = builder.url;
        this.printEnabled = builder.printEnabled;
        this.debugEnabled = builder.debugEnabled;
    }

    public static class ConfigBuilder {
        private Map<String, BehaviorInfo> elements = new HashMap<>();
        @Nullable
        private DeviceInfo appInfo;
        private boolean printEnabled = false;
        /**
         * Default batch URL, the same one EventReporter uses when it has no config.
         */
        private String url = CommonHost.SERVER + "bi-api/api/track/batch";
        private boolean debugEnabled = false;

        public ConfigBuilder() {
        }

        public ConfigBuilder setAppInfo(@Nullable DeviceInfo appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        public ConfigBuilder addElement(@NonNull BehaviorInfo element) {
            // Keyed by element position, so a second element with the same position replaces the
            // first. EventReporter looks entries up by the position code passed to the track
            // calls.
            this.elements.put(element.getElementPosition(), element);
            return this;
        }

        public ConfigBuilder setPrintEnabled(boolean printEnabled) {
            this.printEnabled = printEnabled;
            return this;
        }

        public ConfigBuilder setDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        public ConfigBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public ReportConfig build() {
            return new ReportConfig(this);
        }
    }
}
