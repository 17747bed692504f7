package com.zensazo.android.common.injector

/**
 * Marks a field that Injector fills with the view of this id: value, or else the id named resName
 * (an "id" resource of the app).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class ViewId(val value: Int = 0, val resName: String = "")
