/*
 * Declares the Retrofit contract for the app's backend. Each method is a suspend function tied by
 * its annotation to one HTTP endpoint, and Retrofit builds the implementation at runtime from
 * those annotations. Request objects travel as @Body, identifiers are put into the URL through
 * @Path, and per-call formatting hints go in @Header values. Every method except logout returns
 * its decoded body wrapped in network.Result, so the Retrofit instance needs a call adapter that
 * can produce that type. Relative paths resolve against the configured base URL, while
 * getEnvironmentList uses an absolute URL and getCharityHome a root-relative path.
 */
package app.api

import network.Result

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.Path

import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.CharityPickupDocumentResponse
import com.app.tgtg.model.remote.EnvironmentListResult
import com.app.tgtg.model.remote.StoreLocationListResult
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.badge.request.UserBadgeDetailsRequest
import com.app.tgtg.model.remote.badge.response.UserBadgeDetailsResponse
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import com.app.tgtg.model.remote.discover.response.DiscoverSingleBucketResponse
import com.app.tgtg.model.remote.hiddenstores.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.hiddenstores.request.UnlockHiddenStoreRequest
import com.app.tgtg.model.remote.hiddenstores.response.RemoveHiddenStoreResponse
import com.app.tgtg.model.remote.hiddenstores.response.UnlockHiddenStoreResponse
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.invitation.InvitationFromDeeplinkResponse
import com.app.tgtg.model.remote.invitation.requests.FulfillmentRequest
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.requests.ConsentScreenEventRequest
import com.app.tgtg.model.remote.item.requests.ExtendedPriceSpecificationsRequest
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.requests.PriceSpecificationsRequest
import com.app.tgtg.model.remote.item.requests.RecommendationsListRequest
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.requests.TrackingEventsRequest
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ListItemResponse
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsRequest
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsV2Request
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerItemsResponse
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerItemsV2Response
import com.app.tgtg.model.remote.mapService.GeoLocation
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import com.app.tgtg.model.remote.mapService.request.MapClustersRequest
import com.app.tgtg.model.remote.mapService.response.MapClustersResponse
import com.app.tgtg.model.remote.mapService.response.ReverseLookupResponse
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import com.app.tgtg.model.remote.mystore.response.MyStoreOnboardingSettingsResponse
import com.app.tgtg.model.remote.order.AdditionalAuthRequest
import com.app.tgtg.model.remote.order.OrderInfo
import com.app.tgtg.model.remote.order.OrderListMonthlyResult
import com.app.tgtg.model.remote.order.OrderListResult
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderResult
import com.app.tgtg.model.remote.order.Payments
import com.app.tgtg.model.remote.order.RedeemResponse
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.CreateMultiPaymentRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequestV8
import com.app.tgtg.model.remote.order.request.CreatePaymentRequest
import com.app.tgtg.model.remote.order.request.ListActiveOrdersRequest
import com.app.tgtg.model.remote.order.request.ListOrdersRequest
import com.app.tgtg.model.remote.order.request.OrderConfirmedEmailRequest
import com.app.tgtg.model.remote.order.request.WouldBuyAgainRequest
import com.app.tgtg.model.remote.order.response.AbortOrderResponse
import com.app.tgtg.model.remote.order.response.CancelOrderResponse
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import com.app.tgtg.model.remote.order.response.LegacyPaymentResponse
import com.app.tgtg.model.remote.order.response.PaymentResponse
import com.app.tgtg.model.remote.payment.ExtendedPriceSpecification
import com.app.tgtg.model.remote.payment.PriceSpecifications
import com.app.tgtg.model.remote.payment.SavedPaymentMethodsResponse
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.payment.response.BiometricsResponse
import com.app.tgtg.model.remote.payment.response.DeleteCardResponse
import com.app.tgtg.model.remote.payment.response.PaymentMethodsResponse
import com.app.tgtg.model.remote.privacy.DeleteUserRequest
import com.app.tgtg.model.remote.privacy.ExportUserRequest
import com.app.tgtg.model.remote.profile.response.ProfilePageResponse
import com.app.tgtg.model.remote.store.requests.StoreRequest
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import com.app.tgtg.model.remote.support.response.RefundResponse
import com.app.tgtg.model.remote.support.response.SupportPictureUploadResponse
import com.app.tgtg.model.remote.token.PushToken
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestTokenRequest
import com.app.tgtg.model.remote.user.requests.DeliveryAddressInfoResponse
import com.app.tgtg.model.remote.user.requests.DeliveryInfoRequest
import com.app.tgtg.model.remote.user.requests.DirectWebToAppLoginRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.user.requests.EmailChangeRequest
import com.app.tgtg.model.remote.user.requests.LoginByThirdPartyRequest
import com.app.tgtg.model.remote.user.requests.RedeemOrderRequest
import com.app.tgtg.model.remote.user.requests.ResendWelcomeEmailRequest
import com.app.tgtg.model.remote.user.requests.SignUpByEmailRequest
import com.app.tgtg.model.remote.user.requests.SignUpByThirdPartyRequest
import com.app.tgtg.model.remote.user.requests.UpdateUserAddressRequest
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate
import com.app.tgtg.model.remote.user.requests.UserReferralUpdateAcceptanceStateRequest
import com.app.tgtg.model.remote.user.response.Co2eSavedResponse
import com.app.tgtg.model.remote.user.response.DeliveryInfoResponse
import com.app.tgtg.model.remote.user.response.EmailAuthenticateResponse
import com.app.tgtg.model.remote.user.response.EmailSignupResponse
import com.app.tgtg.model.remote.user.response.EmailStatusResponse
import com.app.tgtg.model.remote.user.response.LoginResponse
import com.app.tgtg.model.remote.user.response.MePageResponse
import com.app.tgtg.model.remote.user.response.MoneySavedResponse
import com.app.tgtg.model.remote.user.response.PushNotificationSettingsRequestResponse
import com.app.tgtg.model.remote.user.response.StartupResponse
import com.app.tgtg.model.remote.user.response.UserAddressValidationResponse
import com.app.tgtg.model.remote.user.response.UserReferralResponse
import com.app.tgtg.model.remote.user.response.charity.CharityHomeResponse
import com.app.tgtg.model.remote.voucher.request.AddVoucherRequest
import com.app.tgtg.model.remote.voucher.response.AddNewVoucherResponse
import com.app.tgtg.model.remote.voucher.response.BasicVoucherList
import com.app.tgtg.model.remote.voucher.response.VoucherDetailsResponse
import com.app.tgtg.model.remote.voucher.response.VoucherFilterResponse
import com.app.tgtg.model.remote.widgets.request.FavouriteWidgetRequest
import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetResponse

