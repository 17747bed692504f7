/*
 * Stateless singleton predicate over a View and an optional action string; it hands both to
 * ViewPredicates.matches and returns that result unchanged.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.domain.basic.ability

import android.view.View
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import unnamed.ViewPredicates

internal object WebAppClientsSpecialUrlCallback : Lambda<Boolean>(2), Function2<View, String?, Boolean> {
    override fun invoke(view: View, action: String?) = ViewPredicates.matches(view, action)
}
