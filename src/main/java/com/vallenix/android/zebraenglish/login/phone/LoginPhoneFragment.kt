/*
 * Runs the phone-number login screen. It wires the input field, the clear, country-code, protocol
 * and verify-code controls to the activity-scoped PhoneViewModel, and mirrors that model's
 * LiveData back into the views and into dialogs that are shown and dismissed by tag. Typed text
 * reaches the model through getPhoneNumber, and the model's observable state then toggles the
 * button, the clear icon, the dialogs and the keyboard. VerifyViewModel is built from the
 * SmsUseCase that PhoneViewModel holds, so both share one SMS flow. binding is set in
 * onCreateView, so every observer and helper depends on that call having run first.
 */
package com.vallenix.android.zebraenglish.login.phone

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.vallenix.android.zebra.viewmodel.ViewModelEmitter
import com.vallenix.android.zebraenglish.account.biz.databinding.LoginPhoneFragmentBinding
import com.vallenix.android.zebraenglish.authlogin.activity.AuthLoginHelper
import com.vallenix.android.zebraenglish.dialog.ProgressDialog
import com.vallenix.android.zebraenglish.dialog.util.dismissDialogForJava
import com.vallenix.android.zebraenglish.dialog.util.showDialogForJava
import com.vallenix.android.zebraenglish.login.phone.country.code.CountryCodeDialog
import com.vallenix.android.zebraenglish.login.phone.usecase.SmsUseCase
import com.vallenix.android.zebraenglish.login.phone.viewmodel.PhoneViewModel
import com.vallenix.android.zebraenglish.login.verify.viewmodel.VerifyViewModel
import com.zebra.android.common.base.BaseFragment
import com.zebra.android.ui.button.isDisabled
import com.zebra.android.ui.button.setOnClick
import com.zebra.service.privacy.PrivacyServiceApi
import com.zebra.android.ui.login.InputUtils
import unnamed.ClearPhoneClickListener
import unnamed.ColorRes
import unnamed.CountryCodeClickListener
import unnamed.PhoneInputWatcher
import unnamed.PhoneViewModelFactory
import unnamed.ProtocolCheckChangeListener
import unnamed.ProtocolCheckClickListener
import unnamed.ProtocolSpan
import unnamed.RequestVerifyCodeDialog
import unnamed.VerifyViewModelFactory
import unnamed.ViewModelWithEvents
import unnamed.appendSpan
import unnamed.trackUrlWithDefaultTime

