/*
 * Holds the time-zone service fetched once from MainTimeZoneApi; the static instance is built when
 * the class loads, so the lookup happens then.
 */
package com.zebra.android.service.account.config;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class TimeZoneConfig {
    @NotNull
    public static final TimeZoneConfig instance = new TimeZoneConfig();
    public final MainTimeZoneApi.TimeZoneService timeZoneService;

    public TimeZoneConfig() {
        timeZoneService = MainTimeZoneApi.INSTANCE.getService();
    }
}
