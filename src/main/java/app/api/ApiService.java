/*
 * Declares the app's server calls as form-encoded POST endpoints and builds a Retrofit service
 * over one shared OkHttp client. The client's interceptor adds an ApiKey header to every outgoing
 * request. It reads ApiKeyStore when each request is sent, so a key set after the client was built
 * still applies. Callers get a Call from a create()d service, then enqueue it, and Gson turns the
 * JSON reply into the declared type.
 */
package app.api;

import com.zaldeto.arccustomerapp.model.course.CourseListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.CheckinDO;
import com.zaldeto.arccustomerapp.model.home.HomeDO;

import app.util.ApiKeyStore;
import lib.shared.common.util.ApiConstants;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The app's API. Every request carries the key from ApiKeyStore.
 */
public interface ApiService {

    /**
     * Fields in an interface are implicitly static and final, so every service that create()
     * returns shares this one client and its interceptor.
     */
    OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("ApiKey", ApiKeyStore.getInstance().getKey()).build()))
            .build();

    /**
     * A service on the API address as it is set now.
     */
    static ApiService create() {
        // Nothing is cached here: each call builds a new Retrofit on the shared client, and Gson
        // maps the response fields onto the DO classes by name.
        return new Retrofit.Builder()
                .baseUrl(ApiConstants.BASE_URL)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * This is the only endpoint here that takes headers per call; pageNumber is sent in the form
     * body as its decimal text.
     */
    @FormUrlEncoded
    @POST("courses")
    Call<CourseListDO> courseList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                  @Field("userId") String userId, @Field("categoryId") String categoryId,
                                  @Field("search") String search, @Field("pageNumber") int pageNumber,
                                  @Field("showBoughtCourses") String showBoughtCourses);

    @FormUrlEncoded
    @POST("scan")
    Call<CheckinDO> scanCode(@Field("code") String code, @Field("userId") String userId);

    @FormUrlEncoded
    @POST("reset")
    Call<Void> resetData(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("home")
    Call<HomeDO> home(@Field("userId") String userId);
}
