package com.vallenix.android.zebraenglish.activity.portal

import com.zebra.android.LaunchThemeActivity

/** The welcome page is the launch screen. */
typealias WelcomeActivity = LaunchThemeActivity
