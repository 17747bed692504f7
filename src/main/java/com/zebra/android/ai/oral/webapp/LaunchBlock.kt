/*
 * Starts the block as a coroutine in lifecycleScope, so it is cancelled when the fragment's
 * lifecycle is destroyed.
 */
package com.zebra.android.ai.oral.webapp

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 把 WebApp bridge 请求交给协程执行。
 *
 * 这里只负责执行入口，不做 try/catch。
 */
internal fun AiOralWebAppFragment.launch(block: suspend CoroutineScope.() -> Unit) {
  lifecycleScope.launch { block() }
}
