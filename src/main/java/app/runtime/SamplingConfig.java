/*
 * Makes per-app routing and sampling choices from flags and stored config. buildHostUrl adds a
 * stored prefix to the host URL set by a flag, and isListed checks a comma-separated flag list.
 * isSampled combines remote config, app config, a per-app flag and a hash of the affinity key.
 */
package app.runtime;

import android.net.Uri;
import android.text.TextUtils;
import com.google.android.gms.internal.measurement.e2_2;

public final class SamplingConfig extends BaseHelper {

    public SamplingConfig(RuntimeContext app) {
        super(app);
    }

    public final String buildHostUrl(String appId) {
        
        Repository controller = context.repository;
        RuntimeContext.requireInitialized(controller);

        String hostPrefix = controller.getHostPrefix(appId);
        String clientHostUrl = (String) Flags.hostUrl.get(null);
        // A null or empty prefix returns the flag URL unchanged. Prefix eu on authority host gives
        // eu.host, keeping the scheme and path.
        if (!TextUtils.isEmpty(hostPrefix)) {
            Uri current = Uri.parse(clientHostUrl);
            Uri.Builder builder = current.buildUpon();
            builder.authority(hostPrefix + "." + current.getAuthority());
            return builder.build().toString();
        }
        return clientHostUrl;
    }

    public static boolean isListed(String bundleId) {
        String listedBundles = (String) Flags.listedApps.get(null);
        if (TextUtils.isEmpty(listedBundles)) {
            return false;
        }
        // Each entry is trimmed and compared ignoring case, so " A.b " matches a.B.
        for (String bid : listedBundles.split(",")) {
            if (bundleId.equalsIgnoreCase(bid.trim())) {
                return true;
            }
        }
        return false;
    }

    public final boolean isSampled(String appId, String affinityKey) {
        
        RuntimeContext app = context;
        Repository controller = app.repository;
        RuntimeContext.requireInitialized(controller);
        
        e2_2 config = controller.getRemoteConfig(appId);
        // When either the remote config or the app config is missing, the app is not sampled.
        if (config == null) {
            return false;
        }

        ConfigStore hookManager = app.configs;
        RuntimeContext.requireInitialized(hookManager);

        AppConfig clientInfo = hookManager.getAppConfig(appId);
        if (clientInfo == null) {
            return false;
        }

        // The check is skipped only when config.G() is true and config.u().n() equals 100;
        // otherwise n() is the percentage threshold.
        boolean samplingRequired = !config.G()
                || config.u().n() != 100;

        if (samplingRequired) {
            FlagSource flags = ((Core) this.core).flags;
            Core.requireNonNull(flags);

            // Sampled out unless enabled by flag or the key's hash bucket falls below the sampling rate
            if (!flags.isEnabled(appId, clientInfo.getId())
                && (TextUtils.isEmpty(affinityKey)
                    || Math.abs(affinityKey.hashCode() % 100) >= config.u().n())
            ) {
                // The absolute value of hashCode % 100 falls in 0..99. A hashCode of -1234 gives
                // 34, which is kept when n() is above 34.
                return false;
            }
        }

        return true;
    }
}
