package unnamed

import com.vallenix.android.zebraenglish.predownloader.predownload.inject.Injector

internal object InjectorConfigurator : InjectorConfig {

    override fun setInitHook(func: () -> Unit) {
        Injector.initHook = func
    }

    override fun configure(func: InjectorConfig.() -> Unit) {
        // Touches Injector so it is initialized before the block runs
        Injector.initHook
        func(InjectorConfigurator)
        // The flag is set only after the block returns, so a block that throws leaves it unset.
        Injector.configured = true
    }

    /**
     * 预下载资源
     */
    override fun addPreloadUrls(list: List<String>) {
        Injector.preloadUrls += list
    }

    override fun addPreloadFiles(list: List<String>) {
        Injector.preloadFiles += list
    }

    override fun setReadyHook(func: () -> Unit) {
        Injector.readyHook = func
    }

    override fun addInterceptors(list: List<DownloadInterceptor>) {
        // Touches Injector so it is initialized before the interceptors are created
        Injector.initHook
        // The four built-in interceptors always come first, ahead of the caller's list. Each call
        // replaces the previous interceptors rather than adding to them.
        Injector.interceptors = arrayOf<DownloadInterceptor>(
            AccessLevelInterceptor(),
            AudioPreDownloader(),
            ImagePreDownloader(),
            SkinPreDownloader(),
        ).asList() + list
    }
}
