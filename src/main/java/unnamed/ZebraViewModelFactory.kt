package unnamed

import androidx.lifecycle.ViewModelProvider

/** Makes a view model that has a constructor without arguments. */
class ZebraViewModelFactory : ViewModelProvider.NewInstanceFactory()
