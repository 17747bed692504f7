/*
 * Shows a dialog fragment with a full-screen loading view, set up from its fragment arguments:
 * theme, layout, message, landscape flag and whether back cancels it. Each argument is read lazily
 * once and falls back to a default when the bundle is null or lacks the key. innerCreateDialog
 * builds the dialog and inflates the content view, then configures the ZLoadingView with id
 * loading. Subclasses may override createContentView and getLoadingText, but their layout must
 * still contain that view, or the lookup fails.
 */
package com.vallenix.android.zebraenglish.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.zebra.android.ui.loading.ZLoadingView
import com.zebra.android.ui.loading.bean.ZLoadingViewMode
import com.zebra.curry.resources.LangUtils
import unnamed.BaseDialogFragment2
import unnamed.DialogStyles
import unnamed.DownloadMethodMarker
import unnamed.LessonLayouts
import unnamed.ProgressCapable
import unnamed.ZebraStrings
import unnamed.ZLoadingViewIds

open class ProgressDialog : BaseDialogFragment2(), ProgressCapable {

    private val themeRes by lazy { arguments?.getInt("theme_res", DialogStyles.YtkBase_Theme_Dialog) ?: DialogStyles.YtkBase_Theme_Dialog }
    private val layoutRes by lazy { arguments?.getInt("layout_res", LessonLayouts.dialog_progress) ?: LessonLayouts.dialog_progress }
    /**
     * The default is the localized loading string, so a missing message key or a null bundle still
     * shows text, while an explicit empty message hides it.
     */
    private val loadingTextValue by lazy { LangUtils.f(ZebraStrings.progress_loading).let { arguments?.getString("message", it) ?: it } }
    private val landScape by lazy { arguments?.getBoolean("land_scape", false) ?: false }
    private val cancelOnBack by lazy { arguments?.getBoolean("cancelable", true) ?: true }

    @DownloadMethodMarker
    override fun getDialogStyle() = themeRes

    @DownloadMethodMarker
    final override fun cancelable(): Boolean {
        return cancelOnBack
    }

    override fun innerCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = Dialog(requireContext(), getDialogStyle())
        dialog.setContentView(createContentView())
        dialog.setCancelable(isCancelable)
        // Touching outside never dismisses the dialog, whatever the back-key setting is.
        dialog.setCanceledOnTouchOutside(false)

        dialog.findViewById<ZLoadingView>(ZLoadingViewIds.loading).setAttrs {
            val loadingText = getLoadingText()
            it.content.set(loadingText)
            it.landscape.set(landScape)
            // A null or empty text selects GLOBAL_WHITE with no caption; any other text selects
            // GLOBAL_WHITE_TEXT, e.g. "Saving" shows that caption.
            it.viewMode.set(
                if (loadingText.isNullOrEmpty()) {
                    ZLoadingViewMode.GLOBAL_WHITE
                } else {
                    ZLoadingViewMode.GLOBAL_WHITE_TEXT
                }
            )
        }

        return dialog
    }

    @DownloadMethodMarker
    open fun createContentView(): View {
        return LayoutInflater.from(context).inflate(layoutRes, null)
    }

    @DownloadMethodMarker
    open fun getLoadingText(): String? {
        return loadingTextValue
    }

}