/**
 * Methods are grouped by backend area under short section comments. The path segment after api
 * names the area and the next one its version, and versions differ between groups and sometimes
 * within one. Changing a version therefore means the request and response models must match that
 * server version. Every method but getEnvironmentList is a POST, including pure reads, so inputs
 * travel in the body or path and never as query parameters.
 */
interface ApiService {
    // App
    @POST("api/app/v1/onStartup")
    suspend fun getStartup(): Result<StartupResponse>

    @POST("api/app/v1/myStoreOnboardingSettings")
    suspend fun getMyStoreOnboardingSettings(): Result<MyStoreOnboardingSettingsResponse>

    /**
     * The static header withoutAuthorization: true is fixed at compile time and added to every
     * call of this method; callers cannot drop or change it per request. Only this method and
     * sendAnonymousTrackingEvents declare it, which sets them apart from every other endpoint
     * here.
     */
    @Headers("withoutAuthorization: true")
    @POST("api/app/v1/app_settings")
    suspend fun getAppSettings(): Result<AppSettings>

    /**
     * Unlike getAppSettings, this call carries no withoutAuthorization header, so it goes out like
     * the rest of the interface.
     */
    @POST("api/app/v1/user_settings")
    suspend fun getUserSettings(): Result<UserSettings>

    /**
     * Because the annotation holds a full URL, Retrofit sends this request to that host and
     * ignores the configured base URL. It is also the only GET in the interface, so it carries no
     * body.
     */
    @GET("https://meta.service.example/env/v1/list.json")
    suspend fun getEnvironmentList(): Result<EnvironmentListResult>

    // Auth
    @POST("api/auth/v4/signUpByEmail")
    suspend fun signUpByEmail(@Body data: SignUpByEmailRequest): Result<EmailSignupResponse>

