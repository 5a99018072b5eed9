/*
 * Immutable row model for one account entry in the account list. It keeps the source Parcelable
 * together with an id, a name, an arm state, a reachability status, a nesting depth and a
 * swipe-reset key. The constructors and copy reject null reference fields through Kotlin's null
 * checks. equals, hashCode and toString cover all seven fields, so two rows with identical data
 * but different swipe keys are unequal. The mask-taking constructor and copy use set bits to pick
 * a fallback value in place of the argument.
 */
package accountlist;

import kotlin.jvm.internal.Intrinsics;
import app.connect.ArmState;
import app.connect.ReachabilityStatus;
import android.os.Parcelable;

import java.util.UUID;

/**
 * Exposes depth, id and name through ListItem; the arm state and reachability are only reachable
 * through the public fields.
 */
public final class Account implements ListItem {
    public final Parcelable originalItem;
    public final String itemId;
    public final String itemName;
    public final ArmState armState;
    public final ReachabilityStatus reachabilityStatus;
    public final int depth;
    /**
     * Included in equality and hashing, so replacing only this key yields a row that compares
     * unequal to the old one.
     */
    public final String swipeResetKey;

    /**
     * Every reference argument must be non-null or checkNotNullParameter throws; the labels "id"
     * and "name" in the messages differ from the parameter names. depth is not checked and may be
     * any int.
     */
    public Account(Parcelable originalItem, String itemId, String itemName, ArmState armState, ReachabilityStatus reachabilityStatus, int depth, String swipeResetKey) {
        Intrinsics.checkNotNullParameter(originalItem, "originalItem");
        Intrinsics.checkNotNullParameter(itemId, "id");
        Intrinsics.checkNotNullParameter(itemName, "name");
        Intrinsics.checkNotNullParameter(armState, "armState");
        Intrinsics.checkNotNullParameter(reachabilityStatus, "reachabilityStatus");
        Intrinsics.checkNotNullParameter(swipeResetKey, "swipeResetKey");
        this.originalItem = originalItem;
        this.itemId = itemId;
        this.itemName = itemName;
        this.armState = armState;
        this.reachabilityStatus = reachabilityStatus;
        this.depth = depth;
        this.swipeResetKey = swipeResetKey;
    }

    // Defaults constructor: bit 0x20 of the mask falls back to depth 0; the swipe key is always a fresh UUID.
    public Account(Parcelable originalItem, String itemId, String itemName, ArmState armState, ReachabilityStatus reachabilityStatus, int depth, int mask) {
        // Example: mask 0x20 with depth 3 stores depth 0, while mask 0 keeps depth 3. No other
        // mask bit is tested here.
        this(originalItem, itemId, itemName, armState, reachabilityStatus, (mask & 0x20) != 0 ? 0 : depth, UUID.randomUUID().toString());
    }

    // Copies the account; bits 0x20 and 0x40 of the mask keep the current depth and swipe key.
    public static Account copy(Account account, int depth, String swipeResetKey, int mask) {
        Parcelable originalItem = account.originalItem;
        String itemId = account.itemId;
        String itemName = account.itemName;
        ArmState armState = account.armState;
        ReachabilityStatus reachabilityStatus = account.reachabilityStatus;
        int newDepth = (mask & 0x20) != 0 ? account.depth : depth;
        String newKey = (mask & 0x40) != 0 ? account.swipeResetKey : swipeResetKey;
        Intrinsics.checkNotNullParameter(originalItem, "originalItem");
        Intrinsics.checkNotNullParameter(itemId, "id");
        Intrinsics.checkNotNullParameter(itemName, "name");
        Intrinsics.checkNotNullParameter(armState, "armState");
        Intrinsics.checkNotNullParameter(reachabilityStatus, "reachabilityStatus");
        // With bit 0x40 clear, a null swipeResetKey argument is rejected here, before any object
        // is built.
        Intrinsics.checkNotNullParameter(newKey, "swipeResetKey");
        return new Account(originalItem, itemId, itemName, armState, reachabilityStatus, newDepth, newKey);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Account)) {
            return false;
        }
        Account account = (Account) obj;
        if (!Intrinsics.areEqual(this.originalItem, account.originalItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemId, account.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemName, account.itemName)) {
            return false;
        }
        // The arm state and reachability status are compared by reference, not through equals.
        if (this.armState != account.armState) {
            return false;
        }
        if (this.reachabilityStatus != account.reachabilityStatus) {
            return false;
        }
        if (this.depth != account.depth) {
            return false;
        }
        if (!Intrinsics.areEqual(this.swipeResetKey, account.swipeResetKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getDepth() {
        return this.depth;
    }

    @Override
    public final String getId() {
        return this.itemId;
    }

    @Override
    public final String getName() {
        return this.itemName;
    }

    @Override
    public final int hashCode() {
        // originalItem is non-null by construction, so its hashCode cannot fail here.
        int hashCode = this.originalItem.hashCode();
        // Fields are folded in declaration order with the usual multiplier of 31 at each step,
        // matching the field order that equals uses.
        int m = (this.itemName.hashCode() + (this.itemId.hashCode() + hashCode * 31) * 31) * 31;
        // Integer.hashCode(depth) is the depth value itself, so rows that differ only in depth get
        // different hashes.
        return this.swipeResetKey.hashCode() + (Integer.hashCode(this.depth) + (this.reachabilityStatus.hashCode() + ((this.armState.hashCode() + m) * 31)) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Account(originalItem=");
        sb.append(this.originalItem);
        sb.append(", id=");
        sb.append(this.itemId);
        sb.append(", name=");
        sb.append(this.itemName);
        sb.append(", armState=");
        sb.append(this.armState);
        sb.append(", reachabilityStatus=");
        sb.append(this.reachabilityStatus);
        sb.append(", depth=");
        sb.append(this.depth);
        sb.append(", swipeResetKey=");
        return sb.append(this.swipeResetKey).append(")").toString();
    }
}
