/*
 * Defines the kinds of Facebook share action that can be pending, NONE included.
 */
package com.vallenix.android.zebraenglish.share.fb

interface IFacebookShare {

    enum class PendingAction {
        NONE, POST_LINK, POST_PHOTO, POST_VIDEO, POST_MEDIA
    }

}
