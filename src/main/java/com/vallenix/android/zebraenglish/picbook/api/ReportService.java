package com.vallenix.android.zebraenglish.picbook.api;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Query;

import dormera.report.PicbookReport;
import dormera.report.RepeatReport;

/**
 * Retrofit declarations for report endpoints: paged repeat reports using separate picbook and
 * vidstory cursors, deletion of picbook reports, and a paged read of picbook reports. Each method
 * returns a Call that the caller must execute or enqueue.
 */
interface ReportService {
    @GET("repeat-reports")
    Call<List<RepeatReport>> getRepeatReport(
            @Query("picbookCursorId") long picbookCursorId,
            @Query("vidstoryCursorId") long vidstoryCursorId,
            @Query("limit") int limit);

    /**
     * All ids travel in one query string. Its format is left to the caller.
     */
    @DELETE("picbook-reports")
    Call<Void> deleteReports(
            @Query("ids") String ids);

    @GET("picbook-reports/read")
    Call<List<PicbookReport>> getReports(
            @Query("cursorId") long cursorId,
            @Query("limit") int limit);
}
