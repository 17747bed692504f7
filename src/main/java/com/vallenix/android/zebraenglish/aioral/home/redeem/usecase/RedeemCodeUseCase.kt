/*
 * Detects a redeem code copied to the clipboard, checks it with the server and shows either an
 * image pop-up or a toast. checkClipboardForRedeemCode runs in a fixed order: skip when the app is
 * inactive or the clipboard timestamp is unchanged, read the remote switch, match the text against
 * a configurable regex, clear the clipboard, encrypt the match, then launch the check request in
 * the caller's scope. On a qualified result it moves to the main thread and calls
 * downloadImageAndShowDialog, which waits for the image download before requesting the dialog.
 * Change tracking relies on ClipboardHelper's shared lastTimestamp.
 */
package com.vallenix.android.zebraenglish.aioral.home.redeem.usecase

import android.content.ClipData
import android.os.Build
import com.bumptech.glide.Glide
import com.vallenix.android.zebraenglish.aioral.home.redeem.api.RedeemCodeApi
import com.vallenix.android.zebraenglish.aioral.home.redeem.data.RedeemCheckResult
import com.vallenix.android.zebraenglish.aioral.home.redeem.data.RedeemConfig
import com.vallenix.android.zebraenglish.aioral.home.redeem.data.ToastConfig
import com.vallenix.android.zebraenglish.dialog.ConflictStrategy
import com.vallenix.android.zebraenglish.dialog.DialogType
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.ui.ZToast
import com.zebra.biz.home.support.HomeSupportServiceApi
import com.zebra.service.config.ConfigServiceApi
import java.io.File
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.AppContextUtils
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.ClipboardCheckable
import unnamed.ClipboardHelper
import unnamed.ImageDownloadListener
import unnamed.RedeemCodeEncryptor
import unnamed.TaggedName
import unnamed.onError
import unnamed.onSuccessResult

class RedeemCodeUseCase : ClipboardCheckable, BizLoggable {

    override val bizTag: BizTag = TaggedName("RedeemCodeUseCase")

    /**
     * Suspends the caller until the download reports a result, so the dialog is requested only
     * after the image is fetched; when the result is false nothing is shown. Cancelling the
     * calling coroutine ends the wait with a cancellation exception.
     */
    internal suspend fun downloadImageAndShowDialog(imageUrl: String, jumpUrl: String) {
        logger().info("Start downloading image: $imageUrl")
        // The value is the Boolean the continuation is resumed with, and only the download
        // listener receives the continuation here.
        val success = suspendCancellableCoroutine { continuation: CancellableContinuation<Boolean> ->
            val request = Glide.with(AppContextUtils.getAppContext())
                .downloadOnly()
                .load(imageUrl)
                .addListener(ImageDownloadListener(this, continuation))
            val target = request.submit()
            // Cancelling the waiting coroutine also clears (and so cancels) the download target.
            continuation.invokeOnCancellation(target.orNullClearGlideTargetOnError())
        }
        if (success) {
            // The image URL and jump URL go to the dialog as named arguments, REPLACE is the
            // conflict strategy, and both listeners receive this use case.
            HomeSupportServiceApi.homeDialogHelper.requestShow(
                DialogType.RedeemCode,
                arrayOf(
                    "pop_img_url" to imageUrl,
                    "jump_url" to jumpUrl
                ),
                ConflictStrategy.REPLACE,
                RedeemDialogShownListener(this),
                RedeemDialogDismissedListener(this)
            )
        }
    }

