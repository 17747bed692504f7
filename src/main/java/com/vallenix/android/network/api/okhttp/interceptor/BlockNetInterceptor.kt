/*
 * Sets a flag shared by every instance while a guarded block attempt runs. It logs the start of
 * the attempt and any failure under the class's log tag, then clears the flag.
 */
package com.vallenix.android.network.api.okhttp.interceptor

import unnamed.BizLoggable
import unnamed.LogTag

/**
 * 黑洞拦截
 */
class BlockNetInterceptor : BizLoggable {
    override val bizTag: LogTag = LogTag("BlockNetInterceptor")

    /**
     * 尝试拦截，执行期间 blockEnable 为 true
     */
    private suspend fun tryBlock() {
        logger().info("tryBlock enter")
        blockEnable = true
        kotlin.runCatching {
            logger().info("start action blockEnable:${blockEnable}")
            /**
             * 当前没有可用的阻塞动作，这里总会抛出异常
             */
            throw NullPointerException()
            logger().info("end action blockEnable:${blockEnable}")
        }.apply {
            onFailure {
                logger().error(it, "tryBlock action onFailure ")
            }
        }
        // runCatching keeps the exception from escaping, so this reset still runs when the action
        // fails.
        blockEnable = false
    }

    companion object {
        private var blockEnable = false
    }
}
