/*
 * Returns a suspend predicate that rejects zero and negative indexes and accepts the rest.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

private fun positiveProgressIndexPredicate(): suspend (Int) -> Boolean {
    return {index -> index > 0 }
}