    /**
     * Everything up to the request runs synchronously on the calling thread; only the server check
     * is launched into scope.
     */
    override fun checkClipboardForRedeemCode(scope: CoroutineScope, isAppActive: Boolean) {
        if (isAppActive.not()) return
        val currentTimestamp = ClipboardHelper.currentTimestamp()
        // -1 means the clipboard timestamp could not be read
        val hasContentChanged = if (currentTimestamp == -1L) {
            // This method sets lastTimestamp to 0 after clearing the clipboard, so an unreadable
            // timestamp after that clear counts as no change. Example: current -1 and last 0
            // skips; current -1 and last 42 proceeds.
            if (ClipboardHelper.lastTimestamp == 0L) {
                ClipboardHelper.logger().debug("clipboard is empty and was already cleared, no change")
                false
            } else {
                ClipboardHelper.logger().debug("clipboard timestamp unavailable, assume changed")
                true
            }
        } else {
            // Any difference counts as a change, not just a newer timestamp.
            val changed = currentTimestamp != ClipboardHelper.lastTimestamp
            ClipboardHelper.logger().debug(
                "clipboard hasContentChanged: $changed, current: $currentTimestamp, last: ${ClipboardHelper.lastTimestamp}"
            )
            changed
        }
        if (hasContentChanged.not()) {
            logger().info("Clipboard content has not changed, skip")
            return
        }
        // A missing config falls back to enabled with the default pattern; a config with a null
        // pattern also gets the default below.
        val redeemConfig = ConfigServiceApi.switchManager.getConfig(
            "home.redeem.config",
            null,
            RedeemConfig::class.java
        ) ?: RedeemConfig(true, "RC:/[A-Z0-9]{5}")
        if (redeemConfig.isVisible.not()) {
            logger().info("Redeem code feature is disabled by switch")
            return
        }
        val text = ClipboardHelper.text().toString()
        if (DeviceUtils.getInstance().networkState.isNotOnline()) {
            logger().info("Clipboard text: $text")
        } else {
            logger().info("Clipboard text length: ${text.length}")
        }
        // For an empty clipboard the method returns before the state reset below.
        if (text.isEmpty()) {
            logger().info("Clipboard is empty")
            return
        }
        // The reset runs for any non-empty text, whether or not a code is found later.
        ClipboardHelper.resetState()
        // toRegex throws PatternSyntaxException for a malformed configured pattern; that is logged
        // and the whole check ends.
        val regex = runCatching { redeemConfig.regularString?.toRegex() ?: "RC:/[A-Z0-9]{5}".toRegex() }
            .getOrElse {
                logger().error(it, "Invalid regex: ${redeemConfig.regularString}")
                return
            }
        // find returns the first match anywhere in the text, so "use RC:/AB12C now" yields
        // "RC:/AB12C"; only that substring is sent on.
        val matchResult = runCatching { regex.find(text) }
            .getOrElse {
                logger().error(it, "Failed to find redeem code in clipboard")
                null
            }
        if (matchResult == null) {
            logger().info("No redeem code found in clipboard")
            return
        }
        val redeemCode = matchResult.value
        if (DeviceUtils.getInstance().networkState.isNotOnline()) {
            logger().info("Found redeem code: $redeemCode")
        } else {
            logger().info("Found redeem code, length: ${redeemCode.length}")
        }
        val pasteInstructionConfig = ConfigServiceApi.switchManager.getConfig(
            "home.paste.instruction.config",
            null,
            ToastConfig::class.java
        )
        // Shown once a code is found; the paste instruction toast needs the config to be visible
        // and the instruction to be non-blank.
        if (pasteInstructionConfig?.isVisible == true) {
            pasteInstructionConfig.instruction?.takeIf { it.isNotBlank() }?.let {
                ZToast.showWithDefaults(pasteInstructionConfig.instruction)
            }
        }
        // The clipboard is cleared so the same code is not found again. lastTimestamp becomes 0
        // only if clearing did not throw, which is the state the unreadable-timestamp branch above
        // treats as unchanged.
        runCatching {
            // clearPrimaryClip exists only from API 28; older versions overwrite the clip with an
            // empty plain-text entry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ClipboardHelper.clipboardManager()?.clearPrimaryClip()
            } else {
                ClipboardHelper.clipboardManager()?.setPrimaryClip(ClipData.newPlainText("", ""))
            }
            ClipboardHelper.lastTimestamp = 0L
            ClipboardHelper.logger().debug("clipboard cleared and timestamp reset")
        }.onFailure {
            ClipboardHelper.logger().error(it, "clear clipboard failed")
        }
        ClipboardHelper.resetState()
        // Only the encrypted form is sent to the server. An exception or a null result ends the
        // check without a request.
        val encryptedCode = try {
            RedeemCodeEncryptor.encrypt(redeemCode)
        } catch (e: Exception) {
            logger().error(e, "Failed to encrypt redeem code")
            null
        }
        if (encryptedCode == null) {
            logger().warn("Encrypted code is null, skip request")
            return
        }
        (RedeemCodeApi.service as RedeemCodeApi.RedeemCodeService)
            .checkRedeemCode(encryptedCode)
            .onSuccessResult {
                // check biz response
                checkNotNull(it)
                logger().info("Check redeem code result: $it")
                // A qualified code with a pop-up image shows the image pop-up; otherwise the
                // server's message is a toast. A result with neither is only logged.
                when {
                    // Example: a qualified result with an image URL shows the pop-up even when a
                    // message is also set; an unqualified result with a message shows only the
                    // toast.
                    it.qualified && !it.popImgUrl.isNullOrEmpty() -> {
                        // The Glide request and the dialog helper are called on the main
                        // dispatcher, and this coroutine stays suspended there until the download
                        // finishes.
                        withContext(Dispatchers.Main) {
                            val popImgUrl = it.popImgUrl.orEmpty()
                            val jumpUrl = it.jumpUrl.orEmpty()
                            downloadImageAndShowDialog(popImgUrl, jumpUrl)
                        }
                    }

                    !it.message.isNullOrEmpty() -> {
                        withContext(Dispatchers.Main) {
                            ZToast.showWithDefaults(it.message)
                        }
                    }

                    else -> {
                        logger().info("Empty redeem result: $it")
                    }
                }
            }.onError { error ->
                if (DeviceUtils.getInstance().networkState.isNotOnline()) {
                    logger().error("checkRedeemCode failed")
                } else {
                    logger().error("checkRedeemCode failed: $error")
                }
            }
            .launchIn(scope)
    }

}
