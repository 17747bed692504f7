/*
 * Holds the state of an edit-profile screen and saves it. A working copy of the account's profile
 * is built on first use, and each field is exposed as a StateFlow seeded from the stored profile.
 * Collectors started in init copy every state change into that working copy. onClickSubmit first
 * uploads any picked avatar file and waits for the callback, then saves the working copy. Two
 * chained flows handle the save: the first reacts to success, the second to failure, and the
 * submitting flag is cleared when the chain ends.
 */
package com.vallenix.android.zebraenglish.viewmodel

import android.content.Intent
import java.io.File
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.android.zebra.viewmodel.ViewModelEmitter
import com.vallenix.android.zebraenglish.account.data.Profile
import com.vallenix.android.zebraenglish.log.SlsClog
import com.zebra.android.aioral.randomname.usecase.RandomNameUseCase
import com.zebra.android.ui.ZToast
import com.zebra.lib.log.tags.BizTag
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.uploader.FileType
import com.zebra.service.uploader.UploaderServiceApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ApiResponse
import unnamed.AppContextHolder
import unnamed.AvatarState
import unnamed.LogFactory
import unnamed.flag
import unnamed.resumeIfActive

class EditProfileViewModel(intent: Intent) : ViewModel(), ViewModelEmitter {

    companion object {
        /**
         * A getter, so every access calls createBizTree again rather than reusing one stored
         * logger.
         */
        val logger get() = LogFactory.createBizTree(BizTag.Account)

        /**
         * Read fresh on each access, so comparisons always use the account's latest profile; it
         * may be null.
         */
        private val userProfile
            get() = AccountServiceApi.getUserLogic().profile

        // 与当前口语名（为空时为默认口语名）相同即视为未修改
        private fun isDefaultOralName(name: String): Boolean {
            // Example: with a stored oralName of "" and a default of "Leo", "Leo" counts as
            // unchanged. Once oralName is "Amy", only "Amy" matches. A null profile makes both
            // checks fail, so the result is false.
            if (userProfile?.oralName.isNullOrEmpty() && userProfile?.defaultOralNameForAiOral == name) {
                return true
            }
            if (!userProfile?.oralName.isNullOrEmpty() && userProfile?.oralName == name) {
                return true
            }
            return false
        }
    }

    // 随机名
    val randomNameUseCase = RandomNameUseCase(viewModelScope)
    /**
     * Set by the randomNameUseCase collector in init, true while the use case holds at least one
     * suggestion.
     */
    private val _nameSuggestionsNonEmpty: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val nameSuggestionsNonEmptyFlow: StateFlow<Boolean> = _nameSuggestionsNonEmpty.asStateFlow()

    /**
     * Built from the profile as it is on first access. Only the ID, name, avatar, oral name and
     * isNameSetByUser are copied; the birthday fields are filled in by the birthdayStateFlow
     * collector in init.
     */
    private val editingProfileLazy = lazy {
        Profile().apply {
            val currentProfile = userProfile
            if (currentProfile == null) {
                userId = AccountServiceApi.getUserLogic().userId
            } else {
                userId = currentProfile.userId
                name = currentProfile.name
                avatarId = currentProfile.avatarId
                avatarUrl = currentProfile.avatarUrl
                oralName = currentProfile.oralName
                isNameSetByUser = currentProfile.isNameSetByUser
            }
        }
    }

    /**
     * Returns the same instance on every call, so the init collectors' writes and the save in
     * onClickSubmit all act on one object.
     */
    private fun editingProfile(): Profile {
        // 要提交的资料
        return editingProfileLazy.value
    }

    // 头像 状态
    private val _avatarState: MutableStateFlow<AvatarState> =
        MutableStateFlow(AvatarState(userProfile?.avatarUrl.orEmpty(), null))
    /**
     * url starts as the stored avatarUrl, or "" if there is none. A non-null file means a picture
     * was picked but has not been uploaded yet.
     */
    val avatarStateFlow = _avatarState.asStateFlow()

    // 用户名
    private val _nameState: MutableStateFlow<String> =
        MutableStateFlow(if (userProfile?.isNameSetByUser == true) userProfile?.name.orEmpty() else "")
    /**
     * Empty unless the user set a name. Apart from the reset on error 400002, nothing here changes
     * it afterwards.
     */
    val nameStateFlow = _nameState.asStateFlow()

    // 输入的名字 (the name field's text, BabyNameTextWatcher)
    @JvmField
    val babyName: MutableStateFlow<String> = MutableStateFlow(_nameState.value)

