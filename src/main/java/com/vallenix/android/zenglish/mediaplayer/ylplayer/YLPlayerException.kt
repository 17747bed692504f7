package com.vallenix.android.zenglish.mediaplayer.ylplayer

/**
 * An error that the YL player engine reported.
 */
class YLPlayerException(message: String) : Exception(message)
