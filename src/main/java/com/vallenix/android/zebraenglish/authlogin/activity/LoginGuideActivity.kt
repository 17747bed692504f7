/*
 * Hosts the login guide, which is a phone fragment with a verify fragment that slides in over it.
 * The phone fragment is added on first creation. A non-null loadingState value builds the verify
 * fragment with that value as "phone" and slides it in. A true eventState slides it out and
 * removes it, and a true loginSuccess finishes with RESULT_OK. Back presses close the verify page
 * first, and the "user_login_logout" broadcast finishes the page.
 */
package com.vallenix.android.zebraenglish.authlogin.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebra.viewmodel.ViewModelEmitter
import com.vallenix.android.zebraenglish.account.biz.databinding.ActivityLoginGuideBinding
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.login.verify.LoginVerifyFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityLoadTracker
import com.vallenix.android.zebraenglish.R
import unnamed.BroadcastConfig
import unnamed.StatusBarUtils
import unnamed.VerifyLayoutListener
import unnamed.ViewModelWithEvents

@Route(path = "/bizAccount/LoginGuideActivity")
class LoginGuideActivity : ZBBaseActivity() {
    private val phoneFragment by lazy { LoginGuidePhoneFragment() }
    private val viewModel by viewModels<ViewModelWithEvents>()

    /**
     * Always 1; handed to the verify fragment as "channelId".
     */
    private val channelId = 1

    /**
     * Set only after the verify fragment is committed and cleared after its removal; onBackPressed
     * uses it to choose between closing the verify page and finishing.
     */
    private var verifyFragment: LoginVerifyFragment? = null
    private lateinit var binding: ActivityLoginGuideBinding

    override fun onBackPressed() {
        when {
            onBackPressedDispatcher.hasEnabledCallbacks() -> {
                onBackPressedDispatcher.onBackPressed()
            }
            // With a verify page shown, back posts true to its shared eventState instead of
            // finishing.
            verifyFragment != null -> {
                verifyFragment?.let {
                    ViewModelEmitter.postValueIfMutable(it.sharedViewModel.eventState, true)
                }
            }
            else -> {
                // Reached only when no callback is enabled and no verify page is shown.
                finish()
                overridePendingTransition(android.R.anim.fade_in, R.anim.activity_out_top_down)
            }
        }
    }

    override fun onBroadcast(intent: Intent?) {
        super.onBroadcast(intent)
        // Matches the action registered in onCreateBroadcastConfig.
        if (intent?.action == "user_login_logout") {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Paired with recordEnd in onResume.
        ActivityLoadTracker.recordStart(this)
        super.onCreate(savedInstanceState)

        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.global_gray_bg))
        binding = ActivityLoginGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.loadingState.observe(this) {
            // Null values are ignored, so no verify page opens for them.
            if (it == null)
                return@observe
            lifecycleScope.launch {
                val verifyFragment = LoginVerifyFragment()
                verifyFragment.arguments = intent.extras ?: Bundle()
                verifyFragment.arguments?.putParcelable("phone", it)
                verifyFragment.arguments?.putInt("channelId", channelId)
                supportFragmentManager.beginTransaction().apply {
                    add(binding.verifyContainer.id, verifyFragment)
                    // commitNow attaches the fragment before the field is set and the slide
                    // starts.
                    commitNow()
                }
                this@LoginGuideActivity.verifyFragment = verifyFragment
                // The later translationX and alpha targets are the ones the view ends at, so the
                // container moves from its offset to 0 and fades to full alpha in 300 ms.
                binding.verifyContainer.animate().run {
                    translationX(binding.verifyContainer.width.toFloat())
                    translationX(0F)
                    alpha(0F)
                    alpha(1F)
                    setDuration(300L)
                }
            }
        }

        viewModel.loginSuccess.observe(this) {
            if (it == true) {
                setResult(RESULT_OK)
                finish()
            }
        }

        viewModel.eventState.observe(this) {
            if (it == true) {
                // Waits until the activity is resumed before running the slide-out and removal.
                lifecycleScope.launchWhenResumed {
                    binding.verifyContainer.animate().run {
                        translationX(0F)
                        translationX(binding.verifyContainer.width.toFloat())
                        alpha(1F)
                        alpha(0F)
                        setDuration(300L)
                    }
                    // Matches the 300 ms animation, so removal happens after the slide ends.
                    delay(300L)
                    verifyFragment?.let {
                        supportFragmentManager.beginTransaction().run {
                            remove(it)
                            commit()
                        }
                    }
                    // Cleared so a later back press finishes the activity again.
                    verifyFragment = null
                }
            }
        }

        // Only on first creation; after recreation the fragment manager restores the phone
        // fragment, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            phoneFragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().run {
                add(binding.phoneContainer.id, phoneFragment)
                commit()
            }
        }

        binding.verifyContainer.run {
            // Width is known only after layout; then the container is moved off screen by it,
            // otherwise a VerifyLayoutListener is attached.
            if (isLaidOut && !isLayoutRequested) {
                translationX = width.toFloat()
            } else {
                addOnLayoutChangeListener(VerifyLayoutListener())
            }
        }
    }

    override fun onCreateBroadcastConfig(): BroadcastConfig {
        val config = super.onCreateBroadcastConfig()
        // Registers the action that onBroadcast reacts to.
        config.register("user_login_logout", this)
        return config
    }

    override fun onResume() {
        super.onResume()
        ActivityLoadTracker.recordEnd(this)
    }
}
