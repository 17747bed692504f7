/*
 * Click handler for a practice entrance tag: it first passes the entrance to the caller, then logs
 * the entrance click.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import unnamed.logPracticeEntranceClick

internal class PhonePracticeListViewTagClick(private val onTagClick: (PracticeEntrance) -> Unit,
                                             private val entrance: PracticeEntrance) : () -> Unit {
    override fun invoke() {
        onTagClick(entrance)
        logPracticeEntranceClick(entrance)
    }
}
