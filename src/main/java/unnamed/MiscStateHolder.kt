package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.vallenix.android.zebraenglish.aioral.home.misc.data.MiscInfo

/** What the "me" tab shows: its menu and cards, and who is logged in; Compose state, so the view follows each change. */
class MiscStateHolder {
    var info: MiscInfo? by mutableStateOf(null)
    var loginState: LoginState by mutableStateOf(LoginState(0))
}
