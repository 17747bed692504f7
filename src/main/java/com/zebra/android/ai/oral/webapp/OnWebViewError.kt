package com.zebra.android.ai.oral.webapp

import com.zebra.android.ai.oral.data.DisconnectReason
import unnamed.AiOralErrors
import unnamed.ReconnectableEngineUseCase
import unnamed.UseCaseHolderOwner

/**
 * WebView 出错时，以 WebappError 通知引擎断开。
 */
internal suspend fun AiOralWebAppFragment.onWebViewError(retryable: Boolean, description: String) {
  // Does nothing unless the activity is a UseCaseHolderOwner holding a ReconnectableEngineUseCase.
  val useCase: ReconnectableEngineUseCase? = (this.activity as? UseCaseHolderOwner)?.run {
    useCaseHolder?.engineUseCase as? ReconnectableEngineUseCase
  }
  // The return value of canReconnect is ignored.
  useCase?.canReconnect(DisconnectReason.Error.WebappError(
    AiOralErrors.WEBAPP_ERROR.apply { clog() },
    retryable, description
  ))
}
