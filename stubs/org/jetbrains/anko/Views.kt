// Stand-in for anko's view property helpers (org.jetbrains.anko): only the members the app calls.
package org.jetbrains.anko

import android.view.View
import androidx.core.content.ContextCompat

fun View.setBackgroundColorResource(colorId: Int) = setBackgroundColor(ContextCompat.getColor(context, colorId))
