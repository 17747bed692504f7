/*
 * Runs the verification-code step of phone login. It copies the fragment arguments into an
 * activity-scoped VerifyViewModel and binds that model's outputs to the UI: the retry button, the
 * sent-to line, a request dialog and an account-block dialog. Error and login-success signals go
 * on to the activity's shared view model. When six characters are typed it calls trialLogin with a
 * VerifyLoginCallback. Both view models belong to the activity, so their state outlives this
 * fragment's view.
 */
package com.vallenix.android.zebraenglish.login.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebra.viewmodel.ViewModelEmitter
import com.vallenix.android.zebraenglish.account.biz.R
import com.vallenix.android.zebraenglish.account.biz.databinding.LoginVerifyFragmentBinding
import com.vallenix.android.zebraenglish.dialog.util.dismissDialogForJava
import com.vallenix.android.zebraenglish.dialog.util.showDialogForJava
import com.vallenix.android.zebraenglish.login.phone.country.code.PhoneCodeInfo
import com.vallenix.android.zebraenglish.login.verify.viewmodel.VerifyLoginCallback
import com.vallenix.android.zebraenglish.login.verify.viewmodel.VerifyViewModel
import com.zebra.android.common.base.BaseFragment
import com.zebra.android.common.util.observe
import com.zebra.service.account.AccountServiceApi
import com.zebra.android.ui.login.InputUtils
import unnamed.AccountBlockDialog
import unnamed.Logger
import unnamed.RequestVerifyCodeDialog
import unnamed.ViewModelWithEvents
import unnamed.trackUrlWithDefaultTime