    // 口语名
    private val _oralNameState: MutableStateFlow<String> = MutableStateFlow(
        if (userProfile?.oralName.isNullOrEmpty()) userProfile?.defaultOralNameForAiOral.orEmpty()
        else userProfile?.oralName.orEmpty()
    )
    /**
     * When no oral name is stored, this shows the default one, which isDefaultOralName treats as
     * unchanged.
     */
    val oralNameStateFlow = _oralNameState.asStateFlow()

    // 上传中
    private val _uploadingAvatarState = MutableStateFlow(false)
    val uploadingAvatarStateFlow = _uploadingAvatarState.asStateFlow()

    // 提交中
    private val _submittingState = MutableStateFlow(false)
    val submittingStateFlow = _submittingState.asStateFlow()

    private val _profileSavedEvents = MutableSharedFlow<Unit>()
    /**
     * Created with no replay or buffer, so a save event emitted while nothing collects is dropped.
     */
    val profileSavedEventsFlow = _profileSavedEvents.asSharedFlow()

    // 是否展示生日
    private val _showBirthdayState = MutableStateFlow(userProfile?.isShowBirthDay ?: false)
    val showBirthdayStateFlow = _showBirthdayState.asStateFlow()

    // 弹框
    private val _birthdayPickerEvents = MutableSharedFlow<Int>()
    /**
     * Each event carries the date the picker should open on, with 0 when none is set.
     */
    val birthdayPickerEventsFlow = _birthdayPickerEvents.asSharedFlow()

    // 生日
    private val _birthdayState = MutableStateFlow(userProfile?.let { if (it.isBirthdaySetByUser) it.birthDay else 0} ?: 0)
    /**
     * 0 means no user-set birthday, even if the stored profile has a birthDay value.
     */
    val birthdayStateFlow = _birthdayState.asStateFlow()

    // 加载中
    private val _busyState = MutableStateFlow(false)

    /**
     * Returns true when the oral name is not the default, an avatar file is pending, or the
     * birthday differs from the stored one. Name edits are not counted. Example: a stored birthday
     * that is not user-set gives 0; picking 20150301 makes this true.
     */
    fun hasUnsavedChanges(): Boolean {
        return !(isDefaultOralName(_oralNameState.value) && _avatarState.value.file == null &&
                ((userProfile?.let { if (it.isBirthdaySetByUser) it.birthDay else 0 } ?: 0) == _birthdayState.value))
    }

    fun onClickBirthdayPicker() {
        viewModelScope.launch {
            // The two lets give birthDay when isBirthdaySetByUser is true and 0 otherwise. Both
            // fields come from the last picked value through the birthday collector.
            _birthdayPickerEvents.emit(
                editingProfile().let { if (it.isBirthdaySetByUser) it.birthDay else 0 }
                    .let { if (it == 0) it else editingProfile().birthDay }
            )
        }
    }

    /** The birthday picker's result (yyyyMMdd, 0 when cleared). */
    fun onBirthdayPicked(birthday: Int) {
        // Picking 0 clears the birthday; the init collector then sets isBirthdaySetByUser to
        // false.
        _birthdayState.value = birthday
    }

    /** The avatar sheet's picture: uploaded when the profile is saved. */
    fun onAvatarPicked(file: File) {
        // Keeps the current URL. The file stays pending until a successful upload replaces the
        // state with the new URL and a null file.
        _avatarState.value = AvatarState(_avatarState.value.url, file)
    }

