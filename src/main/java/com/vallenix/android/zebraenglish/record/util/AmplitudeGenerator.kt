package com.vallenix.android.zebraenglish.record.util

/**
 * Where a record button's amplitude manager gets the voice levels it animates.
 */
interface AmplitudeGenerator
