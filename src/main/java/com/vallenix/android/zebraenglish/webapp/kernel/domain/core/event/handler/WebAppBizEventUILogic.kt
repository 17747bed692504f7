/*
 * Runs a list of biz event handlers one at a time and logs whether each call succeeded or failed.
 * onRegisterHandlers just calls handleEvent, and onRegisterHandlersError logs a throwable that it
 * is given.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.domain.core.event.handler

import unnamed.LogFactory
import unnamed.Loggers
import unnamed.WebAppBizEvent
import unnamed.WebAppBizEventHandler

class WebAppBizEventUILogic {
    /**
     * This is recomputed on every read: each access sets the LogFactory tag and then builds a new
     * Logger.
     */
    val logger: Loggers.Logger
        get() {
            LogFactory.tag("WebAppK")
            return Loggers.Logger(LogFactory, "CourseWebAppLifecycleUseCase-")
        }

    /**
     * 处理单个 biz event
     */
    suspend fun handleEvent() {
        logger.verbose("处理事件")
        val handlers = ArrayList<Any>()

        for (item in handlers) {
            // Each item has its own try, so an Exception from one handler is logged and the loop
            // moves on to the next. The safe cast skips any item that is not a
            // WebAppBizEventHandler.
            try {
                (item as? WebAppBizEventHandler)?.handle()
                logger.verbose("事件处理成功")
            } catch (e: Exception) {
                logger.error("事件处理失败", e)
            }
        }
    }

    /**
     * The event argument is not used here.
     */
    internal suspend fun onRegisterHandlers(@Suppress("UNUSED_PARAMETER") handler: WebAppBizEvent) {
        handleEvent()
    }

    internal fun onRegisterHandlersError(throwable: Throwable) {
        logger.error("事件处理出现异常", throwable)
    }
}
