/*
 * Implements ProfileApi by forwarding each call unchanged to the profile service, which is fetched
 * once from MainProfileApi when the repository is built.
 */
package com.zebra.android.service.account.config;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallenix.android.network.data.Result;
import com.vallenix.android.zebraenglish.account.data.Profile;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

import unnamed.ApiResponse;
import unnamed.ProfileApi;

@StabilityInferred(parameters = 0)
public final class ProfileRepository implements ProfileApi {
    public final MainProfileApi.ProfileService profileService;

    public ProfileRepository() {
        this.profileService = MainProfileApi.INSTANCE.getService();
    }

    @Override
    @NotNull
    public final Call<Profile> getProfile(boolean isRxJava, @NotNull String from) {
        // The Call is returned unexecuted; the caller decides whether to execute or enqueue it,
        // and each Call can run only once.
        return profileService.getProfile(isRxJava, from);
    }

    @Override
    @NotNull
    public final Call<Profile> getUserProfile() {
        return profileService.getUserProfile();
    }

    /**
     * Unlike the two Call methods, the result here arrives through a Flow that the caller
     * collects.
     */
    @Override
    @NotNull
    public final Flow<ApiResponse<Result<Profile>>> putUserProfile2(@Nullable Profile profile, boolean verify) {
        // verify is forwarded to the service as given.
        return profileService.putUserProfile2(profile, verify);
    }
}