    /**
     * Shares LoginResponse with the login methods below rather than EmailSignupResponse with
     * signUpByEmail, so its result is handled like a login result.
     */
    @POST("api/auth/v4/signUpByThirdParty")
    suspend fun signUpByThirdParty(@Body date: SignUpByThirdPartyRequest): Result<LoginResponse>

    /**
     * Answers with EmailAuthenticateResponse, not LoginResponse, so this call does not return the
     * same result type as the other login calls.
     */
    @POST("api/auth/v4/authByEmail")
    suspend fun authenticateByEmail(@Body data: EmailAuthenticateRequest): Result<EmailAuthenticateResponse>

    @POST("api/auth/v4/loginByDirectWebToAppLoginToken")
    suspend fun loginByDirectWebToAppToken(@Body data: DirectWebToAppLoginRequest): Result<LoginResponse>

    @POST("api/auth/v4/loginByThirdParty")
    suspend fun loginByThirdParty(@Body data: LoginByThirdPartyRequest): Result<LoginResponse>

    /**
     * loginByToken, loginByPollingId and loginByPin hit the three authByRequest endpoints and all
     * decode to LoginResponse; only the request body type differs, so their results can be handled
     * alike.
     */
    @POST("api/auth/v4/authByRequestToken")
    suspend fun loginByToken(@Body data: AuthByRequestTokenRequest): Result<LoginResponse>

    @POST("api/auth/v4/authByRequestPollingId")
    suspend fun loginByPollingId(@Body data: AuthByRequestPollingIdRequest): Result<LoginResponse>

    @POST("api/auth/v4/authByRequestPin")
    suspend fun loginByPin(@Body data: AuthByRequestPinRequest): Result<LoginResponse>

    /**
     * The only method declared without Result. A suspend function returning Unit has no value to
     * carry a failure in, so an HTTP or I/O failure can only reach the caller as a thrown
     * exception, and callers must catch it themselves.
     */
    @POST("api/auth/v4/logout")
    suspend fun logout()

    // User
    @POST("api/user/v2/mePage")
    suspend fun getMePage(): Result<MePageResponse>

    /**
     * Takes no body, like getMePage; the two endpoints return different response types and are not
     * interchangeable.
     */
    @POST("api/user/v2/profileDetails")
    suspend fun getProfileDetails(): Result<ProfilePageResponse>

    @POST("api/user/v2/getPushNotificationSettings")
    suspend fun getPushNotificationSettings(): Result<PushNotificationSettingsRequestResponse>

    @POST("api/user/v2/getEmailStatus")
    suspend fun getEmailStatus(): Result<EmailStatusResponse>

    /**
     * The answer is kept as a raw OkHttp ResponseBody, so nothing is decoded. A caller that keeps
     * it should read or close it once, as OkHttp requires of response bodies; the same holds for
     * every ResponseBody result below.
     */
    @POST("api/user/v2/emailChangeRequest")
    suspend fun requestEmailChange(@Body newEmail: EmailChangeRequest): Result<ResponseBody>

    @POST("api/user/v2/resendWelcomeEmail")
    suspend fun resendWelcomeEmail(@Body resendWelcomeEmailRequest: ResendWelcomeEmailRequest): Result<ResponseBody>

    @POST("api/user/v2/confirmEmail/{token}")
    suspend fun confirmEmail(@Path("token", encoded = true) token: String): Result<ResponseBody>

    @POST("api/user/v2/getDeliveryInfo")
    suspend fun getDeliveryInfo(@Body itemId: DeliveryInfoRequest): Result<DeliveryInfoResponse>

    /**
     * Returns the same UserAddressValidationResponse as validateAndSetOrderAddress, which posts a
     * UserAddress against a single order instead.
     */
    @POST("api/user/v2/updateDeliveryAddress")
    suspend fun updateDeliveryAddress(@Body userAddress: UpdateUserAddressRequest): Result<UserAddressValidationResponse>

    /**
     * The same model is both sent and returned. A settings object read with
     * getPushNotificationSettings can therefore be edited and posted back without conversion.
     */
    @POST("api/user/v2/updatePushNotificationSettings")
    suspend fun updatePushNotificationSettings(
        @Body data: PushNotificationSettingsRequestResponse,
    ): Result<PushNotificationSettingsRequestResponse>

