/*
 * Fills a cache of per-app configurations on a miss, keyed by app id. loadConfig does not build
 * the value itself: it has ConfigManager store a config through putConfig and then reads the
 * result back from a snapshot of the manager's cache. A boolean flag picks the source: either a
 * stored database record, parsed from its bytes, or the in-memory config map. When that source
 * yields no usable entry, the method returns null.
 */
package app.runtime;

import android.text.TextUtils;

import app.util.LruCache;
import collection.ConfigMap;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.e2_2;
import app.data.RawRecord;
import util.Validator;

public final class ConfigLoader extends LruCache {
    public final ConfigManager owner;

    public ConfigLoader(ConfigManager configManager) {
        super(20);

        this.owner = configManager;
    }

    @Override
    public final Object loadConfig(Object key) {
        String appId = (String) key;
        Validator.validateNotNull(appId);

        ConfigManager configManager = this.owner;
        ConfigMap configMap = configManager.configMap;

        Core core = (Core) configManager.core;

        LruCache lruCache = configManager.cache;

        // With the flag set, only the database path is used; a missing record returns null without
        // falling back to the config map.
        if (core.flagProvider.getBooleanFlag(null, FlagKeys.EES_CONFIG_FROM_DATABASE)) {
            configManager.checkInitialized();
            Validator.validateNotNull(appId);

            Database database = configManager.context.database;
            ComponentUtils.ensure(database);
            RawRecord rawRecord = database.getRecord(appId);

            if (rawRecord != null) {
                Diagnostics diagnostics = core.logger;
                Core.requireInitialized(diagnostics);
                diagnostics.info.log(appId, "Populate EES config from database on cache miss. appId");
                configManager.putConfig(appId, configManager.parseConfig(appId, (byte[]) rawRecord.data));
                // The value returned is whatever putConfig left in the manager's cache for this
                // app id, read from a snapshot.
                return (e0_2) lruCache.snapshot().get(appId);
            }
            return null;
        }

        configManager.checkInitialized();
        Validator.validateNotNull(appId);
        if (!TextUtils.isEmpty(appId)) {
            e2_2 config = (e2_2) configMap.get(appId);
            if (config != null && config.n() != 0) {
                if (configMap.containsKey(appId) && configMap.get(appId) != null) {
                    configManager.putConfig(appId, (e2_2) configMap.get(appId));
                } else {
                    configManager.removeConfig(appId);
                }
                return (e0_2) lruCache.snapshot().get(appId);

            }
        }
        return null;

    }

}
