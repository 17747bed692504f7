/*
 * Answers yes or no for a URL by passing it, with an anonymous UrlIntentOpener.Callback, to
 * UrlIntentOpener.open, so whatever open returns becomes this predicate's result.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.domain.basic.ability

import android.content.Intent
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import unnamed.UrlIntentOpener
import unnamed.WebAppClientsBuilderUseCase

internal class WebAppClientsResolveIntentCallback(
    private val useCase: WebAppClientsBuilderUseCase

) : Lambda<Boolean>(1), Function1<String, Boolean> {
    override fun invoke(url: String) = UrlIntentOpener.open(url, object : UrlIntentOpener.Callback {
        override fun onIntent(intent: Intent) {
        }
    })
}
