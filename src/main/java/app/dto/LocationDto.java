/*
 * Holds a location record decoded from a serialized payload and converts it to the app's Site
 * model. The constructor checks a presence mask for the four required fields and fills the six
 * optional ones with defaults: null for most, and 600 seconds for rvtSeconds. toLocation parses
 * the string states into ArmState and ReachabilityStatus, falling back when names are missing or
 * unknown. It also adds the end user id, which the payload lacks. Equality and hashing cover all
 * ten fields.
 */
package app.dto;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import app.connect.ArmState;
import app.connect.ReachabilityStatus;
import app.connect.Site;
import java.util.List;

public final class LocationDto {
    public static final LocationDtoCompanion Companion = new LocationDtoCompanion();
    /**
     * Fallback for rvtSeconds when the payload omits it, computed once as 600.
     */
    public static final int defaultRvtSeconds;
    /**
     * Has one slot per field in declaration order. Only index 7, permissionTags, has a serializer
     * (a list of strings); every other slot is null.
     */
    public static final KSerializer[] $childSerializers = {null, null, null, null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null};
    public final String id;
    public final String name;
    public final String customId;
    public final String timeZone;
    public final String serviceState;
    public final String displayState;
    public final int rvtSeconds;
    public final List permissionTags;
    public final String armState;
    public final Long armStateLastModifiedDate;

    static {
        // ten minutes, in seconds
        defaultRvtSeconds = (int) TimeUnit.MINUTES.toSeconds(10);
    }

    // Each bit of i marks a field present in the input; id, name, timeZone and serviceState are required.
    public LocationDto(int i, String id, String name, String customId, String timeZone, String serviceState, String displayState, int rvtSeconds, List permissionTags, String armState, Long armStateLastModifiedDate) {
        // 27 is 1|2|8|16, the bits for id, name, timeZone and serviceState. A mask of 11 lacks bit
        // 16 for serviceState and throws. A mask of exactly 27 passes and leaves every optional
        // field at its default.
        if (27 != (i & 27)) {
            PluginExceptionsKt.throwMissingFieldException(i, 27, LocationDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        if ((i & 4) == 0) {
            this.customId = null;
        } else {
            this.customId = customId;
        }
        this.timeZone = timeZone;
        this.serviceState = serviceState;
        if ((i & 32) == 0) {
            this.displayState = null;
        } else {
            this.displayState = displayState;
        }
        // Only an absent rvtSeconds gets the default; an explicit 0 is kept as 0.
        if ((i & 64) == 0) {
            this.rvtSeconds = defaultRvtSeconds;
        } else {
            this.rvtSeconds = rvtSeconds;
        }
        if ((i & 128) == 0) {
            this.permissionTags = null;
        } else {
            this.permissionTags = permissionTags;
        }
        if ((i & 256) == 0) {
            this.armState = null;
        } else {
            this.armState = armState;
        }
        if ((i & 512) == 0) {
            this.armStateLastModifiedDate = null;
        } else {
            this.armStateLastModifiedDate = armStateLastModifiedDate;
        }
    }

    /**
     * A null endUserId throws before any conversion. Neither serviceState nor permissionTags is
     * carried into the Site.
     */
    public final Site toLocation(String endUserId) {
        ArmState armState;
        Intrinsics.checkNotNullParameter(endUserId, "endUserId");
        String armStateName = this.armState;
        // Missing or unknown state names fall back to the default constants.
        if (armStateName == null) {
            armState = ArmState.NONE;
        } else {
            armState = null;
            try {
                // valueOf matches constant names exactly, case included, so any name that differs
                // throws and is caught, and the null check that follows then picks NONE.
                armState = ArmState.valueOf(armStateName);
            } catch (IllegalArgumentException ignored) {
            }
            if (armState == null) {
                armState = ArmState.NONE;
            }
        }
        // Follows the same fallback pattern as the arm state, with Unknown for a null or unmatched
        // name.
        ReachabilityStatus displayState = null;
        String displayStateName = this.displayState;
        if (displayStateName != null) {
            try {
                displayState = ReachabilityStatus.valueOf(displayStateName);
            } catch (IllegalArgumentException ignored) {
            }
            if (displayState == null) {
                displayState = ReachabilityStatus.Unknown;
            }
        } else {
            displayState = ReachabilityStatus.Unknown;
        }
        // The argument order differs from field order: customId comes before name, and endUserId
        // sits between name and rvtSeconds. Swapping the string ids would still compile.
        return new Site(this.id, this.customId, this.name, endUserId, this.rvtSeconds, this.timeZone, displayState, armState, this.armStateLastModifiedDate);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationDto)) {
            return false;
        }
        LocationDto locationDto = (LocationDto) obj;
        return Intrinsics.areEqual(this.id, locationDto.id) && Intrinsics.areEqual(this.name, locationDto.name) && Intrinsics.areEqual(this.customId, locationDto.customId) && Intrinsics.areEqual(this.timeZone, locationDto.timeZone) && Intrinsics.areEqual(this.serviceState, locationDto.serviceState) && Intrinsics.areEqual(this.displayState, locationDto.displayState) && this.rvtSeconds == locationDto.rvtSeconds && Intrinsics.areEqual(this.permissionTags, locationDto.permissionTags) && Intrinsics.areEqual(this.armState, locationDto.armState) && Intrinsics.areEqual(this.armStateLastModifiedDate, locationDto.armStateLastModifiedDate);
    }

    @Override
    public final int hashCode() {
        // Builds the hash in declaration order with multiplier 31, adding 0 for each null optional
        // field. id, name, timeZone and serviceState are dereferenced directly, as required
        // fields.
        int nameHash = (this.id.hashCode() * 31 + this.name.hashCode()) * 31;
        String customId = this.customId;
        int serviceStateHash = (((nameHash + (customId == null ? 0 : customId.hashCode())) * 31 + this.timeZone.hashCode()) * 31 + this.serviceState.hashCode()) * 31;
        String displayState = this.displayState;
        int rvtHash = ((serviceStateHash + (displayState == null ? 0 : displayState.hashCode())) * 31 + Integer.hashCode(this.rvtSeconds)) * 31;
        List tags = this.permissionTags;
        int tagsHash = (rvtHash + (tags == null ? 0 : tags.hashCode())) * 31;
        String armState = this.armState;
        int armStateHash = (tagsHash + (armState == null ? 0 : armState.hashCode())) * 31;
        Long modified = this.armStateLastModifiedDate;
        return armStateHash + (modified != null ? modified.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        String customId = this.customId;
        String timeZone = this.timeZone;
        String serviceState = this.serviceState;
        String displayState = this.displayState;
        int rvt = this.rvtSeconds;
        List tags = this.permissionTags;
        String armState = this.armState;
        Long modified = this.armStateLastModifiedDate;
        // Lists all ten fields in declaration order, with nulls printed as null.
        StringBuilder q = new StringBuilder("LocationDto(id=").append(id).append(", name=").append(name).append(", customId=");
        q.append(customId).append(", timeZone=").append(timeZone).append(", serviceState=");
        q.append(serviceState).append(", displayState=").append(displayState).append(", rvtSeconds=");
        q.append(rvt);
        q.append(", permissionTags=");
        q.append(tags);
        q.append(", armState=");
        q.append(armState);
        q.append(", armStateLastModifiedDate=");
        q.append(modified);
        q.append(")");
        return q.toString();
    }
}
