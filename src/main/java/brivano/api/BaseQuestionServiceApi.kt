/*
 * Delegates BaseQuestionService to the router-located service, or to a fallback when lookup yields
 * null.
 */
package brivano.api

import unnamed.ServiceFallbackFactory
import unnamed.RouterServiceLocator

object BaseQuestionServiceApi : BaseQuestionService by ((RouterServiceLocator.getService(BaseQuestionService::class.java)
    ?: ServiceFallbackFactory.create(BaseQuestionService::class.java)) as BaseQuestionService)
