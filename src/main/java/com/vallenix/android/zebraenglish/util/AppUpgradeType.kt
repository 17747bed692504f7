package com.vallenix.android.zebraenglish.util

/** How the app takes an upgrade; the upgrade settings name the one this build uses. */
enum class AppUpgradeType {
    Normal
}
