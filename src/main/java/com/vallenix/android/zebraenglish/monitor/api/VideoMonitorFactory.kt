package com.vallenix.android.zebraenglish.monitor.api

/**
 * Makes the monitors that report how video playback went.
 */
interface VideoMonitorFactory

object VideoMonitorFactoryImpl : VideoMonitorFactory
