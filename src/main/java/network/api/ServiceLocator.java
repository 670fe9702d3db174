/*
 * Builds the Retrofit api and hands out calls for single endpoints. getInstance lazily makes the
 * singleton, whose Client wraps one DivinationApi from create(). Client.getService pairs that api
 * with an ApiEndpoints value, and Service.newCall turns the pair into an Observable that runs on a
 * given scheduler and reports on the main thread. BodyConverterFactory is the only converter
 * factory registered, so it decides how request and reply bodies are converted.
 */
package network.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.gsonconverter.GsonRequestBodyConverter;
import endpoint.ApiEndpoints;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import mainthread.MainThreadSchedulers;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import ralridex.little.bean.response.HttpResultBean;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the api of the back end. Its address is the system property "little.baseUrl", read at
 * each create(); the stand-in server sets it when it starts.
 */
public final class ServiceLocator {
    public static final String BASE_URL_PROPERTY = "little.baseUrl";

    private static ServiceLocator instance;
    /**
     * Built when the singleton is constructed, so this client keeps the address in effect at the
     * first getInstance call; setting the property later changes only fresh create() results.
     */
    private final Client client = new Client(create());

    /**
     * Synchronized so two threads making the first call cannot build two instances.
     */
    public static synchronized ServiceLocator getInstance() {
        if (instance == null) instance = new ServiceLocator();
        return instance;
    }

    public Client getClient() {
        return client;
    }

    /**
     * Every request carries the app headers; bodies are written by the app's Gson converter,
     * answers read by Gson, and calls come back as RxJava Observables.
     */
    public static DivinationApi create() {
        Gson gson = new Gson();
        // Each create() builds its own OkHttpClient, so separately created apis share no
        // connection pool.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(new AppHeaderInterceptor()).build();
        // Retrofit rejects a base address whose path does not end in "/", so the property value
        // needs that trailing slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/"))
                .client(okHttpClient)
                .addConverterFactory(new BodyConverterFactory(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(DivinationApi.class);
    }

    /**
     * The shared api, handing out calls by endpoint.
     */
    public static final class Client {
        public final DivinationApi api;

        public Client(DivinationApi api) {
            this.api = api;
        }

        public Service getService(ApiEndpoints endpoint) {
            return new Service(api, endpoint);
        }
    }

    /**
     * One endpoint's call: subscribed on the given scheduler, observed on the main thread.
     */
    public static final class Service {
        public final DivinationApi api;
        public final ApiEndpoints endpoint;

        public Service(DivinationApi api, ApiEndpoints endpoint) {
            this.api = api;
            this.endpoint = endpoint;
        }

        public Observable<HttpResultBean> newCall(Scheduler scheduler) {
            // Retrofit's Observable is cold: no request goes out until something subscribes, and
            // each subscription sends its own; observeOn makes every callback, errors included,
            // arrive on the main thread.
            return endpoint.call(api).subscribeOn(scheduler).observeOn(MainThreadSchedulers.mainThread());
        }
    }

    /**
     * Request bodies through GsonRequestBodyConverter, answers through Gson's own converter.
     */
    public static final class BodyConverterFactory extends Converter.Factory {
        public final Gson gson;
        public final GsonConverterFactory answers;

        public BodyConverterFactory(Gson gson) {
            this.gson = gson;
            this.answers = GsonConverterFactory.create(gson);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // Returns a converter for every type and ignores the annotations, so all request
            // bodies go through GsonRequestBodyConverter; the cast only turns the adapter's
            // wildcard type into one the generic constructor accepts.
            return new GsonRequestBodyConverter<>(gson, (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type)));
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Delegates to Gson's factory, which also accepts any type, so replies are parsed with
            // the same Gson instance that writes requests.
            return answers.responseBodyConverter(type, annotations, retrofit);
        }
    }
}