    /**
     * Sends a UserData and decodes a UserData in reply, so one model serves both directions.
     */
    @POST("api/user/v2/update")
    suspend fun updateUser(@Body data: UserData): Result<UserData>

    @POST("api/user/v2/updateUserReferralAcceptanceState")
    suspend fun updateReferralAcceptanceState(
        @Body data: UserReferralUpdateAcceptanceStateRequest,
    ): Result<UserReferralResponse>

    @POST("api/user/favorite/v1/{itemId}/update")
    suspend fun setFavorite(@Path("itemId", encoded = true) itemId: String?, @Body data: SetFavoriteRequest): Result<ResponseBody>

    @POST("api/user/badge")
    suspend fun getUserBadges(): Result<UserBadgesResponse>

    /**
     * Details for a single badge need a UserBadgeDetailsRequest body, while getUserBadges above
     * takes no input.
     */
    @POST("api/user/badge/getBadge")
    suspend fun getUserBadgeDetails(@Body data: UserBadgeDetailsRequest): Result<UserBadgeDetailsResponse>

    // Item
    @POST("api/item/v8/count/")
    suspend fun countItems(@Body request: ListItemRequest): Result<Int>

    @POST("api/item/v8/")
    suspend fun listItems(
            @Body request: ListItemRequest,
            @Header("X-TimezoneOffset") timezoneOffset: String?,
            @Header("X-24HourFormat") timeFormat: String?
    ): Result<ListItemResponse>

    /**
     * Declared as Result<out BasicItem>, so the payload may be any subtype of BasicItem, as
     * produced by the converter. Callers that need a specific subtype must check for it.
     */
    @POST("api/item/v8/{itemId}")
    suspend fun getItem(
        @Path("itemId", encoded = true) itemId: String?,
        @Body request: ItemRequest,
        @Header("X-TimezoneOffset") timezoneOffset: String?,
        @Header("X-24HourFormat") timeFormat: String?
    ): Result<out BasicItem>

    /**
     * getPriceSpecifications and getExtendedPriceSpecifications hit sibling endpoints under the
     * same item path with distinct request and response types. Switching between them means
     * changing both models.
     */
    @POST("api/item/v8/{itemId}/getPriceSpecifications")
    suspend fun getPriceSpecifications(
            @Path("itemId", encoded = true) itemId: String?,
            @Body request: PriceSpecificationsRequest
    ): Result<PriceSpecifications>

    @POST("api/item/v8/{itemId}/getExtendedPriceSpecifications")
    suspend fun getExtendedPriceSpecifications(
        @Path("itemId", encoded = true) itemId: String?,
        @Body request: ExtendedPriceSpecificationsRequest
    ): Result<ExtendedPriceSpecification>

    /**
     * The only item call without a body; the item id in the path is its whole input.
     */
    @POST("api/item/v8/{itemId}/getDeliveryAddressInfo")
    suspend fun getDeliveryAddressInfo(@Path("itemId", encoded = true) itemId: String?): Result<DeliveryAddressInfoResponse>

    /**
     * Decodes to ListItemResponse, the same type listItems returns, so one list-handling path can
     * consume both.
     */
    @POST("api/item/v8/recommendations")
    suspend fun getRecommendations(
            @Body request: RecommendationsListRequest,
            @Header("X-TimezoneOffset") timezoneOffset: String?,
            @Header("X-24HourFormat") timeFormat: String?
    ): Result<ListItemResponse>

    // Store
    @POST("api/store/v4/{storeId}")
    suspend fun getStore(@Path("storeId", encoded = true) storeId: String?, @Body request: StoreRequest): Result<StoreInformation>

    /**
     * Posts to the map API path although it sits in the Store group; it takes no parameters.
     */
    @POST("api/map/v1/listAllBusinessLocationPicker")
    suspend fun listBusinessLocations(): Result<StoreLocationListResult>

    // Discover
    @POST("api/discover/v1/bucket")
    suspend fun discoverSingleBucket(
            @Body data: DiscoverSingleBucketRequest,
            @Header("X-TimezoneOffset") timezoneOffset: String?,
            @Header("X-24HourFormat") timeFormat: String?
    ): Result<DiscoverSingleBucketResponse>

