package com.zebra.android.ai.oral.presenter

import com.vallenix.zebra.live.common.mvp.BaseP
import com.vallenix.zebra.live.common.mvp.IBaseV
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * Base of the AI-oral room's presenters: a room module presenter that is also the coroutine scope of
 * its work (on the main thread; one failed child doesn't cancel the others). Detaching the presenter
 * cancels the work it started.
 */
abstract class BaseAiOralPresenter<V : IBaseV> : BaseP<V>(), CoroutineScope {

    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun detach() {
        job.cancelChildren()
        super.detach()
    }
}
