/*
 * An error value built by one of four static factories. Each factory sets an error kind and only
 * the fields that kind uses. getErrorMsg builds a message from the kind. Fields a kind does not
 * set stay null or zero. getResponseCode is meaningful only for RESPONSE_CODE, and
 * getStackTraceString only for RESPONSE_FAIL.
 */
package com.vallenix.zebra.live.network;

import android.util.Log;

import okhttp3.ResponseBody;


public final class ApiError {
    public enum ApiErrorType {
        CUSTOM_ALERT,
        RESPONSE_FAIL,
        RESPONSE_CODE,
        CONVERT_TYPE,
    }

    /**
     * Set by each constructor, and decides which of the optional fields below hold data.
     */
    private final ApiErrorType errorType;

    private String alert;
    private ResponseBody errorBody;
    private int responseCode;
    private Throwable throwable;

    private ApiError(String alert) {
        this.alert = alert;
        this.errorType = ApiErrorType.CUSTOM_ALERT;
    }

    private ApiError(Throwable throwable) {
        this.throwable = throwable;
        this.errorType = ApiErrorType.RESPONSE_FAIL;
    }

    private ApiError(int responseCode, ResponseBody errorBody) {
        this.responseCode = responseCode;
        this.errorBody = errorBody;
        this.errorType = ApiErrorType.RESPONSE_CODE;
    }

    private ApiError() {
        this.errorType = ApiErrorType.CONVERT_TYPE;
    }

    public static ApiError convertTypeError() {
        return new ApiError();
    }

    public static ApiError customAlertError(String alert) {
        return new ApiError(alert);
    }

    public static ApiError responseCodeError(int code, ResponseBody errorBody) {
        return new ApiError(code, errorBody);
    }

    public static ApiError responseFailError(Throwable throwable) {
        return new ApiError(throwable);
    }

    public String getErrorMsg() {
        switch (errorType) {
            case CUSTOM_ALERT:
                return alert;

            case RESPONSE_FAIL:
                // String.valueOf gives "null" for a null throwable instead of throwing.
                return String.valueOf(throwable);

            case RESPONSE_CODE:
                // Formats the ResponseBody object with its toString and does not read its content.
                // For example, code 500 gives "500:" followed by that string.
                return String.format("%d:%s", responseCode, errorBody);

            case CONVERT_TYPE:
                return "parseResultFail:" + alert;
        }
        // Needed because the switch has no default branch.
        return "";
    }

    public ApiErrorType getErrorType() {
        return errorType;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public String getStackTraceString() {
        // Log.getStackTraceString returns an empty string when throwable is null, as it is for
        // every kind except RESPONSE_FAIL.
        return Log.getStackTraceString(throwable);
    }
}
