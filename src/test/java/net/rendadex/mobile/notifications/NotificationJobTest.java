/*
 * Tests the path from an alert push to the video player. CloudMessagingService turns a push into a
 * pending JobScheduler job carrying the message data. NotificationHandlerService runs that job and
 * posts the notification, whose texts, actions and View video intent are checked. The same
 * VIEW_VIDEO payload, and an https video link, given to MainActivity must start
 * VideoPlayerActivity with an AlertEventInfo for cam-1 at the push's start time. A renewed push
 * token must reach the server's registrations. Helpers run Room queries off the main thread, build
 * JobParameters by reflection and read texts out of RemoteViews.
 */
package net.rendadex.mobile.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;
import app.connect.ArmState;
import entities.LocationEntity;
import app.connect.ReachabilityStatus;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import model.AlertEventInfo;
import net.rendadex.mobile.data.database.ApexMobileDatabase;
import net.rendadex.mobile.ui.player.VideoPlayerActivity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.work.testing.WorkManagerTestInitHelper;
import account.ConfigProvider;
import account.LoginState;
import app.cloud.CloudTarget;
import com.google.firebase.messaging.RemoteMessage;
import connection.ConnectionStatus;
import java.io.File;
import java.lang.reflect.Constructor;
import java.util.function.BooleanSupplier;
import kotlin.jvm.internal.Reflection;
import nativeclient.NativeClient;
import net.rendadex.mobile.R;
import net.rendadex.mobile.cloud.CloudAccount;
import net.rendadex.mobile.net.ConnectionStatusListener;
import net.rendadex.mobile.ui.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import standin.cloud.CloudServer;
import net.rendadex.mobile.StandInCloudTest;

