/*
 * Scenes with fixed integer ids; LoginPop uses 1001, apart from the run of 1 to 5.
 */
package com.vallenix.android.zebraenglish.dialog

import unnamed.DialogMarker

@DialogMarker
enum class OldActivityDialogScene(val id: Int) {
    Boot(1),
    PicBook(2),
    Lesson(3),
    LOGIN(4),
    ZebraChannel(5),
    LoginPop(1001)
}
