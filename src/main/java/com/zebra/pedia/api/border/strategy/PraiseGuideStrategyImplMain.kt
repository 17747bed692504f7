/*
 * Registers a PraiseGuideStrategy under an ARouter path; init does nothing, and the handler comes
 * from PraiseGuideDefaults.
 */
package com.zebra.pedia.api.border.strategy

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zebra.android.praiseguide.PraiseGuideStrategy
import unnamed.PraiseGuideHandler

/**
 * Callers reach this class through this path string, so a change here must match the path they
 * request.
 */
@Route(path = "/bizPraiseGuideStrategy/praiseGuide")
class PraiseGuideStrategyImplMain : PraiseGuideStrategy {

    override fun init(context: Context?) {

    }

    /**
     * Evaluated on every call, returning whatever PraiseGuideDefaults.praiseGuide holds then.
     */
    override fun getPraiseGuide(): PraiseGuideHandler = PraiseGuideDefaults.praiseGuide
}
