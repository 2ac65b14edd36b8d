/*
 * Builds one Retrofit-backed ApiService and caches it for the whole app. getInstance creates the
 * singleton lazily, and its constructor calls getService. getService builds an OkHttp client with
 * three interceptors, UserManager's cookie jar and 30-second timeouts. It then puts that client
 * into a Retrofit with Gson conversion and the LiveData call adapter. Every later call returns the
 * same service, so all requests share one client, one cookie jar and one interceptor chain.
 */
package app.api;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import meta.uemapp.gfy.appcode.AppConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {

    /**
     * single class instance
     */
    public static volatile ApiClient instance;

    /**
     * Set once by getService and reused afterwards, so every request made through it goes through
     * the same OkHttp client.
     */
    public ApiService apiService;

    public ApiClient() {

        // Because the constructor builds the service, an instance returned by getInstance already
        // has apiService set, and callers may read the field directly.
        getService();

    }

    /**
     * single instance
     *
     * @return ApiClient
     */
    public static ApiClient getInstance() {

        // Double-checked locking. The outer check skips the lock once the instance exists. The
        // inner check stops two threads that both saw null from each building a client. The
        // volatile field makes the constructed instance visible to other threads.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }

        return instance;
    }

    /**
     * single retrofit api service
     *
     * @return ApiService
     */
    public final ApiService getService() {

        if (apiService == null) {
            synchronized (ApiClient.class) {
                // The same double-checked pattern as getInstance, locking on the class object, so
                // the client and Retrofit are built at most once.
                if (apiService == null) {

                    HttpLoggingInterceptor loggerInterceptor = new HttpLoggingInterceptor(

                            new HttpLoggingInterceptor.Logger() {
                                @Override
                                public void log(String message) {
                                }

                            });
                    // At BODY level the interceptor reads and formats full request and response
                    // bodies, then passes each line to the logger above.
                    loggerInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

                    Interceptor headerInterceptor = new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // addHeader appends and does not replace, so a header already on the
                            // request gains a second value rather than being overwritten.
                            Request.Builder builder = chain.request().newBuilder()
                                    .addHeader("content-type", "application/json");

                            // The token is read on every request, not when the client is built, so
                            // a token set or cleared later applies to the next call. No
                            // Authorization header is sent while the token is null or empty.
                            if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
                                builder.addHeader("Authorization", "Bearer " + UserManager.getInstance().getToken());
                            }
                            builder.addHeader("app-version", AppConfig.getAppVersion());
                            builder.addHeader("app-os", "android");
                            return chain.proceed(builder.build());
                        }
                    };

                    // Interceptors run in the order they are added. The server interceptor sees
                    // each request first, the header interceptor adds its headers next, and the
                    // logger sees the request last with those headers on it. Responses pass back
                    // through them in reverse order.
                    OkHttpClient httpClient = new OkHttpClient.Builder()
                            .addInterceptor(AppConfig.SERVER_INTERCEPTOR)
                            .addInterceptor(headerInterceptor)
                            .addInterceptor(loggerInterceptor)
                            .cookieJar(UserManager.getInstance().mCookieJar)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .build();


                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    retrofitBuilder.client(httpClient);
                    // Relative paths in ApiService resolve against this base; a method with an
                    // @Url parameter uses the caller's full address instead.
                    retrofitBuilder.baseUrl("https://api.example/");
                    retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
                    // This factory only accepts return types of the form LiveData<BaseModel<T>>,
                    // so every ApiService method must be declared that way.
                    retrofitBuilder.addCallAdapterFactory(new LiveDataCallAdapterFactory());
                    Retrofit retrofit = retrofitBuilder.build();
                    apiService = retrofit.create(ApiService.class);
                }
            }
        }
        return apiService;
    }
}
