/*
 * Holds a lazily created coroutine scope that the network listeners share.
 */
package com.vallenix.android.zebraenglish.startup

object ZebraNetInitHelper {
  val scope = lazy { zebraNetScope() }
}
