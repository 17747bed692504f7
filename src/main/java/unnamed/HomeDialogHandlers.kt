package unnamed

import kotlinx.coroutines.CoroutineScope

/** Asks for the MQTT kick-out dialog when the server logged this device out. */
interface MqttLogoutHandler {
    fun showMqttLogoutDialogIfNeeded()
}

/** Asks for the account-block dialog when the account was blocked. */
interface BlockLogoutHandler {
    fun showDialogIfNeeded()
}

/** A home dialog use case that decides on its own whether to ask for its dialog. */
interface DialogUseCase {
    fun execute()
}

/** Looks at the clipboard for a redeem code when the home gains focus. */
interface ClipboardCheckable {
    fun checkClipboardForRedeemCode(scope: CoroutineScope, isAppActive: Boolean)
}
