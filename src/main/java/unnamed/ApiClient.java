/*
 * Builds one shared Retrofit service on an OkHttp client, created lazily the first time
 * getInstance is called. The constructor loads the user preferences first, because the auth
 * interceptor reads the token from them on every request. It then builds the TLS context, the HTTP
 * client and Retrofit, in that order. Each call passes through the auth interceptor, which may
 * rewrite the URL or body through RequestRewriter and adds headers, and then through the response
 * interceptor, which buffers the whole body. Responses are cached on disk under the external cache
 * directory.
 */
package unnamed;

import android.text.TextUtils;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.quaterio.integral.APP;
import com.quaterio.integral.data.remote.ApiService;
import com.quaterio.integral.global.SystemConst;
import com.quaterio.integral.utils.RequestRewriter;
import com.quaterio.integral.utils.UserPrefs;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private Retrofit             retrofit;
    private ApiService           apiService;
    /**
     * Volatile, so a thread that sees a non-null value in double-checked locking also sees the
     * fully built client.
     */
    private static volatile ApiClient instance;
    private UserPrefs userStore;

    private ApiClient() {
        userStore = APP.getInstance().getPrefs();
        okhttp3.Authenticator authenticator = createAuthenticator();
        // If any of the three caught exceptions occurs, this is null, and createHttpClient then
        // throws a NullPointerException when it asks for the socket factory.
        SSLContext sslContext = createSslContext();
        okhttp3.OkHttpClient httpClient = createHttpClient(authenticator, sslContext);
        retrofit = createRetrofit(httpClient);
        apiService = retrofit.create(ApiService.class);
    }

    public static ApiClient getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each building a client.
        if ((null == instance)) synchronized (ApiClient.class) {
            if (null == instance)  instance = new ApiClient();
        }
        return instance;
    }

    // answers authentication challenges without retrying the request
    private okhttp3.Authenticator createAuthenticator() {
        return new okhttp3.Authenticator() {
            @Override
            public okhttp3.Request authenticate(okhttp3.Route route, okhttp3.Response response) throws IOException {
                return null;
            }
        };
    }
    // add auth token to every request
    private okhttp3.Interceptor createAuthInterceptor() {
        return new okhttp3.Interceptor() {
            @Override
            public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                okhttp3.Request request = chain.request();
                String method = request.method();
                String url = request.url().toString();
                
                // A URL containing any of these three substrings skips rewriting but still gets
                // the headers below. For example, a GET to a register path goes out unchanged.
                if( !url.contains("register") && !url.contains("uploadImgsToQiniu") && !url.contains("uploadFileToQiniu")) {
                    // GET and PUT have only their URL rewritten, and a PUT body is left as it is.
                    // Other methods, such as DELETE, pass through without rewriting.
                    if( TextUtils.equals(method, "GET") || TextUtils.equals(method, "PUT") ) {
                        okhttp3.Request.Builder newBuilder = request.newBuilder();
                        String rewrittenUrl = RequestRewriter.rewriteUrl(url);
                        newBuilder.url(rewrittenUrl);
                        request = newBuilder.build();
                    }
                    else if( TextUtils.equals(method, "POST") ) {
                        // A POST is rewritten only when it has a body.
                        if( null != request.body() ) { 
                            request = RequestRewriter.rewriteRequest(request);
                        }
                    }
                }
                
                // The builder comes from the request that may have been rewritten, so the headers
                // are added to the version that is actually sent.
                okhttp3.Request.Builder newBuilder = request.newBuilder();

                    // 添加header   
                    newBuilder.addHeader("Authorization", "Bearer "+userStore.getToken());
                    newBuilder.addHeader("Platform", "2");

                request = newBuilder.build();

                return chain.proceed(request);
            }
        };
    }

    private okhttp3.Interceptor createResponseInterceptor() {
        return new okhttp3.Interceptor() {
            @Override
            public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                okhttp3.Response response = chain.proceed(chain.request());
                response.isSuccessful();
                // Requesting Long.MAX_VALUE reads the entire body into the source's buffer, and
                // the returned response can still be read from that buffer.
                okio.BufferedSource source = response.body().source();
                source.request(Long.MAX_VALUE);
                source.buffer();
                Charset charset = Charset.forName("UTF-8");
                return response;
            }
        };
    }

    // create ssl context backed by the platform's trusted certificates
    private SSLContext createSslContext() {
        SSLContext sslContext = null;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return sslContext;
    }

    // create httpclient
    private okhttp3.OkHttpClient createHttpClient(okhttp3.Authenticator authenticator, SSLContext sslContext) {
        // checks the host name against the server certificate
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };

        // The disk cache lives in a "responses" folder under the app's external cache directory.
        File httpCacheDir = new File(APP.getInstance().getExternalCacheDir(), "responses");
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        builder.sslSocketFactory(sslContext.getSocketFactory());
        
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        // Application interceptors run in the order they are added. The auth interceptor changes
        // the request before the response interceptor passes it on, and on the way back the body
        // is buffered before the auth interceptor returns.
        builder.addInterceptor(createAuthInterceptor());
        builder.addInterceptor(createResponseInterceptor());
        builder.authenticator(authenticator);
        // This network interceptor forwards each request and response unchanged.
        builder.addNetworkInterceptor(new okhttp3.Interceptor() {
            @Override
            public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                return chain.proceed(chain.request());
            }
        });
        
        // The cache limit is 10 * 1024 * 1024 = 10,485,760 bytes.
        builder.cache(new okhttp3.Cache(httpCacheDir, 10*1024*1024)); // 10MB
        // Hostname checks are delegated to the platform's default HttpsURLConnection verifier.
        builder.hostnameVerifier(hostnameVerifier);
        return builder.build();
    }

    private Retrofit createRetrofit(okhttp3.OkHttpClient httpClient) {
        // Gson turns JSON into objects, and the RxJava2 adapter lets ApiService methods return Rx
        // types.
        return new Retrofit.Builder()
                .baseUrl(SystemConst.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
