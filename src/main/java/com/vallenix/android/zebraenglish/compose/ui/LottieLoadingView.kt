package com.vallenix.android.zebraenglish.compose.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The app's loading indicator in Compose screens: a turning ring. */
@Composable
fun LottieLoadingView(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier.size(48.dp), color = Color(0xFFFFB400))
}
