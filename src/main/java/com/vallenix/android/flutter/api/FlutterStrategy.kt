/*
 * Flutter strategy hook whose init and onFragmentViewCreated default to no-ops, so implementers
 * override only what they need.
 */
package com.vallenix.android.flutter.api

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment

import com.vallenix.android.arouter.ZStrategy

interface FlutterStrategy: ZStrategy {
    override fun init(context: Context?) {}

    fun onFragmentViewCreated(fragment: Fragment, view: View) {}
}
