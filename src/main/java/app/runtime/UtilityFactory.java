/*
 * Collects unrelated helpers: static routines for public-suffix rule lookup, typeface creation,
 * hex and UTF-8 byte-string building, and cursor-relative text deletion, plus an instance whose
 * type field selects behaviour. That type picks which measurement flag getFlagValue reads and
 * whether getCipherOrDigest returns a key agreement or a message digest. The list, event,
 * permission and registrar callbacks either compute a result directly from their arguments or do
 * nothing. The static helpers share no state with the instance.
 */
package app.runtime;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Selection;

import com.google.android.gms.internal.measurement.f7_2;
import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.j8_2;
import com.google.android.gms.internal.measurement.l8_2;
import com.google.android.gms.internal.measurement.w6_2;
import com.google.android.gms.internal.measurement.y6_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.crypto.KeyAgreement;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

import app.calls.EventRequest;
import app.config.ConfigProvider;
import app.fonts.FontStyle;
import app.hex.HexDigits;
import app.http.EventCallback;
import app.http.EventSink;
import app.items.ItemListener;
import app.items.ListItem;
import app.permissions.PermissionChecker;
import app.permissions.PermissionResult;
import app.permissions.PermissionSource;
import app.regex.TextCharsets;
import app.registry.Registrar;
import app.spans.SpanMarker;
import model.StateObserver;

public final class UtilityFactory implements ValueSource, ConfigProvider, EventSink, Registrar, ItemListener, StateObserver, PermissionSource {
    public final int type;

    public UtilityFactory(int type) {
        this.type = type;
    }

    // Binary search over the newline-separated entries of list for the one matching labels from firstLabel on.
    public static final String findRule(byte[] list, byte[][] labels, int firstLabel) {
        int current;
        // The list must end with a newline byte, because the scan for an entry's end below only
        // stops at byte 10 and has no bound check.
        byte[] suffixData = PublicSuffixDatabase.e;
        int high = list.length;
        int low = 0;
        while (low < high) {
            // From the midpoint, step back to the previous newline so start lands on the first
            // byte of a whole entry; stepping past index 0 gives -1 and a start of 0.
            int mid = (low + high) / 2;
            while (mid > -1 && list[mid] != 10) {
                mid--;
            }
            int start = mid + 1;
            int offset = 1;
            int end;
            // Scan forward from start to the newline that ends this entry; end is that newline's
            // index, so the entry spans start to end minus one.
            while (true) {
                end = start + offset;
                if (list[end] == 10) {
                    break;
                }
                offset++;
            }
            int entryLength = end - start;
            int label = firstLabel;
            int matched = 0;
            int labelChar = 0;
            boolean expectDot = false;
            int diff;
            // Compare the labels, joined by dots, with the entry byte by byte, treating both sides
            // as unsigned; diff keeps the first difference, or 0 when either side runs out first.
            while (true) {
                if (expectDot) {
                    expectDot = false;
                    // Byte 46 is the dot inserted between two labels.
                    current = 46;
                } else {
                    current = labels[label][labelChar] & 255;
                }
                int other = list[start + matched] & 255;
                diff = current - other;
                if (diff != 0) {
                    break;
                }
                matched++;
                labelChar++;
                if (matched == entryLength) {
                    break;
                } else if (labels[label].length != labelChar) {
                    continue;
                } else if (label == labels.length - 1) {
                    break;
                } else {
                    label++;
                    // labelChar is set to -1 so that the increment after the dot comparison brings
                    // it to 0, the next label's first byte.
                    labelChar = -1;
                    expectDot = true;
                }
            }
            // A negative diff means the labels sort before this entry, so the search keeps the
            // lower half.
            if (diff < 0) {
                high = mid;
            } else if (diff <= 0) {
                // With no differing byte, the shorter side sorts first. For labels {"co","uk"}
                // against entry "co": matched is 2 and remainingEntry is 0, while remainingLabels
                // is 0 plus 2 for "uk". The labels are longer, so the search moves above this
                // entry. Against "co.uk" both remainders are 0 and the entry is returned.
                int remainingEntry = entryLength - matched;
                int remainingLabels = labels[label].length - labelChar;
                for (int next = label + 1; next < labels.length; next++) {
                    remainingLabels += labels[next].length;
                }
                if (remainingLabels >= remainingEntry) {
                    if (remainingLabels <= remainingEntry) {
                        return new String(list, start, entryLength, StandardCharsets.UTF_8);
                    }
                    low = end + 1;
                } else {
                    high = mid;
                }
            } else {
                low = end + 1;
            }
        }
        return null;
    }

