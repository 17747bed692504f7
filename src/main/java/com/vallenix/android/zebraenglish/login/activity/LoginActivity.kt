/*
 * Hosts the login flow in two stacked containers: a phone entry fragment is added at creation, and
 * a verification fragment is added on top when the view model emits a phone code. Three LiveData
 * streams drive the screen: a non-null code opens verification, a true login result returns
 * RESULT_OK and finishes, and a true event state animates verification out and removes it. The
 * verifyFragment field is set once the fragment is committed and cleared after removal, and back
 * press reads it to choose between closing the step and leaving.
 */
package com.vallenix.android.zebraenglish.login.activity

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.widget.CheckedTextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebra.viewmodel.ViewModelEmitter
import com.vallenix.android.zebraenglish.account.biz.R
import com.vallenix.android.zebraenglish.account.biz.databinding.PortalActivityLoginBinding
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.authlogin.activity.AuthLoginHelper
import com.vallenix.android.zebraenglish.authlogin.activity.IAuthLoginHelper
import com.vallenix.android.zebraenglish.frog.FrogEventLogger
import com.vallenix.android.zebraenglish.login.phone.LoginPhoneFragment
import com.vallenix.android.zebraenglish.login.phone.country.code.PhoneCodeInfo
import com.vallenix.android.zebraenglish.login.verify.LoginVerifyFragment
import com.zebra.android.common.util.DeviceUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityLoadTracker
import unnamed.DimensionUtils
import unnamed.FrogPageHost
import unnamed.ViewModelWithEvents
import unnamed.PraiseOkClickListener
import unnamed.VerifyLayoutListener
import unnamed.ViewSizeUpdater

@Route(path = "/login/LoginActivity")
class LoginActivity : ZBBaseActivity(), FrogPageHost {

    private lateinit var binding: PortalActivityLoginBinding
    private var verifyFragment: LoginVerifyFragment? = null
    private val viewModel by viewModels<ViewModelWithEvents>()
    val phoneFragment by lazy { LoginPhoneFragment() }
    var items = ArrayList<Any>()

    override fun getEnableHDFeature(): Boolean = false
    override fun isFullScreen(): Boolean = true
    override fun isStatusBarLight(): Boolean = true
    override val frogPage: String
        get() = "LoginPage"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Recorded before super.onCreate so the measured span includes base class setup; the end
        // mark is taken in onResume, which runs on every resume.
        ActivityLoadTracker.recordStart(this)
        super.onCreate(savedInstanceState)
        binding = PortalActivityLoginBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        viewModel.loadingState
            .observe(this) { targetNumber: PhoneCodeInfo? ->
                if (targetNumber == null) return@observe
                lifecycleScope.launch {
                    val fragment = LoginVerifyFragment()
                    val arguments = intent.extras ?: Bundle()
                    arguments.putParcelable("phone", targetNumber)
                    fragment.arguments = arguments
                    supportFragmentManager.beginTransaction().apply {
                        add(binding.verifyContainer.id, fragment)
                        // commitNow attaches the fragment synchronously, so it exists before the
                        // field is set and the animation starts.
                        commitNow()
                    }
                    verifyFragment = fragment
                    binding.verifyContainer.animate()
                        .translationX(binding.verifyContainer.width.toFloat())
                        .translationX(0f)
                        .alpha(0f)
                        .alpha(1f)
                        .setDuration(300)
                }

                // Logged right away with the country code, without waiting for the coroutine to
                // add the fragment.
                FrogEventLogger.logEvent(
                    "/event/LoginPage/verificationcode",
                    "country_code" to targetNumber.countryCode
                )
            }
        viewModel.loginSuccess
            .observe(this) {
                if (it == true) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        viewModel.eventState
            .observe(this) {
                if (it == true) {
                    // Waits until the activity is resumed, so the exit animation and removal do
                    // not run in the background.
                    lifecycleScope.launchWhenResumed {
                        binding.verifyContainer.animate()
                            .translationX(0f)
                            .translationX(binding.verifyContainer.width.toFloat())
                            .alpha(1f)
                            .alpha(0f)
                            .setDuration(300)
                        // Matches the 300 ms animation so the fragment is removed only after it
                        // has faded out.
                        delay(300)
                        verifyFragment?.let {
                            supportFragmentManager.beginTransaction().apply {
                                remove(it)
                                commit()
                            }
                        }
                        // Cleared even if no fragment was held, so later back presses fall through
                        // to the default behaviour.
                        verifyFragment = null
                    }
                }
            }
        if (DeviceUtils.isHdDevice()) {
            binding.headerIv.setImageResource(R.drawable.login_header_hd)
            // On HD devices the status bar spacer gets a fixed 20 dp height, converted to pixels.
            ViewSizeUpdater.updateHeight(DimensionUtils.dpToPx(20), binding.statusBarHolder)
        }
        phoneFragment.arguments = intent.extras
        // Plain commit is asynchronous, so the phone fragment attaches after onCreate returns.
        supportFragmentManager.beginTransaction().apply {
            add(binding.phoneContainer.id, phoneFragment)
            commit()
        }
        binding.verifyContainer.let {
            // 本类认为曾经被布局过一次的控件已经设置了值
            // 因为此时宽度已经测量好了
            if (!it.isLaidOut || it.isLayoutRequested) {
                it.addOnLayoutChangeListener(
                    VerifyLayoutListener()
                )
            } else {
                // Already measured, so the container is pushed right by its own width; a 1080 px
                // wide container sits at translationX 1080, off-screen until verification brings
                // it to 0.
                it.translationX = it.width.toFloat()
            }
        }
        (binding.titleBar.titleView as CheckedTextView).apply {
            // The cast throws if the title view is not a CheckedTextView; its text is drawn in a
            // transparent color below, so it stays invisible yet still takes clicks.
            text = "这是一个彩蛋"
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f)
            context?.resources?.let { setTextColor(it.getColor(R.color.transparent)) }
            setOnClickListener(PraiseOkClickListener(this@LoginActivity, 4))
        }

        // Runs on the lifecycle scope, so the query is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            AuthLoginHelper.instance.queryAuthLoginSwitch()
        }
    }

    override fun onResume() {
        super.onResume()
        ActivityLoadTracker.recordEnd(this)
    }

    override fun onBackPressed() {
        val fragment = verifyFragment
        if (fragment != null) {
            // While verification is open, back posts true to the fragment's shared event state
            // instead of leaving the activity.
            ViewModelEmitter.postValueIfMutable(
                fragment.sharedViewModel.eventState,
                true
            )
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
