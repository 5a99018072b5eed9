/*
 * One class stands in for many unrelated callback interfaces. Each instance carries an int kind,
 * set by its constructor, and a target object that most methods cast to the type they need before
 * working on it. Methods that serve more than one use (onResponse, onFailure, onMenuItemSelected,
 * onMenuModeChange) switch on kind to choose how to treat target. The others assume a single type,
 * so an instance must only be passed to callbacks that match what its constructor stored. The
 * static parsePathData reads each number with parseFloat and uses the handler's float[] target as
 * a growable argument buffer.
 */
package app.pathdata;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.adapters.EnumFallbackAdapter;
import app.adjust.SelectionAdjustment;
import app.animation.AnimationVector;
import app.animation.DecaySpec;
import app.animation.EventSearchViewModel;
import app.animation.FloatAnimation;
import app.animation.SpringAnimation;
import app.bridge.BindingCallbacks;
import app.bridge.ConnectionFailedListener;
import app.bridge.DrawContext;
import app.bridge.ServiceClient;
import app.call.HttpCall;
import app.callbacks.KindCallback;
import app.chain.Flags;
import app.collections.ListExtensions;
import app.connection.FailureListener;
import app.constants.ClassLiteral;
import app.coordinator.ChildLayoutParams;
import app.coroutines.Launch;
import app.density.Density;
import app.descriptors.ClassDescriptor;
import app.descriptors.ClassifierDescriptor;
import app.errors.ResponseError;
import app.factory.PairFactory;
import app.factory.TripleFactory;
import app.fling.Deceleration;
import app.fling.FlingInfo;
import app.fling.FlingSpline;
import app.fling.Friction;
import app.fragment.Fragment;
import app.fragment.FragmentHost;
import app.fragment.FragmentManager;
import app.fragment.MenuProviderEntry;
import app.fragment.TagInfo;
import app.gesture.EventSearchResultsAdapter;
import app.gesture.LayoutCoordinates;
import app.gms.ConnectionStatus;
import app.graph.Neighbors;
import app.graphics.DrawCanvas;
import app.graphics.Preconditions;
import app.http.EventCallback;
import app.http.EventPayload;
import app.http.ResponseCallback;
import app.inject.Provider;
import app.inject.Providers;
import app.io.Source;
import app.json.AdapterFactoryEntry;
import app.json.Json;
import app.json.JsonBuilder;
import app.json.Types;
import app.layout.SelectionUtils;
import app.mainthread.MainDispatcher;
import app.menu.CascadingMenuPopup;
import app.menu.MenuBuilder;
import app.menu.MenuInfo;
import app.menu.MenuItemImpl;
import app.menu.Presenter;
import app.metadata.ArrayCollector;
import app.modules.ModuleFactory;
import app.names.ClassId;
import app.names.Name;
import app.notification.ScrollSnapshot;
import app.range.ItemRange;
import app.reflect.ClassMapper;
import app.result.ActivityResult;
import app.result.ResultCallback;
import app.runtime.Container;
import app.selection.LayoutHost;
import app.state.StateFactory;
import app.tasks.KindRunnable;
import app.text.TextViewHelper;
import app.threads.NamedThreadFactory;
import app.toolbar.ActionPresenter;
import app.toolbar.MenuItemClickListener;
import app.toolbar.Refreshable;
import app.types.KotlinType;
import app.vector.ArcRel;
import app.vector.ArcTo;
import app.vector.ClosePath;
import app.vector.CurveRel;
import app.vector.CurveTo;
import app.vector.FloatTables;
import app.vector.HorizontalRel;
import app.vector.HorizontalTo;
import app.vector.LineRel;
import app.vector.LineTo;
import app.vector.MoveRel;
import app.vector.MoveTo;
import app.vector.QuadRel;
import app.vector.QuadTo;
import app.vector.SmoothCubicRel;
import app.vector.SmoothCubicTo;
import app.vector.SmoothQuadRel;
import app.vector.SmoothQuadTo;
import app.vector.VerticalRel;
import app.vector.VerticalTo;
import app.view.InsetsCompat;
import app.view.InsetsImpl;
import app.view.InsetsListener;

import com.bugsnag.android.z1_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import id.ArrayHandler;
import id.ClickHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.rendadex.mobile.model.IdentityProviderInfo;
import net.rendadex.mobile.model.IdentityProviderType;
import net.rendadex.mobile.ui.cloud.CloudLoginForm;
import net.rendadex.mobile.ui.cloud.CloudSession;
import net.rendadex.mobile.ui.cloud.CloudSessionTask;
import net.rendadex.mobile.ui.cloud.ShowDefaultLogin;
import net.rendadex.mobile.util.extensions.ArrayContent;

