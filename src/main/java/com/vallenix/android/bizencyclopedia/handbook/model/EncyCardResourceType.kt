/*
 * Gives each card resource kind a fixed integer code; there is no lookup from a code back to its
 * constant.
 */
package com.vallenix.android.bizencyclopedia.handbook.model

enum class EncyCardResourceType(val type: Int) {
   UNITY(0),
   VIDEO(1)
}
