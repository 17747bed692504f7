package com.vallenix.android.zebraenglish.record.websocket.data

/**
 * Ends the audio of a scoring session; the server then sends its result.
 */
class StopUpstreamMessage : BaseUpstreamMessage(TYPE_STOP)
