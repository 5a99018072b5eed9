/*
 * Tests, under Robolectric, the event search rules end to end. The duration wheel lambdas and the
 * time-picker callback are called directly and their outputs are gathered in a list. An
 * EventSearchCollector is run against a local HttpServer that stands in for every recorder. An
 * EventSearchAdapter is given pages of results and shows how it appends them. Koin is global state
 * that outlives each test, so it is stopped after every test.
 */
package app.eventsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.camera.CameraSet;
import app.device.CloudDevice;
import app.device.ConnectSettings;
import app.device.ConnectionType;
import app.device.DeviceSet;
import app.devices.EventSearchCollector;
import app.devices.EventSearchRepository;
import app.layout.DurationFieldLambda;
import app.layout.TimeSelectedCallback;
import app.sensor.SensorSet;
import app.ui.EventSearchDuration;
import app.ui.TimeZoneFormatter;
import app.ui.VideoController2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import model.EventRecord;
import model.EventSearchResponse;
import model.FilterState;
import org.koin.core.context.GlobalContext;
import unnamed.DevicePermissions;

/**
 * Rules of the event search: the request each recorder gets, the merge of their answers, the
 * paging end time, the duration filter and the picked time.
 */
@RunWith(RobolectricTestRunner.class)
public class EventSearchRulesTest {
    // The app (APXApplication) starts Koin, which the recorders' HTTP clients read.
    @After
    public void stopKoin() {
        // Koin's context is global to the JVM, so it is stopped after each test, and the next
        // test's application can then start it again instead of finding it still running.
        GlobalContext.INSTANCE.stopKoin();
    }


    /** The duration dialog's minute and second wheels store one interval in seconds. */
    @Test
    public void durationWheelsStoreSeconds() {
        // Each lambda hands its merged duration to this list, so out.get(0) comes from the minute
        // wheel and out.get(1) from the second wheel.
        List<Object> out = new ArrayList<>();
        // Only the LessThan modifier of this starting duration carries through; both results come
        // back in seconds.
        EventSearchDuration twoMinutes = new EventSearchDuration(DurationModifier.LessThan, 2, DurationUnit.Minutes);
        // minute wheel: 3 m with 15 s already picked
        new DurationFieldLambda(15, v -> out.add(v), twoMinutes, 0).invoke(3);
        // second wheel: 40 s with 3 m already picked
        new DurationFieldLambda(3, v -> out.add(v), twoMinutes, 1).invoke(40);
        // Minute wheel: 3 m plus the 15 s already picked gives 3 × 60 + 15 = 195 s.
        assertEquals(new EventSearchDuration(DurationModifier.LessThan, 195, DurationUnit.Seconds), out.get(0));
        // Second wheel: the 3 m already picked plus 40 s gives 180 + 40 = 220 s.
        assertEquals(new EventSearchDuration(DurationModifier.LessThan, 220, DurationUnit.Seconds), out.get(1));
    }

    /** 12-hour wheel parts become a 24-hour time, never later than the bound. */
    @Test
    public void pickedTimeIs24HourAndBounded() {
        List<Object> out = new ArrayList<>();
        // A null bound means no latest time, so the picked time is only converted.
        TimeSelectedCallback unbounded = new TimeSelectedCallback(null, v -> out.add(v));
        // The last argument selects the afternoon half: 12 with false maps to 00:05, and 12 with
        // true maps to 12:05.
        unbounded.invoke(12, 5, 0, false);
        unbounded.invoke(12, 5, 0, true);
        // 1:30 in the afternoon becomes 13:30.
        unbounded.invoke(1, 30, 0, true);
        // With a bound of 09:00, a picked 10:00 is clamped down to the bound.
        new TimeSelectedCallback(LocalTime.of(9, 0), v -> out.add(v)).invoke(10, 0, 0, false);
        assertEquals(LocalTime.of(0, 5), out.get(0));
        assertEquals(LocalTime.of(12, 5), out.get(1));
        assertEquals(LocalTime.of(13, 30), out.get(2));
        assertEquals(LocalTime.of(9, 0), out.get(3));
    }

