package com.vallenix.android.zebraenglish

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zebra.localserver.LocalApiServer
import java.io.File
import java.time.Duration
import org.junit.Assume.assumeTrue
import org.xmlpull.v1.XmlPullParser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): runs the app in Robolectric as a device would. Robolectric creates the
 * Application that the manifest names; this points the app's host setting at the local replacement
 * of the app's API server (stubs/), taps the app's icon (starts the launcher activity in a new task), shows each activity that is started, presses in turn the buttons whose texts (or view
 * id names; compose buttons by their text or description) -Dpress lists, comma-separated, and saves a picture of each screen it reaches as
 * target/screens/NN-Activity.png. It runs only when asked: mvn -B test -Dtest=AppStart -Dpress=...
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    private val app = RuntimeEnvironment.getApplication()
    private val activities = ArrayList<ActivityController<out Activity>>()
    private val screens = File("target/screens")
    private var shot = 0

    @Test
    fun run() {
        val press = System.getProperty("press")
        assumeTrue("runs only with -Dpress=...", press != null)
        screens.mkdirs()
        screens.listFiles()?.forEach { it.delete() }
        // The app's crash handler ends the process after a crash on the main thread; here the crash is
        // printed instead and ends the run as a failure.
        var crash: Throwable? = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (crash == null) crash = e; e.printStackTrace() }
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        grantNormalPermissions()

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        app.startActivity(launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        settle()
        save()

        for (label in press!!.split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            val roots = rootViews().asReversed()
            val button = roots.firstNotNullOfOrNull { find(it, label) }?.let { { it.performClick() } }
                ?: roots.firstNotNullOfOrNull { composeButton(it, label) }
                ?: error("no button \"$label\" on the screen of ${top()?.javaClass?.simpleName}")
            println("AppStart: press \"$label\"")
            button()
            settle()
            save()
        }
        crash?.let { throw AssertionError("the app crashed", it) }
    }

    /**
     * What an installer does: the manifest's permissions that the platform defines at the normal
     * protection level are granted (the levels read from the platform's own manifest).
     */
    private fun grantNormalPermissions() {
        val requested = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        val normal = HashSet<String>()
        val platform = android.content.res.Resources.getSystem().assets.openXmlResourceParser("AndroidManifest.xml")
        val android = "http://schemas.android.com/apk/res/android"
        while (platform.next() != XmlPullParser.END_DOCUMENT) {
            if (platform.eventType == XmlPullParser.START_TAG && platform.name == "permission") {
                val level = platform.getAttributeIntValue(android, "protectionLevel", PermissionInfo.PROTECTION_NORMAL)
                if (level and PermissionInfo.PROTECTION_MASK_BASE == PermissionInfo.PROTECTION_NORMAL) {
                    normal.add(platform.getAttributeValue(android, "name"))
                }
            }
        }
        val granted = requested.filter { it in normal }
        println("AppStart: granted ${granted.joinToString()}")
        shadowOf(app).grantPermissions(*granted.toTypedArray())
    }

    /** Lets the app's work run: the main looper, background threads, and the activities they start. */
    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            startNextActivities()
            activities.filter { it.get().isFinishing }.forEach {
                it.pause().stop().destroy()
                activities.remove(it)
            }
            Thread.sleep(25)
        }
    }

    private fun startNextActivities() {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return
            val name = intent.component?.className
                ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
                ?: continue
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name) as Class<out Activity>
            println("AppStart: start ${type.simpleName}")
            top()?.let { activities.last().pause() }
            activities.add(Robolectric.buildActivity(type, intent).setup())
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun top(): Activity? = activities.lastOrNull()?.get()

    /** The window views on the screen, bottom first (the activity, then its dialogs). */
    private fun rootViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance)
        @Suppress("UNCHECKED_CAST")
        return (views as List<View>).filter { it.isShown }
    }

    private fun find(view: View, label: String): View? {
        if (view.isShown && view.isClickable && view.isEnabled) {
            val text = ((view as? TextView)?.text ?: label(view))?.toString()?.trim()
            val idName = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            if (text == label || idName == label) return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), label)?.let { return it }
        }
        return null
    }

    /** A compose button (a clickable node whose merged text or description is the label): its click, as a tap runs it. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun composeButton(view: View, label: String): (() -> Unit)? {
        (view as? ViewRootForTest)?.let { root ->
            root.measureAndLayoutForTest()
            val node = composeFind(root.semanticsOwner.rootSemanticsNode) { n ->
                SemanticsActions.OnClick in n.config && (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.trim() == label } ||
                    n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == label })
            } ?: return null
            return { node.config[SemanticsActions.OnClick].action!!.invoke() }
        }
        return (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeButton(g.getChildAt(it), label) } }
    }

    private fun composeFind(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(node)) node else node.children.firstNotNullOfOrNull { composeFind(it, test) }

    /** The text of a clickable group that shows one label (a button drawn as a frame around its text). */
    private fun label(view: View): CharSequence? =
        ((view as? ViewGroup)?.takeIf { it.childCount == 1 }?.getChildAt(0) as? TextView)?.takeIf { !it.isClickable }?.text

    /** Draws the windows on the screen, each dialog centred over the activity, into a PNG. */
    private fun save() {
        val activity = top() ?: return
        val roots = rootViews()
        val screen = activity.window.decorView
        val width = screen.width.coerceAtLeast(1)
        val height = screen.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (root in roots) {
            canvas.save()
            canvas.translate(((width - root.width) / 2).toFloat().coerceAtLeast(0f), ((height - root.height) / 2).toFloat().coerceAtLeast(0f))
            root.draw(canvas)
            canvas.restore()
        }
        val file = File(screens, "%02d-%s.png".format(++shot, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("AppStart: screen ${file.path}")
    }
}
