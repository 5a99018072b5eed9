/*
 * Gives app-wide access to the private "oe_prefs" preferences, the splash image and the
 * web-services display name, all read through the application object.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import net.rendadex.mobile.APXApplication;
import net.rendadex.mobile.R;

public final class AppResources implements AppResourceProvider {
    public final APXApplication app;

    public AppResources(APXApplication app) {
        this.app = app;
    }

    @Override
    public final SharedPreferences getPrefs() {
        SharedPreferences prefs = this.app.getSharedPreferences("oe_prefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        return prefs;
    }

    public final Drawable getSplashDrawable() {
        Drawable createFromPath;
        Context context = this.app;
        // A splash file saved in the app's files directory takes priority. Otherwise a drawable
        // resource named "splash" is looked up by name, and null is returned when neither exists
        // (getIdentifier gives 0).
        Drawable drawableFromDisk = Drawable.createFromPath(context.getFilesDir() + "/androidSplash");
        if (drawableFromDisk != null) {
            return drawableFromDisk;
        }
        int splashId = context.getResources().getIdentifier("splash", "drawable", context.getPackageName());
        if (splashId != 0) {
            createFromPath = ContextCompat.getDrawable(context, splashId);
        } else {
            createFromPath = drawableFromDisk;
        }
        return createFromPath;
    }

    public final String getWebServicesName() {
        // A name stored under "web_services_name" overrides the built-in string resource, which
        // serves only as the default.
        String string = getPrefs().getString("web_services_name", this.app.getString(R.string.web_services));
        Intrinsics.checkNotNull(string);
        return string;
    }

    /** The service name, as the older screens call it (AppConfig.getDisplayName). */
    public final String getDisplayName() {
        return getWebServicesName();
    }
}
