/*
 * Holds two composable lambdas stored as values. One renders TabBarView as the wrapper's content.
 * The other draws the scroll-to-top icon, filling its bounds, inside an AnimatedVisibilityScope.
 */
package com.vallenix.android.zebraenglish.aioral.home.fragment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import unnamed.DrawableIds

internal val homeWrapperContentLambda : @Composable () -> Unit=  {
    TabBarView()
}
internal val scrollToTopIconLambda : @Composable AnimatedVisibilityScope.() -> Unit= {
    Image(
        painterResource(DrawableIds.ic_home_tab_scroll_to_top), null,
        modifier = Modifier.fillMaxSize()
    )
}
