/*
 * Unit tests that call each helper directly and check what it returns. The Gson adapters for
 * java.sql dates and times must round-trip and reject text they cannot parse. EventBus must run
 * the listeners filed under an event's name on its pool, in list order, and then the attached view
 * if that view is a Runnable. Direction must look up by code and by name, the androidx Predicate
 * must combine and short-circuit, the app TypeToken must compare whole generic types, and
 * ExceptionHelper.propagate must sort exceptions into returned, wrapped or thrown. The tests share
 * no state, and the one that changes the default locale restores it.
 */
package ralridex.little.lib;

import static org.junit.Assert.*;

import androidx.core.util.Predicate;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;

import java.lang.reflect.Type;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.event.ConnectionEvent;
import app.event.Event;
import app.event.EventBus;
import app.event.EventListener;
import app.event.EventTask;
import app.reflect.TypeToken;
import app.rx.util.ExceptionHelper;
import app.scope.Direction;
import mvp.ProgressView;
import sql.adapters.SqlTypeAdapters;

public class LibraryPiecesTest {

    @Test
    public void sqlFactoriesRoundTripDateTimeAndTimestamp() {
        // The expected strings below are US-formatted, so the default locale is saved and switched
        // to US; the finally block puts the saved one back so that later tests in the same JVM see
        // the usual locale.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(SqlTypeAdapters.sqlDateFactory)
                    .registerTypeAdapterFactory(SqlTypeAdapters.sqlTimeFactory)
                    .registerTypeAdapterFactory(SqlTypeAdapters.sqlTimestampFactory)
                    .create();
            java.sql.Date date = java.sql.Date.valueOf("2024-02-10");
            // A java.sql.Date is written as US text of month, day and year, and reading that text
            // back gives an equal Date.
            assertEquals("\"Feb 10, 2024\"", gson.toJson(date));
            assertEquals(date, gson.fromJson(gson.toJson(date), java.sql.Date.class));
            // 12-hour clock with the AM/PM marker
            Time time = Time.valueOf("15:07:09");
            assertEquals("\"03:07:09 PM\"", gson.toJson(time));
            assertEquals(time, gson.fromJson(gson.toJson(time), Time.class));
            // the timestamp goes through Gson's own java.util.Date adapter (whole seconds)
            Timestamp ts = Timestamp.valueOf("2024-02-10 15:07:09");
            // Timestamp.equals(Object) is true only for another Timestamp, so this round trip also
            // fails if the adapter hands back a plain java.util.Date.
            Timestamp back = gson.fromJson(gson.toJson(ts), Timestamp.class);
            assertEquals(ts, back);
            // Checks the exact class, which the equality above does not: a subclass of Timestamp
            // would still pass that.
            assertEquals(Timestamp.class, back.getClass());
            // A JSON null is read as null for both types rather than raising an error.
            assertNull(gson.fromJson("null", Time.class));
            assertNull(gson.fromJson("null", Timestamp.class));
            // Text that is not a date must raise JsonSyntaxException, and its message must name
            // the SQL Date type; reaching fail() means the bad text was accepted.
            try {
                gson.fromJson("\"not a date\"", java.sql.Date.class);
                fail();
            } catch (JsonSyntaxException e) {
                assertTrue(e.getMessage().contains("SQL Date"));
            }
            // the date types build the java.sql subtypes through Gson's DefaultDateTypeAdapter
            Gson typed = new GsonBuilder()
                    .registerTypeAdapterFactory(SqlTypeAdapters.dateDateType.createAdapterFactory("yyyy-MM-dd"))
                    .registerTypeAdapterFactory(SqlTypeAdapters.timestampDateType.createAdapterFactory("yyyy-MM-dd HH:mm:ss"))
                    .create();
            // With the pattern given, "2024-02-10" is parsed in the default time zone and so
            // equals the Date built by valueOf, which also uses local midnight.
            assertEquals(date, typed.fromJson("\"2024-02-10\"", java.sql.Date.class));
            assertEquals(ts, typed.fromJson("\"2024-02-10 15:07:09\"", Timestamp.class));
        } finally {
            Locale.setDefault(locale);
        }
    }

    /**
     * A view that is also a Runnable, which EventBus runs as its callback once the listeners are
     * done. The three ProgressView methods do nothing and are there only to satisfy the interface.
     */
    static final class Callback implements ProgressView, Runnable {
        /**
         * Shared with the listeners, so the order of listener and callback entries lands in one
         * list.
         */
        final List<String> calls;
        final CountDownLatch done = new CountDownLatch(1);

        Callback(List<String> calls) {
            this.calls = calls;
        }

        /**
         * Records itself and releases the latch, which is what lets the test thread wait for work
         * done on the pool.
         */
        @Override public void run() {
            calls.add("callback");
            done.countDown();
        }

        @Override public void showLoading() {}

        @Override public void dismissLoading() {}

        @Override public void showToast(String s) {}
    }

    @Test
    public void eventBusRunsListenersOnPoolThenCallback() throws Exception {
        // Each listener records its name, the event's state and whether it runs on a thread whose
        // name starts with "EventPool-": listener a on the pool with state connected records
        // "aconnectedtrue".
        EventBus bus = new EventBus();
        // The list is synchronized because pool threads add to it while the test thread reads it.
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        LinkedList<EventListener> listeners = new LinkedList<>();
        for (String name : new String[]{"a", "b"}) {
            listeners.add(new EventListener() {
                @Override public void onEvent(Event event) {
                    calls.add(name + ((ConnectionEvent) event).state + Thread.currentThread().getName().startsWith("EventPool-"));
                }
            });
        }
        // Listeners are filed directly in the bus's map under the name a ConnectionEvent posts
        // under; the assertion on the event's name further down shows that it is this string.
        bus.listeners.put("event.service.connect.changed", listeners);
        ConnectionEvent event = new ConnectionEvent(ConnectionEvent.ConnectionState.connected);
        Callback callback = new Callback(calls);
        event.attachView(callback);
        bus.post(event);
        // Waits at most five seconds for the callback; a false result means the callback never
        // ran.
        assertTrue(callback.done.await(5, TimeUnit.SECONDS));
        // The exact order shows that both listeners ran, in list order, before the callback.
        assertEquals(List.of("aconnectedtrue", "bconnectedtrue", "callback"), calls);

        // no listener under the event's name: nothing runs, not even the callback
        EventBus empty = new EventBus();
        Callback skipped = new Callback(new ArrayList<>());
        ConnectionEvent lost = new ConnectionEvent(ConnectionEvent.ConnectionState.lost);
        lost.attachView(skipped);
        empty.post(lost);
        // Shutting the executor down and awaiting termination lets any task already queued finish,
        // so an empty list means nothing ran, not just that nothing has run yet.
        empty.executor.shutdown();
        assertTrue(empty.executor.awaitTermination(5, TimeUnit.SECONDS));
        assertTrue(skipped.calls.isEmpty());

        // a view that is no Runnable is no callback; the listeners still run
        ConnectionEvent plain = new ConnectionEvent(ConnectionEvent.ConnectionState.disconnected);
        plain.attachView(new ProgressView() {
            @Override public void showLoading() {}
            @Override public void dismissLoading() {}
            @Override public void showToast(String s) {}
        });
        // The task is run on the test thread, whose name does not start with "EventPool-", so
        // listener a records "adisconnectedfalse"; contains is used because listener b adds its
        // own entry as well.
        new EventTask(bus, plain).run();
        assertTrue(calls.contains("adisconnectedfalse"));
        // detaching an event never subscribed keeps its name; a subscription is disposed on detach
        plain.detachView();
        // The event keeps its name in the observable field after detaching.
        assertEquals("event.service.connect.changed", plain.observable);
        List<String> disposed = new ArrayList<>();
        // The lambda stands for the subscription; detaching must call it, and the list holding
        // exactly one entry shows it was called once.
        plain.subscribe(() -> disposed.add("request"));
        plain.detachView();
        assertEquals(List.of("request"), disposed);
    }

    @Test
    public void directionLooksUpByCodeAndName() {
        assertEquals(Direction.IN, Direction.fromCode(0));
        assertEquals(Direction.OUT, Direction.fromCode(1));
        assertNull(Direction.fromCode(2));
        assertNull(Direction.fromCode(null));
        assertEquals(Direction.IN, Direction.fromName("内"));
        assertEquals(Direction.OUT, Direction.fromName(Direction.OUT.toString()));
        assertNull(Direction.fromName("上"));
        assertNull(Direction.fromName(null));
    }

    @Test
    public void predicateCombines() {
        Predicate<Integer> even = n -> n % 2 == 0;
        Predicate<Integer> big = n -> n > 10;
        assertTrue(even.and(big).test(12));
        assertFalse(even.and(big).test(4));
        assertTrue(even.or(big).test(4));
        assertTrue(even.or(big).test(11));
        assertFalse(even.or(big).test(3));
        assertTrue(even.negate().test(3));
        assertFalse(Predicate.not(even).test(2));
        // and short-circuits: the other predicate is not evaluated
        Predicate<Integer> boom = n -> { throw new AssertionError(); };
        assertFalse(even.and(boom).test(3));
        // The same holds for or: 2 is even, so true is returned without calling the throwing
        // predicate.
        assertTrue(even.or(boom).test(2));
        // isEqual(null) matches only null, and a predicate for "a" does not match null.
        assertTrue(Predicate.isEqual(null).test(null));
        assertFalse(Predicate.isEqual("a").test(null));
        // A null operand is refused when the predicate is combined, not later when it is tested.
        try {
            even.and(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void typeTokensCompareFullTypes() {
        Type strings = com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class).getType();
        Type ints = com.google.gson.reflect.TypeToken.getParameterized(List.class, Integer.class).getType();
        TypeToken<?> token = new TypeToken<>(strings);
        assertEquals(token, new TypeToken<>(strings));
        assertEquals(token.hashCode(), new TypeToken<>(strings).hashCode());
        assertNotEquals(token, new TypeToken<>(ints));
        // toString gives the type with fully qualified class and argument names.
        assertEquals("java.util.List<java.lang.String>", token.toString());
        // A token captured by an anonymous subclass equals one built from the same Type.
        assertEquals(token, new TypeToken<List<String>>() {});
    }

    @Test
    public void propagateThrowsErrorsAndWrapsChecked() {
        IllegalStateException runtime = new IllegalStateException();
        // A runtime exception comes back as the same object, for the caller to throw.
        assertSame(runtime, ExceptionHelper.propagate(runtime));
        Exception checked = new Exception();
        // A checked exception is wrapped, and the wrapper's cause is the original.
        assertSame(checked, ExceptionHelper.propagate(checked).getCause());
        try {
            // An Error is thrown from propagate itself instead of being returned; reaching fail()
            // means it was returned.
            ExceptionHelper.propagate(new OutOfMemoryError());
            fail();
        } catch (OutOfMemoryError expected) {
        }
    }
}
