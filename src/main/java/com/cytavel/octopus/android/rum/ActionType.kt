/*
 * Kinds of user action a RUM event can record.
 */
package com.cytavel.octopus.android.rum

enum class ActionType {
    TAP, SCROLL, SWIPE, BACK, CUSTOM, APPLICATION_START,
}
