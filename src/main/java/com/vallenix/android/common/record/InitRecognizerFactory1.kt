/*
 * Forwards each invocation to the wrapped recognizer factory function.
 */
package com.vallenix.android.common.record

import unnamed.Mapping

private class InitRecognizerFactory1 (
    private val recognizerFactory: () -> Mapping<Any, Any>
) : () -> Mapping<Any, Any> by recognizerFactory
