package feature

import net.rendadex.mobile.model.Version

/** App features with the first app version that has them; the one-time upgrade steps key on these. */
enum class Feature(val minVersion: Version) {
    /**
     * Changing a minVersion changes which upgrades run that feature's one-time step.
     */
    AutoReconnect(Version(3, 0, 0, 0)),
    Locations(Version(3, 1, 0, 0)),
}
