/*
 * Declares the Retrofit calls used to upload files to OSS storage and builds the service through
 * BaseConanApi. The two GET calls fetch upload credentials from the server: a pre-signed URL for a
 * single PUT, or signed form fields for a multipart POST. The url and fields they return have the
 * same shape as the arguments of putFile and postUploadFile. Those two calls send the bytes to
 * that absolute URL instead of the root URL.
 */
package com.vallenix.android.zebraenglish.oss.api

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.android.zebraenglish.oss.data.OssTempUrl
import com.vallenix.android.zebraenglish.oss.data.PostUploadOssInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import unnamed.ApiResponse
import unnamed.ServiceFactory

object VallenixOssApi : BaseConanApi<VallenixOssApi.VallenixOssService>() {

    /**
     * The paths below begin with a slash, so Retrofit resolves them against the host of rootUrl
     * and drops any path rootUrl carries.
     */
    override fun createService(rootUrl: String): VallenixOssService {
        return ServiceFactory.createService(
            rootUrl,
            null,
            VallenixOssService::class.java
        )
    }

    interface VallenixOssService {
        @GET("/vallenix-oss-server/android/buckets/{bucket}/authorization/upload")
        suspend fun getOssTempUrl(
            @Path("bucket") bucket: String,
            @Query("key") key: String,
            @Query("directory") directory: String,
            @Query("contentType") contentType: String,
            @Query("useDbEndPoint") useDbEndPoint: Boolean
        ): ApiResponse<OssTempUrl>

        /**
         * Same lookup as getOssTempUrl, but it returns signed POST form fields rather than a
         * single URL; useHttps is passed as a query flag.
         */
        @GET("/vallenix-oss-server/android/buckets/{bucket}/authorization/upload/postSafely")
        suspend fun getPostUploadOssInfo(
            @Path("bucket") bucket: String,
            @Query("key") key: String,
            @Query("directory") directory: String,
            @Query("prefix") prefix: String,
            @Query("serviceName") serviceName: String,
            @Query("useDbEndPoint") useDbEndPoint: Boolean,
            @Query("useHttps") useHttps: Boolean
        ): ApiResponse<PostUploadOssInfo>

        /**
         * The file part comes after all signed fields. The call returns a raw Response instead of
         * ApiResponse, so callers must check the HTTP status themselves.
         */
        @Multipart
        @POST
        suspend fun postUploadFile(
            @Url dynamicUrl: String,
            @Part("key") key: RequestBody,
            @Part("policy") policy: RequestBody,
            @Part("OSSAccessKeyId") accessKeyId: RequestBody,
            @Part("Signature") signature: RequestBody,
            @Part("x-oss-security-token") securityToken: RequestBody,
            @Part("x-oss-content-type") xOssContentType: RequestBody,
            @Part file: MultipartBody.Part
        ): Response<Unit>

        /**
         * The Content-Type header should equal the contentType returned with OssTempUrl, since a
         * pre-signed URL is tied to the headers it was signed with.
         */
        @PUT
        suspend fun putFile(
            @Url dynamicUrl: String,
            @Body fileBody: RequestBody,
            @Header("Content-Type") contentType: String
        ): ApiResponse<Unit>
    }
}
