/*
 * Routes the use case's Result: a success string goes to the callback unchanged, and a failure
 * goes to videoError with the url and adaptMode value in the log message.
 */
package com.zebra.android.ai.oral.webapp

import com.zebra.android.ai.oral.usecase.WebAppVideoAdaptMode

/**
 * 处理 loadVideo 的结果：成功时回调结果，失败时回报错误。
 */
internal fun AiOralWebAppFragment.AiOralApi.loadVideoResult(
  callback: (String) -> Unit,
  url: String,
  adaptMode: WebAppVideoAdaptMode,
  result: Result<String>,
) {
  result.onSuccess { result ->
    callback(result)
  }.onFailure { error ->
    videoError(
      callback,
      "loadVideo failed: url=$url, adaptMode=${adaptMode.value}",
      error
    )
  }
}
