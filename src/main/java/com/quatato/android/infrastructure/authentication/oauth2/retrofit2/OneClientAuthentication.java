/*
 * Declares the Retrofit call that posts a form-encoded password grant to one/oauth2/token. The
 * Basic client header is passed in as an argument, and the call yields an
 * AuthenticationAccessToken when executed.
 */
package com.quatato.android.infrastructure.authentication.oauth2.retrofit2;

import com.quatato.android.domain.authentication.AuthenticationAccessToken;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** The token call of the tenant server (OAuth2 password grant, client authenticated by Basic auth). */
public interface OneClientAuthentication {

    /**
     * The path is relative, so Retrofit resolves it against its base URL.
     */
    @FormUrlEncoded
    @POST("one/oauth2/token")
    Call<AuthenticationAccessToken> token(@Header("Authorization") String basicAuthorization,
                                          @Field("grant_type") String grantType,
                                          @Field("username") String username,
                                          @Field("password") String password);
}
