package com.vallenix.android.zebraenglish.episode.data

import com.zensazo.android.common.data.BaseData

/**
 * One page of a dialog material.
 */
class DialogPageContent : BaseData()
