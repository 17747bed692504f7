/*
 * Names the Clog logger categories, each tied to a fixed integer value.
 */
package com.vallenix.android.zebraenglish.log.clog

enum class ClogCategory(val value: Int) {
    TUTOR(1),

    CONAN(2),
}
