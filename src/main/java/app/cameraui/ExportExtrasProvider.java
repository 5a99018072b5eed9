/*
 * Supplies values to ExportOptionsActivity on demand, picked by kind. Kind 0 fetches the
 * VideoSourceHolder from Koin, 1 returns the "cameras" list extra of the activity's launch intent,
 * and any other value returns the "canExportAudio" flag. A missing extra, or one of the wrong
 * type, ends in IllegalStateException, never a null.
 */
package app.cameraui;

import android.content.Intent;
import android.os.BaseBundle;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import org.koin.java.KoinJavaComponent;
import model.VideoSourceHolder;
import net.rendadex.mobile.ui.player.ExportOptionsActivity;

public final class ExportExtrasProvider implements Function0 {
    public final int kind;
    public final ExportOptionsActivity activity;

    public ExportExtrasProvider(ExportOptionsActivity exportOptionsActivity, int i) {
        this.kind = i;
        this.activity = exportOptionsActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return KoinJavaComponent.get(VideoSourceHolder.class);
            case 1: {
                Intent intent = this.activity.getIntent();
                BaseBundle baseBundle;
                Object obj;
                // A missing intent or extras bundle counts as an absent extra and falls through to
                // the exception.
                if (intent != null && (baseBundle = intent.getExtras()) != null) {
                    obj = baseBundle.get("cameras");
                } else {
                    obj = null;
                }
                // Only an ArrayList passes; a value of another type is treated as absent, so it
                // throws just as a missing extra does.
                ArrayList arrayList = (ArrayList) (obj instanceof ArrayList ? obj : null);
                if (arrayList != null) {
                    return arrayList;
                }
                throw new IllegalStateException("Required extra must not be null");
            }
            default: {
                Intent intent2 = this.activity.getIntent();
                BaseBundle baseBundle2;
                Object obj2;
                if (intent2 != null && (baseBundle2 = intent2.getExtras()) != null) {
                    obj2 = baseBundle2.get("canExportAudio");
                } else {
                    obj2 = null;
                }
                // Must be stored as a Boolean; PlayerClickListener's export button puts true here.
                Boolean bool = (Boolean) (obj2 instanceof Boolean ? obj2 : null);
                if (bool != null) {
                    return bool;
                }
                throw new IllegalStateException("Required extra must not be null");
            }
        }
    }
}
