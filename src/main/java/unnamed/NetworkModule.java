/*
 * Dagger module that wires the network layer: two REST services on configured URLs, the socket
 * client, and the NetworkStatus binding. The upload service uses the older Retrofit RestAdapter,
 * with the interceptor as its request interceptor. The download service uses OkHttp and Retrofit
 * 2, with the interceptor in the client chain. This split is why AuthInterceptor implements both
 * interfaces.
 */
package unnamed;

import co.draverix.messenger.data.AuthTokenProvider;
import co.draverix.messenger.network._impl.ConcreteNetworkStatusService;
import co.draverix.messenger.network.rest.service.ContentRestService;

import dagger.Module;
import de.greenrobot.event.EventBus;
import dagger.Provides;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public final class NetworkModule {

    @Provides
    final ContentRestService.Upload provideUploadService(AuthInterceptor authInterceptor) {
        // The endpoint is read from configuration on every call. HEADERS logging records the
        // headers of each request and response.
        return new RestAdapter.Builder()
                .setEndpoint(ConfigRegistry.getString("contentUrl"))
                .setConverter(new GsonConverter(MediaUtils.newGson()))
                .setRequestInterceptor(authInterceptor)
                .setLogLevel(RestAdapter.LogLevel.HEADERS)
                .build()
                .create(ContentRestService.Upload.class);
    }

    @Provides
    final ContentRestService.Download provideDownloadService(AuthInterceptor authInterceptor) {
        // OkHttp runs application interceptors in the order they are added. The BASIC logger
        // therefore sees the request after the auth headers are on it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(authInterceptor);
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BASIC;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(logLevel);
        OkHttpClient client = builder.addInterceptor(logging).build();
        return new Retrofit.Builder()
                .baseUrl(ConfigRegistry.getString("photoUrl"))
                .addConverterFactory(GsonConverterFactory.create(MediaUtils.newGson()))
                .client(client)
                .build()
                .create(ContentRestService.Download.class);
    }

    @Provides
    final SocketClient provideSocketClient(AuthTokenProvider tokenProvider,
                                           EventBus eventBus, ChatSyncDependencies currentUser,
                                           ChatEventHolder appState) {
        // Builds a new WebSocketClient on every call. Its constructor registers it on the event
        // bus, so each instance receives bus events.
        return new WebSocketClient(tokenProvider, eventBus, currentUser, appState);
    }


    @Provides
    final NetworkStatus provideNetworkStatus(ConcreteNetworkStatusService networkStatusService) {
        // Binds the interface to the concrete service and returns it unchanged.
        return networkStatusService;
    }
}
