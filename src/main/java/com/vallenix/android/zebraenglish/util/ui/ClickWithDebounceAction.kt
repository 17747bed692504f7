package com.vallenix.android.zebraenglish.util.ui

/**
 * Default no-op action used by clickWithDebounce.
 */
internal object ClickWithDebounceAction : () -> Unit {

    /**
     * Does nothing, so omitting the click action has no effect.
     */
    override fun invoke() {
    }

}
