package com.vallenix.android.zebraenglish.aioral.home.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Room at the end of a home tab's scrolled content for the tab bar (76 dp) that lies over it. */
@Composable
fun HomeBottomSpacer() {
    Spacer(Modifier.height(76.dp))
}