class LoginVerifyFragment : BaseFragment() {
    /**
     * Supplied by activityViewModels; this fragment only posts true into its errorState and
     * loginSuccess.
     */
    val sharedViewModel: ViewModelWithEvents by activityViewModels()
    /**
     * Fetched lazily from the activity's ViewModelProvider, so a recreated view gets the same
     * instance, keeping its countdown and loginRequested.
     */
    val viewModel: VerifyViewModel by lazy {
        ViewModelProvider(requireActivity()).get(VerifyViewModel::class)
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LoginVerifyFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoginVerifyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so coming back from the background is tracked again.
        trackUrlWithDefaultTime("/expose/LoginPageCode/enter")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: sendSms and the code callback read phone and channelId from loginArgs.
        viewModel.loginArgs = arguments
        // A null or non-positive value enables the button with the plain label. A positive value
        // such as 42 shows "重新获取 42s" in the countdown colour and disables the button.
        viewModel.verifyCodeRequester.countdown.observe(viewLifecycleOwner) {
            if ((it ?: 0) <= 0) {
                binding.retryVerifyCode.text = "重新获取"
                binding.retryVerifyCode.let { textView ->
                    textView.context?.resources?.let { res ->
                        textView.setTextColor(res.getColor(R.color.login_retry_verify))
                    }
                }
                binding.retryVerifyCode.isEnabled = true
            } else {
                binding.retryVerifyCode.text = "重新获取 %ds".format(it)
                binding.retryVerifyCode.let { textView ->
                    textView.context?.resources?.let { res ->
                        textView.setTextColor(res.getColor(R.color.login_retry_verify_countdown))
                    }
                }
                binding.retryVerifyCode.isEnabled = false
            }
        }
        // Only true is forwarded; false or null is ignored, so this fragment never clears the
        // shared error state.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it == true) {
                ViewModelEmitter.postValueIfMutable(sharedViewModel.errorState, true)
            }
        }
        // Here loading carries the sent-to text that sendSms builds, not a progress flag.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.tvSmsSendToPhone.text = it
        }
        // Collected in viewLifecycleOwner.lifecycleScope; each emitted config opens
        // AccountBlockDialog with it under the "config" key.
        viewModel.accountBlockFlow.observe(viewLifecycleOwner.lifecycleScope) { config ->
            showDialogForJava(
                parentFragmentManager,
                AccountBlockDialog::class.java,
                this,
                AccountBlockDialog::class.java.simpleName,
                false,
                bundleOf("config" to config),
                null
            )
        }
        viewModel.verifyCodeRequester.loading.observe(viewLifecycleOwner) {
            if (it) {
                // The tag includes hashCode so that show and dismiss reach this fragment's dialog;
                // both tags must stay identical.
                showDialogForJava(
                    parentFragmentManager,
                    RequestVerifyCodeDialog::class.java,
                    this,
                    "${hashCode()}:RequestVerifyCodeDialog",
                    false,
                    null,
                    null
                )
            } else {
                dismissDialogForJava(
                    parentFragmentManager,
                    RequestVerifyCodeDialog::class.java,
                    this,
                    "${hashCode()}:RequestVerifyCodeDialog",
                    false
                )
            }
        }
        // When resending becomes possible, the old code is cleared and focus returns to the input
        // for the new code.
        viewModel.verifyCodeRequester.resendEnabled.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.etInputVerifyCode.binding.input.text.clear()
                binding.etInputVerifyCode.requestFocus()
            }
        }
        // The verification callback posts codeSent true, so the keyboard hides once six characters
        // are entered.
        viewModel.codeSent.observe(viewLifecycleOwner) {
            if (it == true) {
                InputUtils.hideKeyboard(activity, binding.etInputVerifyCode)
            }
        }
        viewModel.loginSuccess.observe(viewLifecycleOwner) {
            if (it == true) {
                ViewModelEmitter.postValueIfMutable(sharedViewModel.loginSuccess, true)
            }
        }
        // Consume clicks on the background
        binding.root.setOnClickListener {

        }
        // Shorter input is ignored. Every time the input reaches six characters a new trialLogin
        // is issued, so retyping sends another request.
        binding.etInputVerifyCode.verificationCallback = { code ->
            val model = viewModel
            if (code.length == 6) {
                ViewModelEmitter.postValueIfMutable(model.codeSent, true)
                // If the "phone" parcelable is missing, the country code falls back to 86 and the
                // phone to an empty string.
                val countryCode = model.loginArgs?.getParcelable<PhoneCodeInfo>("phone")?.countryCode ?: 86
                val phone = model.loginArgs?.getParcelable<PhoneCodeInfo>("phone")?.phone ?: ""
                Logger.tag("VerifyViewModel")
                Logger.d("login: countryCode:$countryCode, phone:$phone")
                AccountServiceApi.loginHelperCaller.trialLogin(
                    this,
                    countryCode,
                    phone,
                    code,
                    model.loginArgs?.getInt("channelId", -1) ?: -1,
                    VerifyLoginCallback(model, countryCode),
                    false
                )
                // Set after the first request; this callback never reads it, so later requests are
                // not blocked.
                if (!model.loginRequested) {
                    model.loginRequested = true
                }
            }
        }
        binding.retryVerifyCode.setOnClickListener { viewModel.onClickRetryVerifyCode() }

        binding.etInputVerifyCode.requestFocus()
        // Keeps the keyboard visible without resizing the layout behind it.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )

        // Called after all observers are registered, so the posted text reaches the
        // tvSmsSendToPhone observer.
        viewModel.sendSms()
    }

    private fun VerifyViewModel.sendSms() {
        // With a non-empty phone, for example country code 44 and phone 7700, the text becomes
        // "短信已发送至 +44 7700". An empty or missing phone posts errorMessage true, which the observer
        // above forwards to the shared errorState.
        if (!loginArgs?.getParcelable<PhoneCodeInfo>("phone")?.phone.orEmpty().isEmpty()) {
            ViewModelEmitter.postValueIfMutable(
                loading,
                "短信已发送至 +${loginArgs?.getParcelable<PhoneCodeInfo>("phone")?.countryCode ?: 86} ${loginArgs?.getParcelable<PhoneCodeInfo>("phone")?.phone ?: ""}"
            )
        } else {
            ViewModelEmitter.postValueIfMutable(errorMessage, true)
        }
    }
}
