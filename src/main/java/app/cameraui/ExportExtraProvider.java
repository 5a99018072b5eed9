/*
 * Supplies one dependency or launch-intent value for an ExportActivity, chosen by index. Indexes 0
 * and 1 fetch a CloudDeviceRepository and a VideoSourceHolder from Koin. Indexes 2 to 6 read the
 * "cameras", "timestamp", "duration", "quality" and "videoType" extras, and any other index reads
 * "audio". Each extra is returned only when it is present with the expected type. Otherwise
 * IllegalStateException is thrown, so a missing intent, missing extras or a value stored under
 * another type all fail the same way.
 */
package app.cameraui;

import android.content.Intent;
import android.os.BaseBundle;

import java.util.List;

import kotlin.jvm.functions.Function0;
import org.koin.java.KoinJavaComponent;

import app.devices.CloudDeviceRepository;
import model.VideoSourceHolder;
import net.rendadex.mobile.ui.player.ExportActivity;

public final class ExportExtraProvider implements Function0 {

    /**
     * Fixed at construction; invoke keeps no cache, so each call fetches or reads its value again.
     */
    public final int index;
    public final ExportActivity activity;

    public ExportExtraProvider(ExportActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                // This resolves from the global Koin context, which must already be started when
                // invoke is called.
                return KoinJavaComponent.get(CloudDeviceRepository.class);
            }
            case 1: {
                return KoinJavaComponent.get(VideoSourceHolder.class);
            }
            case 2: {
                Intent intent = activity.getIntent();
                Object obj = null;
                BaseBundle extras;
                // A null intent or a null extras bundle counts as a missing value instead of
                // causing a NullPointerException.
                Object extra = (intent == null || (extras = intent.getExtras()) == null) ? null : extras.get("cameras");
                // Any List implementation passes this check; its element types are not checked
                // here.
                if (extra instanceof List) {
                    obj = extra;
                }
                List list = (List) obj;
                if (list == null) {
                    throw new IllegalStateException("Required extra must not be null");
                }
                return list;
            }
            case 3: {
                Intent intent = activity.getIntent();
                Object obj = null;
                BaseBundle extras;
                Object extra = (intent == null || (extras = intent.getExtras()) == null) ? null : extras.get("timestamp");
                // The timestamp must have been stored as a Long; an Integer under this key fails
                // the check and ends in the exception below.
                if (extra instanceof Long) {
                    obj = extra;
                }
                Long l = (Long) obj;
                if (l == null) {
                    throw new IllegalStateException("Required extra must not be null");
                }
                return l;
            }
            case 4: {
                Intent intent = activity.getIntent();
                Object obj = null;
                BaseBundle extras;
                Object extra = (intent == null || (extras = intent.getExtras()) == null) ? null : extras.get("duration");
                // duration and quality must be boxed Integers; a Long stored under these keys is
                // rejected.
                if (extra instanceof Integer) {
                    obj = extra;
                }
                Integer duration = (Integer) obj;
                if (duration == null) {
                    throw new IllegalStateException("Required extra must not be null");
                }
                return duration;
            }
            case 5: {
                Intent intent = activity.getIntent();
                Object obj = null;
                BaseBundle extras;
                Object extra = (intent == null || (extras = intent.getExtras()) == null) ? null : extras.get("quality");
                if (extra instanceof Integer) {
                    obj = extra;
                }
                Integer quality = (Integer) obj;
                if (quality == null) {
                    throw new IllegalStateException("Required extra must not be null");
                }
                return quality;
            }
            case 6: {
                Intent intent = activity.getIntent();
                Object obj = null;
                BaseBundle extras;
                Object extra = (intent == null || (extras = intent.getExtras()) == null) ? null : extras.get("videoType");
                if (extra instanceof String) {
                    obj = extra;
                }
                String videoType = (String) obj;
                if (videoType == null) {
                    throw new IllegalStateException("Required extra must not be null");
                }
                return videoType;
            }
            default: {
                Intent intent = activity.getIntent();
                Object obj = null;
                BaseBundle extras;
                Object extra = (intent == null || (extras = intent.getExtras()) == null) ? null : extras.get("audio");
                // audio has no default: a missing or non-Boolean extra throws instead of being
                // read as false.
                if (extra instanceof Boolean) {
                    obj = extra;
                }
                Boolean audio = (Boolean) obj;
                if (audio == null) {
                    throw new IllegalStateException("Required extra must not be null");
                }
                return audio;
            }
        }
    }
}
