/*
 * Declares the app's Retrofit API as suspend functions, each returning a retrofit2 Response. Most
 * calls take the token as an explicit Authorization header argument. The sign-in, account-check,
 * OTP, registration, password-recovery and version calls take no token parameter. Inputs go out as
 * converted JSON bodies, query parameters, path segments or multipart parts, and two calls take
 * their whole endpoint through @Url. Relative paths resolve against the base URL set where the
 * Retrofit instance is built.
 */
package com.alrorio.iguard.data.remote

import com.alrorio.iguard.domain.model.request.AcControlRequest
import com.alrorio.iguard.domain.model.request.AccessControlRequest
import com.alrorio.iguard.domain.model.request.ActivityRequest
import com.alrorio.iguard.domain.model.request.ArmDisarmRequest
import com.alrorio.iguard.domain.model.request.BatteryChangeRequest
import com.alrorio.iguard.domain.model.request.ChangePasswordRequest
import com.alrorio.iguard.domain.model.request.ExistingUserRequest
import com.alrorio.iguard.domain.model.request.FCMRequest
import com.alrorio.iguard.domain.model.request.ForgetPasswordRequest
import com.alrorio.iguard.domain.model.request.HornStopRequest
import com.alrorio.iguard.domain.model.request.OTPSendRequest
import com.alrorio.iguard.domain.model.request.OTPVerifyRequest
import com.alrorio.iguard.domain.model.request.RefreshTokenRequestModel
import com.alrorio.iguard.domain.model.request.ResetPasswordRequest
import com.alrorio.iguard.domain.model.request.ScheduleTimeRequest
import com.alrorio.iguard.domain.model.request.SignInRequest
import com.alrorio.iguard.domain.model.request.SignUpRequest
import com.alrorio.iguard.domain.model.request.StatusUpdateRequest
import com.alrorio.iguard.domain.model.request.UserProfileUpdateRequest
import com.alrorio.iguard.domain.model.response.AcControlResponse
import com.alrorio.iguard.domain.model.response.AcNotificationResponse
import com.alrorio.iguard.domain.model.response.AccessControlResponse
import com.alrorio.iguard.domain.model.response.AccessControlStatusResponse
import com.alrorio.iguard.domain.model.response.AlarmStopResponse
import com.alrorio.iguard.domain.model.response.ArmDisarmResponse
import com.alrorio.iguard.domain.model.response.BatteryChangeResponse
import com.alrorio.iguard.domain.model.response.BranchListResponse
import com.alrorio.iguard.domain.model.response.BranchResponse
import com.alrorio.iguard.domain.model.response.ChangePasswordResponse
import com.alrorio.iguard.domain.model.response.ChillerGraphResponse
import com.alrorio.iguard.domain.model.response.ChillerNotResponse
import com.alrorio.iguard.domain.model.response.CreateTicketResponse
import com.alrorio.iguard.domain.model.response.ETicketResponseItem
import com.alrorio.iguard.domain.model.response.EnergyMeterResponse
import com.alrorio.iguard.domain.model.response.EngineerListResponse
import com.alrorio.iguard.domain.model.response.ExistingUserResponse
import com.alrorio.iguard.domain.model.response.FCMResponse
import com.alrorio.iguard.domain.model.response.ForgetPasswordResponse
import com.alrorio.iguard.domain.model.response.HornStopResponse
import com.alrorio.iguard.domain.model.response.IssueTypeResponse
import com.alrorio.iguard.domain.model.response.OTPSendResponse
import com.alrorio.iguard.domain.model.response.OTPVerifyResponse
import com.alrorio.iguard.domain.model.response.OutletListResponse
import com.alrorio.iguard.domain.model.response.RefreshTokenResponseModel
import com.alrorio.iguard.domain.model.response.ResetPasswordResponse
import com.alrorio.iguard.domain.model.response.ScheduleTimeResponse
import com.alrorio.iguard.domain.model.response.SecurityLogResponse
import com.alrorio.iguard.domain.model.response.SecurityNotificationResponse
import com.alrorio.iguard.domain.model.response.SignInResponse
import com.alrorio.iguard.domain.model.response.SignUpResponse
import com.alrorio.iguard.domain.model.response.StatusCheckResponse
import com.alrorio.iguard.domain.model.response.TempDeviceResponse
import com.alrorio.iguard.domain.model.response.UserPermissionResponse
import com.alrorio.iguard.domain.model.response.UserProfileResponse
import com.alrorio.iguard.domain.model.response.UserProfileUpdateResponse
import com.alrorio.iguard.domain.model.response.WeatherInfoResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Because the return type is Response, non-2xx replies do not throw. Callers must check
 * isSuccessful, code and errorBody, and only network or conversion failures surface as exceptions.
 */