class LoginPhoneFragment : BaseFragment() {
    /**
     * Scoped to the activity, so the factory runs only when no instance exists yet; later
     * fragments reuse that model and do not build a new SmsUseCase.
     */
    val phoneViewModel: PhoneViewModel by activityViewModels {
        PhoneViewModelFactory(SmsUseCase())
    }
    private val countryCodeViewModel: ViewModelWithEvents by activityViewModels()
    /**
     * The factory reads phoneViewModel.smsUseCase, so creating this model also creates
     * phoneViewModel if it does not exist yet.
     */
    private val verifyViewModel: VerifyViewModel by activityViewModels {
        VerifyViewModelFactory(phoneViewModel.smsUseCase)
    }
    /**
     * Kept so the countryRegionLoading observer can dismiss the same ProgressDialog it showed; the
     * field is not cleared after dismissal.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * lateinit, so any access before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LoginPhoneFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginPhoneFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // True only when both helper flags hold, and tracked as 1 or 0; because this runs in
        // onResume, every return to the screen logs the exposure again.
        val inOneKey = AuthLoginHelper.isNumberAuthEnabled && AuthLoginHelper.isCmccSuccess
        trackUrlWithDefaultTime("/expose/LoginPage/enter", "is_number_success" to if (inOneKey) 1 else 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creates the activity-scoped VerifyViewModel up front
        verifyViewModel
        // May be null when the fragment was given no arguments; it is passed through unchanged.
        phoneViewModel.extras = arguments
        phoneViewModel.phoneValid.observe(viewLifecycleOwner) {
            // A null value is ignored, so the button keeps its last state; true enables it and
            // false disables it.
            it ?: return@observe
            binding.getVerifyCode.isDisabled = !it
        }

        phoneViewModel.loadingState.observe(viewLifecycleOwner) {
            // Only true clears the typed number; false and null leave the field untouched.
            if (it != true) {
                return@observe
            }
            binding.loginPhoneEt.text.clear()
        }

        phoneViewModel.phoneNotEmpty.observe(viewLifecycleOwner) {
            it ?: return@observe
            binding.loginClearPhone.visibility = if (it) View.VISIBLE else View.GONE
        }

        phoneViewModel.showAgreementTip.observe(viewLifecycleOwner) {
            // True shows ProtocolDialog and any other value dismisses it; both calls use the
            // class's simple name as the tag, so the two must stay the same.
            if (it == true) {
                showDialogForJava(
                    parentFragmentManager,
                    ProtocolDialog::class.java,
                    this,
                    ProtocolDialog::class.java.simpleName,
                    false,
                    null,
                    null
                )?.apply {
                    arguments = this@LoginPhoneFragment.arguments
                    // On agreement the box is ticked and the verify button is clicked again, so
                    // the request continues without a second tap.
                    onProtocolAgreed = {
                        this@LoginPhoneFragment.binding.userProtocolCb.isChecked = true
                        this@LoginPhoneFragment.binding.getVerifyCode.performClick()
                    }
                }
            } else {
                dismissDialogForJava(
                    parentFragmentManager,
                    ProtocolDialog::class.java,
                    this,
                    ProtocolDialog::class.java.simpleName,
                    false
                )
            }
        }

        phoneViewModel.smsUseCase.loading.observe(viewLifecycleOwner) {
            if (it) {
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
        phoneViewModel.smsUseCase.phoneCodeLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Each non-null phone code is forwarded into the shared countryCodeViewModel through
            // postValueIfMutable.
            ViewModelEmitter.postValueIfMutable(countryCodeViewModel.loadingState, it)
        }
        phoneViewModel.countryRegionList.observe(viewLifecycleOwner) {
            it ?: return@observe
            showDialogForJava(
                parentFragmentManager,
                CountryCodeDialog::class.java,
                this,
                CountryCodeDialog::class.java.simpleName,
                false,
                bundleOf("countryRegions" to ArrayList(it)),
                null
            )?.apply {
                // After a region is picked, the current text is re-validated under the new code so
                // that phoneValid and the button update.
                this.onSelect = {
                    phoneViewModel.setCountryCode(it)
                    phoneViewModel.onPhoneChanged(this@LoginPhoneFragment.getPhoneNumber())
                }
            }
        }
        phoneViewModel.countryRegionLoading.observe(viewLifecycleOwner) {
            it ?: return@observe
            if (it) {
                showDialogForJava(
                    parentFragmentManager,
                    ProgressDialog::class.java,
                    this,
                    ProgressDialog::class.java.simpleName,
                    false,
                    null,
                    null
                )?.apply {
                    // Not cancelable, so it closes only through the false branch below, which uses
                    // the reference stored here.
                    setCancelable(false)
                    this@LoginPhoneFragment.progressDialog = this
                }
            } else {
                this.progressDialog?.dismiss()
            }
        }
        phoneViewModel.phoneCodeText.observe(viewLifecycleOwner) {
            binding.countryCode.text = it
        }
        phoneViewModel.phoneNumber.observe(viewLifecycleOwner) {
            // Null or empty numbers are skipped so a prefill never blanks the field; the cursor
            // then goes to the end, for example to index 11 for an 11-character number.
            if (!it.isNullOrEmpty()) {
                binding.loginPhoneEt.setText(it)
                binding.loginPhoneEt.setSelection(it.length)
            }
        }
        phoneViewModel.requestLoading.observe(viewLifecycleOwner) {
            if (it != true) {
                return@observe
            }
            // The keyboard is hidden only when requestLoading becomes true.
            InputUtils.hideKeyboard(binding.loginPhoneEt.context, binding.loginPhoneEt)
        }

        countryCodeViewModel.eventState.observe(viewLifecycleOwner) {
            // When eventState becomes true, the input takes focus and the window is asked to keep
            // the soft keyboard visible, panning the layout instead of resizing it.
            if (it == true) {
                binding.loginPhoneEt.requestFocus()
                activity?.window?.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                            or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                )
            }
        }
        binding.apply {
            loginTitle.text = "登录 / 注册"
            loginPhoneEt.addTextChangedListener(PhoneInputWatcher(this@LoginPhoneFragment))
            countryCodeClicker.setOnClickListener(CountryCodeClickListener(this@LoginPhoneFragment, 2))
            // The clear icon starts at 20% opacity; its visibility is driven by phoneNotEmpty
            // above.
            loginClearPhone.alpha = 0.2f
            loginClearPhone.setOnClickListener(ClearPhoneClickListener(this@LoginPhoneFragment, 3))
            getVerifyCode.setOnClick {
                // setOnClick passes a flag; onClickVerifyCode runs only when that flag is false,
                // using the trimmed number.
                if (!it) {
                    phoneViewModel.onClickVerifyCode(getPhoneNumber())
                }
            }
            userProtocolCbPlaceHolder.setOnClickListener(ProtocolCheckClickListener(this@LoginPhoneFragment, 3))
            userProtocolCb.setOnCheckedChangeListener(
                ProtocolCheckChangeListener(this@LoginPhoneFragment)
            )
        }
        // Must run after binding is assigned, because it writes into userProtocolTv.
        buildSpannableStringForProtocolTv()
        // Runs last, after every observer is registered, so values it posts reach the views.
        phoneViewModel.initFromAccount()
    }

    /**
     * Builds the protocol label from four appended segments: a tinted plain prefix, then three
     * ProtocolSpans that each open a different document through PrivacyServiceApi with the value
     * the span passes.
     */
    private fun buildSpannableStringForProtocolTv() {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.appendSpan(
            "同意 ",
            ForegroundColorSpan(Color.parseColor("#66222222"))
        )
        spannableStringBuilder.appendSpan(
            "用户注册协议、",
            ProtocolSpan {
                PrivacyServiceApi.getUserProtocolHelper().openUserRegisterProtocol(it)
            }
        )
        spannableStringBuilder.appendSpan(
            "隐私协议、",
            ProtocolSpan {
                PrivacyServiceApi.getUserProtocolHelper().openUserPrivacyProtocol(it)
            }
        )
        spannableStringBuilder.appendSpan(
            "儿童隐私政策",
            ProtocolSpan {
                PrivacyServiceApi.getUserProtocolHelper().openChildPrivacyProtocol(it)
            }
        )
        binding.userProtocolTv.apply {
            // Without LinkMovementMethod the clickable spans get no taps; the transparent
            // highlight removes the tint on press.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableStringBuilder
            highlightColor = context.resources.getColor(ColorRes.transparent)
        }
    }

    /**
     * Trims only leading and trailing whitespace, so " 123 " becomes "123" while inner spaces
     * stay; this is the value the country selection and the verify request use.
     */
    fun getPhoneNumber(): String {
        return binding.loginPhoneEt.text.toString().trim()
    }
}