    /**
     * Returns every bucket in one response, while discoverSingleBucket fetches one bucket through
     * its own request type. Both send the same optional time-format headers.
     */
    @POST("api/discover/v1/")
    suspend fun discoverAllBuckets(
            @Body data: DiscoverAllBucketsRequest,
            @Header("X-TimezoneOffset") timezoneOffset: String?,
            @Header("X-24HourFormat") timeFormat: String?
    ): Result<DiscoverAllBucketsResponse>

    // Order
    @POST("api/order/v7/active")
    suspend fun getActiveOrders(@Body request: ListActiveOrdersRequest): Result<OrderListResult>

    /**
     * Decodes to OrderListMonthlyResult, whereas getActiveOrders decodes to OrderListResult, so
     * the full and active order lists arrive in different shapes.
     */
    @POST("api/order/v7/")
    suspend fun listOrders(@Body request: ListOrdersRequest): Result<OrderListMonthlyResult>

    @POST("api/order/v7/{orderId}")
    suspend fun getOrder(@Path("orderId", encoded = true) orderId: String): Result<OrderResult>

    /**
     * Uses the same orderId as getOrder but decodes to OrderInfo instead of the full OrderResult.
     */
    @POST("api/order/v7/{orderId}/status")
    suspend fun getOrderStatus(@Path("orderId", encoded = true) orderId: String): Result<OrderInfo>

    @POST("api/order/v7/create/{itemId}")
    suspend fun createOrder(
        @Path("itemId", encoded = true) itemId: String,
        @Body createOrder: CreateOrderRequest,
    ): Result<CreateOrderResponse>

    /**
     * createOrder posts to the v7 endpoint with CreateOrderRequest, and this one posts to v8 with
     * CreateOrderRequestV8. Both decode to CreateOrderResponse, so that model must fit the replies
     * of both server versions.
     */
    @POST("api/order/v8/create/{itemId}")
    suspend fun createOrderV8(
            @Path("itemId", encoded = true) itemId: String,
            @Body createOrder: CreateOrderRequestV8,
    ): Result<CreateOrderResponse>

    /**
     * abortOrder and cancelOrder both send a CancelOrderRequest to v8 endpoints. They differ in
     * path suffix and response type, AbortOrderResponse versus CancelOrderResponse.
     */
    @POST("api/order/v8/{orderId}/abort")
    suspend fun abortOrder(
            @Path("orderId", encoded = true) orderId: String,
            @Body cancelOrderRequest: CancelOrderRequest,
    ): Result<AbortOrderResponse>

    @POST("api/order/v7/{orderId}/pay")
    suspend fun payOrder(
        @Path("orderId", encoded = true) orderId: String,
        @Body createPayment: CreatePaymentRequest,
    ): Result<LegacyPaymentResponse>

    /**
     * payOrder on v7 answers with LegacyPaymentResponse, and this v8 call answers with
     * PaymentResponse. Both take a single orderId in the path, with the rest carried by their
     * different request types.
     */
    @POST("api/order/v8/{orderId}/pay")
    suspend fun payMultipleOrders(
        @Path("orderId", encoded = true) orderId: String,
        @Body createPayment: CreateMultiPaymentRequest,
    ): Result<PaymentResponse>

    @POST("api/order/v7/{orderId}/redeem")
    suspend fun redeemOrder(
            @Path("orderId", encoded = true) orderId: String,
            @Body redeemOrderRequest: RedeemOrderRequest
    ): Result<RedeemResponse>

    @POST("api/order/v8/{orderId}/cancel")
    suspend fun cancelOrder(
            @Path("orderId", encoded = true) orderId: String,
            @Body cancelOrderRequest: CancelOrderRequest
    ): Result<CancelOrderResponse>

    /**
     * rateOrder, submitWouldBuyAgain and markOrderNotCollected return a raw ResponseBody, so
     * callers usually look only at whether the Result succeeded.
     */
    @POST("api/order/v7/{orderId}/rate")
    suspend fun rateOrder(
        @Path("orderId", encoded = true) orderId: String,
        @Body orderRating: OrderRatingItem,
    ): Result<ResponseBody>

    @POST("api/order/v7/{orderId}/validateAndSetAddress")
    suspend fun validateAndSetOrderAddress(
        @Path("orderId", encoded = true) orderId: String,
        @Body userAddress: UserAddress,
    ): Result<UserAddressValidationResponse>

