package com.vallenix.android.zebraenglish.webapp

import com.zebra.service.webapp.WebAppServiceApi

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
        // the file interceptor's ids (URL-safe Base64 without line breaks).
        val jsonArray = JSONArray(fileIds.orEmpty().map {
            it?.let { fileId ->
                WebAppServiceApi.webAppFileInterceptor.registerFile(fileId)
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
