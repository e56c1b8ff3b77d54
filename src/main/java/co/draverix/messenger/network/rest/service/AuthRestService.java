/*
 * Declares the Retrofit endpoints for logging in, resetting a password, requesting and confirming
 * an SMS code, and checking a phone number. Every method returns void and runs asynchronously: it
 * returns at once, and the outcome reaches the given Callback as a success, with the body
 * converted to the declared type, or as a failure.
 */
package co.draverix.messenger.network.rest.service;

import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.network.rest.request.CleansePhone;
import co.draverix.messenger.network.rest.request.ResetPassword;
import co.draverix.messenger.network.rest.request.SmsCodeConfirm;
import co.draverix.messenger.network.rest.request.SmsCodeRequest;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Query;

public interface AuthRestService {
    @FormUrlEncoded
    @POST("/auth/login")
    void login(@Header("Authorization") String clientSecret,
               @Field("client_id") String clientId,
               Callback<LocalUser> callback
    );

    @POST("/auth/reset")
    void resetPassword(
            @Body ResetPassword.Request reset,
            Callback<Response> callback
    );

    /**
     * The token becomes the Authorization header, the confirmation object is serialized as the
     * body, and a success yields a LocalUser.
     */
    @POST("/v1/auth/confirm")
    void verifyCode(
            @Header("Authorization") String token,
            @Body SmsCodeConfirm.Request phoneVerificationCode,
            Callback<LocalUser> callback
    );

    @POST("/v1/auth/code")
    void verifyPhone(
            @Body SmsCodeRequest.Request request,
            Callback<SmsCodeRequest.Response> callback
    );

    /**
     * On this GET, phone and country_code travel as URL query parameters, so there is no request
     * body.
     */
    @GET("/v1/auth/check/phone")
    void cleanseCode(
            @Query("phone") String phoneNumber,
            @Query("country_code") String countryCode,
            Callback<CleansePhone.Response> callback
    );
}
