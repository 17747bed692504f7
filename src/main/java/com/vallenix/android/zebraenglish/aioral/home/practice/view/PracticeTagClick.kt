/*
 * Tag click handler that passes its entrance to the onTagClick callback and then logs the entrance
 * click.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import unnamed.logPracticeEntranceClick

class PracticeTagClick(val onTagClick: (PracticeEntrance) -> Unit, val entrance: PracticeEntrance) : () -> Unit {
    override fun invoke() {
        // The callback runs before the log call, so if it throws, the click is not logged.
        onTagClick(entrance)
        logPracticeEntranceClick(entrance)
    }
}
