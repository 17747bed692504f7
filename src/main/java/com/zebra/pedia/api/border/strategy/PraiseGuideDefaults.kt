package com.zebra.pedia.api.border.strategy

import unnamed.PraiseGuideHandler

/** The main flavour's praise guide, which its strategy hands out (PraiseGuideStrategyImplMain). */
object PraiseGuideDefaults {
    val praiseGuide: PraiseGuideHandler = object : PraiseGuideHandler {}
}
