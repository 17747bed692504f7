package com.zebra.android.ai.oral.webapp

import com.zebra.android.ai.oral.data.DisconnectReason
import unnamed.AiOralErrors
import unnamed.AiOralHost
import unnamed.AiOralLiveEngine

/**
 * WebView 出错时，以 WebappError 通知引擎断开。
 */
internal suspend fun AiOralWebAppFragment.onWebViewError(retryable: Boolean, description: String) {
  // Does nothing unless the activity is an AiOralHost holding a live engine.
  val useCase: AiOralLiveEngine? = (this.activity as? AiOralHost)?.run {
    useCaseHolder?.engineUseCase as? AiOralLiveEngine
  }
  // The return value of canReconnect is ignored.
  useCase?.canReconnect(DisconnectReason.Error.WebappError(
    AiOralErrors.WEBAPP_ERROR.apply { clog() },
    retryable, description
  ))
}
