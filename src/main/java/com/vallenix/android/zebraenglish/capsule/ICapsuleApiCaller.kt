/*
 * Declares a suspending Retrofit call that sends the confirmation of a capsule draw as form
 * fields. The fields are an ack key, lesson context, toy and series ids, and a source. The call
 * returns a Response with no body.
 */
package com.vallenix.android.zebraenglish.capsule

import retrofit2.Response
import retrofit2.http.Field

interface ICapsuleApiCaller {

    suspend fun postDrawCapsuleConfirm(
        @Field("ackKey") ackKey: String,
        @Field("subject") subject: Int,
        @Field("lessonType") lessonType: Int,
        @Field("stageId") stageId: Long,
        @Field("week") week: Int,
        @Field("semesterId") semesterId: Long,
        @Field("termId") termId: Int,
        @Field("capsuleToyId") capsuleToyId: String,
        @Field("capsuleSeriesId") capsuleSeriesId: Int,
        @Field("source") source: String,
    ): Response<Unit>
}
