/*
 * Screens incoming user data for award results meant for students and asks the view to show them.
 * Data passes only when it has type 11000, is a WidgetEvent, carries an award-result widget key
 * and has event type TYPE_AWARD_RESULT_FOR_STUDENT. The parsed result is handed to the view on the
 * main dispatcher.
 */
package com.vallenix.zebra.live.module.large.award

import com.vallenix.zebra.live.common.mvp.BaseP
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.widget.AwardResult
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetKeyUtils
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AwardPresenter : BaseP<AwardContract.IView>(),
    AwardContract.IPresenter, CornerStoneContract.IUserDataHandler {
    companion object {
        private const val TYPE_AWARD_RESULT_FOR_STUDENT = 2
    }

    override fun getViewClass() = AwardContract.IView::class.java

    override fun onUserData(userData: IUserData?) {
        // Null userData also returns here, because its type reads as null, which is not 11000.
        if(userData?.type != 11000) return
        val event = userData as? WidgetEvent ?: return
        if (!WidgetKeyUtils.isWidgetAwardResult(event.widgetKey)
            || event.widgetEventType != TYPE_AWARD_RESULT_FOR_STUDENT) {
            return
        }

        // An event that fails to parse into a result is dropped silently.
        val awardResult: AwardResult = AwardResult.parse(event) ?: return
        // Main.immediate runs the call at once when already on the main thread and posts it
        // otherwise, so the view is only ever touched from the main thread.
        launch(Dispatchers.Main.immediate) {
            v.showAwardDialog(awardResult)
        }
    }
}
