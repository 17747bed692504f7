package unnamed

import androidx.lifecycle.viewModelScope
import com.vallenix.android.zebraenglish.aioral.home.practice.HomePracticeFragment
import com.vallenix.android.zebraenglish.webapp.IWebAppStack

/** The practice tab's list is fetched again when a web page opened over the home (a unit, the history) closes. */
class WebAppExitListener(private val fragment: HomePracticeFragment) : IWebAppStack.WebAppExitListener {
    override fun onExit() {
        val viewModel = fragment.topicConversationListViewModel
        viewModel.topicConversationListUseCase.refresh(viewModel.viewModelScope)
    }
}