interface ApiServicePublic {

    /**
     * Takes no token parameter, like existingUser, the OTP, registration, password-recovery and
     * version calls. Any Authorization header on these comes only from an interceptor on the
     * client, if one is installed.
     */
    @POST("auth/login/email/")
    suspend fun signIn(
        @Body signInRequest: SignInRequest,
    ): Response<SignInResponse>

    /**
     * The token string is placed verbatim in the Authorization header, so the caller must supply
     * any scheme prefix such as Bearer. The same holds for every authToken parameter below.
     */
    @GET("branch/store-list/")
    suspend fun getBranchList(
        @Header("Authorization") token: String
    ): Response<BranchListResponse>

    @POST("auth/user/existing/check/")
    suspend fun existingUser(
        @Body existingUser: ExistingUserRequest,
    ): Response<ExistingUserResponse>

    @POST("auth/user/otp/send/")
    suspend fun sendOTP(
        @Body otpSendRequest: OTPSendRequest,
    ): Response<OTPSendResponse>

    @POST("auth/user/otp/verify/")
    suspend fun verifyOtp(
        @Body otpVerifyRequest: OTPVerifyRequest,
    ): Response<OTPVerifyResponse>

    @POST("auth/registration/")
    suspend fun signUp(
        @Body registrationRequest: SignUpRequest,
    ): Response<SignUpResponse>

    /**
     * getForgetOTP and resetPassword are the two password-recovery calls; each sends its own
     * request body and neither takes a token.
     */
    @POST("auth/user/forgot/password/")
    suspend fun getForgetOTP(
        @Body forgetPasswordRequest: ForgetPasswordRequest,
    ): Response<ForgetPasswordResponse>

    @POST("auth/user/reset/password/")
    suspend fun resetPassword(
        @Body request: ResetPasswordRequest,
    ): Response<ResetPasswordResponse>

    @GET("auth/weather/report/")
    suspend fun getWeatherInfo(
        @Header("Authorization") authToken: String,
    ): Response<WeatherInfoResponse>

    /**
     * store_id goes in the query string, so storeId 12 gives security/store-status/?store_id=12.
     */
    @GET("security/store-status/")
    suspend fun getBranchStatus(
        @Header("Authorization") authToken: String,       // JWT token
        @Query("store_id") storeId: Int                   // Store ID
    ): Response<StatusCheckResponse>

    /**
     * POST that names the store through the store_id query parameter and sends ArmDisarmRequest as
     * the body, so both must be supplied.
     */
    @POST("security/arm-disarm/")
    suspend fun getArmDisarmStatus(
        @Header("Authorization") authToken: String,       // JWT token
        @Query("store_id") storeId: Int,                   // Store ID
        @Body request: ArmDisarmRequest
    ): Response<ArmDisarmResponse>

    /**
     * Shares SecurityNotificationResponse with getActivityHistory, so a change to that model
     * affects how both calls are parsed.
     */
    @GET("security/alerts/recent/")
    suspend fun getSecurityNotification(
        @Header("Authorization") authToken: String,       // JWT token
    ): Response<SecurityNotificationResponse>

