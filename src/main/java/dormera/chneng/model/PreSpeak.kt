package dormera.chneng.model

import com.zensazo.android.common.data.BaseData

/**
 * What a video story asks the user to say before it plays.
 */
class PreSpeak : BaseData()
