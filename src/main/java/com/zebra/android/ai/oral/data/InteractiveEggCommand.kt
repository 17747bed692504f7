package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData

/** One entry of a rive config's trigger list, as the room config carries it (no caller reads its fields). */
class InteractiveEggCommand : BaseData()
