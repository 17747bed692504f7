/*
 * A debug screen with four buttons that each open confirm/cancel dialogs in a different way, for
 * checking dialog behaviour. Two buttons build `SampleCommonDialog` fragments through
 * `showDialogForJava`: each gets a `DialogArgs` bundle with cancelling turned off and a request
 * key that links it to its `FragmentResultHandler`. The other two launch coroutines on
 * `lifecycleScope` and call `showAlertDialog` one or three times. `onCreate` and `onResume`
 * bracket the screen's load with `ActivityLoadTracker`.
 */
package com.vallenix.android.zebraenglish.misc.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.devtools.databinding.ActivityShowDialogBinding
import com.vallenix.android.zebraenglish.dialog.showAlertDialog
import com.vallenix.android.zebraenglish.dialog.util.showDialogForJava
import com.zebra.android.ui.ZToast
import kotlinx.coroutines.launch
import unnamed.ActivityLoadTracker
import unnamed.DialogArgs
import unnamed.FragmentResultHandler
import unnamed.SampleCommonDialog
import unnamed.onClick

/**
 * Holds no state apart from the view binding; the request keys and dialog arguments are built
 * fresh on every click.
 */
class ShowDialogActivity: ZBBaseActivity() {

    /**
     * Set in `onCreate`; reading it before then throws `UninitializedPropertyAccessException`.
     */
    lateinit var binding: ActivityShowDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before `super.onCreate`, so the measured span also covers the base activity's own
        // setup.
        ActivityLoadTracker.recordStart(this)
        super.onCreate(savedInstanceState)

        // `setContentView` must get `binding.root` so that the button references used below point
        // at the views actually on screen.
        binding = ActivityShowDialogBinding.inflate((layoutInflater))
        setContentView(binding.root)

        binding.showDialogOnce.onClick {
            val param = DialogArgs(
                title = "show dialog once",
                message = null,
                confirmText = "继续",
                cancelText = "取消",
            )
            SampleCommonDialog::class.java.simpleName.let {
                // The key is the class hash code, a dash and the current time in milliseconds, for
                // example "12345-1700000000000". This separates keys from clicks made at different
                // times.
                val requestKey =
                    SampleCommonDialog::class.java.hashCode().toString() + "-" + System.currentTimeMillis()
                // The dialog is tagged with the simple class name, and `forceNew` is false. The
                // returned fragment may be null; in that case the `also` block below is skipped.
                showDialogForJava(
                    fragmentManager = supportFragmentManager,
                    fragmentClass = SampleCommonDialog::class.java,
                    lifecycleOwner = this@ShowDialogActivity,
                    fragmentTag = it,
                    forceNew = false,
                    arguments = (param.toBundle() ?: Bundle())
                        .apply {
                            // Cancelling is turned off in two places: in the argument bundle here,
                            // and on the returned fragment below.
                            putBoolean("cancelable", false)
                        },
                    resultHandler = FragmentResultHandler(this@ShowDialogActivity, requestKey) { _, _ ->
                    }
                )?.also {
                    // Writes the same key the result handler was registered with, so the dialog's
                    // result reaches that handler.
                    it.requestKey = requestKey
                    it.isCancelable = false
                }
            }
        }

