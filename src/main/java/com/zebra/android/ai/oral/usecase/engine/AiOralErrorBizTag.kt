/*
 * Gives the widget-error use case its fixed logging tag.
 */
package com.zebra.android.ai.oral.usecase.engine

import unnamed.BizTag

class AiOralErrorBizTag : BizTag {
    override val tag = "AiOralErrorUseCase"
}