    public static Typeface createTypeface(String familyName, FontStyle fontStyle, int styleFlag) {
        // The shared default typeface is returned unchanged only when styleFlag is 0, the style
        // passes the NORMAL check and the family name is null or empty.
        if (styleFlag == 0 && bc.k_2.a(fontStyle, FontStyle.NORMAL)) {
            if (familyName == null || familyName.length() == 0) {
                return Typeface.DEFAULT;
            }
        }
        // Otherwise the named family, or the default when the name is null, is re-created at the
        // style's weight, and it is italic only when styleFlag is 1.
        return Typeface.create(familyName == null ? Typeface.DEFAULT : Typeface.create(familyName, 0), fontStyle.weight, styleFlag == 1);
    }

    public static uh.i hexToBytes(String hex) {
        // Odd-length input throws IllegalArgumentException. Each pair of characters makes one
        // byte: the first digit value shifted left four bits plus the second, masked to 0–255.
        // Digit values 1 and 15 give 31.
        if (hex.length() % 2 == 0) {
            int length = hex.length() / 2;
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int offset = index * 2;
                bytes[index] = (byte) (((HexDigits.digitValue(hex.charAt(offset)) << 4) + HexDigits.digitValue(hex.charAt(offset + 1))) & 255);
            }
            return new uh.i(bytes);
        }
        throw new IllegalArgumentException("Unexpected hex string: ".concat(hex).toString());
    }

    public static uh.i utf8ToBytes(String text) {
        byte[] bytes = text.getBytes(TextCharsets.UTF_8);
        uh.i byteString = new uh.i(bytes);
        // The source text is assigned to the result's u field together with its UTF-8 bytes.
        byteString.u = text;
        return byteString;
    }

    // Deletes the text around a collapsed selection, widened to cover every SpanMarker it touches.
    public static boolean deleteSurroundingText(m4.b_2 connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        // A null editable or a negative length returns false without touching the text.
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // Only a collapsed selection with both ends set is handled; a range selection or a
            // missing selection returns false.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                if (inCodePoints) {
                    // Counts lengths in code points; an unpaired surrogate yields -1.
                    int remaining = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    // Walk backwards counting code points: a low surrogate must be preceded by a
                    // high one to count as one. For "a😀b" with the cursor at 3 and beforeLength 1,
                    // index 2 is low, index 1 is high, and the start becomes 1. Reaching the text
                    // start first clamps to 0, unless a low surrogate is still waiting for its
                    // high surrogate.
                    findStart: {
                        if (selectionStart >= 0 && textLength >= selectionStart && remaining >= 0) {
                            invalidStart: while (true) {
                                boolean pendingLow = false;
                                while (true) {
                                    if (remaining == 0) {
                                        break findStart;
                                    }
                                    if (--selectionStart < 0) {
                                        if (pendingLow) {
                                            break invalidStart;
                                        }
                                        selectionStart = 0;
                                        break findStart;
                                    }
                                    char charAt = editable.charAt(selectionStart);
                                    if (pendingLow) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break invalidStart;
                                        }
                                        remaining--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remaining--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(charAt)) {
                                        break invalidStart;
                                    }
                                    pendingLow = true;
                                }
                            }
                        }
                        // Reached only through invalidStart or a bad starting index; -1 makes the
                        // method return false below.
                        selectionStart = -1;
                    }
                    int remainingAfter = Math.max(afterLength, 0);
                    end = editable.length();
                    // Forward walk mirroring the backward one: a high surrogate must be followed
                    // by a low one. When the count runs out, end is the stopping index; reaching
                    // the text end leaves end at the text length.
                    findEnd: {
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            invalidEnd: while (true) {
                                boolean pendingHigh = false;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        end = selectionEnd;
                                        break findEnd;
                                    }
                                    if (selectionEnd >= end) {
                                        if (pendingHigh) {
                                            break invalidEnd;
                                        }
                                        break findEnd;
                                    }
                                    char charAt = editable.charAt(selectionEnd);
                                    if (pendingHigh) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break invalidEnd;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(charAt)) {
                                        break invalidEnd;
                                    }
                                    selectionEnd++;
                                    pendingHigh = true;
                                }
                            }
                        }
                        end = -1;
                    }
                    if (selectionStart == -1 || end == -1) {
                        return false;
                    }
                } else {
                    // Char-unit lengths are clamped to the text. A cursor at 5 with beforeLength
                    // 10 gives start 0.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                // Text is deleted only when at least one SpanMarker overlaps the computed range;
                // with none, the method returns false and nothing changes.
                SpanMarker[] spans = editable.getSpans(selectionStart, end, SpanMarker.class);
                if (spans != null && spans.length > 0) {
                    for (SpanMarker span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // Each overlapping span stretches the range to cover all of it, so a
                        // marker is never partly deleted.
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    int from = Math.max(selectionStart, 0);
                    int to = Math.min(end, editable.length());
                    // The deletion is wrapped in a batch edit on the connection so it is reported
                    // as one change.
                    connection.beginBatchEdit();
                    editable.delete(from, to);
                    connection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final PermissionResult checkPackagePermission(Context context, String packageName, PermissionChecker permissionChecker) {
        int selection;
        PermissionResult permissionResult = new PermissionResult();
        permissionResult.primary = permissionChecker.getPrimary(context, packageName);
        int secondary = permissionChecker.getSecondary(context, packageName, true);
        permissionResult.secondary = secondary;
        int primary = permissionResult.primary;
        boolean primaryNotLower = false;
        // When both values are 0 the selection is 0. Otherwise it is -1 when primary is at least
        // secondary and 1 when it is lower. Primary 3 and secondary 2 give -1; primary 0 and
        // secondary 5 give 1.
        if (primary == 0) {
            if (secondary == 0) {
                selection = 0;
                permissionResult.selection = selection;
                return permissionResult;
            }
        }
        if (primary >= secondary) {
            primaryNotLower = true;
        }
        if (primaryNotLower) {
            selection = -1;
        } else {
            selection = 1;
        }
        permissionResult.selection = selection;
        return permissionResult;
    }

    @Override
    public final Object getFlagValue() {
        List flags;
        // The type picks one flag. The result is a String, a Boolean or a Long cast to int
        // (keeping only the low 32 bits), depending on the case. Any type outside 0 to 7 reads the
        // default Boolean flag.
        switch (this.type) {
            case 0:
                flags = FlagKeys.all;
                w6_2.t.get();
                return (String) y6_2.g.b();
            case 1:
                flags = FlagKeys.all;
                j8_2.t.get();
                return (int) ((Long) l8_2.d.b()).longValue();
            case 2:
                flags = FlagKeys.all;
                w6_2.t.get();
                return (int) ((Long) y6_2.o.b()).longValue();
            case 3:
                flags = FlagKeys.all;
                g7_2 flagSource = (g7_2) f7_2.t.s.s;
                return (Boolean) h7_2.b.b();
            case 4:
                flags = FlagKeys.all;
                w6_2.t.get();
                return (String) y6_2.Z.b();
            case 5:
                flags = FlagKeys.all;
                w6_2.t.get();
                return (String) y6_2.B.b();
            case 6:
                flags = FlagKeys.all;
                w6_2.t.get();
                return (String) y6_2.Y.b();
            case 7:
                flags = FlagKeys.all;
                w6_2.t.get();
                return (int) ((Long) y6_2.U.b()).longValue();
            default:
                flags = FlagKeys.all;
                w6_2.t.get();
                return (Boolean) y6_2.A.b();
        }
    }

    @Override
    public final Object getCipherOrDigest(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // Type 10 returns a KeyAgreement and any other type returns a MessageDigest. A null
        // provider uses the platform's provider lookup, and an unknown algorithm throws
        // NoSuchAlgorithmException.
        switch (this.type) {
            case 10:
                if (provider == null) {
                    return KeyAgreement.getInstance(algorithm);
                }
                return KeyAgreement.getInstance(algorithm, provider);
            default:
                if (provider == null) {
                    return MessageDigest.getInstance(algorithm);
                }
                return MessageDigest.getInstance(algorithm, provider);
        }
    }

    @Override
    public final Object getComponentsFromLifecycle(androidx.lifecycle.b1_2 container) {
        // Hands the container to the analytics connector registrar's component factory and returns
        // whatever it builds.
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    @Override
    public final boolean isCancelable(ListItem listItem) {
        // Items are never reported as cancelable, whatever the argument.
        return false;
    }

    /**
     * This failure callback and the two callbacks below ignore their arguments.
     */
    @Override
    public final void onFailure(EventRequest eventRequest, IOException exception) {
    }

    @Override
    public final void onItemChanged(ListItem listItem, boolean changed) {
    }

    @Override
    public final void onStarted(EventRequest eventRequest, EventCallback eventCallback) {
    }
}
