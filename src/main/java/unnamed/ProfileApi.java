/*
 * Declares profile calls: an update returned as a Flow of ApiResponse wrapping a Result, and two
 * reads returned as Retrofit Calls that the caller must execute or enqueue.
 */
package unnamed;

import com.vallenix.android.network.data.Result;
import com.vallenix.android.zebraenglish.account.data.Profile;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

public interface ProfileApi {
    @NotNull
    Flow<ApiResponse<Result<Profile>>> putUserProfile2(@Nullable Profile updateProfileRequest, boolean forceUpdate);

    @NotNull
    Call<Profile> getUserProfile();

    @NotNull
    Call<Profile> getProfile(boolean flag, @NotNull String value);
}
