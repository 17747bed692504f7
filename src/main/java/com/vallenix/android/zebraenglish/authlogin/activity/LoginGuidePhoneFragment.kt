/*
 * Shows the phone-number step of the login guide, where the user enters a number, optionally picks
 * a country code and accepts the agreements before requesting a verification code. User input goes
 * to the activity-scoped PhoneViewModel, which decides validity, loading and dialog states.
 * Observers registered in onViewCreated mirror those states back into views and dialogs. Phone and
 * verify view models share one SmsUseCase, whose loading and phone-code data are also observed
 * here. The view model is initialised from the account only after every observer and listener is
 * attached.
 */
package com.vallenix.android.zebraenglish.authlogin.activity

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.vallenix.android.zebraenglish.account.LoginFrogUtil
import com.vallenix.android.zebraenglish.account.biz.R
import com.vallenix.android.zebraenglish.account.biz.databinding.LoginGuidePhoneFragmentBinding
import com.vallenix.android.zebraenglish.dialog.ProgressDialog
import com.vallenix.android.zebraenglish.dialog.util.dismissDialogForJava
import com.vallenix.android.zebraenglish.dialog.util.showDialogForJava
import com.vallenix.android.zebraenglish.login.phone.ProtocolDialog
import com.vallenix.android.zebraenglish.login.phone.country.code.CountryCodeDialog
import com.vallenix.android.zebraenglish.login.phone.usecase.SmsUseCase
import com.vallenix.android.zebraenglish.login.phone.viewmodel.PhoneViewModel
import com.vallenix.android.zebraenglish.login.verify.viewmodel.VerifyViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.vallenix.android.zebra.viewmodel.ViewModelEmitter
import com.zebra.android.common.base.BaseFragment
import com.zebra.android.ui.button.isDisabled
import com.zebra.android.ui.button.setOnClick
import com.zebra.service.privacy.PrivacyServiceApi
import com.zebra.android.ui.login.InputUtils
import unnamed.ClearPhoneClickListener
import unnamed.CloseClickListener
import unnamed.CloseTouchListener
import unnamed.CountryCodeClickListener
import unnamed.PhoneInputWatcher
import unnamed.PhoneViewModelFactory
import unnamed.ProtocolCheckChangeListener
import unnamed.ProtocolCheckClickListener
import unnamed.ProtocolSpan
import unnamed.RequestVerifyCodeDialog
import unnamed.SkipCodeClickListener
import unnamed.VerifyViewModelFactory
import unnamed.ViewHelper
import unnamed.ViewModelWithEvents
import unnamed.appendSpan
import unnamed.trackUrlWithDefaultTime

/**
 * Must be hosted by an activity, because all three view models are taken from the activity scope
 * and are shared with other fragments of that activity.
 */
