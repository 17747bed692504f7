/*
 * Signals that a length or count field read from replay chunk bytes failed its bounds check.
 */
package com.vallenix.zebra.live.replay.player.data

class ChunkParseException(message: String) : Exception(message)