/** An alert push becomes a notification with "View video"; a new push token is registered. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest extends StandInCloudTest {

    /** Room refuses the main thread (the test's). */
    private static boolean offMain(Callable<Boolean> query) {
        try {
            // Creates a new single-thread executor per call, and get blocks until the query ends.
            // Any failure, including one wrapped in ExecutionException, becomes an AssertionError.
            return Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** JobParameters has no public constructor: the job id and extras, the rest empty. */
    private static JobParameters jobParameters(int id, PersistableBundle extras) throws Exception {
        // Picks the declared constructor with the most parameters; on a tie the earlier one in the
        // array is kept.
        Constructor<?> ctor = JobParameters.class.getDeclaredConstructors()[0];
        for (Constructor<?> c : JobParameters.class.getDeclaredConstructors()) {
            if (c.getParameterCount() > ctor.getParameterCount()) ctor = c;
        }
        Class<?>[] types = ctor.getParameterTypes();
        Object[] args = new Object[types.length];
        boolean idSet = false;
        // Arguments are filled by type: the first int gets id and any later int 0, booleans get
        // false, a PersistableBundle gets the extras, and every other type stays null. For (int,
        // PersistableBundle, boolean, int) that gives (id, extras, false, 0).
        for (int i = 0; i < types.length; i++) {
            if (types[i] == int.class) { args[i] = idSet ? 0 : id; idSet = true; }
            else if (types[i] == boolean.class) args[i] = false;
            else if (types[i] == PersistableBundle.class) args[i] = extras;
        }
        // The constructor is not public, so access must be forced before newInstance; any failure
        // propagates as an exception.
        ctor.setAccessible(true);
        return (JobParameters) ctor.newInstance(args);
    }

    private static String text(android.widget.RemoteViews views, Context context, int id) {
        // Inflates the RemoteViews into a real view tree under a throwaway FrameLayout so its
        // TextViews can be read.
        View view = views.apply(context, new FrameLayout(context));
        // Throws if id is missing or is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void alertPushPostsNotificationWithViewVideo() throws Exception {
        // The image URL is built on server.url(), pointing at the CloudServer's thumbnail path for
        // cam-1.
        RemoteMessage message = new RemoteMessage.Builder().setMessageId("m-1")
                .addData("alertGroupName", "Back door opened").addData("isActiveAlert", "true")
                .addData("locationName", "Bakery - Main Street").addData("startTime", "1700000000000")
                .addData("timeZone", "America/Chicago").addData("primaryMetadataName", "Back door")
                .addData("metadata", "[{\"name\":\"Camera(s)\",\"value\":\"Back door cam\"}]")
                .addData("category", "VIDEO_ALERT").addData("infoUrl", "https://portal.partner.example/alert/1")
                .addData("imageUrl", server.url() + "api/thumbnails/cam-1")
                .addData("cameraId", "cam-1").addData("locationId", "loc-1").addData("tenantId", "eu-1").build();
        Robolectric.buildService(CloudMessagingService.class).create().get().onMessageReceived(message);

        JobScheduler scheduler = context.getSystemService(JobScheduler.class);
        // The job is looked up by the message id's String.hashCode, so the scheduling code has to
        // key jobs the same way.
        JobInfo job = scheduler.getPendingJob("m-1".hashCode());
        assertNotNull(job);
        assertEquals("cam-1", job.getExtras().getString("cameraId"));

        NotificationHandlerService service = Robolectric.buildService(NotificationHandlerService.class).create().get();
        // The image is loaded in the background, so the job goes on after onStartJob.
        assertTrue(service.onStartJob(jobParameters(job.getId(), job.getExtras())));
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Polls until exactly one notification is posted.
        await(() -> shadowOf(manager).size() == 1);

        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("VideoAlerts", notification.getChannelId());
        // Worked from the push data: isActiveAlert "true" appends " (active)" to the alert group
        // name. The collapsed body joins locationName and primaryMetadataName with ", ". The
        // expanded details put locationName and the metadata entry's value on separate lines.
        assertEquals("Back door opened (active)", text(notification.contentView, context, R.id.notification_title_collapsed));
        assertEquals("Bakery - Main Street, Back door", text(notification.contentView, context, R.id.notification_body_collapsed));
        assertEquals("Bakery - Main Street\nBack door cam", text(notification.bigContentView, context, R.id.notification_details));
        assertFalse(text(notification.contentView, context, R.id.notification_timestamp_collapsed).isEmpty());
        assertEquals("View details", notification.actions[0].title.toString());
        assertEquals("View video", notification.actions[1].title.toString());
        // Robolectric's shadow exposes the Intent saved inside the PendingIntent, so the action's
        // target can be inspected without sending it.
        Intent viewVideo = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
        assertEquals("VIEW_VIDEO", viewVideo.getAction());
        assertEquals(MainActivity.class.getName(), viewVideo.getComponent().getClassName());
        // The payload travels as a nested PersistableBundle, with startTime kept as the string
        // from the push.
        PersistableBundle payload = (PersistableBundle) viewVideo.getExtras().get("NotificationPayload");
        assertEquals("cam-1", payload.getString("cameraId"));
        assertEquals("1700000000000", payload.getString("startTime"));
    }

    @Test
    public void newPushTokenIsRegistered() throws Exception {
        signIn();
        Robolectric.buildService(CloudMessagingService.class).create().get().onNewToken("fcm-renewed");
        // Waits for a registration carrying the renewed token itself.
        await(() -> server.pushRegistrations().stream().anyMatch(r -> "fcm-renewed".equals(r.get("deviceToken"))));
    }

    // Goes through AlertController, the location fetch and the site's sync; AlertEventHandler's VIDEO_SEARCH
    // check reads the site's user permissions (the location's login info).
    @Test
    public void viewVideoOpensThePlayerAtTheAlertsCameraAndTime() throws Exception {
        signIn();
        ApexMobileDatabase db = get(ApexMobileDatabase.class);
        // The session stored the tenant tree; the alert's location is fetched for its end user.
        await(() -> offMain(() -> DBUtil.performBlocking(db, true, false, c -> {
            SQLiteStatement q = c.prepare("SELECT tenantId FROM tenants WHERE tenantId = 'eu-1'");
            try { return q.step(); } finally { q.close(); }
        })));
        // Uses the same keys the View video payload carries, plus locationId, tenantId and
        // messageId.
        PersistableBundle payload = new PersistableBundle();
        payload.putString("cameraId", "cam-1");
        payload.putString("startTime", "1700000000000");
        payload.putString("locationId", "loc-1");
        payload.putString("tenantId", "eu-1");
        payload.putInt("messageId", 7);
        Intent viewVideo = new Intent(context, MainActivity.class).setAction("VIEW_VIDEO").putExtra("NotificationPayload", payload);
        assertOpensPlayerAtCam1(viewVideo);
    }

    @Test
    public void videoLinkOpensThePlayerAtItsCameraAndTime() throws Exception {
        signIn();
        // The query parameters carry the same alert: time, cams, locationId and tenantId.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(
                "https://cloud.example/video/redirect?time=1700000000000&cams=cam-1&locationId=loc-1&tenantId=eu-1"));
        // setClass sends the link straight to MainActivity rather than through intent resolution.
        assertOpensPlayerAtCam1(link.setClass(context, MainActivity.class));
    }

    private void assertOpensPlayerAtCam1(Intent intent) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // peek leaves the started intent in place, so the wait can repeat; getNextStartedActivity
        // below then takes it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null
                && VideoPlayerActivity.class.getName().equals(shadowOf(activity).peekNextStartedActivity().getComponent().getClassName()));
        AlertEventInfo alert = shadowOf(activity).getNextStartedActivity().getParcelableExtra("AlertEventInfo");
        assertEquals("cam-1", alert.cameraId);
        // startTime is a Long on AlertEventInfo, so the expected value is boxed to compare equal.
        assertEquals(Long.valueOf(1700000000000L), alert.startTime);
    }
}
