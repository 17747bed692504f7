/*
 * Compares two player ids with plain Long equality, returning true only when they match.
 */
package com.zebra.android.ai.oral.webapp

internal fun isSamePlayer(playerId: Long, candidate: Long): Boolean {
  return candidate == playerId
}
