/*
 * A level callback usable as an (Int) -> Unit: it logs each level and passes it to the view's
 * ripple manager, which updates the ripple container.
 */
package com.vallenix.android.zebraenglish.record.ui

import unnamed.TreeLogger

class ChineseRecordLevelCallback(private val view: ChineseRecordButtonView) : (Int) -> Unit {
    override fun invoke(level: Int) {
        TreeLogger.tag("chn_record_btn_view")
        TreeLogger.log(" levelAnimationCallback: level is $level")
        view.rippleManager.updateLevel(view.binding.rippleContainer, level)
    }

}
