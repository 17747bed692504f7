/*
 * Lists the display modes a loading view can be set to.
 */
package com.zebra.android.ui.loading.bean

enum class ZLoadingViewMode { VIDEO, GLOBAL_WHITE_TEXT, GLOBAL_WHITE }
