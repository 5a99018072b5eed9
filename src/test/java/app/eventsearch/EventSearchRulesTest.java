package app.eventsearch;

import static org.junit.Assert.assertEquals;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.layout.DurationFieldLambda;
import app.layout.TimeSelectedCallback;
import app.ui.EventSearchDuration;

/** Rules of the event search: the duration filter and the picked time. */
public class EventSearchRulesTest {

    /** The duration dialog's minute and second wheels store one interval in seconds. */
    @Test
    public void durationWheelsStoreSeconds() {
        List<Object> out = new ArrayList<>();
        EventSearchDuration twoMinutes = new EventSearchDuration(DurationModifier.LessThan, 2, DurationUnit.Minutes);
        // minute wheel: 3 m with 15 s already picked
        new DurationFieldLambda(15, v -> out.add(v), twoMinutes, 0).invoke(3);
        // second wheel: 40 s with 3 m already picked
        new DurationFieldLambda(3, v -> out.add(v), twoMinutes, 1).invoke(40);
        assertEquals(new EventSearchDuration(DurationModifier.LessThan, 195, DurationUnit.Seconds), out.get(0));
        assertEquals(new EventSearchDuration(DurationModifier.LessThan, 220, DurationUnit.Seconds), out.get(1));
    }

    /** 12-hour wheel parts become a 24-hour time, never later than the bound. */
    @Test
    public void pickedTimeIs24HourAndBounded() {
        List<Object> out = new ArrayList<>();
        TimeSelectedCallback unbounded = new TimeSelectedCallback(null, v -> out.add(v));
        unbounded.invoke(12, 5, 0, false);
        unbounded.invoke(12, 5, 0, true);
        unbounded.invoke(1, 30, 0, true);
        new TimeSelectedCallback(LocalTime.of(9, 0), v -> out.add(v)).invoke(10, 0, 0, false);
        assertEquals(LocalTime.of(0, 5), out.get(0));
        assertEquals(LocalTime.of(12, 5), out.get(1));
        assertEquals(LocalTime.of(13, 30), out.get(2));
        assertEquals(LocalTime.of(9, 0), out.get(3));
    }
}