    @POST("api/order/v7/{orderId}/wouldBuyAgain")
    suspend fun submitWouldBuyAgain(
        @Path("orderId", encoded = true) orderId: String,
        @Body wouldBuyAgainRequest: WouldBuyAgainRequest,
    ): Result<ResponseBody>

    /**
     * Sends no body; orderId in the path is the only input. markInvitationOrderNotCollected does
     * the same for an order reached through an invitation id.
     */
    @POST("api/order/v7/{orderId}/markNotCollected")
    suspend fun markOrderNotCollected(
        @Path("orderId", encoded = true) orderId: String,
    ): Result<ResponseBody>

    @POST("api/order/v7/{orderId}/charityPickupDocumentUrl")
    suspend fun getCharityPickupDocumentUrl(
        @Path("orderId", encoded = true) orderId: String,
    ): Result<CharityPickupDocumentResponse>

    /**
     * The path slot here is receiptId rather than orderId, so the caller must pass that
     * identifier, and it must be non-null despite the String? type.
     */
    @POST("api/order/v7/{receiptId}/sendOrderConfirmedEmail")
    suspend fun sendOrderConfirmedEmail(
        @Path("receiptId", encoded = true) receiptId: String?,
        @Body data: OrderConfirmedEmailRequest,
    ): Result<ResponseBody>

    // Invitations
    @POST("api/invitation/v1/order/{orderId}")
    suspend fun getInvitation(
        @Path("orderId", encoded = true) orderId: String,
    ): Result<Invitation?>

    /**
     * getInvitation above and regretInvitation declare Result<Invitation?>, so their payload may
     * be null. This method, acceptInvitation, fulfillInvitation and disableInvitation declare a
     * non-null Invitation.
     */
    @POST("api/invitation/v1/order/{orderId}/createOrEnable")
    suspend fun createOrEnableInvitation(
        @Path("orderId", encoded = true) orderId: String,
    ): Result<Invitation>

    @POST("api/invitation/v1/{invitationExternalId}/accept")
    suspend fun acceptInvitation(
            @Path("invitationExternalId", encoded = true) invitationExternalId: String
    ): Result<Invitation>

    /**
     * acceptInvitation and getInvitationFromLink take invitationExternalId in the path, while the
     * calls below take invitationId. Callers must pass the id each path names.
     */
    @POST("api/invitation/v1/order/fromLink/{invitationExternalId}")
    suspend fun getInvitationFromLink(
            @Path("invitationExternalId", encoded = true) invitationExternalId: String
    ): Result<InvitationFromDeeplinkResponse>

    @POST("api/invitation/v1/{invitationId}/regret")
    suspend fun regretInvitation(
            @Path("invitationId", encoded = true) invitationId: String
    ): Result<Invitation?>

    /**
     * Resolves an invitation id to OrderResult, the same model getOrder returns, so invitation
     * orders can be handled like the user's own orders.
     */
    @POST("api/invitation/v1/order/getOrder/{invitationId}")
    suspend fun getInvitationOrder(
            @Path("invitationId", encoded = true) invitationId: String
    ): Result<OrderResult>

    @POST("api/invitation/v1/order/markNotCollected/{invitationId}")
    suspend fun markInvitationOrderNotCollected(
            @Path("invitationId", encoded = true) invitationId: String
    ): Result<ResponseBody>

    /**
     * The only invitation call with a body; the FulfillmentRequest travels alongside the path id.
     */
    @POST("api/invitation/v1/{invitationId}/fulfill")
    suspend fun fulfillInvitation(
            @Path("invitationId", encoded = true) invitationId: String,
            @Body fulfillReq: FulfillmentRequest
    ): Result<Invitation>

    @POST("api/invitation/v1/{invitationId}/disable")
    suspend fun disableInvitation(
            @Path("invitationId", encoded = true) invitationId: String
    ): Result<Invitation>

    // Manufacturer item
    @POST("api/manufactureritem/v2/")
    suspend fun getManufacturerItemsV2(
            @Body data: ManufacturerItemsV2Request
    ): Result<ManufacturerItemsV2Response>

    /**
     * getManufacturerItems on v1 and getManufacturerItemsV2 on v2 use different request and
     * response types, and each works only with its own version's models.
     */
    @POST("api/manufactureritem/v1/")
    suspend fun getManufacturerItems(
            @Body data: ManufacturerItemsRequest
    ): Result<ManufacturerItemsResponse>

