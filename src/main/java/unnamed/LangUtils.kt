package unnamed

/** The library config's name for the app's language settings (LibCommonConfig.langUtilsConfig). */
typealias LangUtils = LangProvider
