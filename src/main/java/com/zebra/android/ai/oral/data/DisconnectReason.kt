/*
 * Models the reasons a live oral session counts as disconnected, with Init as one of the cases,
 * and each case may carry an AiOralError. Error subtypes add a retryAble flag and a fixed
 * frogErrorType string. The flag is either constant, taken from a constructor argument, or
 * computed when the object is built. Init, Complete, UserBackground and AutoReconnect are
 * singletons that carry no error.
 */
package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData
import com.zebra.android.ai.oral.AiOralError
import com.zebra.android.ai.oral.usecase.engine.EngineLiveUseCase
import unnamed.NetworkTools

sealed class DisconnectReason(
    open val aiOralError: AiOralError? = null
) : BaseData() {
    object Init : DisconnectReason()

    /**
     * Not an Error subtype, so it has no retryAble or frogErrorType, and here aiOralError must be
     * non-null.
     */
    data class RoomClosed(
        override val aiOralError: AiOralError,
        val fullErrorCode: String
    ) : DisconnectReason()

    sealed class Error(
        override val aiOralError: AiOralError? = null,
        open val retryAble: Boolean,
        val frogErrorType: String
    ) : DisconnectReason(aiOralError) {
        /**
         * Retryable unless the caller passes false.
         */
        data class PermissionError(
            override val aiOralError: AiOralError?,
            override val retryAble: Boolean = true,
            val description: String?
        ) : Error(
            aiOralError,
            retryAble,
            "permission_error"
        )

        data class EngineError(
            val originErrorCode: Int,
            override val aiOralError: AiOralError?,
            val reason: Int,
            val fullErrorCode: String
        ) : Error(
            aiOralError,
            // With the network available only the listed error codes are retryable
            if (NetworkTools.isNetworkAvailable()) {
                originErrorCode in EngineLiveUseCase.retryableErrorCodes
            } else {
                // Offline, every engine error counts as retryable. The flag is evaluated once at
                // construction, so a later change in connectivity does not update it.
                true
            },
            "disconnect"
        )

        data class CourseStateError(
            override val aiOralError: AiOralError?
        ) : Error(
            aiOralError,
            true,
            "course_state_failed"
        )

        /**
         * Retryability is copied from widgetErrorInfo rather than fixed per type.
         */
        data class WidgetError(
            override val aiOralError: AiOralError?,
            val widgetErrorInfo: WidgetErrorInfo
        ) : Error(
            aiOralError,
            widgetErrorInfo.retryable,
            "serverError"
        )

        data class RecognizeError(
            override val aiOralError: AiOralError?,
            val reason: String
        ) : Error(
            aiOralError,
            true,
            "recordFailed"
        )

        /**
         * Unlike PermissionError, this defaults to not retryable.
         */
        data class WebappError(
            override val aiOralError: AiOralError?,
            override val retryAble: Boolean = false,
            val description: String?
        ) : Error(
            aiOralError,
            retryAble,
            "webapp_error"
        )

        /**
         * The generated equals compares onClick by reference, so two instances are equal only when
         * they hold the same lambda object.
         */
        data class WebappLoadFailed(
            override val aiOralError: AiOralError?,
            val onClick: () -> Unit
        ) : Error(
            aiOralError,
            true,
            "webFailed"
        )

        data class VideoUrlInvalid(
            override val aiOralError: AiOralError?
        ) : Error(
            aiOralError,
            true,
            "video_url_invalid"
        )

        data class VideoLoadFailed(
            override val aiOralError: AiOralError?,
            val reason: Int,
            val exception: Exception
        ) : Error(
            aiOralError,
            true,
            "video_load_failed"
        )
    }

    object Complete : DisconnectReason()

    object UserBackground : DisconnectReason()

    object AutoReconnect : DisconnectReason()
}