        binding.showDialogAwaitOnce.onClick {
            // Runs on `lifecycleScope`, so the coroutine is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch {
                showAlertDialog(
                    message = "show dialog await once",
                    confirmText = "继续",
                    cancelText = "取消",
                )
            }
        }

        // The three blocks run one after another in the same click handler. Each builds its own
        // arguments, key and handler, and they differ only in title and toast text.
        binding.showDialogMany.onClick {
            // 使用 showDialogForJava 接口，弹出3个dialog，关闭后弹出 toast
            run {
                val param = DialogArgs(
                    title = "show common dialog many 第一个",
                    message = null,
                    confirmText = "继续",
                    cancelText = "取消",
                )
                SampleCommonDialog::class.java.simpleName.let {
                    val requestKey =
                        SampleCommonDialog::class.java.hashCode().toString() + "-" + System.currentTimeMillis()
                    showDialogForJava(
                        fragmentManager = supportFragmentManager,
                        fragmentClass = SampleCommonDialog::class.java,
                        lifecycleOwner = this@ShowDialogActivity,
                        fragmentTag = it,
                        forceNew = false,
                        arguments = (param.toBundle() ?: Bundle())
                            .apply {
                                putBoolean("cancelable", false)
                            },
                        resultHandler = FragmentResultHandler(this@ShowDialogActivity, requestKey) { _, result ->
                            val r = result.getInt("request_key_base_common_dialog_result")
                            // `Bundle.getInt` returns 0 when the key is missing, so a result
                            // without that entry shows "r:0".
                            ZToast.showWithDefaults("第一个 dialog 被关闭 r:$r")
                        }
                    )?.also {
                        it.requestKey = requestKey
                        it.isCancelable = false
                    }
                }
            }
            // Same steps as the first block. The key is built from the clock again, so it matches
            // the first dialog's key if both blocks run within the same millisecond.
            run {
                val param = DialogArgs(
                    title = "show common dialog many 第二个",
                    message = null,
                    confirmText = "继续",
                    cancelText = "取消",
                )
                SampleCommonDialog::class.java.simpleName.let {
                    val requestKey =
                        SampleCommonDialog::class.java.hashCode().toString() + "-" + System.currentTimeMillis()
                    showDialogForJava(
                        fragmentManager = supportFragmentManager,
                        fragmentClass = SampleCommonDialog::class.java,
                        lifecycleOwner = this@ShowDialogActivity,
                        fragmentTag = it,
                        forceNew = false,
                        arguments = (param.toBundle() ?: Bundle())
                            .apply {
                                putBoolean("cancelable", false)
                            },
                        resultHandler = FragmentResultHandler(this@ShowDialogActivity, requestKey) { _, result ->
                            val r = result.getInt("request_key_base_common_dialog_result")
                            ZToast.showWithDefaults("第二个 dialog 被关闭 r:$r")
                        }
                    )?.also {
                        it.requestKey = requestKey
                        it.isCancelable = false
                    }
                }
            }
            // Same steps as the first block, for the third dialog; only the title and the toast
            // text differ.
            run {
                val param = DialogArgs(
                    title = "show common dialog many 第三个",
                    message = null,
                    confirmText = "继续",
                    cancelText = "取消",
                )
                SampleCommonDialog::class.java.simpleName.let {
                    val requestKey =
                        SampleCommonDialog::class.java.hashCode().toString() + "-" + System.currentTimeMillis()
                    showDialogForJava(
                        fragmentManager = supportFragmentManager,
                        fragmentClass = SampleCommonDialog::class.java,
                        lifecycleOwner = this@ShowDialogActivity,
                        fragmentTag = it,
                        forceNew = false,
                        arguments = (param.toBundle() ?: Bundle())
                            .apply {
                                putBoolean("cancelable", false)
                            },
                        resultHandler = FragmentResultHandler(this@ShowDialogActivity, requestKey) { _, result ->
                            val r = result.getInt("request_key_base_common_dialog_result")
                            ZToast.showWithDefaults("第三个 dialog 被关闭 r:$r")
                        }
                    )?.also {
                        it.requestKey = requestKey
                        it.isCancelable = false
                    }
                }
            }
        }

        binding.showDialogAwaitMany.onClick {
            // All three `showAlertDialog` calls run in order inside one coroutine, so each starts
            // only after the previous call has returned.
            lifecycleScope.launch {
                run {
                    showAlertDialog(
                        message = "show dialog await once 第一个",
                        confirmText = "继续",
                        cancelText = "取消",
                    )
                }
                run {
                    showAlertDialog(
                        message = "show dialog await once 第二个",
                        confirmText = "继续",
                        cancelText = "取消",
                    )
                }
                run {
                    showAlertDialog(
                        message = "show dialog await once 第三个",
                        confirmText = "继续",
                        cancelText = "取消",
                    )
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not just the first one, so the end of the load is recorded again
        // each time the activity comes back to the foreground.
        ActivityLoadTracker.recordEnd(this)
    }
}
