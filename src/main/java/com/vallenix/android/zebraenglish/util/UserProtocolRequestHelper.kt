package com.vallenix.android.zebraenglish.util

import androidx.fragment.app.FragmentActivity
import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.api.PrivacyApi
import com.vallenix.android.zebraenglish.dialog.UserPrivacyDialog.Companion.PrivacyDialogResult
import com.vallenix.android.zebraenglish.dialog.UserPrivacyDialog.Companion.showUserPrivacyDialog
import com.vallenix.android.zebraenglish.dialog.UserPrivacyDialogMode
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import unnamed.ApiResponse
import unnamed.CacheStore
import unnamed.LogFactory
import unnamed.UserProtocolRequestTag

/**
 * The user's privacy agreement: asks for it with the privacy dialog, keeps which protocol version was
 * agreed to, and runs the actions that waited for it. A newer version from the server asks again.
 */
object UserProtocolRequestHelper {

    private const val KEY_AGREED_VERSION = "agreedVersion"
    private const val KEY_NEWEST_VERSION = "newestVersion"

    private val store: CacheStore get() = CacheStore.of("user_protocol", null)

    private fun logger() = LogFactory.createBizTree(UserProtocolRequestTag())

    /** Actions queued until the user agrees; run in order, once, on agreement. */
    val waitPrivacyActions: MutableList<() -> Unit> = CopyOnWriteArrayList()

    /** True once the user agreed to the newest protocol version known. */
    fun isAgreed(): Boolean {
        val agreed = store.getInt(KEY_AGREED_VERSION, -1)
        return agreed >= 0 && agreed >= store.getInt(KEY_NEWEST_VERSION, 0)
    }

    /**
     * Shows the privacy dialog until the user agrees (true) or leaves (false). A first refusal asks
     * once more; one who agreed to an older version is shown the updated protocol.
     */
    suspend fun requestPrivacy(activity: FragmentActivity): Boolean {
        if (isAgreed()) return true
        var mode = if (store.getInt(KEY_AGREED_VERSION, -1) >= 0) UserPrivacyDialogMode.PROTOCOL_UPDATED else UserPrivacyDialogMode.FIRST_LAUNCH
        while (true) {
            val result = activity.showUserPrivacyDialog(mode)
            logger().log("privacy dialog $mode: $result")
            when (result) {
                PrivacyDialogResult.PRIVACY_AGREED -> {
                    agree()
                    return true
                }
                PrivacyDialogResult.PRIVACY_DISAGREED -> mode = UserPrivacyDialogMode.SECOND_CONFIRM
                else -> return false
            }
        }
    }

    /** Agreement given for the user (guardian's notice and privacy summary), as by automated tasks. */
    fun agreeGuardianAndPrivacy() {
        agree()
    }

    private fun agree() {
        store.putInt(KEY_AGREED_VERSION, store.getInt(KEY_NEWEST_VERSION, 0))
        val actions = waitPrivacyActions.toList()
        waitPrivacyActions.clear()
        actions.forEach { it() }
    }

    /** A failed version check is logged; the agreement stays as it is. */
    fun <T> Flow<ApiResponse<T>>.checkNewestPrivacyVersionOnError(): Flow<ApiResponse<T>> =
        onEach { response ->
            if (response is ApiResponse.Failure) {
                logger().log("checkNewestPrivacyVersion failed: ${response.exception}")
            }
        }.catch { logger().log("checkNewestPrivacyVersion failed: $it") }

    /**
     * Keeps the newest version. The first one learnt is the protocol that the dialog showed, so an
     * agreement given before counts for it; an agreement to an older one than a later version no
     * longer counts.
     */
    fun Flow<ApiResponse<Result<PrivacyApi.PrivacyVersionInfo>>>.checkNewestPrivacyVersionOnSuccessBody(): Flow<ApiResponse<Result<PrivacyApi.PrivacyVersionInfo>>> =
        onEach { response ->
            if (response is ApiResponse.Success) {
                val newest = response.value.data?.version ?: return@onEach
                val known = store.getInt(KEY_NEWEST_VERSION, 0)
                if (newest > known) {
                    logger().log("newest privacy version $newest")
                    if (known == 0 && store.getInt(KEY_AGREED_VERSION, -1) == 0) {
                        store.putInt(KEY_AGREED_VERSION, newest)
                    }
                    store.putInt(KEY_NEWEST_VERSION, newest)
                }
            }
        }
}
