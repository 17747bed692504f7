/*
 * Holds composable item lambdas as top-level values, so each is created once and reused: a fixed
 * spacer and the shared slogan view for lazy lists, plus a grid version of the slogan.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonSloganView

// Empty 60dp spacer item for the conversation list
internal val topicConversationSpacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(60.dp))
}

/**
 * List item content that draws only CommonSloganView, typed for LazyItemScope.
 */
internal val topicConversationHomeViewsLambda: @Composable LazyItemScope.() -> Unit = {
    CommonSloganView()
}

/**
 * Same slogan content, but typed for LazyGridItemScope, because a grid item cannot take the
 * list-scoped lambda.
 */
internal val topicConversationGridHomeViewsLambda: @Composable LazyGridItemScope.() -> Unit = {
    CommonSloganView()
}