// Shared callback holder: "kind" selects the behaviour and "target" holds the object it works on.
public final class TypedHandler implements ClickHandler, ScrollSnapshot, Provider, Refreshable, InsetsListener,
        BindingCallbacks, ConnectionFailedListener, Presenter, ResponseCallback, ResultCallback, Neighbors,
        EventSearchResultsAdapter, EventSearchViewModel, DecaySpec {

    /**
     * Fixed at construction. The typed constructors below choose it (3, 9, 13, 27, 28, 29), and
     * onResponse, onFailure, onMenuItemSelected and onMenuModeChange branch on it.
     */
    public final int kind;
    /**
     * Its runtime type must match the callback being invoked, or the cast in that method throws
     * ClassCastException. For parsePathData it is a float[] that ensureCapacity may replace with a
     * larger array, so code reads it again after each growth.
     */
    public Object target;

    /**
     * Only kind is stored here; target stays null until it is assigned directly.
     */
    public TypedHandler(int kind, boolean flag) {
        this.kind = kind;
    }

    // Parses SVG path data into segments; handler.target is the float buffer reused for the arguments.
    public static ArrayList parsePathData(TypedHandler handler, String pathData) {
        ArrayList pathSegments = new ArrayList<>();
        // Both loops treat every char up to and including ' ' as blank, which covers tabs,
        // newlines and control characters, so "  M0 0\n" parses the same as "M0 0".
        int end = pathData.length();
        int start;
        for (start = 0; start < end && pathData.charAt(start) <= ' '; start++) {}
        for (; end > start && pathData.charAt(end - 1) <= ' '; end--) {}
        // Counts the floats collected for the current command. It is reset before each command
        // that takes arguments, and its final value decides how many segments the switch emits.
        int count = 0;
        while (start < end) {
            char cmd;
            int next;
            // find the next command letter, 'e'/'E' belong to numbers
            while (true) {
                // Scans forward one char at a time until it finds a command letter, skipping any
                // stray characters between commands.
                next = start + 1;
                cmd = pathData.charAt(start);
                // Setting bit 0x20 folds ASCII upper case onto lower case, so one range test
                // covers both 'M' and 'm'.
                int asciiOrdinal = cmd | 0x20;
                // The product is zero or negative only when the code lies between 97 and 122
                // inclusive, the letters 'a' to 'z'. Code 101 ('e') is excluded so an exponent
                // marker is never taken for a command.
                if ((asciiOrdinal - 122) * (asciiOrdinal - 97) <= 0 && asciiOrdinal != 101) {
                    break;
                }
                // If no letter is found before the end, cmd becomes '\0'. Control then skips to
                // the final start = next, which moves past end and ends the outer loop, so
                // trailing text without a letter is ignored.
                if (next >= end) {
                    cmd = '\0';
                    break;
                }
                start = next;
            }
            if (cmd != '\0') {
                // After folding, 122 is 'z'. Close-path takes no arguments, so number parsing is
                // skipped for it.
                if ((cmd | 0x20) != 122) {
                    count = 0;
                    while (true) {
                        // Whitespace before each number is skipped here. Commas are skipped after
                        // the number, so both "1 2" and "1,2" split into two values.
                        if (next < end && pathData.charAt(next) <= ' ') {
                            next++;
                            continue;
                        }
                        int index = count;
                        // The high 32 bits carry the offset where parsing stopped and the low 32
                        // bits carry the float's raw bits.
                        long packed = parseFloat(pathData, next, end);
                        next = (int) (packed >>> 32);
                        float num = Float.intBitsToFloat((int) (packed & 0xffffffffL));
                        // NaN means no number starts at next. count is left unchanged and the loop
                        // ends, so the char at next is scanned as the following command letter.
                        if (!Float.isNaN(num)) {
                            // target is read again on every pass because ensureCapacity may have
                            // replaced the array on the previous one.
                            float[] values = (float[]) handler.target;
                            count = index + 1;
                            values[index] = num;
                            // Growth happens after the write, so the next index always fits. The
                            // initial buffer therefore needs at least one slot. For example, with
                            // length 4, writing index 3 gives count 4, which reallocates to 8.
                            handler.ensureCapacity(count);
                        } else {
                            count = index;
                        }
                        // skip commas
                        for (; next < end && pathData.charAt(next) == ','; next++) {}
                        // Stops at the end of input or at the first non-number. next then points
                        // at the next command letter, or at whatever broke the number.
                        if (next >= end || Float.isNaN(num)) {
                            break;
                        }
                    }
                }
                // Moves the outer scan past the consumed arguments. The cases below continue the
                // outer loop directly, so this is their only update of start.
                start = next;
                // Read after parsing, since argument collection may have swapped in a larger
                // buffer.
                float[] values = (float[]) handler.target;
                switch (cmd) {
                    case 'A':
                    case 'a': {
                        // Arguments are consumed in groups of seven, and a partial group at the
                        // end is dropped. For example, count 9 yields one arc and ignores the last
                        // two values. Any non-zero value in slots 3 and 4 becomes a true flag.
                        int last = count - 7;
                        for (int i = 0; i <= last; i += 7) {
                            pathSegments.add(cmd == 'A'
                                    ? new ArcTo(values[i], values[i + 1], values[i + 2], Float.compare(values[i + 3], 0.0F) != 0, Float.compare(values[i + 4], 0.0F) != 0, values[i + 5], values[i + 6])
                                    : new ArcRel(values[i], values[i + 1], values[i + 2], Float.compare(values[i + 3], 0.0F) != 0, Float.compare(values[i + 4], 0.0F) != 0, values[i + 5], values[i + 6]));
                        }
                        continue;
                    }
                    case 'C':
                    case 'c': {
                        // Groups of six. With count 12 the loop runs for i = 0 and i = 6, giving
                        // two curve segments.
                        int last = count - 6;
                        for (int i = 0; i <= last; i += 6) {
                            pathSegments.add(cmd == 'C'
                                    ? new CurveTo(values[i], values[i + 1], values[i + 2], values[i + 3], values[i + 4], values[i + 5])
                                    : new CurveRel(values[i], values[i + 1], values[i + 2], values[i + 3], values[i + 4], values[i + 5]));
                        }
                        continue;
                    }
                    case 'H':
                    case 'h': {
                        // One value per segment, so each number given after H or h produces its
                        // own horizontal segment.
                        int last = count - 1;
                        for (int i = 0; i <= last; i++) {
                            pathSegments.add(cmd == 'H'
                                    ? new HorizontalTo(values[i])
                                    : new HorizontalRel(values[i]));
                        }
                        continue;
                    }
                    case 'L':
                    case 'l': {
                        int last = count - 2;
                        for (int i = 0; i <= last; i += 2) {
                            pathSegments.add(cmd == 'L'
                                    ? new LineTo(values[i], values[i + 1])
                                    : new LineRel(values[i], values[i + 1]));
                        }
                        continue;
                    }
                    case 'M':
                    case 'm': {
                        // With count below 2 no segment is added. Otherwise the first pair becomes
                        // the move and each later pair a line. For example, count 6 gives one move
                        // plus two lines, absolute for 'M' and relative for 'm'.
                        int last = count - 2;
                        if (last >= 0) {
                            pathSegments.add(cmd == 'M'
                                    ? new MoveTo(values[0], values[1])
                                    : new MoveRel(values[0], values[1]));
                            // further coordinate pairs are implicit line commands
                            for (int i = 2; i <= last; i += 2) {
                                pathSegments.add(cmd == 'M'
                                        ? new LineTo(values[i], values[i + 1])
                                        : new LineRel(values[i], values[i + 1]));
                            }
                        }
                        continue;
                    }
                    case 'Q':
                    case 'q': {
                        // Groups of four per quadratic segment; leftover values short of a full
                        // group produce nothing.
                        int last = count - 4;
                        for (int i = 0; i <= last; i += 4) {
                            pathSegments.add(cmd == 'Q'
                                    ? new QuadTo(values[i], values[i + 1], values[i + 2], values[i + 3])
                                    : new QuadRel(values[i], values[i + 1], values[i + 2], values[i + 3]));
                        }
                        continue;
                    }
                    case 'S':
                    case 's': {
                        int last = count - 4;
                        for (int i = 0; i <= last; i += 4) {
                            pathSegments.add(cmd == 'S'
                                    ? new SmoothCubicTo(values[i], values[i + 1], values[i + 2], values[i + 3])
                                    : new SmoothCubicRel(values[i], values[i + 1], values[i + 2], values[i + 3]));
                        }
                        continue;
                    }
                    case 'T':
                    case 't': {
                        int last = count - 2;
                        for (int i = 0; i <= last; i += 2) {
                            pathSegments.add(cmd == 'T'
                                    ? new SmoothQuadTo(values[i], values[i + 1])
                                    : new SmoothQuadRel(values[i], values[i + 1]));
                        }
                        continue;
                    }
                    case 'V':
                    case 'v': {
                        int last = count - 1;
                        for (int i = 0; i <= last; i++) {
                            pathSegments.add(cmd == 'V'
                                    ? new VerticalTo(values[i])
                                    : new VerticalRel(values[i]));
                        }
                        continue;
                    }
                    case 'Z':
                    case 'z':
                        // The shared ClosePath instance is added, so repeated closes in one path
                        // refer to the same object.
                        pathSegments.add(ClosePath.INSTANCE);
                        continue;
                    default:
                        // Reached for letters outside the handled set, for example 'b' or 'x',
                        // which aborts the whole parse.
                        throw new IllegalArgumentException("Unknown command for: " + cmd);
                }
            }
            // Only reached when no command letter was found. next is already at or past end, so
            // the loop stops.
            start = next;
        }
        return pathSegments;
    }

    /**
     * The new size is twice the requested count, not twice the current length. The whole old array
     * is copied so every value parsed so far is kept.
     */
    private void ensureCapacity(int nextCapacity) {
        float[] floats = (float[]) target;
        if (nextCapacity >= floats.length) {
            float[] newFloats = new float[nextCapacity * 2];
            target = newFloats;
            System.arraycopy(floats, 0, newFloats, 0, floats.length);
        }
    }

    private static long pack(int offset, float value) {
        // Masking the float bits stops sign extension of negative floats from overwriting the
        // offset held in the upper half.
        return (long) offset << 32 | Float.floatToRawIntBits(value) & 0xffffffffL;
    }

    // Parses one number at start; returns the end offset in the high and the float bits in the low 32 bits (NaN if none).
    private static long parseFloat(String s, int start, int end) {
        // An empty range yields NaN, which parsePathData reads as "no number here".
        if (start == end) {
            return pack(start, Float.NaN);
        }
        int len = s.length();
        char ch = s.charAt(start);
        // handle optional sign
        boolean sign = ch == '-';
        int first;
        if (sign) {
            first = start + 1;
            if (first == end) {
                return pack(first, Float.NaN);
            }
            ch = s.charAt(first);
            // Subtracting '0' from a char below '0' wraps to a large unsigned value, so a single
            // comparison rejects anything outside '0'..'9'. After '-', only a digit or '.' may
            // follow.
            if ((char) (ch - '0') >= 10 && ch != '.') {
                return pack(first, Float.NaN);
            }
        } else {
            first = start;
        }

        // First, parse the integral part of the number
        long num = 0L;
        int index = first;
        // Integral digits accumulate into num. Past 19 digits num can wrap; that case is rebuilt
        // further down.
        while (index != end) {
            int digit = ch - '0';
            if ((char) digit >= 10) {
                break;
            }
            num = num * 10L + digit;
            // Positions beyond the string length read as '\0', which then fails the digit test.
            ch = ++index < len ? s.charAt(index) : '\0';
        }
        // Holds the number of integral digits read so far; fractional digits are added at 399.
        int numerator = index - first;

        int offset;
        int fractionalPartStart;
        int pow10;
        // checking for fraction part
        if (index != end && ch == '.') {
            // Fractional digits go into the same num, so "12.5" gives num 125 with the decimal
            // point recorded only in pow10.
            fractionalPartStart = index + 1;
            // explicitly optimized for 4 characters at a time
            for (offset = fractionalPartStart; end - offset >= 4; offset += 4) {
                long fourChars = s.charAt(offset) | (long) s.charAt(offset + 1) << 16
                        | (long) s.charAt(offset + 2) << 32 | (long) s.charAt(offset + 3) << 48;
                long digits = fourChars - 13511005043687472L;
                int value;
                // A failing check sets value to -1, which ends the block loop without consuming
                // those four chars.
                if (((fourChars + 19703549022044230L | digits) & ~0x7f007f007f007fL) != 0L) {
                    value = -1;
                } else {
                    value = (int) (digits * 281475406208040961L >>> 48);
                }
                if (value < 0) {
                    break;
                }
                // accumulate 4 digits
                num = num * 10000L + value;
            }
            // fall back to simple addition
            ch = offset < len ? s.charAt(offset) : '\0';
            while (offset != end) {
                int digit = ch - '0';
                if ((char) digit >= 10) {
                    break;
                }
                num = num * 10L + digit;
                ch = ++offset < len ? s.charAt(offset) : '\0';
            }
            // pow10 becomes minus the number of fractional digits. For "12.5": fractionalPartStart
            // 3, offset 4, so pow10 is -1 and the digit total is 2 + 1 = 3, giving 125 × 10^-1.
            pow10 = fractionalPartStart - offset;
            numerator -= pow10;
        } else {
            offset = index;
            fractionalPartStart = offset;
            pow10 = 0;
        }

        // check for emptiness
        if (numerator == 0) {
            return pack(offset, Float.NaN);
        }

        int endOffset;
        int exponent;
        // 'e' or 'E' starts an exponent; an optional '+' or '-' after it is skipped at 418.
        if ((ch | 0x20) == 'e') {
            endOffset = offset + 1;
            char signChar = endOffset < len ? s.charAt(endOffset) : '\0';
            boolean expSign = signChar == '-';
            if (expSign || signChar == '+') {
                endOffset = offset + 2;
            }
            int expChar = s.charAt(endOffset);
            exponent = 0;
            while (endOffset != end) {
                expChar -= '0';
                if ((char) expChar >= 10) {
                    break;
                }
                // bound to detect very extreme numbers, they resolve into infinity or zero
                if (exponent < 1024) {
                    exponent = exponent * 10 + expChar;
                }
                expChar = ++endOffset < len ? s.charAt(endOffset) : 0;
            }
            if (expSign) {
                exponent = -exponent;
            }
            // Folds the exponent into the scale. For "1.5e3": num 15, pow10 = -1 + 3 = 2, giving
            // 1500.
            pow10 += exponent;
        } else {
            endOffset = offset;
            exponent = 0;
        }

        // more than 19 digits do not fit into the long, keep only the leading ones
        boolean overflow;
        // More than 19 digits in total cannot be held exactly in num, so it is rebuilt from the
        // leading significant digits.
        if (numerator > 19) {
            char leadChar = s.charAt(first);
            int idx = first;
            // skip leading zeros and dots
            while (endOffset != end && (leadChar == '0' || leadChar == '.')) {
                if (leadChar == '0') {
                    numerator--;
                }
                idx++;
                leadChar = idx < len ? s.charAt(idx) : '\0';
            }
            if (numerator > 19) {
                int integralChar = s.charAt(first);
                int idx2 = first;
                num = 0L;
                // Integral digits are re-read until num reaches 10^18, so at most 19 digits are
                // kept.
                while (idx2 != index && Long.compareUnsigned(num, 1000000000000000000L) < 0) {
                    integralChar -= '0';
                    num = num * 10L + integralChar;
                    integralChar = ++idx2 < len ? s.charAt(idx2) : 0;
                }
                if (Long.compareUnsigned(num, 1000000000000000000L) >= 0) {
                    // When the integral part alone filled num, every dropped integral digit raises
                    // pow10 by one, on top of the exponent.
                    pow10 = index - idx2 + exponent;
                } else {
                    // Otherwise fractional digits continue filling num, and pow10 becomes minus
                    // the fractional digits consumed, plus the exponent.
                    int fractionalChar = s.charAt(fractionalPartStart);
                    int idx3 = fractionalPartStart;
                    while (idx3 != offset && Long.compareUnsigned(num, 1000000000000000000L) < 0) {
                        fractionalChar -= '0';
                        num = num * 10L + fractionalChar;
                        fractionalChar = ++idx3 < len ? s.charAt(idx3) : 0;
                    }
                    pow10 = fractionalPartStart - idx3 + exponent;
                }
                // Marks num as truncated, which rules out the fast path below.
                overflow = true;
            } else {
                overflow = false;
            }
        } else {
            overflow = false;
        }

        // num up to 2^24 fits into a float exactly, pow10 from -10 to 10
        if (-10 <= pow10 && pow10 < 11 && !overflow && Long.compareUnsigned(num, 16777216L) <= 0) {
            float fnum = num;
            if (pow10 < 0) {
                fnum = fnum / FloatTables.POWERS_OF_TEN[-pow10];
            } else {
                fnum = fnum * FloatTables.POWERS_OF_TEN[pow10];
            }
            if (sign) {
                fnum = -fnum;
            }
            return pack(endOffset, fnum);
        }
        // All-zero digits give a signed zero, for example "-0.00e5" gives -0.0.
        if (num == 0L) {
            return pack(endOffset, sign ? -0.0F : 0.0F);
        }
        // Outside this decimal range, or on the rejected rounding cases below, control falls
        // through to Float.parseFloat at the end.
        if (-126 <= pow10 && pow10 < 128) {
            // multiply the normalized digits by the 64-bit mantissa of 10^pow10
            long mantissa = FloatTables.POW10_MANTISSAS[pow10 + 325];
            // Shifting num left until its top bit is set normalizes it; the shift count feeds into
            // the exponent at 515 and 526.
            int leadingZeros = Long.numberOfLeadingZeros(num);
            long shifted = num << leadingZeros;
            long aLow = shifted & 0xffffffffL;
            long aHigh = shifted >>> 32;
            long bLow = mantissa & 0xffffffffL;
            long bHigh = mantissa >>> 32;
            // Assembles the upper 64 bits of the 128-bit product of the two 64-bit values from
            // four 32-bit partial products, carrying the middle terms.
            long cross = bHigh * aLow;
            long product = aHigh * bHigh
                    + (aHigh * bLow + (aLow * bLow >>> 32) + (cross & 0xffffffffL) >>> 32)
                    + (cross >>> 32);
            // Depending on whether the product's top bit is set, it is shifted right by 10 or 9.
            // Either way 54 significant bits remain: one more than a double mantissa, with the
            // extra bit used for rounding.
            int upperBit = (int) (product >>> 63);
            long binExpLong = product >>> upperBit + 9;
            int mantExp = leadingZeros + (upperBit ^ 1);
            // These are the 9 bits dropped by the shift. All ones, or all zeros with a tie pattern
            // in the kept bits, cannot be rounded reliably from the truncated product, so those
            // cases go to the slow path.
            long halfway = product & 0x1ffL;
            // ambiguous rounding cases take the slow path
            if (halfway != 511L && (halfway != 0L || (3L & binExpLong) != 1L)) {
                // Adding one before dropping the extra bit rounds half up.
                long rounded = binExpLong + 1L >>> 1;
                // The sum reached 2^53, one bit too many, so the mantissa resets to 2^52 and
                // mantExp drops by one to compensate.
                if (rounded >= 9007199254740992L) {
                    mantExp--;
                    rounded = 4503599627370496L;
                }
                // mask leading bit
                long fraction = rounded & ~0x10000000000000L;
                long binExp2 = (pow10 * 217706L >> 16) + 1024 + 63 - mantExp;
                // Only biased exponents 1 through 2046, the normal double range, are built
                // directly; others fall to the slow path.
                if (binExp2 >= 1L && binExp2 <= 2046L) {
                    long rawDouble = binExp2 << 52 | fraction;
                    // The value is assembled as a double and narrowed to float, so the final
                    // rounding to float happens in the cast.
                    float value = (float) Double.longBitsToDouble(rawDouble | (sign ? Long.MIN_VALUE : 0L));
                    return pack(endOffset, value);
                }
            }
        }
        // Re-parses the exact substring from start, sign included, so any case the fast paths
        // decline still gets a standard result.
        return pack(endOffset, Float.parseFloat(s.substring(start, endOffset)));
    }

    public void release() {}

    public void scale(float scaleX, float scaleY, long pivot) {
        // pivot packs x float bits in its high 32 bits and y in its low 32 bits.
        DrawCanvas canvas = ((DrawContext) target).canvas();
        int pivotXBits = (int) (pivot >> 32);
        float pivotX = Float.intBitsToFloat(pivotXBits);
        int pivotYBits = (int) (pivot & 0xffffffffL);
        // Moving the origin to the pivot, scaling and moving back keeps the pivot fixed. With
        // pivot (10, 20) and scale 2, the point (10, 20) maps to itself.
        canvas.translate(pivotX, Float.intBitsToFloat(pivotYBits));
        canvas.scale(scaleX, scaleY);
        canvas.translate(-Float.intBitsToFloat(pivotXBits), -Float.intBitsToFloat(pivotYBits));
    }

    public void translate(float left, float top) {
        ((DrawContext) target).canvas().translate(left, top);
    }

    public void updateSelection(LayoutCoordinates coordinates, long position, boolean isStartHandle,
            SelectionAdjustment adjustment) {
        LayoutHost host = (LayoutHost) target;
        // Applies the handle move and sets the handle state to Cursor when SelectionUtils reports
        // the result collapsed, and to Selection otherwise.
        host.setHandleState(SelectionUtils.isCollapsed(
                LayoutHost.applySelection(host, coordinates, position, isStartHandle, false, adjustment, false))
                ? Flags.Cursor : Flags.Selection);
    }

    @Override
    public void onResponse(HttpCall call, EventCallback response) {
        // Remains null unless the body parses to non-empty content, which leads to the
        // default-login branch.
        List list = null;
        switch (kind) {
            // Kind 18: target is a CloudLoginForm and the body is read as JSON ArrayContent of
            // IdentityProviderInfo.
            case 18:
                // A cancelled call or an unsuccessful response goes straight to showError with a
                // ResponseError built from the response.
                if (!call.canceled && response.isSuccessful()) {
                    CloudLoginForm form = (CloudLoginForm) target;
                    EventPayload body = response.body;
                    if (body != null) {
                        Source source = body.source();
                        if (source != null) {
                            JsonBuilder builder = new JsonBuilder();
                            new EnumFallbackAdapter(null, false);
                            IdentityProviderType type = IdentityProviderType.GENERIC_SAML;
                            // The adapter built with GENERIC_SAML is inserted at the builder's
                            // lastOffset, which is then advanced so later insertions land after
                            // it.
                            EnumFallbackAdapter adapter = new EnumFallbackAdapter(type, true);
                            AdapterFactoryEntry entry = new AdapterFactoryEntry(adapter);
                            builder.factories.add(builder.lastOffset++, entry);
                            ArrayContent content = (ArrayContent) new Json(builder)
                                    .adapter(Types.newParameterizedType(ArrayContent.class, IdentityProviderInfo.class))
                                    .fromJson(source);
                            if (content != null) {
                                list = content.items;
                            }
                        }
                    }
                    if (list != null && !list.isEmpty()) {
                        Objects.toString(list);
                        // Exactly one provider of type DEFAULT_SP gets the default login, the same
                        // as an empty list. Any other non-empty list is posted to the form's
                        // Handler in a KindRunnable with kind 15.
                        if (list.size() == 1
                                && ((IdentityProviderInfo) ListExtensions.first(list)).type == IdentityProviderType.DEFAULT_SP) {
                            form.getHandler().post(new ShowDefaultLogin(form));
                        } else {
                            form.getHandler().post(new KindRunnable(15, list, form));
                        }
                    } else {
                        form.getHandler().post(new ShowDefaultLogin(form));
                    }
                } else {
                    CloudLoginForm.showError((CloudLoginForm) target, new ResponseError(response));
                }
                return;
            default: {
                // Other kinds: target is a CloudSession. Only status 200 counts as success; even
                // 201 takes the mode-3 task, the same one onFailure launches.
                CloudSession session = (CloudSession) target;
                response.toString();
                if (response.code == 200) {
                    EventPayload body = response.body;
                    if (body != null) {
                        String text = body.string();
                        // The body text is posted to session.token before the mode-2 task launches
                        // on the main dispatcher.
                        session.token.post(text);
                    }
                    Launch.launch(session, MainDispatcher.MAIN, null, new CloudSessionTask(session, null, 2), 2);
                } else {
                    Launch.launch(session, MainDispatcher.MAIN, null, new CloudSessionTask(session, null, 3), 2);
                }
                return;
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionStatus status) {
        ((FailureListener) target).onConnectionFailed(status);
    }

    @Override
    public Object provide() {
        // Reads Container.value on every call, so a later change to the container is seen by the
        // next call.
        return ((Container) target).value;
    }

    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
        // Acts only when behavior.r accepts the view.
        if (behavior.r(view)) {
            boolean rtl = view.getLayoutDirection() == 1;
            int direction = behavior.d;
            // A layout direction of 1 is RTL. Direction 0 under RTL or direction 1 under LTR moves
            // the view one full width left; other combinations move it right. It is also made
            // fully transparent.
            view.offsetLeftAndRight(direction == 0 && rtl || direction == 1 && !rtl ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0F);
            return true;
        }
        return false;
    }

    @Override
    public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        InsetsImpl impl = insets.impl;
        CoordinatorLayout layout = (CoordinatorLayout) target;
        // Insets equal to the stored layout.F change nothing. New insets are stored, and layout.G
        // records whether the top inset is positive.
        if (!Objects.equals(layout.F, insets)) {
            layout.F = insets;
            boolean hasTopInset = insets.topInset() > 0;
            layout.G = hasTopInset;
            // Drawing is skipped only when there is no top inset and no background.
            layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
            if (!impl.isConsumed()) {
                int childCount = layout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = layout.getChildAt(i);
                    if (child.getFitsSystemWindows() && ((ChildLayoutParams) child.getLayoutParams()).behavior != null
                            && impl.isConsumed()) {
                        break;
                    }
                }
            }
            layout.requestLayout();
        }
        return insets;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        switch (kind) {
            case 16: {
                MenuItemClickListener listener = ((ActionMenuView) target).R;
                if (listener != null) {
                    // Kind 16: the ActionMenuView's listener is cast to KindCallback, whose target
                    // is a Toolbar, and the toolbar's provider entries are checked in order.
                    Iterator iterator = ((CopyOnWriteArrayList) ((Toolbar) ((KindCallback) listener).target).b0.b).iterator();
                    do {
                        if (!iterator.hasNext()) {
                            return false;
                        }
                    } while (!((MenuProviderEntry) iterator.next()).provider.onItemSelected());
                    // True as soon as any provider's onItemSelected returns true; false when none
                    // does or when no listener is set.
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item) {
        CascadingMenuPopup popup = (CascadingMenuPopup) target;
        Handler handler = popup.handler;
        // Clears every pending callback on the popup's handler, so only the latest hover's delayed
        // action remains.
        handler.removeCallbacksAndMessages(null);
        ArrayList showingMenus = popup.showingMenus;
        int size = showingMenus.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                // Index -1 means the hovered menu is not among the showing menus, and nothing is
                // scheduled.
                index = -1;
                break;
            }
            if (menu == ((MenuInfo) showingMenus.get(index)).menu) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        index++;
        // The menu after the hovered one, or null when the hovered menu is the last one showing.
        MenuInfo nextInfo = index < showingMenus.size() ? (MenuInfo) showingMenus.get(index) : null;
        // The runnable is scheduled 200 ms ahead with the menu as token, so onItemHoverExit can
        // cancel it by that token.
        handler.postAtTime(new z1_2(this, nextInfo, item, menu, 10), menu, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public void onResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        FragmentManager manager = (FragmentManager) target;
        // pollLast takes the most recently launched record, so results are matched in last-in,
        // first-out order.
        TagInfo info = (TagInfo) manager.launchedFragments.pollLast();
        if (info == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = info.who;
        int requestCode = info.requestCode;
        // The fragment is looked up by its who string; if it is gone, the result is logged and
        // dropped.
        Fragment fragment = manager.store.find(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onActivityResult(requestCode, result.resultCode, result.data);
    }

    @Override
    public Iterable neighbors(Object o) {
        ClassMapper mapper = (ClassMapper) target;
        // Supertypes are visited in order. Any whose declaration is not a ClassDescriptor, or is
        // missing, is skipped.
        Collection collection = ((ClassDescriptor) o).typeConstructor().supertypes();
        Iterable iterable = (Iterable) collection;
        ArrayList list = new ArrayList<>();
        for (KotlinType supertype : (Iterable<KotlinType>) iterable) {
            ClassifierDescriptor declared = supertype.constructor().declarationDescriptor();
            ClassDescriptor mapped = null;
            ClassifierDescriptor original;
            if (declared != null) {
                original = declared.original();
            } else {
                original = null;
            }
            ClassDescriptor classDescriptor;
            if (original instanceof ClassDescriptor) {
                classDescriptor = (ClassDescriptor) original;
            } else {
                classDescriptor = null;
            }
            if (classDescriptor != null) {
                // The mapper's result replaces the descriptor when non-null; otherwise the
                // original descriptor is kept.
                mapped = mapper.map(classDescriptor);
                if (mapped == null) {
                    mapped = classDescriptor;
                }
            }
            if (mapped != null) {
                list.add(mapped);
            }
        }
        return list;
    }

    @Override
    public FloatAnimation get(int index) {
        // Indexes the spring array built by the three-argument constructor; an index outside the
        // vector size throws.
        return ((SpringAnimation[]) target)[index];
    }

    @Override
    public void onServiceBinding(ConnectionStatus status) {
        ServiceClient client = (ServiceClient) target;
        // Error code 0 requests the service with the client's scopes. Any other code goes to
        // failedListener if one is set, and is dropped otherwise.
        if (status.errorCode == 0) {
            client.requestService(null, client.scopes());
            return;
        }
        ConnectionFailedListener listener = client.failedListener;
        if (listener != null) {
            listener.onConnectionFailed(status);
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        switch (kind) {
            case 16: {
                // Kind 16 delegates to the nested handler held in the ActionMenuView, if present.
                TypedHandler handler = ((ActionMenuView) target).M;
                if (handler != null) {
                    handler.onMenuModeChange(menu);
                }
                return;
            }
            default: {
                Toolbar toolbar = (Toolbar) target;
                ActionPresenter presenter = toolbar.s.L;
                // Other kinds: target is a Toolbar, and every provider is told the menu closed
                // unless an overflow is showing.
                if (presenter == null || !presenter.isOverflowShowing()) {
                    for (MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>) toolbar.b0.b) {
                        entry.provider.onMenuClosed();
                    }
                }
                return;
            }
        }
    }

    @Override
    public long durationNanos(float velocity) {
        // The exponential gives milliseconds. It is truncated to long before being multiplied by
        // 1,000,000, so the result is always a whole number of milliseconds in nanoseconds.
        return (long) (Math.exp(((FlingCalculator) target).deceleration(velocity) / (Deceleration.RATE - 1.0)) * 1000.0)
                * 1000000L;
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onEnum(Name name, ClassId enumClassId, Name entryName) {
    }

    @Override
    public void onValue(Name name, Object value) {
    }

    @Override
    public ArrayHandler onArray(Name name) {
        // Only an array named "b" is collected, into an ArrayCollector with kind 2; any other
        // array is ignored.
        if ("b".equals(name.asString())) {
            return new ArrayCollector(this, 2);
        }
        return null;
    }

    @Override
    public float velocityThreshold() {
        return 0.0F;
    }

    @Override
    public void onClassLiteral(Name name, ClassLiteral value) {
    }

    @Override
    public float targetValue(float initialValue, float initialVelocity) {
        FlingCalculator calculator = (FlingCalculator) target;
        double deceleration = calculator.deceleration(initialVelocity);
        double rate = Deceleration.RATE;
        // Friction times the density-based magnitude from the Density constructor scales the
        // travel distance.
        double scale = calculator.friction * calculator.magnitude;
        float distance = (float) (Math.exp(rate / (rate - 1.0) * deceleration) * scale);
        // The sign of the velocity sets the direction, so a velocity of 0 returns initialValue
        // unchanged.
        return Math.signum(initialVelocity) * distance + initialValue;
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        switch (kind) {
            case 18:
                // Kind 18 logs the exception message and shows an error with no response attached.
                CloudLoginForm.LOG.error("Error fetching identity providers: " + e.getLocalizedMessage());
                CloudLoginForm.showError((CloudLoginForm) target, null);
                return;
            default: {
                CloudSession session = (CloudSession) target;
                // Other kinds launch the same mode-3 task that onResponse uses for non-200 codes.
                Launch.launch(session, MainDispatcher.MAIN, null, new CloudSessionTask(session, null, 3), 2);
                return;
            }
        }
    }

    @Override
    public ClickHandler onAnnotation(ClassId classId, Name name) {
        return null;
    }

    @Override
    public int transformedToOriginal(int offset) {
        ItemRange range = (ItemRange) target;
        // Maps back across two inserted characters. With firstBreak 3, secondBreak 6 and length
        // 10: 2 maps to 2, 5 to 4, 10 to 8, and anything above 11 clamps to 10.
        if (offset <= range.firstBreak - 1) {
            return offset;
        }
        if (offset <= range.secondBreak) {
            return offset - 1;
        }
        int length = range.length;
        if (offset <= length + 1) {
            return offset - 2;
        }
        return length;
    }

    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        ((CascadingMenuPopup) target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public int originalToTransformed(int offset) {
        ItemRange range = (ItemRange) target;
        // Shifts offsets past each break by one inserted character. With firstBreak 3, secondBreak
        // 6 and length 10: 2 maps to 2, 4 to 5, 8 to 10, and anything above 10 clamps to 12.
        if (offset < range.firstBreak) {
            return offset;
        }
        if (offset < range.secondBreak) {
            return offset + 1;
        }
        int length = range.length;
        if (offset <= length) {
            return offset + 2;
        }
        length += 2;
        return length;
    }

    @Override
    public float velocityFromNanos(float initialVelocity, long playTimeNanos) {
        // Integer division drops sub-millisecond play time, so 1,999,999 ns counts as 1 ms.
        long playTimeMillis = playTimeNanos / 1000000L;
        FlingInfo info = ((FlingCalculator) target).flingInfo(initialVelocity);
        long duration = info.duration;
        // A duration that is not positive uses fraction 1.
        float velocityCoefficient = FlingSpline.at(duration > 0L ? (float) playTimeMillis / duration : 1.0F).velocityCoefficient;
        // Coefficient times distance over duration in ms, times 1000, gives velocity per second,
        // signed by the initial velocity.
        return Math.signum(info.initialVelocity) * velocityCoefficient * info.distance / duration * 1000.0F;
    }

    @Override
    public float valueFromNanos(float initialValue, float initialVelocity, long playTimeNanos) {
        long playTimeMillis = playTimeNanos / 1000000L;
        FlingInfo info = ((FlingCalculator) target).flingInfo(initialVelocity);
        long duration = info.duration;
        // For a 500 ms fling at 250 ms of play the fraction is 0.5; the spline's distance
        // coefficient then scales the signed distance.
        float fraction = duration > 0L ? (float) playTimeMillis / duration : 1.0F;
        float distance = info.distance;
        return Math.signum(info.initialVelocity) * distance * FlingSpline.at(fraction).distanceCoefficient + initialValue;
    }

    public void inset(float left, float top, float right, float bottom) {
        DrawContext context = (DrawContext) target;
        DrawCanvas canvas = context.canvas();
        // The context size packs width float bits high and height float bits low; each dimension
        // shrinks by the two opposite insets.
        float width = Float.intBitsToFloat((int) (context.size() >> 32)) - (right + left);
        float height = Float.intBitsToFloat((int) (context.size() & 0xffffffffL)) - (bottom + top);
        long widthBits = Float.floatToRawIntBits(width);
        long size = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
        // A negative result, or a NaN, fails this check. For example, size 100x50 with insets 10,
        // 5, 10, 5 becomes 80x40, while insets summing past 100 throw.
        if (!(Float.intBitsToFloat((int) (size >> 32)) >= 0.0F && Float.intBitsToFloat((int) (size & 0xffffffffL)) >= 0.0F)) {
            Preconditions.throwIllegalArgument("Width and height must be greater than or equal to zero");
        }
        context.setSize(size);
        // Shifts the origin by left and top after the size change, so later drawing starts inside
        // the inset area.
        canvas.translate(left, top);
    }

    /**
     * Runs the host manager's pending fragment transactions immediately instead of waiting for
     * them to be scheduled.
     */
    public void executePending() {
        ((FragmentHost) target).manager.executePendingTransactions();
    }

    public TypedHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public TypedHandler(Container container) {
        kind = 9;
        // Kind 9. A kind-8 handler over the container is the shared root. Providers are built in
        // dependency order, each wrapped by Providers.cached, and the last becomes target.
        TypedHandler instance = new TypedHandler(container, 8);
        Provider first = Providers.cached(new ModuleFactory(instance, 1));
        Provider second = Providers.cached(new PairFactory(11, instance, first));
        Provider third = Providers.cached(new ModuleFactory(instance, 0));
        Provider combined = Providers.cached(new TripleFactory(second, third, instance, 27));
        target = Providers.cached(new KindCallback(combined, 6));
    }

    public TypedHandler(Density density) {
        // Kind 28. The fling calculator built here is what durationNanos, targetValue,
        // velocityFromNanos and valueFromNanos cast target to.
        kind = 28;
        float friction = Friction.DEFAULT;
        FlingCalculator calculator = new FlingCalculator();
        calculator.friction = friction;
        float pixelDensity = density.density();
        // The magnitude scales linearly with screen density, so the same fling covers more pixels
        // on denser screens.
        calculator.magnitude = pixelDensity * 386.0878F * 160.0F * 0.84F;
        target = calculator;
    }

    public TypedHandler(int kind) {
        this.kind = kind;
        // Kind 27 keeps target null; every other kind gets a mutable state holding Boolean.FALSE.
        switch (kind) {
            case 27:
                target = null;
                break;
            default:
                target = StateFactory.mutable(Boolean.FALSE);
                break;
        }
    }

    public TypedHandler(TextView view) {
        kind = 13;
        // Kind 13 wraps the TextView in a TextViewHelper.
        target = new TextViewHelper(view);
    }

    public TypedHandler(NamedThreadFactory threadFactory) {
        kind = 3;
        // Kind 3. With no core threads and a SynchronousQueue, each task is handed straight to a
        // thread, and a new one is created when none is idle. Idle threads end after 60 seconds.
        target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    public TypedHandler(float dampingRatio, float stiffness, AnimationVector vector) {
        // Kind 29 builds one spring per vector component, all sharing the same damping ratio and
        // stiffness; get reads them back by index.
        kind = 29;
        int size = vector.size();
        SpringAnimation[] animations = new SpringAnimation[size];
        for (int i = 0; i < size; i++) {
            animations[i] = new SpringAnimation(dampingRatio, stiffness, vector.get(i));
        }
        target = animations;
    }
}
