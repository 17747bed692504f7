/*
 * Lists three user roles, which Gson writes and reads as the lowercase strings student, parent and
 * teacher.
 */
package com.vallenix.android.zebraenglish.web.commonweb

import com.google.gson.annotations.SerializedName

enum class UserType {
    @SerializedName("student")
    STUDENT,

    @SerializedName("parent")
    PARENT,

    @SerializedName("teacher")
    TEACHER
}
