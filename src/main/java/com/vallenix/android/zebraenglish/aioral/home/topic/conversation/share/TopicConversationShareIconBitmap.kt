/*
 * Loads the share icon bitmap from the given URL as a produceState producer, in the same way as
 * the background loader.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.ProduceStateScope

import com.vallenix.android.zebraenglish.util.image.loadBitmap

internal class TopicConversationShareIconBitmap(
    private val context: Context,
    private val iconImageUrl: String?
) : suspend (ProduceStateScope<Bitmap?>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Bitmap?>) {
        // Assigned once, after loadBitmap returns its result.
        scope.value = loadBitmap(context, iconImageUrl)
    }
}