    /**
     * Same path as getAccessStatus below: this GET sends no body, while the POST sends an
     * AccessControlRequest and parses a different response type.
     */
    @GET("auth/notification-control/")
    suspend fun getAccessControlStatus(
        @Header("Authorization") authToken: String,       // JWT token
    ): Response<AccessControlStatusResponse>

    @POST("auth/user/fcm/token/update/")
    suspend fun fcmUpdate(
        @Header("Authorization") authToken: String, // Add token in header
        @Body request: FCMRequest
    ): Response<FCMResponse>

    /**
     * Unlike the other reads, this one takes its inputs as an ActivityRequest body on a POST
     * rather than as query parameters.
     */
    @POST("security/history/")
    suspend fun getActivityHistory(
        @Header("Authorization") authToken: String,       // JWT token
        @Body body: ActivityRequest
    ): Response<SecurityNotificationResponse>

    @POST("auth/notification-control/")
    suspend fun getAccessStatus(
        @Header("Authorization") authToken: String,       // JWT token
        @Body request: AccessControlRequest
    ): Response<AccessControlResponse>

    @GET("auth/feature-permissions/")
    suspend fun getPermissionList(
        @Header("Authorization") authToken: String,       // JWT token
    ): Response<UserPermissionResponse>

    @GET("temperature/alerts/recent/ac/")
    suspend fun getAcNot(
        @Header("Authorization") authToken: String,       // JWT token
    ): Response<AcNotificationResponse>

    /**
     * Because of the leading slash, Retrofit resolves this from the host root and drops any path
     * in the base URL, unlike the relative sensor-overview path below. Both calls parse
     * TempDeviceResponse.
     */
    @GET("/temperature/chiller-overview/")
    suspend fun tempDeviceList(
        @Header("Authorization") authToken: String,       // JWT token
        @Query("store_id") storeId: Int
    ): Response<TempDeviceResponse>

    @GET("temperature/sensor-overview/")
    suspend fun acDeviceList(
        @Header("Authorization") authToken: String,       // JWT token
        @Query("store_id") storeId: Int
    ): Response<TempDeviceResponse>

    @GET
    suspend fun getTempNotification(
        @Header("Authorization") authToken: String,       // JWT token
        @Url endpoint: String
    ): Response<ChillerNotResponse>

    @POST("security/stop-horn/")
    suspend fun stopHorn(
        @Header("Authorization") authToken: String,       // JWT token
        @Body request: HornStopRequest
    ): Response<HornStopResponse>

    /**
     * POST without a body: the store is identified only by the store_id query parameter.
     */
    @POST("security/stop-alarm/")
    suspend fun alarmStop(
        @Header("Authorization") authToken: String,       // JWT token
        @Query("store_id") storeId: Int
    ): Response<AlarmStopResponse>

    /**
     * Like arm-disarm, combines a store_id query parameter with a ScheduleTimeRequest body.
     */
    @POST("security/update-schedule/")
    suspend fun scheduleTime(
        @Header("Authorization") authToken: String,
        @Query("store_id") storeId: Int,
        @Body request: ScheduleTimeRequest
    ): Response<ScheduleTimeResponse>

    @GET("security/override-log/")
    suspend fun getSecurityLog(
        @Header("Authorization") authToken: String
    ): Response<SecurityLogResponse>

    /**
     * No token and an untyped Any body, so callers must inspect the parsed structure themselves.
     */
    @GET("log/version-info/")
    suspend fun getVersionDetails(
    ): Response<Any>

    @GET("energy/energy-data-latest/")
    suspend fun energyMeter(
        @Header("Authorization") authToken: String,
        @Query("store_id") storeId: Int
    ): Response<EnergyMeterResponse>

    /**
     * Uses BranchResponse rather than the BranchListResponse of getBranchList, so the two store
     * lists are parsed by different models.
     */
    @GET("branch/energy-store-list/")
    suspend fun energyBranchList(
        @Header("Authorization") authToken: String,       // JWT token
    ): Response<BranchResponse>

    @GET("assettracking/issue-types/")
    suspend fun getIssueTypes(
        @Header("Authorization") authToken: String
    ): Response<IssueTypeResponse>

