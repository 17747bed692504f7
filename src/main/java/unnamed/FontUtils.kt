package unnamed

/** The app's font settings for the common library (LibCommonConfig.fontUtilsConfig). */
interface FontUtils
