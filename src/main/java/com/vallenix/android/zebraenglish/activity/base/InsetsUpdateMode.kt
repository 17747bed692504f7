package com.vallenix.android.zebraenglish.activity.base

/** Whether insets are added to a view's own padding or replace it. */
enum class InsetsUpdateMode { ADD, REPLACE }
