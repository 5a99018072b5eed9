/*
 * Boots the app the way a launcher would and records its first screen, with no assertions. The one
 * test starts a CloudServer and points the app at it through the custom target preference and
 * CloudTarget.Custom. It resolves the launcher activity from the package manager and runs it
 * through Robolectric's setup. It then draws the decor view with native graphics into
 * target/screens/start.png and prints the non-empty texts of visible TextViews. The test fails
 * only when a step throws.
 */
package net.rendadex.mobile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import account.ConfigProvider;
import app.cloud.CloudTarget;
import kotlin.jvm.internal.Reflection;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import standin.cloud.CloudServer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * README's start command: starts the app as the phone would (the Application from the manifest,
 * then the activity of the launcher intent), writes target/screens/start.png and prints the texts
 * on screen, with the stand-in cloud server (stubs/) running and the app pointed at it through its
 * custom cloud URL setting. Run with: mvn -B test -Dtest=StartScreen
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    @Test
    public void start() throws Exception {
        CloudServer server = CloudServer.start(new File("stubs/cloud-data.json"));
        android.app.Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("oe_prefs", 0).edit().putString("cloud_api_custom_target", server.url()).commit();
        // Resolved from Koin directly by KClass, without qualifier or parameters.
        ConfigProvider config = (ConfigProvider) GlobalContext.INSTANCE.get()
                .get(Reflection.getOrCreateKotlinClass(ConfigProvider.class), null, null);
        config.setTarget(CloudTarget.Custom);
        System.out.println("Stand-in cloud at " + config.urlBuilder().build());
        // This is null when the package has no launcher activity, and getComponent below then
        // throws a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup drives the activity through create, start, resume and becoming visible, so the
        // decor view is laid out and has a size for the bitmap.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + out + ":");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        server.stop();
    }

    private static void collectTexts(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree, so none of its children are read.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses count too; texts are kept in depth-first tree
        // order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
