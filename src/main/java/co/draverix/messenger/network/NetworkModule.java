/*
 * Builds the Retrofit REST clients the messenger uses and binds two network interfaces to their
 * concrete classes. Each REST provider runs the same builder chain: an endpoint read from Config,
 * a GsonConverter over DataUtils.createGson(), a log level, a request interceptor and in most
 * cases an error handler, after which create() yields a proxy for the service interface. The
 * privileged, people, chat and content clients share the injected SessionRequestInterceptor, while
 * auth, validation and image search build their own interceptor on each call. Nothing here caches,
 * so each call makes a new RestAdapter and Gson.
 */
package co.draverix.messenger.network;

import co.draverix.inbox_config.Config;
import co.draverix.messenger.network._impl.ConcreteNetworkStatusService;
import co.draverix.messenger.network.rest.component.InboxErrorHandler;
import co.draverix.messenger.network.rest.component.SessionErrorHandler;
import co.draverix.messenger.network.rest.component.SessionRequestInterceptor;
import co.draverix.messenger.network.rest.component.UserDataInterceptor;
import co.draverix.messenger.network.rest.component.WebImageSearchInterceptor;
import co.draverix.messenger.network.rest.service.AuthRestService;
import co.draverix.messenger.network.rest.service.ChatRestService;
import co.draverix.messenger.network.rest.service.ContentRestService;
import co.draverix.messenger.network.rest.service.PeopleRestService;
import co.draverix.messenger.network.rest.service.PrivilegedRestService;
import co.draverix.messenger.network.rest.service.ValidationRestService;
import co.draverix.messenger.network.rest.service.WebImageSearchService;
import co.draverix.messenger.network.socketIO.SocketIOService;
import co.draverix.messenger.network.socketIO._impl.ConcreteSocketIOService;
import co.draverix.messenger.utils.DataUtils;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * Dagger Module for all objects necessary to make network calls
 * (using REST interactions)
 */
public class NetworkModule {
    /**
     * Session client on "serverUrl": requests pass through SessionRequestInterceptor and failures
     * through SessionErrorHandler. LogLevel.FULL logs the headers and bodies of every request and
     * response.
     */
    PrivilegedRestService providePrivilegedRestService(
            SessionRequestInterceptor requestInterceptor,
            SessionErrorHandler errorHandlerSession) {
        return new RestAdapter.Builder()
                .setEndpoint(Config.getString("serverUrl"))
                .setConverter(new GsonConverter(DataUtils.createGson()))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setRequestInterceptor(requestInterceptor)
                .setErrorHandler(errorHandlerSession)
                .build()
                .create(PrivilegedRestService.class);
    }

    /**
     * Auth client: errors go to InboxErrorHandler rather than the session handler, and a new
     * UserDataInterceptor takes the place of the session interceptor. BASIC logging records only
     * request lines and response status.
     */
    AuthRestService provideAuthRestService(InboxErrorHandler errorHandler) {
        return new RestAdapter.Builder()
                .setEndpoint(Config.getString("serverUrl"))
                .setConverter(new GsonConverter(DataUtils.createGson()))
                .setRequestInterceptor(new UserDataInterceptor())
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setErrorHandler(errorHandler)
                .build()
                .create(AuthRestService.class);
    }

    /**
     * Set up exactly as the privileged client; only the interface given to create() differs.
     */
    PeopleRestService providePeopleRestService(
            SessionRequestInterceptor requestInterceptor,
            SessionErrorHandler errorHandlerSession) {
        return new RestAdapter.Builder()
                .setEndpoint(Config.getString("serverUrl"))
                .setConverter(new GsonConverter(DataUtils.createGson()))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setRequestInterceptor(requestInterceptor)
                .setErrorHandler(errorHandlerSession)
                .build()
                .create(PeopleRestService.class);
    }

    /**
     * Chat client, with the same session interceptor, session error handler and FULL logging as
     * the people client.
     */
    ChatRestService provideChatRestService(
            SessionRequestInterceptor requestInterceptor,
            SessionErrorHandler errorHandlerSession) {
        return new RestAdapter.Builder()
                .setEndpoint(Config.getString("serverUrl"))
                .setConverter(new GsonConverter(DataUtils.createGson()))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setRequestInterceptor(requestInterceptor)
                .setErrorHandler(errorHandlerSession)
                .build()
                .create(ChatRestService.class);
    }

    /**
     * Upload client on the "contentUrl" key. No error handler is set, so failures skip both custom
     * handlers and reach callers as Retrofit's default errors.
     */
    ContentRestService.Upload provideContentRestService(
            SessionRequestInterceptor requestInterceptor) {
        return new RestAdapter.Builder()
                .setEndpoint(Config.getString("contentUrl"))
                .setConverter(new GsonConverter(DataUtils.createGson()))
                .setRequestInterceptor(requestInterceptor)
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .build()
                .create(ContentRestService.Upload.class);
    }

    /**
     * Download client on "photoUrl"; apart from that key it matches the upload client, session
     * interceptor included.
     */
    ContentRestService.Download provideContentRestDownloadService(
            SessionRequestInterceptor requestInterceptor) {
        return new RestAdapter.Builder()
                .setEndpoint(Config.getString("photoUrl"))
                .setConverter(new GsonConverter(DataUtils.createGson()))
                .setRequestInterceptor(requestInterceptor)
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .build()
                .create(ContentRestService.Download.class);
    }

    /**
     * Set up like the auth client, with InboxErrorHandler and a fresh UserDataInterceptor, but
     * with FULL logging.
     */
    ValidationRestService provideValidationRestService(InboxErrorHandler errorHandler) {
        return new RestAdapter.Builder()
                .setEndpoint(Config.getString("serverUrl"))
                .setConverter(new GsonConverter(DataUtils.createGson()))
                .setRequestInterceptor(new UserDataInterceptor())
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setErrorHandler(errorHandler)
                .build()
                .create(ValidationRestService.class);
    }

    /**
     * Image search on "serverUrl" uses its own WebImageSearchInterceptor instead of the session or
     * user-data interceptor, and InboxErrorHandler for failures.
     */
    WebImageSearchService provideWebImageSearchService(InboxErrorHandler errorHandler) {
        return new RestAdapter.Builder()
                .setEndpoint(Config.getString("serverUrl"))
                .setConverter(new GsonConverter(DataUtils.createGson()))
                .setRequestInterceptor(new WebImageSearchInterceptor())
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setErrorHandler(errorHandler)
                .build()
                .create(WebImageSearchService.class);
    }

    /**
     * Returns the injected ConcreteSocketIOService unchanged, so dependents see only the
     * SocketIOService interface.
     */
    SocketIOService provideSocketIOService(ConcreteSocketIOService concreteSocketIOService){
        return concreteSocketIOService;
    }

    /**
     * Same interface-to-implementation binding, here for NetworkStatusService.
     */
    NetworkStatusService provideNetworkStatusService(ConcreteNetworkStatusService concreteNetworkStatusService) {
        return concreteNetworkStatusService;
    }
}
