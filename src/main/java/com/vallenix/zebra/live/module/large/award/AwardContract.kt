package com.vallenix.zebra.live.module.large.award

import com.vallenix.zebra.live.common.mvp.IBaseP
import com.vallenix.zebra.live.common.mvp.IBaseV
import com.vallenix.zebra.live.engine.conan.widget.AwardResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The award module of the large rooms: an award that the teacher gives a student is shown in a
 * dialog.
 */
interface AwardContract {

    interface IView : IBaseV {
        fun showAwardDialog(awardResult: AwardResult)
    }

    /**
     * The presenter shows awards from the room's user data on the main thread.
     */
    interface IPresenter : IBaseP<IView>, CoroutineScope {
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main
    }
}
