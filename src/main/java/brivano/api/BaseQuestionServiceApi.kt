package brivano.api

import unnamed.ServiceFallbackFactory
import unnamed.ServiceLocator2

/**
 * Resolved once, on first access; if getService returns null, ServiceFallbackFactory supplies the
 * instance.
 */
object BaseQuestionServiceApi : BaseQuestionService by ((ServiceLocator2.getService(BaseQuestionService::class.java)
    ?: ServiceFallbackFactory.create(BaseQuestionService::class.java)) as BaseQuestionService)
