package com.vallenix.android.zebraenglish.errorreport

/**
 * Where a reported error happened.
 */
enum class Scene {
    NetworkError,
    SplashDataError,
}
