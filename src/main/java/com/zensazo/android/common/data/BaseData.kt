package com.zensazo.android.common.data

import com.google.gson.Gson
import com.zensazo.android.common.json.IJsonable
import unnamed.Validatable

/**
 * Base of the data classes that the API sends and receives: writes itself as JSON with Gson, and is
 * valid unless a subclass says otherwise.
 */
open class BaseData : IJsonable, Validatable {

    override fun writeJson(): String = gson.toJson(this)

    override fun isValid(): Boolean = true

    private companion object {
        val gson = Gson()
    }
}
