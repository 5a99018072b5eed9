/*
 * Tests for how a camera chooses a stream for a requested quality. A helper builds one fixed
 * camera around the given stream entries. Each test compares findStream's result, including the
 * logical name it reports, with expected entries.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.device.DeviceSetTest;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerRulesTest {
    /**
     * Every field but the stream list is fixed, so only the streams differ between cases.
     */
    static CameraDevice camera(StreamEntry... streams) {
        return new CameraDevice("Front Door", "cam-1", ServiceState.InService, new ArrayList<>(Arrays.asList(streams)), 1,
                RecordingType.Continuous, true, true, true, DeviceSetTest.device("nvr-1"), CameraDeviceType.Ptz, "e1", "nvr-1",
                DeviceType.Camera, null, null, new TreeSet());
    }

    @Test
    public void lowQualityPrefersTheEventStreamOthersTheDefaultOne() {
        CameraDevice both = camera(new StreamEntry(LogicalName.Default, "main"), new StreamEntry(LogicalName.Event, "sub"));

        // The result keeps the stream name but reports a combined logical name, EventDefault for
        // Low and DefaultEvent for Med and High, not the name the entry was listed with.
        assertEquals(new StreamEntry(LogicalName.EventDefault, "sub"), both.findStream(StreamQuality.Low));
        assertEquals(new StreamEntry(LogicalName.DefaultEvent, "main"), both.findStream(StreamQuality.Med));
        assertEquals(new StreamEntry(LogicalName.DefaultEvent, "main"), both.findStream(StreamQuality.High));
    }

    @Test
    public void aMissingStreamFallsBackToTheOtherAndUndefinedOnesAreNeverPicked() {
        CameraDevice defaultOnly = camera(new StreamEntry(LogicalName.Default, "main"));
        // With no event stream, Low falls back to the default stream "main".
        assertEquals(new StreamEntry(LogicalName.EventDefault, "main"), defaultOnly.findStream(StreamQuality.Low));

        // An Undefined entry gives null even when it is the camera's only stream.
        assertNull(camera(new StreamEntry(LogicalName.Undefined, "main")).findStream(StreamQuality.High));
    }
}
