package com.vallenix.android.zebraenglish.webapp

import android.util.Base64

import org.json.JSONArray
import org.json.JSONObject

import unnamed.ImagePicker
import unnamed.reportError

class ChooseImageCallback(
    private val onReturn: (JSONObject) -> Unit,
    private val api: WebAppApi,
): ImagePicker.ImagePickerCallback {

    override fun onSuccess(fileIds: Array<String?>?) {
        // A null array gives an empty list. Null entries stay null in the array. Others become
        // URL-safe Base64 without line breaks.
        val jsonArray = JSONArray(fileIds.orEmpty().map {
            it?.let { fileId ->
                Base64.encodeToString(fileId.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
            }
        })
        onReturn(api.jsonObjectOf(
            "fileIds" to jsonArray
        ))
    }

    override fun onFailure() {
        api.logger.log("chooseImage failed")
        onReturn.reportError(Throwable("chooseImage failed"))
    }
}
