/*
 * Holds four independent disable flags, each false unless present in the decoded input, with value
 * equality and a readable toString. The constructor takes a presence mask and keeps only the flags
 * whose bit is set, so no field is ever required.
 */
package app.dto;


public final class ConnectSettingsDto {
    public static final ConnectSettingsDtoCompanion Companion = new ConnectSettingsDtoCompanion();
    public final boolean disableDirectConnect;
    public final boolean disableLsf;
    public final boolean disableP2p;
    public final boolean disableRelay;

    // Each bit of i marks a field present in the input; absent fields default to false.
    public ConnectSettingsDto(int i, boolean disableDirectConnect, boolean disableLsf, boolean disableP2p, boolean disableRelay) {
        // Bits 1, 2, 4 and 8 map to the four flags in declaration order. For example, i = 5 keeps
        // the passed disableDirectConnect and disableP2p and forces disableLsf and disableRelay to
        // false, whatever was passed.
        if ((i & 1) == 0) {
            this.disableDirectConnect = false;
        } else {
            this.disableDirectConnect = disableDirectConnect;
        }
        if ((i & 2) == 0) {
            this.disableLsf = false;
        } else {
            this.disableLsf = disableLsf;
        }
        if ((i & 4) == 0) {
            this.disableP2p = false;
        } else {
            this.disableP2p = disableP2p;
        }
        if ((i & 8) == 0) {
            this.disableRelay = false;
        } else {
            this.disableRelay = disableRelay;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectSettingsDto)) {
            return false;
        }
        ConnectSettingsDto connectSettingsDto = (ConnectSettingsDto) obj;
        return this.disableDirectConnect == connectSettingsDto.disableDirectConnect && this.disableLsf == connectSettingsDto.disableLsf && this.disableP2p == connectSettingsDto.disableP2p && this.disableRelay == connectSettingsDto.disableRelay;
    }

    @Override
    public final int hashCode() {
        // Combines the flags in the order DirectConnect, Lsf, P2p, Relay with multiplier 31, so
        // equal instances hash equally.
        return Boolean.hashCode(this.disableRelay) + ((Boolean.hashCode(this.disableDirectConnect) * 31 + Boolean.hashCode(this.disableLsf)) * 31 + Boolean.hashCode(this.disableP2p)) * 31;
    }

    @Override
    public final String toString() {
        boolean directConnect = this.disableDirectConnect;
        boolean lsf = this.disableLsf;
        boolean p2p = this.disableP2p;
        boolean relay = this.disableRelay;
        // Prints every flag by name, for example ConnectSettingsDto(disableDirectConnect=false,
        // disableLsf=true, disableP2p=false, disableRelay=false).
        StringBuilder sb = new StringBuilder("ConnectSettingsDto(disableDirectConnect=");
        sb.append(directConnect);
        sb.append(", disableLsf=");
        sb.append(lsf);
        sb.append(", disableP2p=");
        sb.append(p2p);
        sb.append(", disableRelay=");
        sb.append(relay);
        sb.append(")");
        return sb.toString();
    }
}
