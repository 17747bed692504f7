package com.zensazo.android.common.comment.api;

import com.vallenix.android.network.api.ServiceGenerator;
import com.vallenix.android.network.data.ApiCall;
import com.zensazo.android.common.comment.data.Comment;
import com.zensazo.android.common.comment.data.CommentSegment;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.AppConstants;
import unnamed.NetworkTools;
import unnamed.ParcelFactory;
import unnamed.ServiceHost;

/**
 * The comment server (/conan-comment/android/): pages of score comments on a business item, and the
 * user's own comment saved. The service is made again for each host the host setting gives.
 */
public final class CommentApi {
    public static final ServiceHost commentApiConfig;
    public static CommentService commentService;

    static {
        AppConstants.Builder builder = new AppConstants.Builder();
        builder.useDefaults();
        commentApiConfig = builder.build();
        commentApiConfig.callback = new ParcelFactory.ParcelStringCallback() {
            @Override
            public void onChanged(String host) {
                ServiceGenerator generator = ServiceGenerator.Companion.getDefaultGenerator();
                String conanHost = "https://" + commentApiConfig.getHosts().get(AppConstants.CONAN_HOST_KEY);
                commentService = ServiceGenerator.createService(generator,
                        CommentService.class, conanHost + "/conan-comment/android/");
            }
        };
        NetworkTools.getHostChangeListener().register(commentApiConfig);
    }

    private CommentApi() {
    }

    /** The page after the comment of that id and ordinal time; 0, 0 asks for the first page. */
    public static ApiCall<CommentSegment> buildGetCommentsCall(String business, String businessId,
            int timeConstraint, long ordinalTimeConstraint) {
        return new ApiCall<>(commentService.getComments(business, businessId, timeConstraint, ordinalTimeConstraint));
    }

    /** Saves the user's comment (a new one when its id is 0) and answers it as saved. */
    public static ApiCall<Comment> buildSaveCommentCall(String business, String businessId, Comment comment) {
        return new ApiCall<>(commentService.saveComment(business, businessId, comment));
    }

    public interface CommentService {
        @GET("comments")
        Call<CommentSegment> getComments(@Query("business") String business,
                @Query("businessId") String businessId,
                @Query("timeConstraint") int timeConstraint,
                @Query("ordinalTimeConstraint") long ordinalTimeConstraint);

        @POST("comments")
        Call<Comment> saveComment(@Query("business") String business,
                @Query("businessId") String businessId,
                @Body Comment comment);
    }
}