    /**
     * Carries no body and so no time value; any seen-time recorded must come from the server side.
     */
    @POST("api/manufactureritem/v2/updateUserTooltipSeenTime")
    suspend fun updateTooltipSeenTime(): Result<ResponseBody>

    // Support
    @POST("api/support/v2/consumer/")
    suspend fun createConsumerSupportRequest(
            @Body request: ConsumerSupportRequest
    ): Result<ConsumerSupportResponse>

    @POST("api/support/v2/consumer/{supportRequestId}/confirm")
    suspend fun confirmSupportRequest(
            @Path("supportRequestId", encoded = true) supportRequestId: String?
    ): Result<ResponseBody>

    @Multipart
    @POST("api/support/v2/uploading/files")
    suspend fun uploadSupportPictures(
            @Part imageFile: List<@JvmSuppressWildcards MultipartBody.Part>?
    ): Result<SupportPictureUploadResponse>

    @POST("api/support/v2/consumer/refund/choice")
    suspend fun submitRefundChoice(
            @Body request: ConsumerRefundChoiceRequest
    ): Result<RefundResponse>

    /**
     * Business support goes to a v1 endpoint and returns a raw ResponseBody, while the consumer
     * support calls above use v2 with typed responses.
     */
    @POST("api/support/v1/business/")
    suspend fun createBusinessSupportRequest(
        @Body request: BusinessSupportRequest
    ): Result<ResponseBody>

    // Voucher
    @POST("api/voucher/v4/active")
    suspend fun getActiveVouchers(): Result<BasicVoucherList>

    /**
     * getActiveVouchers and getUsedVouchers share BasicVoucherList, so one list model serves both
     * states.
     */
    @POST("api/voucher/v4/used")
    suspend fun getUsedVouchers(): Result<BasicVoucherList>

    @POST("api/voucher/v4/{voucherId}")
    suspend fun getVoucher(@Path("voucherId", encoded = true) voucherId: String?): Result<VoucherDetailsResponse>

    /**
     * Uses the same voucherId as getVoucher but returns the voucher's store filter list instead of
     * its details.
     */
    @POST("api/voucher/v4/{voucherId}/storeFilterList")
    suspend fun getVoucherStoreFilters(
            @Path("voucherId", encoded = true) voucherId: String?
    ): Result<VoucherFilterResponse>

    /**
     * Adding a voucher sends all input in AddVoucherRequest; no path id is involved.
     */
    @POST("api/voucher/v4/add")
    suspend fun addVoucher(
            @Body request: AddVoucherRequest
    ): Result<AddNewVoucherResponse>

    // Payment
    @POST("api/payment/v4/order/{orderId}")
    suspend fun getOrderPayment(
        @Path("orderId", encoded = true) orderId: String,
    ): Result<PaymentResponse>

    @POST("api/payment/v4/{paymentId}")
    suspend fun getPayment(
        @Path("paymentId", encoded = true) paymentId: String,
    ): Result<Payments>

    /**
     * getPayment and authorizePayment use the v4 payment API and return Payments.
     * authorizeLegacyPayment below sends the same AdditionalAuthRequest to v3 and returns
     * LegacyPaymentResponse, the type payOrder also returns.
     */
    @POST("api/payment/v4/{paymentId}/additionalAuthorization")
    suspend fun authorizePayment(
        @Path("paymentId", encoded = true) paymentId: String,
        @Body extraAuth: AdditionalAuthRequest
    ): Result<Payments>

    /**
     * The biometrics endpoint appears only under the v3 payment path.
     */
    @POST("api/payment/v3/{paymentId}/biometrics")
    suspend fun getPaymentBiometrics(
            @Path("paymentId", encoded = true) paymentId: String
    ): Result<BiometricsResponse>

    @POST("api/payment/v3/{paymentId}/additionalAuthorization")
    suspend fun authorizeLegacyPayment(
            @Path("paymentId", encoded = true) paymentId: String,
            @Body extraAuth: AdditionalAuthRequest
    ): Result<LegacyPaymentResponse>

    @POST("api/paymentMethod/v2")
    suspend fun getSavedPaymentMethods(): Result<SavedPaymentMethodsResponse>

