/*
 * Activity extensions that return Lazy delegates for intent extras, so each value is read once on
 * first access and then cached. A null intent gives null or the defaults false, 0 and 0L.
 */
package com.vallenix.android.zebraenglish.util

import android.app.Activity
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.aioral.home.setting.activity.NetworkDiagnoseActivity

fun Activity.intentStringExtra(name: String) = lazy { intent?.getStringExtra(name) }
fun Activity.intentBooleanExtra(name: String) = lazy { intent?.getBooleanExtra(name, false) ?: false }
/**
 * Reads the fixed key "roomIds".
 */
fun Activity.intentIntArrayListExtra() = lazy { intent?.getIntegerArrayListExtra("roomIds") }
fun ZBBaseActivity.intentIntExtra(name: String) = lazy { intent?.getIntExtra(name, 0) ?: 0 }
/**
 * Reads the fixed key "aiOralMissionId".
 */
fun Activity.intentLongExtra() = lazy { intent?.getLongExtra("aiOralMissionId", 0L) ?: 0L }
fun NetworkDiagnoseActivity.intentStringArrayListExtra(name: String) = lazy { intent?.getStringArrayListExtra(name) }
