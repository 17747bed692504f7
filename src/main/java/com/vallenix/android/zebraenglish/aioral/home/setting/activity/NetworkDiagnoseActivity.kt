/*
 * Runs a network diagnosis screen. It reads domain lists, CDN URLs and a traceroute flag from the
 * launching intent and passes them through a factory into NetworkDiagnoseViewModel, then starts
 * the diagnosis at the end of onCreate. Each log chunk from logLiveData is appended to resultTv,
 * and the scroll view follows it to the bottom. finishedLiveData switches the copy button on or
 * off, and that button copies the whole result text to the clipboard.
 */
package com.vallenix.android.zebraenglish.aioral.home.setting.activity

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.aioral.home.setting.viewmodel.NetworkDiagnoseViewModel
import com.vallenix.android.zebraenglish.home.R
import com.vallenix.android.zebraenglish.home.databinding.ActivityNetworkDiagnoseLayoutBinding
import com.vallenix.android.zebraenglish.util.intentBooleanExtra
import com.vallenix.android.zebraenglish.util.intentStringArrayListExtra
import com.vallenix.android.zebraenglish.util.showToast
import com.zebra.android.common.util.DeviceUtils
import unnamed.ActivityLoadTracker
import unnamed.AppContext
import unnamed.LauncherEntry
import unnamed.NetworkDiagnoseViewModelFactory
import unnamed.ViewClickBinder
import unnamed.updatePediaHDTitleBarHeight

@Route(path = "/homeSupport/NetworkDiagnoseActivity")
class NetworkDiagnoseActivity : ZBBaseActivity(), LauncherEntry {

    private val givenDomains by intentStringArrayListExtra("given_domains")
    private val givenCdnUrls by intentStringArrayListExtra("given_cdn_urls")
    private val enableTraceroute by intentBooleanExtra("enable_traceroute")
    /**
     * The factory lambda runs only on the first access to viewModel, so the intent extras are read
     * at that point. Missing lists become empty lists.
     */
    private val viewModel by viewModels<NetworkDiagnoseViewModel> {
        NetworkDiagnoseViewModelFactory(AppContext.getApplication(), givenDomains.orEmpty(), givenCdnUrls.orEmpty(), enableTraceroute)
    }
    private lateinit var binding: ActivityNetworkDiagnoseLayoutBinding
    /**
     * If no registered back callback handles the event, a task-root activity sends its task to the
     * background and hides every app task from recents instead of finishing. Otherwise the
     * activity finishes.
     */
    override fun performBack() {
        if (!handleBackPressedCallbackList()) {
            if (isTaskRoot) {
                moveTaskToBack(true)
                (getSystemService(ACTIVITY_SERVICE) as? ActivityManager)?.appTasks?.forEach {
                    it.setExcludeFromRecents(true)
                }
            } else {
                finish()
            }
        }
    }

    /**
     * performBack is used only in launcher mode. Elsewhere the default back behaviour applies.
     */
    override fun onBackPressed() {
        if (DeviceUtils.isLauncherMode()) {
            performBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is called before super.onCreate and paired with recordEnd in onResume, so the
        // tracked span runs from creation to the first resume.
        ActivityLoadTracker.recordStart(this)
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.home_background_color)
        binding = ActivityNetworkDiagnoseLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val titleBar = binding.titleBar
        ignoreHDWhitePadding(titleBar, false)
        titleBar.updatePediaHDTitleBarHeight()
        val copyResultTv = binding.copyResultTv
        ViewClickBinder.onClick(copyResultTv) {
            // copy result text
            val copier = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager ?: return@onClick
            // This copies all the text accumulated in resultTv, not just the latest log chunk.
            copier.setPrimaryClip(ClipData.newPlainText("网络诊断", binding.resultTv.text))
            showToast("诊断结果已复制")
        }
        // back
        ViewClickBinder.onClick(binding.titleBar.leftView as CheckedTextView) { onBackPressed() }
        viewModel.logLiveData.observe(
            this,
            Observer {
                // Null emissions are ignored, so nothing is appended for them.
                if (it == null) {
                    return@Observer
                }
                binding.resultTv.append(it)
                // The scroll is posted so it runs after the appended text is laid out. Scrolling
                // at once could stop short of the new last line.
                binding.scrollView.post {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                }
            }
        )
        viewModel.finishedLiveData.observe(
            this,
            Observer { copyResultTv.isEnabled = it }
        )
        // The diagnosis starts only after both observers are attached.
        viewModel.startDiagnose()
    }

    override fun onResume() {
        super.onResume()
        ActivityLoadTracker.recordEnd(this)
    }

    override fun getEnableHDFeature(): Boolean = true

}
