/*
 * Plants a capturing log tree and logs one SLS event under an en-GB locale. It then checks that
 * some logged message starts with the event name and holds both its field and the country GB.
 */
package com.vallenix.android.zebraenglish.log

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.TreeLogger

/** An SLS event carries its fields and the country of the device's locale. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class SlsClogTest {

    @Test
    fun eventCarriesItsFieldsAndTheCountry() {
        val lines = ArrayList<String>()
        val tree = object : TreeLogger.LogTree() {
            override fun log(priority: Int, tag: String?, message: String) {
                synchronized(lines) { lines.add(message) }
            }
        }
        TreeLogger.tree.plant(tree)
        try {
            SlsClog.logEvent("adr_pay", "order" to "42")
        } finally {
            // Uprooting in finally keeps the tree from catching later tests' logs, even when
            // logEvent throws.
            TreeLogger.tree.uproot(tree)
        }
        assertTrue(lines.toString(), lines.any { it.startsWith("adr_pay") && "order=42" in it && "country=GB" in it })
    }
}