    @GET("assettracking/outlet-list/")
    suspend fun getOutletList(
        @Header("Authorization") authToken: String
    ): Response<OutletListResponse>

    @GET("assettracking/engineer-list/")
    suspend fun getEngineerList(
        @Header("Authorization") authToken: String
    ): Response<EngineerListResponse>

    @GET("auth/user/details/")
    suspend fun getUserProfileData(
        @Header("Authorization") authToken: String
    ): Response<UserProfileResponse>

    /**
     * Despite the get prefix, this is a POST that sends UserProfileUpdateRequest as its body.
     */
    @POST("auth/user/profile/update/")
    suspend fun getUserProfileUpdateData(
        @Header("Authorization") authToken: String,
        @Body body: UserProfileUpdateRequest
    ): Response<UserProfileUpdateResponse>

    @POST("auth/user/password/change/")
    suspend fun changePassword(
        @Header("Authorization") authToken: String,
        @Body body: ChangePasswordRequest
    ): Response<ChangePasswordResponse>

    /**
     * Sends both an Authorization header and a RefreshTokenRequestModel body. Nothing here stores
     * the returned tokens, so the caller must write them to preferences under
     * StoreInfoKey.ACCESS_TOKEN for AuthInterceptor to use them.
     */
    @POST("auth/refresh_token/")
    suspend fun refreshToken(
        @Header("Authorization") authToken: String,
        @Body request: RefreshTokenRequestModel
    ): Response<RefreshTokenResponseModel>

    @Multipart
    @POST("assettracking/etickets/")
    suspend fun createTicket(
        @Header("Authorization") auth: String,
        @PartMap textParts: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part additional_photo: MultipartBody.Part?,
        @Part files: List<MultipartBody.Part>? // Nullable
    ): Response<CreateTicketResponse>

    /**
     * The ticket id fills the path, so ticketId 42 gives assettracking/etickets/42/. The reply is
     * left as raw ResponseBody, which the caller must read and close.
     */
    @PUT("assettracking/etickets/{id}/")
    suspend fun updateTicketStatus(
        @Header("Authorization") token: String,
        @Path("id") ticketId: Int,
        @Body request: StatusUpdateRequest
    ): Response<ResponseBody>

    /**
     * PUT with no query or path parameter; apart from the token, everything the call sends is in
     * BatteryChangeRequest.
     */
    @PUT("security/battery-change-date/")
    suspend fun updateBatteryDate(
        @Header("Authorization") token: String,
        @Body body: BatteryChangeRequest
    ): Response<BatteryChangeResponse>

    /**
     * Same path as createTicket: this GET takes no parameters and parses the reply as
     * ETicketResponseItem.
     */
    @GET("assettracking/etickets/")
    suspend fun getETickets(
        @Header("Authorization") authToken: String
    ): Response<ETicketResponseItem>

    @POST
    suspend fun getAcControl(
        @Header("Authorization") authToken: String,
        @Url endpoint: String,
        @Body request: AcControlRequest
    ): Response<AcControlResponse>

    /**
     * deviceId fills the path and type the query, so deviceId 7 with type x gives
     * temperature/chiller-graph-data/7?type=x, with no trailing slash.
     */
    @GET("temperature/chiller-graph-data/{deviceId}")
    suspend fun getDataForTemp(
        @Header("Authorization") authToken: String,
        @Path("deviceId") deviceId: Int,
        @Query("type") type: String
    ): Response<ChillerGraphResponse>

    /**
     * Same path as getDataForTemp plus a month-year query parameter, whose hyphenated name is sent
     * exactly as written.
     */
    @GET("temperature/chiller-graph-data/{deviceId}")
    suspend fun getDataForEnergyUsagesMonth(
        @Header("Authorization") authToken: String,
        @Path("deviceId") deviceId: Int,
        @Query("type") type: String,
        @Query("month-year") monthYear: String
    ): Response<ChillerGraphResponse>

}
