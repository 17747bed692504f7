package com.vallenix.android.zebraenglish.monitor.api

/**
 * Makes the monitors that report how audio playback went.
 */
interface AudioMonitorFactory

object AudioMonitorFactoryImpl : AudioMonitorFactory