    fun onClickSubmit() {

        val avatarState = _avatarState.value
        // Only logs; the submission still goes ahead.
        if (avatarState.url.isNullOrEmpty() && avatarState.file == null) {
            logger.info("avatar is null")
        }

        viewModelScope.launch {
            // 如果有头像文件，先上传并等待，然后再提交修改资料的接口
            // 上传失败则不做后续处理
            _avatarState.value.file?.let { file ->
                _uploadingAvatarState.value = true
                // Turns the callback upload into a suspension. On success the state takes the
                // returned URL (second) and drops the file; the avatar collector then writes that
                // URL into the working copy before the save. On failure it shows a toast and logs
                // stage "1".
                val uploadSuccess = suspendCancellableCoroutine<Boolean> { continuation ->
                    UploaderServiceApi.uploadManager
                        .uploadFile(
                            AppContextHolder.getAppContext(),
                            file.absolutePath, fileType = FileType.IMAGE_FILE, cover = false,
                            onSuccess = { onSuccess ->
                                _avatarState.value = AvatarState(onSuccess.second, null)
                                continuation.resumeIfActive(true)
                            }, onFailure = { onFail ->
                                EditProfileViewModel.logger.error("reason：" + onFail.second)
                                ZToast.show("网络异常，请稍后重试")
                                SlsClog.logEvent("account/editProfile", "success" to "0", "code" to "-1", "reason" to onFail.second, "stage" to "1")
                                continuation.resumeIfActive(false)
                            }, progressCallback = null
                        )
                }
                _uploadingAvatarState.value = false
                if (!uploadSuccess) {
                    // A failed upload ends the submission and keeps the file, so a retry uploads
                    // it again.
                    return@launch
                }
            }

            // Only logs; the save still runs with an empty avatar URL.
            if (editingProfile().avatarUrl.isNullOrEmpty()) {
                SlsClog.logEvent("account/editProfile/avatarUrlEmpty")
                EditProfileViewModel.logger.error("avatarUrl is empty before uploadProfile")
            }

            _submittingState.value = true
            // Building the chain below runs nothing; the save starts only when launchIn collects
            // it.
            val saveFlow = AccountServiceApi.getProfileHelper().save(editingProfile())
            // The first stage acts only on Success and passes every response on unchanged.
            val successHandledFlow = flow {
                saveFlow.collect { response ->
                    if (response is ApiResponse.Success) {
                        val result = response.body
                        ZToast.show("资料修改成功")
                        EditProfileViewModel.logger.info("fill profile success")

                        val data = result.data
                        // The returned profile is applied only when its userId matches the current
                        // user.
                        if (data != null && data.userId == AccountServiceApi.getUserLogic().userId) {
                            AccountServiceApi.getUserLogic().updateProfile(result.data)
                        }

                        // 埋点
                        SlsClog.logEvent(
                            "account/editProfile",
                            "success" to true.flag(),
                            "code" to result.code.toString(),
                        )

                        _profileSavedEvents.emit(Unit)
                    }
                    emit(response)
                }
            }

            // The second stage splits failures into ServerError, which uses the server's message
            // and code, and all other failures, which get a generic toast and code "-1".
            flow {
                successHandledFlow.collect { response ->
                    if (response is ApiResponse.Failure) {
                        if (response is ApiResponse.ServerError) {

                            ZToast.show(response.message ?: "网络异常，请稍后重试")

                            EditProfileViewModel.logger.error("fail, code:" + response.code + ", msg:" + response.message)
                            // Known codes reset one field's state to the stored value. 400002
                            // changes only _nameState, not babyName or the working copy's name.
                            // 400008 only logs.
                            when (response.code) {
                                400001 -> {
                                    _avatarState.value = AvatarState(userProfile?.avatarUrl, null)
                                }
                                400002 -> {
                                    _nameState.value = userProfile?.let { if (it.isNameSetByUser) it.name else "" } ?: ""
                                }
                                400003 -> {
                                    _oralNameState.value = userProfile?.oralName.orEmpty()
                                }
                                400008 -> {
                                    EditProfileViewModel.logger.error("子账号数量创建超出最大限制")
                                }
                            }

                            SlsClog.logEvent(
                                "account/editProfile",
                                "success" to "0",
                                "code" to response.code.toString(),
                                "reason" to (response.message ?: ""),
                                "stage" to "2"
                            )

                        } else {

                            ZToast.show("网络异常，请稍后重试")
                            SlsClog.logEvent(
                                "account/editProfile",
                                "success" to "0",
                                "code" to "-1",
                                "reason" to response.error.message.toString(),
                                "stage" to "2"
                            )
                        }
                    }
                    emit(response)
                }
            }.onCompletion {
                // Runs on success, failure or cancellation, so the submitting flag is cleared in
                // every case.
                _submittingState.value = false
            }.launchIn(viewModelScope)
        }
    }

    /**
     * A StateFlow gives its current value to each new collector, so these collectors also copy the
     * initial states into the working copy.
     */
    init {
        // region ui

        // The field's first value ("" for a name the user never set) is skipped: the profile's
        // name stays until the user types one.
        babyName.drop(1).onEach {
            editingProfile().name = it
        }.launchIn(viewModelScope)

        oralNameStateFlow.onEach {
            // Example: with a stored oralName of "" and a default of "Leo", a state of "Leo" saves
            // "", so the default is not stored as the user's choice. A state of "Max" saves "Max".
            editingProfile().oralName = if (isDefaultOralName(it)) userProfile?.oralName.orEmpty() else it
        }.launchIn(viewModelScope)

        avatarStateFlow.onEach {
            // After a successful upload, this is how the new URL reaches the profile that gets
            // saved.
            editingProfile().avatarUrl = it.url
        }.launchIn(viewModelScope)

        birthdayStateFlow.onEach {
            // A birthday of 0 marks the birthday as not set by the user.
            editingProfile().isBirthdaySetByUser = it != 0
            editingProfile().birthDay = it
        }.launchIn(viewModelScope)

        // endregion

        // region random name

        randomNameUseCase.namesState.onEach { nameSuggestions ->
            _nameSuggestionsNonEmpty.value = nameSuggestions.isNotEmpty()
        }.launchIn(viewModelScope)

        // endregion
    }
}
