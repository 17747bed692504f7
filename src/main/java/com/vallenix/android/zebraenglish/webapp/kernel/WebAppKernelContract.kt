package com.vallenix.android.zebraenglish.webapp.kernel

/** The parts of a web app page's view that its loading logic drives. */
interface WebAppKernelContract {
    interface ContractView {
        /** Shown while the page has not said it is ready. */
        interface WebAppLoadingView {
            fun show()

            fun hide()

            /** Where the loading animation sits: the whole view or one half of it. */
            enum class Mode { NORMAL, LEFT_HALF, RIGHT_HALF }
        }

        /** Shown when the page failed to load, with a button that loads it again. */
        interface FailedView {
            fun show()

            fun hide()

            fun initFailedView(onClickReload: Runnable)

            fun isShowBackButton(isShowBackButton: Boolean)
        }
    }
}
