/*
 * Splits a presentation's speech lines into pager pages for the old view and positions the pager
 * on entry.
 */
package com.vallenix.zebra.live.module.oral.presentation.oldpresentation

import com.vallenix.zebra.live.engine.conan.widget.PresentationData
import com.vallenix.zebra.live.engine.conan.widget.PresentationState
import com.vallenix.zebra.live.module.oral.presentation.PresentationPresenter

class OldPresentationPresenter: PresentationPresenter<OldPresentationContract.OldView>() {

    override fun getViewClass(): Class<OldPresentationContract.OldView> = OldPresentationContract.OldView::class.java

    override fun handleDataWhenEnterNewPresentationPage(presentationData: PresentationData, state: PresentationState?) {
        val pageContentList = mutableListOf<String>()
        val speechContent = presentationData.speechContent
        val rowsPerPage = presentationData.rowsPerPage
        // Keeps a short final chunk, so five lines with rowsPerPage 2 give pages "a\nb", "c\nd"
        // and "e"; windowed throws if rowsPerPage is not positive.
        pageContentList.addAll(speechContent.windowed(rowsPerPage, rowsPerPage, true) {
            it.joinToString("\n")
        })
        // Only a state whose state field is 100 sets the start page, one lower, so currentPage 3
        // scrolls to index 2; otherwise it starts at index 0.
        val currentPage = if (state != null && state.state == 100) state.currentPage - 1 else 0
        v.setPageContentText(pageContentList)
        v.scrollToPage(currentPage, false)
    }
}