class LoginGuidePhoneFragment: BaseFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws.
     */
    lateinit var binding: LoginGuidePhoneFragmentBinding

    val channelId = 1

    /**
     * Holds the progress dialog from the country-region loading so the same instance can be
     * dismissed when loading ends.
     */
    var progressDialog: ProgressDialog? = null

    val countryCodeViewModel by activityViewModels<ViewModelWithEvents>()
    /**
     * This factory reads phoneViewModel.smsUseCase, so both view models use one SmsUseCase; the
     * factory runs only if the activity has no VerifyViewModel yet.
     */
    val verifyViewModel by activityViewModels<VerifyViewModel> {
        VerifyViewModelFactory(phoneViewModel.smsUseCase)
    }

    var itemList = arrayListOf<Any>()

    val phoneViewModel by activityViewModels<PhoneViewModel> {
        PhoneViewModelFactory(SmsUseCase())
    }

    /**
     * Trimmed so leading or trailing spaces never reach validation or the code request.
     */
    fun getPhoneNumber(): String {
        return binding.loginPhoneEt.text.toString().trim()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginGuidePhoneFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading the lazy delegate creates VerifyViewModel now, tied to the phone view model's
        // SmsUseCase, before any code request can happen.
        verifyViewModel
        // When arguments exist, channelId is written into the fragment's own arguments bundle;
        // otherwise a fresh bundle carries only channelId.
        phoneViewModel.extras = (arguments ?: Bundle()).apply {
            putInt("channelId", channelId)
        }
        phoneViewModel.phoneValid.observe(viewLifecycleOwner, Observer { phoneValid ->
            phoneValid ?: return@Observer
            // The code button stays disabled while the view model reports the number as invalid.
            binding.getVerifyCode.isDisabled = !phoneValid
        })
        phoneViewModel.loadingState.observe(viewLifecycleOwner, Observer { loadingState ->
            loadingState ?: return@Observer
            // Only a true loading state clears the input; false and null leave the text untouched.
            if (!loadingState) return@Observer
            binding.loginPhoneEt.text.clear()
        })
        phoneViewModel.phoneNotEmpty.observe(viewLifecycleOwner, Observer { phoneNotEmpty ->
            phoneNotEmpty ?: return@Observer
            binding.loginClearPhone.visibility = if (phoneNotEmpty) View.VISIBLE else View.GONE
        })

        phoneViewModel.showAgreementTip.observe(viewLifecycleOwner, Observer { showAgreementTip ->
            if (showAgreementTip == true) {
                // The dialog tag is the class name, so the dismiss branch below finds the same
                // dialog.
                showDialogForJava(
                    parentFragmentManager,
                    ProtocolDialog::class.java,
                    this, ProtocolDialog::class.java.simpleName,
                    false, null, null
                )?.let { dialog ->
                    dialog.arguments = (dialog.arguments ?: Bundle()).apply {
                        putInt("channelId", channelId)
                    }
                    // Agreeing ticks the checkbox and clicks the code button again, so the request
                    // retries with the agreement now accepted.
                    dialog.onProtocolAgreed = {
                        binding.protocolCheck.isChecked = true
                        binding.getVerifyCode.performClick()
                    }
                }
            } else {
                dismissDialogForJava(
                    parentFragmentManager,
                    ProtocolDialog::class.java,
                    this, ProtocolDialog::class.java.simpleName,
                    false
                )
            }
        })

        phoneViewModel.smsUseCase.loading.observe(viewLifecycleOwner, Observer { visible ->
            if (visible) {
                // The tag includes this fragment's hashCode, so show and dismiss target this
                // instance's dialog; both calls must build the same tag.
                showDialogForJava(
                    parentFragmentManager, RequestVerifyCodeDialog::class.java, this,
                    "${hashCode()}:RequestVerifyCodeDialog", false, null, null
                )
            } else {
                dismissDialogForJava(
                    parentFragmentManager, RequestVerifyCodeDialog::class.java, this,
                    "${hashCode()}:RequestVerifyCodeDialog", false
                )
            }
        })
        phoneViewModel.smsUseCase.phoneCodeLiveData.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            // Forwards each non-null phone code from the SMS use case into the country-code view
            // model's loadingState.
            ViewModelEmitter.postValueIfMutable(countryCodeViewModel.loadingState, it)
        })
        phoneViewModel.countryRegionList.observe(viewLifecycleOwner, Observer { vos ->
            vos ?: return@Observer
            // The region list is copied into an ArrayList so it can go into the dialog's argument
            // bundle.
            showDialogForJava(
                parentFragmentManager,
                CountryCodeDialog::class.java,
                this, CountryCodeDialog::class.java.simpleName,
                false, bundleOf(
                    "countryRegions" to ArrayList(vos)
                ), null
            )?.let { dialog ->
                dialog.onSelect = { id ->
                    phoneViewModel.setCountryCode(id)
                    phoneViewModel.onPhoneChanged(getPhoneNumber())
                }
            }
        })
        phoneViewModel.countryRegionLoading.observe(viewLifecycleOwner, Observer { loading ->
            loading ?: return@Observer
            if (loading) {
                showDialogForJava(
                    parentFragmentManager, ProgressDialog::class.java, this,
                    ProgressDialog::class.java.simpleName, false, null, null
                )?.let {
                    // The dialog cannot be cancelled by the user, so it closes only when loading
                    // turns false.
                    it.isCancelable = false
                    progressDialog = it
                }
            } else {
                // If the show call returned null, this dismisses whichever dialog was stored
                // earlier, or does nothing.
                progressDialog?.dismiss()
            }
        })
        phoneViewModel.phoneCodeText.observe(viewLifecycleOwner, Observer { code ->
            binding.countryCode.text = code
        })
        phoneViewModel.phoneNumber.observe(viewLifecycleOwner, Observer { number ->
            if (number.isNullOrEmpty()) return@Observer
            binding.loginPhoneEt.setText(number)
            // Moves the cursor to the end of a prefilled number, e.g. after setting twelve digits
            // the cursor sits at position 12.
            binding.loginPhoneEt.setSelection(number.length)
        })
        phoneViewModel.requestLoading.observe(viewLifecycleOwner, Observer { loading ->
            if (loading != true) return@Observer
            // The keyboard is hidden only when a request starts; other values are ignored.
            InputUtils.hideKeyboard(binding.loginPhoneEt.context, binding.loginPhoneEt)
        })

        binding.close.run {
            alpha = 0.6f
            setOnTouchListener(CloseTouchListener())
            setOnClickListener(CloseClickListener(this@LoginGuidePhoneFragment, 2))
        }

        binding.skipCode.setOnClickListener(SkipCodeClickListener(this))
        binding.headPic.run {
            Glide.with(this)
                .load(arguments?.getString("imageUrl"))
                .placeholder(R.drawable.auth_login_banner_placeholder)
                .transform(RoundedCorners(60))
                .into(this)
        }
        ViewHelper.roundedStyled(16, 6, binding.loginContainer)
        binding.loginPhoneEt.addTextChangedListener(PhoneInputWatcher(this))

        binding.countryCodeClicker.setOnClickListener(CountryCodeClickListener(this, 4))

        binding.loginClearPhone.alpha = 0.2f
        binding.loginClearPhone.setOnClickListener(ClearPhoneClickListener(this, 3))

        // Button label comes from the caller's arguments and is empty when "buttonDesc" is
        // missing.
        binding.getVerifyCode.text = arguments?.getString("buttonDesc") ?: ""
        binding.getVerifyCode.setOnClick {
            // The request is sent only when the click callback's flag is false.
            if (!it) {
                phoneViewModel.onClickVerifyCode(getPhoneNumber())
            }
        }

        // Built piece by piece below; the three middle pieces are clickable and open the register,
        // privacy and child-privacy protocols through PrivacyServiceApi.
        val document = SpannableStringBuilder()
        binding.protocolCheckHolder.setOnClickListener(ProtocolCheckClickListener(this, 2))

        binding.protocolCheck.setOnCheckedChangeListener(ProtocolCheckChangeListener(this))


        document.appendSpan("同意 ", ForegroundColorSpan(Color.parseColor("#66000000")))
        document.appendSpan("用户注册协议、", ProtocolSpan { context ->
            PrivacyServiceApi.getUserProtocolHelper().openUserRegisterProtocol(context)
        })
        document.appendSpan("隐私协议、", ProtocolSpan { context ->
            PrivacyServiceApi.getUserProtocolHelper().openUserPrivacyProtocol(context)
        })
        document.appendSpan("儿童隐私政策", ProtocolSpan { context ->
            PrivacyServiceApi.getUserProtocolHelper().openChildPrivacyProtocol(context)
        })
        document.appendSpan(" 若手机号未注册，我们将自动为您注册", ForegroundColorSpan(Color.parseColor("#66000000")))
        // Without LinkMovementMethod the clickable spans in protocolText would not receive taps.
        binding.protocolText.movementMethod = LinkMovementMethod.getInstance()
        binding.protocolText.text = document.also {
            // A transparent highlight keeps a tapped link from being drawn with the default
            // selection colour.
            binding.protocolText.setHighlightColor(binding.protocolText.context.resources.getColor(R.color.transparent))
        }

        // Runs after all observers are attached, so any number or code it supplies shows up in the
        // views above.
        phoneViewModel.initFromAccount()
        // Records entry to the page together with the current failType and the banner image URL
        // from the arguments.
        trackUrlWithDefaultTime(
            "/expose/LoginGuidePage/enter",
            "phonestatus" to "0",
            "pagefrom" to 1,
            "failtype" to LoginFrogUtil.failType,
            "imageurl" to arguments?.getString("imageUrl")
        )
    }
}
