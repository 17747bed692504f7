package unnamed

import java.io.File

/** A downloaded package of the app, as the installer is given it. */
class ApkFileInfo(val apkFile: File?)
