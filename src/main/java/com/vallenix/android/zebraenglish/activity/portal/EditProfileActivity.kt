/*
 * Connects the profile screen's views to EditProfileViewModel in both directions. Taps and text go
 * in as calls, and each flow the view model exposes is collected in lifecycleScope and either
 * written back to a view or turned into a dialog or a finish. Dialogs are shown under fixed tags
 * so that onCreate can find any restored after recreation and hook their callbacks to the view
 * model again.
 */
package com.vallenix.android.zebraenglish.activity.portal

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.account.biz.databinding.ActivityEditProfileBinding
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.profile.BirthPickDialogV2
import com.vallenix.android.zebraenglish.profile.SelectAvatarDialog
import com.vallenix.android.zebraenglish.viewmodel.EditProfileViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.BabyNameTextWatcher
import unnamed.EditProfileViewModelFactory

/**
 * The profile page that the account pages open (BizAccountPageRouterAbility.openEditProfile): the
 * child's name, birthday and avatar (taken or chosen in SelectAvatarDialog) from the signed-in profile, saved through EditProfileViewModel;
 * once saved, the page finishes with RESULT_OK.
 */
class EditProfileActivity : ZBBaseActivity() {

    lateinit var binding: ActivityEditProfileBinding

    /**
     * Built by EditProfileViewModelFactory from the launching intent, and kept across
     * configuration changes.
     */
    val viewModel: EditProfileViewModel by viewModels { EditProfileViewModelFactory(intent) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class applies its edge-to-edge window setup here, when enabled, before the
        // content view is set.
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.save.setOnClickListener { viewModel.onClickSubmit() }
        binding.babyNameEdit.addTextChangedListener(BabyNameTextWatcher(this))
        binding.babyBirthdayPicker.setOnClickListener { viewModel.onClickBirthdayPicker() }
        // A fresh dialog is made per tap. Its callback is a plain property, so a dialog the system
        // restores after recreation has lost it, which is why the lookups below set it again.
        binding.imageAvatarHolder.setOnClickListener {
            SelectAvatarDialog().apply { onAvatarPicked = viewModel::onAvatarPicked }
                .show(supportFragmentManager, "select_avatar")
        }
        (supportFragmentManager.findFragmentByTag("select_avatar") as? SelectAvatarDialog)?.onAvatarPicked = viewModel::onAvatarPicked
        (supportFragmentManager.findFragmentByTag("birth_pick") as? BirthPickDialogV2)?.onDateSelected = viewModel::onBirthdayPicked

        viewModel.nameStateFlow.onEach { binding.babyNameEdit.setText(it) }.launchIn(lifecycleScope)
        viewModel.avatarStateFlow.onEach { state ->
            state.file?.let { binding.imageAvatar.setImageBitmap(BitmapFactory.decodeFile(it.path)) }
        }.launchIn(lifecycleScope)
        // For example, 20150307 shows as 2015-3-7, because month and day are not zero-padded.
        viewModel.birthdayStateFlow.onEach {
            // yyyyMMdd, 0 when none is set
            binding.babyBirthday.text = if (it == 0) "" else "${it / 10000}-${it % 10000 / 100}-${it % 100}"
        }.launchIn(lifecycleScope)
        // Each event opens a new picker seeded with the current value under arg_birthday. That
        // value survives recreation in the arguments, while onDateSelected does not.
        viewModel.birthdayPickerEventsFlow.onEach { birthday ->
            BirthPickDialogV2().apply {
                arguments = Bundle().apply { putInt("arg_birthday", birthday) }
                onDateSelected = viewModel::onBirthdayPicked
            }.show(supportFragmentManager, "birth_pick")
        }.launchIn(lifecycleScope)
        // Disables save while a submit is in progress, so a tap during that time reaches no click
        // listener.
        viewModel.submittingStateFlow.onEach { binding.save.isEnabled = !it }.launchIn(lifecycleScope)
        viewModel.profileSavedEventsFlow.onEach {
            // Set before finish so that the caller receives RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        }.launchIn(lifecycleScope)
    }
}
