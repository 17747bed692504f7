/*
 * Finds or creates a DialogFragment under a tag, gives it arguments and a result listener, and
 * shows it once the lifecycle owner is resumed; dismissDialogForJava dismisses a tagged dialog the
 * same deferred way. A config flag picks one of two branches. The newer branch reuses a found
 * fragment only while it is showing or visible and not being removed; otherwise it removes the
 * fragment at once and creates a new one. The older branch reuses any fragment found under the
 * tag, and both catch every Throwable and return null.
 */
package com.vallenix.android.zebraenglish.dialog.util

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.log.SlsClog
import com.zebra.android.lib.zebraUi.ZebraUiConfigManager
import unnamed.FragmentResultHandler
import unnamed.TreeLogger

/**
 * Returns the fragment that is or will be shown, or null if anything threw; forceNew skips the tag
 * lookup and always creates a new instance through the class's no-argument constructor.
 */
fun <T : DialogFragment> showDialogForJava(
    fragmentManager: FragmentManager,
    fragmentClass: Class<T>,
    lifecycleOwner: LifecycleOwner,
    fragmentTag: String,
    forceNew: Boolean = false,
    arguments: Bundle? = null,
    resultHandler: FragmentResultHandler? = null,
): T? {
    if (ZebraUiConfigManager.getConfig().useShowDialogForJavaV2) {
        // The logged "new" value records which branch ran: "1" for this reuse-checking path, "0"
        // for the older path below.
        SlsClog.logEventToCategory(
            "showDialogForJava",
            "name" to fragmentClass.simpleName,
            "new" to "1"
        )
        try {
            val result: T
            val fragmentExists: Boolean
            if (!forceNew) {
                val existingFragment = fragmentManager.findFragmentByTag(fragmentTag)
                val foundDialog = existingFragment as? T
                if (foundDialog != null) {
                    logger.log("showDialogForJava findFragmentByTag $foundDialog")
                    // The dialog is null before it is created or after teardown, which counts here
                    // as not showing.
                    val isDialogShowing = foundDialog?.dialog?.isShowing ?: false
                    val isFragmentVisible = foundDialog.isVisible
                    // Example: a fragment still registered under the tag whose dialog was already
                    // dismissed gives isDialogShowing=false and isVisible=false, so shouldReuse is
                    // false and it is replaced.
                    val shouldReuseFragment =
                        (isDialogShowing || isFragmentVisible) && !foundDialog.isRemoving

                    logger.log("fragment check: isDialogShowing=$isDialogShowing, isFragmentVisible=$isFragmentVisible, shouldReuse=$shouldReuseFragment")

                    if (shouldReuseFragment) {
                        logger.log("fragment dialog is already showing, return existing fragment")
                        result = foundDialog
                        fragmentExists = true
                    } else {
                        logger.log("fragment dialog closed, remove old fragment and create new one")
                        // commitNow removes it synchronously, so the tag re-check in the resumed
                        // coroutine below finds nothing and the new instance can be shown under
                        // the same tag.
                        fragmentManager.beginTransaction().remove(foundDialog).commitNow()
                        logger.log("removed old fragment: $foundDialog")

                        result = fragmentClass.newInstance()
                        fragmentExists = false
                        logger.log("created new instance $result")
                    }
                } else {
                    result = fragmentClass.newInstance()
                    fragmentExists = false
                    logger.log("showDialogForJava newInstance $result")
                }
            } else {
                result = fragmentClass.newInstance()
                fragmentExists = false
                logger.log("showDialogForJava newInstance $result")
            }

            // Fragment.setArguments throws once state is saved, so a reused fragment past
            // onSaveInstanceState keeps its old arguments instead.
            if (!result.isStateSaved) {
                result.arguments = arguments
                logger.log("update arguments:$arguments")
            }

            if (resultHandler != null) {
                // The listener is keyed by requestKey and replaces any earlier one for that key;
                // the callback is cast to the (String, Bundle) function type the listener wraps.
                fragmentManager.setFragmentResultListener(
                    resultHandler.requestKey,
                    resultHandler.lifecycleOwner,
                    FragmentResultListener(resultHandler.callback as (String, Bundle) -> Unit)
                )
                logger.log("update resultHandler:$resultHandler")
            }

            logger.log("fragmentExists:$fragmentExists, isVisible:${result.isVisible}")

            // A reused fragment is normally visible and lands in the else branch, so only new or
            // not-yet-visible fragments get scheduled.
            if (!result.isVisible && !result.isRemoving) {
                // The block suspends until the owner reaches RESUMED, so no transaction is
                // committed while the host is stopped.
                lifecycleOwner.lifecycleScope.launchWhenResumed {
                    // The tag is checked again at resume time because another call may have added
                    // a fragment under it meanwhile, which keeps two dialogs from sharing one tag.
                    val existingTagFragment = fragmentManager.findFragmentByTag(fragmentTag)
                    if (existingTagFragment == null) {
                        try {
                            // Exceptions here are raised inside the coroutine, outside the
                            // surrounding try, so they are caught locally.
                            result.showNow(fragmentManager, fragmentTag)
                            logger.log("showNow fragment:$result")
                        } catch (e: Exception) {
                            logger.error(e, "Failed to showNow fragment: $fragmentTag")
                        }
                    } else {
                        logger.log("fragment with tag '$fragmentTag' already added in FragmentManager, skip showNow")
                    }
                }
            } else {
                if (result.isVisible) {
                    logger.log("dialog already visible, skip show to prevent re-displaying")
                } else if (result.isRemoving) {
                    logger.log("fragment is removing, skip show")
                }
            }

            return result
        } catch (e: Throwable) {
            logger.error(e, "showDialogForJava onFailure")
        }
    } else {
        SlsClog.logEventToCategory(
            "showDialogForJava",
            "name" to fragmentClass.simpleName,
            "new" to "0"
        )
        try {
            val result: T
            val fragmentExists: Boolean
            // Here reuse ignores whether the found dialog is still showing; a found fragment is
            // returned as is and is not shown again.
            if (!forceNew) {
                val existingFragment = fragmentManager.findFragmentByTag(fragmentTag)
                val foundDialog = existingFragment as? T
                if (foundDialog != null) {
                    result = foundDialog
                    fragmentExists = true
                    logger.log("showDialogForJava findFragmentByTag $result")
                } else {
                    result = fragmentClass.newInstance()
                    fragmentExists = false
                    logger.log("showDialogForJava findFragmentByTag newInstance $result")
                }
            } else {
                result = fragmentClass.newInstance()
                fragmentExists = false
                logger.log("showDialogForJava newInstance $result")
            }

            if (!result.isStateSaved) {
                result.arguments = arguments
                logger.log("update arguments:$arguments")
            }

            if (resultHandler != null) {
                fragmentManager.setFragmentResultListener(
                    resultHandler.requestKey,
                    resultHandler.lifecycleOwner,
                    FragmentResultListener(resultHandler.callback as (String, Bundle) -> Unit)
                )
                logger.log("update resultHandler:$resultHandler")
            }

            logger.log("fragmentExists:$fragmentExists")

            // Only new instances are shown, with the asynchronous show and no tag re-check at
            // resume time.
            if (!fragmentExists) {
                lifecycleOwner.lifecycleScope.launchWhenResumed {
                    result.show(fragmentManager, fragmentTag)
                    logger.log("show fragment:$result")
                }
            }

            return result
        } catch (e: Throwable) {
            logger.error(e, "showDialogForJava onFailure")
        }
    }

    // Reached only after one of the branches caught a Throwable.
    return null
}

/**
 * The tag is looked up now but the dismiss runs only once the owner is resumed; when nothing is
 * registered under the tag, nothing happens.
 */
fun <T : DialogFragment> dismissDialogForJava(
    fragmentManager: FragmentManager,
    fragmentClass: Class<T>,
    lifecycleOwner: LifecycleOwner,
    fragmentTag: String,
    allowingStateLoss: Boolean = true,
) {
    try {
        val existingFragment = fragmentManager.findFragmentByTag(fragmentTag)
        val dialog = existingFragment as? T
        if (dialog != null) {
            lifecycleOwner.lifecycleScope.launchWhenResumed {
                logger.log("dismissDialogForJava: $dialog")
                // Defaults to true; dismissAllowingStateLoss avoids the IllegalStateException that
                // dismiss can raise after the host's state is saved.
                if (allowingStateLoss) {
                    dialog.dismissAllowingStateLoss()
                } else {
                    dialog.dismiss()
                }
            }
        }
    } catch (e: Throwable) {
        logger.error(e, "dismissDialogForJava onFailure")
    }
}

/**
 * Each access sets the tag on the shared TreeLogger before returning it.
 */
val logger get() = TreeLogger.instance.also { it.setTag("DialogFragment") }
