/*
 * Acts as a function whose calls go to the supplied recognizer factory.
 */
package com.vallenix.android.common.record

import unnamed.Mapping

private class InitRecognizerFactory2(
    private val recognizerFactory: () -> Mapping<Any, Any>
) : () -> Mapping<Any, Any> by recognizerFactory
