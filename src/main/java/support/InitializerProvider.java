/*
 * A no-argument function whose result depends on kind, so one class can serve many lazy
 * initializers. Cases return Unit, Boolean.TRUE, a fixed string, HTTP clients, JSON serializer
 * descriptors, SQLite methods found by reflection, a layout manager or player colors, and case 13
 * always throws. Nothing is cached here: each invoke computes its value again, for example calling
 * HttpClientFactory.create every time for kind 3. Kinds 16 and 17 fall through to the final Unit,
 * and any kind above 18 takes the default colors.
 */
package support;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.recyclerview.widget.LinearLayoutManager;

import functions.ItemsSource;

import app.ui.ValueHolder;

import descriptors.SerialKind;
import descriptors.SerialDescriptorBuilder;
import descriptors.SerialDescriptor;
import descriptors.DescriptorImpl;

import java.lang.reflect.Method;

import json.PrimitiveSerializer;
import json.LiteralSerializer;
import json.NullSerializer;
import json.ObjectSerializer;
import json.ArraySerializer;

import graphics.Colors;

import base.Lazy;
import base.Unit;

import collections.ArrayUtils;

import net.rendadex.mobile.net.HttpClientFactory;
import net.rendadex.mobile.ui.notifications.NotificationSettingsActivity;
import net.rendadex.mobile.ui.util.TouchInterceptLinearLayout;

import sqlite.SqliteReflection;

import app.regex.StringUtils;

import theme.PlayerColors;

import app.cameraui.PlayerCompanion;
import app.cameraui.VideoPlayerFragment;

public final class InitializerProvider implements ItemsSource {
    /**
     * Picks the case in invoke; set once at construction.
     */
    public final int kind;

    public InitializerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Method method = null;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    int flags = TouchInterceptLinearLayout.DEFAULT_FLAGS;
                    return unit;
                }
            case 1:
                return unit;
            case 2:
                return Boolean.TRUE;
            case 3:
                return HttpClientFactory.create();
            case 4:
                {
                    // Builds an object-kind descriptor named "kotlin.Unit" with an empty element
                    // array. The checks reject a blank name and the CLASS kind, which has its own
                    // builder.
                    SerialKind serialKind = SerialKind.OBJECT;
                    SerialDescriptor[] descriptors = new SerialDescriptor[0];
                    if (StringUtils.isBlank("kotlin.Unit")) {
                        throw new IllegalArgumentException("Blank serial names are prohibited");
                    }
                    if (serialKind.equals(SerialKind.CLASS)) {
                        throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                    SerialDescriptorBuilder builder = new SerialDescriptorBuilder("kotlin.Unit");
                    // The element count comes from the builder's element names; no elements are
                    // added to the builder here.
                    return new DescriptorImpl("kotlin.Unit", serialKind, builder.elementNames.size(), ArrayUtils.toList(descriptors), builder);
                }
            case 5:
                return PrimitiveSerializer.descriptor;
            case 6:
                return LiteralSerializer.descriptor;
            case 7:
                return NullSerializer.descriptor;
            case 8:
                return ObjectSerializer.descriptor;
            case 9:
                return ArraySerializer.descriptor;
            case 10:
                return "3.1.3.313004";
            case 11:
                try {
                    // getThreadSession is looked up by name and made accessible. Any failure,
                    // including its absence on the running platform, leaves method null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable th) {
                    // unavailable on this platform: yields null
                }
                return method;
            case 12:
                try {
                    // Reads the method through SqliteReflection's lazy value instead of looking it
                    // up again, then searches its return type.
                    Method value = (Method) ((Lazy) SqliteReflection.getThreadSessionMethod).getValue();
                    if (value != null) {
                        Class<?> returnType = value.getReturnType();
                        if (returnType != null) {
                            // Looks for beginTransaction(int, SQLiteTransactionListener, int,
                            // CancellationSignal). A null result at either step, or any throw,
                            // returns null.
                            method = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable th2) {
                    // unavailable on this platform: yields null
                }
                return method;
            case 13:
                // Always throws for this kind; callers use it as a default that fails when read.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 14:
                return unit;
            case 15:
                {
                    ValueHolder log = NotificationSettingsActivity.LOG;
                    // A null context, vertical orientation (1) and no reversed layout.
                    return new LinearLayoutManager(null, 1, false);
                }
            case 16:
                break;
            case 17:
                {
                    PlayerCompanion companion = VideoPlayerFragment.COMPANION;
                    break;
                }
            case 18:
                {
                    VideoPlayerFragment.LOG.getClass();
                    return unit;
                }
            default:
                {
                    long color = Colors.UNSET;
                    // All five colors are the same Colors.UNSET value.
                    return new PlayerColors(color, color, color, color, color);
                }
        }
        return unit;
    }

    /**
     * The obj argument is discarded; only kind is kept.
     */
    public InitializerProvider(Object obj, int kind) {
        this.kind = kind;
    }
}
