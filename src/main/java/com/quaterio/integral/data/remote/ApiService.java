/*
 * Declares the app's HTTP calls for Retrofit. Each method returns an RxJava Observable that sends
 * one request when subscribed and emits the parsed reply: a Status, or a subclass whose data field
 * holds the payload. Form posts send each @Field as a url-encoded pair, and GET calls put their
 * @Query values in the URL. The register, contract-send and upload calls carry bodies the caller
 * has already built. Relative paths resolve against the base URL of the Retrofit instance that
 * creates this interface.
 */
package com.quaterio.integral.data.remote;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.UserResponse;
import com.quaterio.integral.data.remote.response.global.CityResponse;
import com.quaterio.integral.data.remote.response.global.ContractDetailResponse;
import com.quaterio.integral.data.remote.response.global.ContractImageResponse;
import com.quaterio.integral.data.remote.response.global.ContractResponse;
import com.quaterio.integral.data.remote.response.global.DraftResponse;
import com.quaterio.integral.data.remote.response.global.SignImageResponse;
import com.quaterio.integral.data.remote.response.global.UpdateFileResponse;
import com.quaterio.integral.data.remote.response.global.UpdateImageResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Every endpoint of the server. Form posts are signed by ApiClient; the register and upload paths
 * are exempt from signing, as ApiClient names them.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("api/sms/send")
    Observable<Status> sendSmsCode(@Field("phone") String phone, @Field("type") String type);

    @FormUrlEncoded
    @POST("api/sms/check")
    Observable<Status> checkSmsCode(@Field("phone") String phone, @Field("code") String code, @Field("type") String type);

    /**
     * A null smsCode or password is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<UserResponse> login(@Field("phone") String phone, @Field("smsCode") String sms, @Field("password") String pwd);

    @POST("api/user/register")
    Observable<Status> register(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/user/resetPassword")
    Observable<Status> resetPassword(@Field("phone") String phone, @Field("smsCode") String sms, @Field("password") String pwd);

    @GET("api/user/info")
    Observable<UserResponse> getUserInfo();

    /**
     * Null arguments are dropped from the form, so only the non-null values reach the server.
     */
    @FormUrlEncoded
    @POST("api/user/update")
    Observable<Status> updateUserInfo(@Field("username") String username, @Field("email") String email, @Field("gender") String gender,
                                      @Field("photoUrl") String photoUrl, @Field("nickname") String nickname);

    @FormUrlEncoded
    @POST("api/user/modifyPwd")
    Observable<Status> modifyPwd(@Field("name") String name, @Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd);

    /**
     * Each MultipartBody.Part in the list becomes its own part of a single multipart request.
     */
    @Multipart
    @POST("api/file/uploadImgsToQiniu")
    Observable<UpdateImageResponse> uploadImage(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/file/uploadFileToQiniu")
    Observable<UpdateFileResponse> uploadFile(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("api/suggestion")
    Observable<Status> submitSuggestion(@Field("theme") String theme, @Field("describe") String describe, @Field("orderNumber") String orderNumber,
                                        @Field("servicePhone") String servicePhone, @Field("email") String email,
                                        @Field("enterpriseName") String enterpriseName);

    @FormUrlEncoded
    @POST("api/auth/identity")
    Observable<Status> submitIdentity(@Field("name") String name, @Field("cardNum") String cardNum, @Field("frontImg") String frontImg,
                                      @Field("backImg") String backImg);

    @FormUrlEncoded
    @POST("api/auth/company")
    Observable<Status> submitCompany(@FieldMap Map<String, Object> company);

    /**
     * Both ints are always sent, 0 included, since primitives cannot be null.
     */
    @GET("api/region/list")
    Observable<CityResponse> getCityList(@Query("parentId") int parentId, @Query("level") int level);

    /**
     * Retrofit repeats the pageUrls key once per list element, in list order.
     */
    @FormUrlEncoded
    @POST("api/contract/submit")
    Observable<Status> submitContract(@Field("name") String name, @Field("url") String url, @Field("pageUrls") List<String> pageUrls);

    @GET("api/contract/drafts")
    Observable<DraftResponse> getDraftList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * A null modelId leaves the parameter out of the URL entirely.
     */
    @GET("api/contract/pages")
    Observable<ContractImageResponse> getContractImages(@Query("modelId") Long modelId);

    @FormUrlEncoded
    @POST("api/contract/checkRecipient")
    Observable<Status> checkRecipient(@Field("name") String name, @Field("phone") String phone, @Field("sendType") String sendType);

    /**
     * As with register, the body goes out exactly as built, so its layout is set by the caller.
     */
    @POST("api/contract/send")
    Observable<Status> sendContract(@Body RequestBody contract);

    /**
     * Null strings drop their parameter while limit and page are always sent; personal "1", the
     * other strings null, limit 10 and page 1 give api/contract/list?personal=1&limit=10&page=1.
     */
    @GET("api/contract/list")
    Observable<ContractResponse> getContractList(@Query("personal") String personal, @Query("type") String type,
                                                 @Query("accountType") String accountType, @Query("keyword") String keyword,
                                                 @Query("limit") int limit, @Query("page") int page);

    @GET("api/contract/detail")
    Observable<ContractDetailResponse> getContractDetail(@Query("id") Long id);

    /**
     * id is a boxed Long, so a null id is left out of the form instead of failing.
     */
    @FormUrlEncoded
    @POST("api/contract/signed")
    Observable<Status> signContract(@Field("id") Long id, @Field("url") String url);

    @FormUrlEncoded
    @POST("api/sign/save")
    Observable<Status> saveSign(@Field("url") String url);

    @GET("api/sign/image")
    Observable<SignImageResponse> getSignImage();
}
