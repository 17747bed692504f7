package com.zebra.android.ui.loading

import android.view.View

/** A tap on one of the empty view's parts (the view, its button, its back button). */
typealias EmptyActionClick = (View) -> Unit
