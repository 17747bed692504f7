/*
 * Function object that reports this button's id to onReturn when invoked; a null id is sent as 0.
 */
package com.vallenix.android.zebraenglish.webapp

import com.vallenix.android.zebraenglish.webapp.data.WebAppButtonInfo

class SetRightSingleButtonAction(
    private val onReturn: (Int) -> Unit,
    private val buttonInfo: WebAppButtonInfo
) : () -> Unit {
    override fun invoke() {
        onReturn(buttonInfo.id ?: 0)
    }
}
