package brivano.api

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.DeleteUnitExamHelper
import unnamed.DownloadInterceptor
import unnamed.ExamStore
import unnamed.LiteExamInfoManager
import unnamed.NewQuizRouteTool
import unnamed.PreUnitExamHelper
import unnamed.UnitExamInfoManager

/**
 * Contract resolved through RouterServiceLocator (see BaseQuestionServiceApi). examStore and
 * liteExamStore share the ExamStore type but are separate properties.
 */
interface BaseQuestionService : IProvider {
    val examStore: ExamStore

    val newQuizRouteTool: NewQuizRouteTool

    val zbPreUnitExamHelper: PreUnitExamHelper

    val zbUnitExamDownloadInterceptor: DownloadInterceptor

    val unitExamInfoManager: UnitExamInfoManager

    val liteExamStore: ExamStore

    val liteExamInfoManager: LiteExamInfoManager

    val deleteUnitExamHelper: DeleteUnitExamHelper
}