    /**
     * One POST per in-service recorder with the search window and duration in µs; the pages are
     * merged newest first and cut to 200.
     */
    @Test
    public void collectorRequestsAndMergesNewestFirst() throws Exception {
        List<JSONObject> bodies = new ArrayList<>();
        // Port 0 lets the system choose a free port, which is then read back for the recorders.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request body is stored with its Authorization header added as "auth", so the test
        // can check both the token and the JSON fields.
        server.createContext("/api/eventsearch/sources", exchange -> {
            JSONObject body;
            try {
                body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                body.put("auth", exchange.getRequestHeaders().getFirst("Authorization"));
            } catch (JSONException e) {
                // HttpHandler.handle may only throw IOException, so the JSON parse failure is
                // wrapped.
                throw new IOException(e);
            }
            // The handler runs on the server's threads, not the test thread, so the shared list is
            // guarded.
            synchronized (bodies) {
                bodies.add(body);
            }
            // recorder a has events at 2 and 4 s, recorder b at 3 s (µs)
            String content = exchange.getRequestHeaders().getFirst("Authorization").endsWith("a")
                    ? record("cam-1", 2_000_000L) + "," + record("cam-1", 4_000_000L)
                    : record("cam-2", 3_000_000L);
            // A single page with no truncation; truncatedTime 0 goes with truncated false.
            byte[] out = ("{\"content\":[" + content + "],\"truncated\":false,\"truncatedTime\":0}").getBytes(StandardCharsets.UTF_8);
            // The length is known in advance, so the response is sent with a fixed length.
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        try {
            int port = server.getAddress().getPort();
            LinkedHashSet<Object> devices = new LinkedHashSet<>();
            // All three recorders use one server and differ only by token; nvr-off is out of
            // service.
            devices.add(recorder("nvr-a", port, true, "a"));
            devices.add(recorder("nvr-b", port, true, "b"));
            devices.add(recorder("nvr-off", port, false, "off"));
            // Times are in µs: the window is 1 s to 9 s and the duration is 30 s, and the final
            // true is sent as greaterThanDuration.
            EventSearchCollector collector = new EventSearchCollector(new String[]{"motion"}, new DeviceSet(devices),
                    new EventSearchRepository(), new String[]{"cam-1", "cam-2"}, 1_000_000L, 9_000_000L, 30_000_000L, true);
            // runBlocking drives the suspending collect to completion on the test thread.
            EventSearchResponse response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> collector.collect(cont));

            // Only the two in-service recorders are asked, so nvr-off sends no body.
            assertEquals(2, bodies.size());
            JSONObject body = bodies.get(0);
            // Token "a" arrives as "Bearer a".
            assertEquals("Bearer a", body.getString("auth"));
            assertEquals(1_000_000L, body.getLong("startTime"));
            assertEquals(9_000_000L, body.getLong("endTime"));
            assertEquals(30_000_000L, body.getLong("duration"));
            assertTrue(body.getBoolean("greaterThanDuration"));
            assertTrue(body.getBoolean("sortReverse"));
            // The cap sent is 200 results, even though the pages here hold only three in total.
            assertEquals(200, body.getInt("maxResults"));
            assertEquals("motion", body.getJSONArray("eventTypes").getString(0));
            assertEquals(2, body.getJSONArray("sourceIds").length());
            assertFalse(body.has("queueSourceIds"));

            List<Long> times = new ArrayList<>();
            for (EventRecord record : response.content) {
                times.add(record.startTime);
            }
            // Recorder a's 2 s and 4 s events and recorder b's 3 s event merge into 4, 3, 2 s.
            assertEquals(List.of(4_000_000L, 3_000_000L, 2_000_000L), times);
            assertFalse(response.truncated);
        } finally {
            server.stop(0);
        }
    }

    /**
     * Builds one event's JSON, whose end time is one second after its start.
     */
    private static String record(String camera, long start) {
        return "{\"sourceId\":\"" + camera + "\",\"cameraId\":\"" + camera + "\",\"startTime\":" + start
                + ",\"endTime\":" + (start + 1_000_000L) + ",\"eventType\":\"motion\"}";
    }

    /**
     * Result pages are kept newest first, so the last row is the oldest event: the end time of the
     * next page. Rows the next page repeats are not added again; a page that adds nothing ends
     * the paging.
     */
    @Test
    public void pagesAppendNewestFirstAndEndAtTheOldest() {
        List<EventRecord> first = new ArrayList<>();
        first.add(event(2_000_000L));
        first.add(event(5_000_000L));
        first.add(event(3_000_000L));
        // The first page is unsorted (2, 5, 3 s) and flagged truncated; the adapter orders it 5,
        // 3, 2 s.
        EventSearchAdapter adapter = new EventSearchAdapter(new EventSearchResponse(2_000_000L, first, true),
                EventSearchMode.Motion, new String[]{"cam-1"}, 1_000_000L, new EventSearchDuration(), source(),
                new EventSearchResultsFragment());
        assertEquals(List.of(5_000_000L, 3_000_000L, 2_000_000L), times(adapter));
        assertTrue(adapter.showLoading);
        // Because showLoading is set, the count is one more than the three results.
        assertEquals(4, adapter.getItemCount());

        List<EventRecord> second = new ArrayList<>();
        second.add(event(2_000_000L));
        second.add(event(1_500_000L));
        // The second page repeats the 2 s row and adds 1.5 s, so applyResponse reports 1 added.
        assertEquals(1, adapter.applyResponse(new EventSearchResponse(1_500_000L, second, true)));
        assertEquals(List.of(5_000_000L, 3_000_000L, 2_000_000L, 1_500_000L), times(adapter));

        // A page whose only row, 1.5 s, is already present adds 0, and that clears showLoading.
        assertEquals(0, adapter.applyResponse(new EventSearchResponse(1_500_000L, List.of(event(1_500_000L)), true)));
        assertFalse(adapter.showLoading);
    }

    private static EventRecord event(long start) {
        // Every event belongs to cam-1 and lasts one second.
        return new EventRecord("cam-1", "Front Door", "cam-1", start, start + 1_000_000L, 0L, "motion", "");
    }

    private static List<Long> times(EventSearchAdapter adapter) {
        List<Long> out = new ArrayList<>();
        for (EventRecord record : adapter.results) {
            out.add(record.startTime);
        }
        return out;
    }

    private static CloudDevice recorder(String id, int port, boolean inService, String token) {
        // A CloudDevice on localhost over http at the test server's port; its in-service flag and
        // token are the varying parts.
        return new CloudDevice(id, "127.0.0.1", port, "http", ConnectionType.CloudConn, new DevicePermissions(), id,
                "loc-1", inService, true, "eu-1", new ConnectSettings(false, false, false, false), token);
    }

    /** A video source with no cameras or sensors; the adapter only formats with it. */
    private static FilterState source() {
        // Its cameras and sensors are empty, the formatter and permissions are null, and the sync
        // and parcel methods do nothing.
        return new FilterState() {
            @Override
            public CameraSet getCameras() {
                return new CameraSet();
            }

            @Override
            public SensorSet getSensors() {
                return new SensorSet();
            }

            @Override
            public TimeZoneFormatter getTimeZoneUtil() {
                return null;
            }

            @Override
            public String getName() {
                return "Bakery";
            }

            @Override
            public void startSync(VideoController2 controller) {
            }

            @Override
            public void cancelSync() {
            }

            @Override
            public app.permissions.PermissionChecker getUserPermissions() {
                return null;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
            }
        };
    }
}
