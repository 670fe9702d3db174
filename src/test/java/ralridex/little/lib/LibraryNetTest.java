/*
 * Tests the app's HttpConnection wrapper and GsonRequestBodyConverter against a JDK HttpServer on
 * a free local port, shared by the whole class. /status answers 201 with a custom header and no
 * body, and /missing answers 404. /echo stores the request's content type and body in static
 * fields and returns the same bytes as JSON. The Retrofit test checks both what went over the wire
 * and what came back, then which jar supplied HttpServiceMethod.
 */
package ralridex.little.lib;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.gsonconverter.GsonRequestBodyConverter;
import app.net.HttpConnection;
import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class LibraryNetTest {
    static HttpServer server;
    static String base;
    /**
     * volatile because the server's handler thread writes these and the test thread reads them
     * after blockingFirst returns.
     */
    static volatile String receivedType;
    static volatile String receivedBody;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/status", exchange -> {
            exchange.getResponseHeaders().add("X-Divination", "small-six");
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(201, -1);
            exchange.close();
        });
        server.createContext("/missing", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        // echoes the JSON body back
        server.createContext("/echo", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            receivedType = exchange.getRequestHeaders().getFirst("Content-Type");
            receivedBody = new String(body, StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
            // The response length is the request body's length, since the same bytes are sent
            // back.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void httpConnectionReadsStatusAndHeader() throws Exception {
        HttpConnection connection = new HttpConnection(base + "/status");
        assertEquals(201, connection.getResponseCode());
        assertEquals("small-six", connection.getHeader("X-Divination"));
        // A header the server did not send reads as null.
        assertNull(connection.getHeader("X-Absent"));
        connection.close();
        // an error status: opening the stream throws, close swallows it
        HttpConnection missing = new HttpConnection(base + "/missing");
        assertEquals(404, missing.getResponseCode());
        missing.close();
        // not HTTP: 0
        File file = File.createTempFile("conn", ".txt");
        file.deleteOnExit();
        assertEquals(0, new HttpConnection(file.toURI().toString()).getResponseCode());
    }

    /**
     * Gson reads these package-private fields by reflection, in declaration order, which fixes the
     * JSON order checked below.
     */
    public static final class Bean {
        String question;
        int number;
    }

    interface EchoApi {
        @POST("/echo")
        Observable<Bean> echo(@Body Bean bean);
    }

    @Test
    public void retrofitCallWritesBeanAsUtf8Json() throws Exception {
        Gson gson = new Gson();
        // request bodies through the app's GsonRequestBodyConverter, replies through the served Gson converter
        Converter.Factory requests = new Converter.Factory() {
            @Override
            public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                                  Annotation[] methodAnnotations, Retrofit retrofit) {
                return new GsonRequestBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
            }
        };
        EchoApi api = new Retrofit.Builder()
                .baseUrl(base)
                .addConverterFactory(requests)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(EchoApi.class);
        Bean bean = new Bean();
        bean.question = "出行吉否";
        bean.number = 6;
        Bean back = api.echo(bean).blockingFirst();
        assertEquals("application/json; charset=UTF-8", receivedType);
        // The Chinese text goes out as raw UTF-8, not escaped, with fields in declaration order.
        assertEquals("{\"question\":\"出行吉否\",\"number\":6}", receivedBody);
        assertEquals("出行吉否", back.question);
        assertEquals(6, back.number);
        // Retrofit's own HttpServiceMethod runs; the app's Kotlin one is built apart, off the class path
        String source = Class.forName("retrofit2.HttpServiceMethod").getProtectionDomain().getCodeSource().getLocation().getPath();
        // The path is the assertion message, so a failure shows which jar was loaded.
        assertTrue(source, source.endsWith("retrofit-2.11.0.jar"));
        // The path is relative to the working directory the tests run in.
        assertTrue(new File("target/retrofit-classes/retrofit2/HttpServiceMethod.class").isFile());
    }
}