    /**
     * The card to delete is named in DeleteCardRequest, not in the path, unlike most delete-like
     * calls here that key on a path id.
     */
    @POST("api/paymentMethod/v2/savedpaymentmethod/delete")
    suspend fun deleteSavedPaymentMethod(
            @Body deleteCardRequest: DeleteCardRequest
    ): Result<DeleteCardResponse>

    /**
     * itemId in the path and PaymentMethodsRequest in the body together select the methods
     * returned; itemId must be non-null despite its type.
     */
    @POST("api/paymentMethod/v1/item/{itemId}")
    suspend fun getItemPaymentMethods(
            @Path("itemId", encoded = true) itemId: String?, @Body data: PaymentMethodsRequest
    ): Result<PaymentMethodsResponse>

    // Hidden stores
    @POST("api/hiddenstore/v2/unlock")
    suspend fun unlockHiddenStore(@Body request: UnlockHiddenStoreRequest): Result<UnlockHiddenStoreResponse>

    /**
     * unlockHiddenStore and removeHiddenStore both post to v2, each with its own request and
     * response types.
     */
    @POST("api/hiddenstore/v2/remove")
    suspend fun removeHiddenStore(@Body request: RemoveHiddenStoreRequest): Result<RemoveHiddenStoreResponse>

    // Tracking
    @POST("api/tracking/v1/events")
    suspend fun sendTrackingEvents(@Body request: TrackingEventsRequest): Result<ResponseBody>

    /**
     * Carries the same static withoutAuthorization header as getAppSettings. sendTrackingEvents
     * above posts a TrackingEventsRequest to the non-anonymous endpoint without that header.
     */
    @Headers("withoutAuthorization: true")
    @POST("api/tracking/v1/anonymousEvents")
    suspend fun sendAnonymousTrackingEvents(@Body request: ConsentScreenEventRequest): Result<ResponseBody>

    // Impact
    @POST("api/impact/v1/moneySaved")
    suspend fun getMoneySaved(): Result<MoneySavedResponse>

    /**
     * getMoneySaved and getCo2eSaved take no input and return separate totals models.
     */
    @POST("api/impact/v1/co2eSaved")
    suspend fun getCo2eSaved(): Result<Co2eSavedResponse>

    // Push token
    @POST("api/app/v1/savePushToken")
    suspend fun savePushToken(@Body pushToken: PushToken): Result<ResponseBody>

    // Map Search
    @POST("api/itemmap/v1/clusters")
    suspend fun getMapClusters(@Body mapClustersRequest: MapClustersRequest): Result<MapClustersResponse>

    @POST("api/location/v1/search")
    suspend fun searchLocation(@Body locationRequest: LocationRequest): Result<SearchLocationResponse>

    /**
     * searchLocation sends a LocationRequest, while this call sends a bare GeoLocation as the
     * whole body and decodes a ReverseLookupResponse.
     */
    @POST("api/location/v1/lookup")
    suspend fun reverseLookupLocation(@Body location: GeoLocation): Result<ReverseLookupResponse>

    // GDPR
    @POST("api/gdpr/v1/{userId}/exportUserData")
    suspend fun exportUserData(@Path("userId", encoded = true) userId: String?, @Body data: ExportUserRequest): Result<ResponseBody>

    /**
     * deleteUser and exportUserData both put userId in the path with a body object beside it; as
     * with every path value, userId must be non-null and is not percent-encoded. getCharityHome,
     * at the end of the interface, is the one path here starting with '/'. Retrofit resolves such
     * a path from the host root, dropping any path the base URL carries.
     */
    @POST("api/gdpr/v1/{userId}/deleteUser")
    suspend fun deleteUser(@Path("userId", encoded = true) userId: String?, @Body data: DeleteUserRequest): Result<ResponseBody>

    // User demographics
    @POST("api/user/demographics/update")
    suspend fun updateDemographics(@Body data: UserDemographicsUpdate): Result<ResponseBody>

    // Widgets
    @POST("api/widget/v1/getfavorites")
    suspend fun getFavouriteWidgets(@Body data: FavouriteWidgetRequest): Result<FavouriteWidgetResponse>

    // CharityHome
    @POST("/api/charity/v1/home")
    suspend fun getCharityHome(): Result<CharityHomeResponse>
}
