package unnamed

import androidx.lifecycle.ViewModel

/** The praise guide dialog's view model (PraiseGuideDialog), kept while the dialog lives. */
class PraiseGuideViewModel : ViewModel()
