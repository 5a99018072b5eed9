/*
 * One mutable holder backs many unrelated jobs: each constructor sets kind and fills primary and
 * secondary, and every other method casts those two fields to the types its own job expects, so
 * calling a method on a holder built for another job fails with ClassCastException. The jobs
 * include a cross-process file lock, a JSON record kept in the app's files directory, per-holder
 * flag records, a nested-scope lookup, annotation lists read from message extensions, a
 * saved-state registry facade, field writing from an iterator, a tag query on the work database
 * and action-mode callback forwarding. Methods of one job rely on the state their constructor or
 * partner method set up, such as acquireLock before releaseLock, block before unblock, and
 * setPostCallback before consumeFlag with 8.
 */
package app.data;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.ActionMode;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase_Impl;

import ce.v_2;

import com.google.android.gms.internal.measurement.v3_2;
import com.google.protobuf.c2_2;

import d2.z1_2;

import app.util.d1_2;
import app.util.i0_2;
import app.util.q1_2;

import app.support.t_2;

import f5.x_2;

import gh.c0_2;

import h.s_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kd.g0_2;
import kd.v0_2;
import kd.y0_2;
import kd.y_2;

import m.a0_2;

import nb.d0_2;
import nb.w_2;

import net.rendadex.mobile.ui.toolbar.AppToolbar;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import q.b0_2;
import q.l0_2;
import q.q0_2;

import qd.k0_2;

import z3.e0_2;
import z3.u_2;

/**
 * Holds two values whose meaning depends on {@link #kind}.
 */
public final class StateHolder
        implements ce.a_2, ce.c_2, h8.a_2, h8.d, gh.e_2 {
    /**
     * Selects which constructor built this holder and so which casts of primary and secondary are
     * valid; among the methods, only g branches on it, treating 10 one way and every other value
     * another.
     */
    public int kind;
    /**
     * primary and secondary have no fixed type; each constructor decides what they hold, and
     * methods read them back with unchecked casts.
     */
    public Object primary;
    public Object secondary;

    /**
     * Stores the second argument in secondary and the third in primary, the reverse of the
     * four-argument constructor, so callers must pass them in that order.
     */
    public StateHolder(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Stores the arguments in the order given; the boolean is not read and only separates this
     * signature from the three-argument one, which is how acquireLock puts the channel in primary
     * and the lock in secondary.
     */
    public StateHolder(int kind, Object primary, Object secondary, boolean unused) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 1, used by the annotation methods: primary is the protocol whose fields pick which list
     * to read, and secondary is a k0.k_2 built from module and classes that deserializeAnnotation
     * and m delegate to. module and protocol go through bc.k_2.e with their names before being
     * stored.
     */
    public StateHolder(qc.y_2 module, eb.u_2 classes, be.a_2 protocol) {
        this.kind = 1;
        bc.k_2.e(module, "module");
        bc.k_2.e(protocol, "protocol");
        this.primary = protocol;
        this.secondary = new k0.k_2(module, classes);
    }

    /**
     * Kind 11 wraps the registry used by registerStateProvider, consumeRestoredStateForKey,
     * getSavedStateHandlesProvider and registerRecreatableClass; secondary starts null and
     * registerRecreatableClass fills it on first use.
     */
    public StateHolder(n5.a_2 registry) {
        this.kind = 11;
        this.primary = registry;
    }

    /**
     * Kind 0 keeps the work database in primary for getTagsForWorkSpecId; secondary holds a b_2
     * built on the same database.
     */
    public StateHolder(WorkDatabase_Impl workDatabase) {
        this.kind = 0;
        this.primary = workDatabase;
        this.secondary = new b_2(workDatabase, false, 6);
        new h_2(workDatabase, 20);
    }

    /**
     * Kind 19 keeps only the toolbar and the list; the layout argument is not stored.
     */
    public StateHolder(ConstraintLayout constraintLayout, AppToolbar appToolbar, RecyclerView recyclerView) {
        this.kind = 19;
        this.primary = appToolbar;
        this.secondary = recyclerView;
    }

    /**
     * Kind 6 is the pair for block and unblock: primary counts outstanding blocks from zero and
     * secondary is the flag that, once true, makes block refuse. The owner argument is not stored.
     */
    public StateHolder(c.w_2 owner) {
        this.kind = 6;
        this.primary = new AtomicInteger(0);
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Kind 13 is used by resolveFromScopes: primary supplies the registry and secondary is a list
     * that, when non-empty, makes a lookup without other scopes throw.
     */
    public StateHolder(ci.a_2 koin) {
        this.kind = 13;
        this.primary = koin;
        this.secondary = new ArrayList<>();
    }

    /**
     * Kind 21 keeps the application in secondary and leaves primary null so getDataFile can fill
     * it lazily; readPersistedEntry and persistEntry rely on this layout.
     */
    public StateHolder(ha.g_2 application) {
        this.kind = 21;
        this.secondary = application;
    }

    /**
     * Kind 4 keeps the owner in primary and a fresh b0_2 in secondary.
     */
    public StateHolder(e0.d0_2 owner) {
        this.kind = 4;
        this.primary = owner;
        b0_2 emptySet = l0_2.a;
        this.secondary = new b0_2();
    }

    /**
     * Kind 5 puts a q0_2 in primary as the record map and a q.p_2 in secondary for consumeFlag,
     * setPostCallback, clearDisappearedFlag and removeHolder; kind 9 leaves both fields null; kind
     * 16 puts a value wrapping false in primary. Any other kind, including the layout recordChange
     * and hasPendingWork expect, gets two a6.b_2 instances built with 9.
     */
    public StateHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.primary = new q0_2(0);
                this.secondary = new q.p_2(null);
                return;
            case 9:
                return;
            case 16:
                this.primary = t0.b_2.o(Boolean.FALSE);
                return;
            default:
                this.primary = new a6.b_2(9);
                this.secondary = new a6.b_2(9);
                return;
        }
    }

    /**
     * Builds a kind 16 holder through the int constructor, so primary already wraps false, then
     * wraps object in secondary.
     */
    public StateHolder(Object object) {
        this(16);
        this.secondary = t0.b_2.o(object);
        t0.b_2.o(object);
    }

    /**
     * Kind 15 prepares writeFields: primary is an iterator over the field set's entries and
     * secondary is already the first entry, or stays null when the set is empty, so writeFields
     * can test the current entry without advancing.
     */
    public StateHolder(qd.k_2 fieldSet) {
        this.kind = 15;
        Iterator iterator = ((c2_2) fieldSet.s.a.entrySet()).iterator();
        this.primary = iterator;
        if (iterator.hasNext()) {
            this.secondary = (Map.Entry) iterator.next();
        }
    }

    /**
     * Opens or creates generatefid.lock in the files directory and blocks in FileChannel.lock
     * until this process holds an exclusive lock on it. On success the channel goes to primary and
     * the lock to secondary of a kind 20 holder for releaseLock. On IOException, Error or
     * OverlappingFileLockException, thrown when this JVM already holds an overlapping lock,
     * whatever was obtained is released and closed, the failure is logged and null is returned, so
     * callers must handle a null holder.
     */
    public static StateHolder acquireLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            lock = channel.lock();
            return new StateHolder(20, channel, lock, false);
        } catch (IOException | Error | OverlappingFileLockException error) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * Forwards prepare to the wrapped ActionMode.Callback after converting both arguments: the
     * mode through callbackWrapper.f and the menu through a cache in callbackWrapper.v keyed by
     * the original menu, so repeated prepare calls for the same menu reuse one a0_2 wrapper
     * instead of building a new one each time.
     */
    public boolean onPrepareActionMode(l.a_2 mode, Menu menu) {
        ViewGroup group = ((s_2) this.secondary).L;
        WeakHashMap weakHashMap = e0_2.a;
        u_2.c(group);
        i callbackWrapper = (i) this.primary;
        ActionMode.Callback callback = (ActionMode.Callback) callbackWrapper.s;
        l.e_2 wrappedMode = callbackWrapper.f(mode);
        q0_2 menus = (q0_2) callbackWrapper.v;
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new a0_2((Context) callbackWrapper.t, (m.l_2) menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu);
    }

    /**
     * Builds one k3.n_2 from the element the parser is positioned on and stores it in the
     * SparseArray in secondary under the id taken from its id attribute. Only the first id
     * attribute is used and the method returns after it; an element with no id attribute stores
     * nothing.
     */
    public void loadConstraintSet(Context context, XmlResourceParser parser) {
        k3.n_2 constraintSet = new k3.n_2();
        int attributeCount = parser.getAttributeCount();
        for (int index = 0; index < attributeCount; index++) {
            String attributeName = parser.getAttributeName(index);
            String attributeValue = parser.getAttributeValue(index);
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int identifier;
                if (attributeValue.contains("/")) {
                    // 47 is the character code of '/', so a value such as @+id/header yields
                    // header, which getIdentifier resolves among this package's id resources.
                    String name = attributeValue.substring(attributeValue.indexOf(47) + 1);
                    identifier = context.getResources().getIdentifier(name, "id", context.getPackageName());
                } else {
                    identifier = -1;
                }
                // -1 here only means the value had no '/'; getIdentifier returns 0, not -1, for an
                // unknown name, so that case is not re-parsed. A value of two or more characters
                // is parsed from its second character on, so a non-numeric tail throws
                // NumberFormatException; a one-character value only logs and the set is later
                // stored under -1.
                if (identifier == -1) {
                    if (attributeValue.length() > 1) {
                        identifier = Integer.parseInt(attributeValue.substring(1));
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                try {
                    int eventType = parser.getEventType();
                    k3.i constraint = null;
                    parsing:
                    for (; eventType != 1; eventType = parser.next()) {
                        if (eventType == 0) {
                            parser.getName();
                        } else if (eventType == 2) {
                            // start tag
                            switch (parser.getName()) {
                                // Layout, Motion, PropertySet, Transform and the custom tags fill
                                // sections of the constraint opened by an enclosing Constraint,
                                // Guideline, Barrier or ConstraintOverride tag; without one they
                                // throw a RuntimeException, which the catches below do not handle,
                                // so it reaches the caller.
                                case "Layout":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    constraint.d.a(context, Xml.asAttributeSet(parser));
                                    break;
                                case "Motion":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    constraint.c.a(context, Xml.asAttributeSet(parser));
                                    break;
                                case "ConstraintOverride":
                                    // ConstraintOverride passes true as the third argument of
                                    // k3.n_2.d, while the other opening tags pass false.
                                    constraint = k3.n_2.d(context, Xml.asAttributeSet(parser), true);
                                    break;
                                case "PropertySet":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    constraint.b.a(context, Xml.asAttributeSet(parser));
                                    break;
                                case "Transform":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    constraint.e.a(context, Xml.asAttributeSet(parser));
                                    break;
                                case "Guideline":
                                    constraint = k3.n_2.d(context, Xml.asAttributeSet(parser), false);
                                    constraint.d.a = true;
                                    break;
                                case "Barrier":
                                    constraint = k3.n_2.d(context, Xml.asAttributeSet(parser), false);
                                    constraint.d.h0 = 1;
                                    break;
                                case "Constraint":
                                    constraint = k3.n_2.d(context, Xml.asAttributeSet(parser), false);
                                    break;
                                case "CustomMethod":
                                case "CustomAttribute":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    k3.b_2.a(context, parser, constraint.f);
                                    break;
                                default:
                                    break;
                            }
                        } else if (eventType == 3) {
                            // end tag
                            switch (parser.getName().toLowerCase(Locale.ROOT)) {
                                // End tags are matched in lower case under Locale.ROOT, so the
                                // device locale cannot change the comparison. Closing a guideline,
                                // constraint or override stores the open constraint in the set's
                                // map under its a key and clears it for the next one.
                                case "guideline":
                                case "constraint":
                                case "constraintoverride":
                                    constraintSet.c.put(constraint.a, constraint);
                                    constraint = null;
                                    break;
                                // Ending at the set's closing tag leaves the parser positioned
                                // there for the caller.
                                case "constraintset":
                                    break parsing;
                                default:
                                    break;
                            }
                        }
                    }
                } catch (XmlPullParserException parseError) {
                    Log.e("ConstraintSet", "Error parsing XML resource", parseError);
                } catch (IOException ioError) {
                    Log.e("ConstraintSet", "Error parsing XML resource", ioError);
                }
                ((SparseArray) this.secondary).put(identifier, constraintSet);
                return;
            }
        }
    }

    /**
     * Clears one of the bits 4 or 8 from the holder's record and returns the info paired with it:
     * record.b for 4, record.c for 8. Null comes back when the holder has no record or the bit is
     * not set, so a second call for the same bit returns null. Any other flag value that is set in
     * the record throws IllegalArgumentException.
     */
    public i0_2 consumeFlag(d1_2 holder, int flag) {
        q0_2 records = (q0_2) this.primary;
        int index = records.d(holder);
        if (index >= 0) {
            q1_2 record = (q1_2) records.i(index);
            if (record != null) {
                int flags = record.a;
                if ((flags & flag) != 0) {
                    int remaining = record.a = flags & ~flag;
                    i0_2 info;
                    if (flag == 4) {
                        info = record.b;
                    } else {
                        if (flag != 8) {
                            throw new IllegalArgumentException("Must provide flag PRE or POST");
                        }
                        info = record.c;
                    }
                    // 0xc is 4 | 8. When neither remains, the record leaves the map and is cleared
                    // before going to q1_2.d.c. Example: flags 12, consuming 4 leaves 8 and keeps
                    // the record; consuming 8 then leaves 0 and removes it. Other bits such as 1
                    // do not keep the record in the map.
                    if ((remaining & 0xc) == 0) {
                        records.g(index);
                        record.a = 0;
                        record.b = null;
                        record.c = null;
                        q1_2.d.c(record);
                    }
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Reads the JSON file from getDataFile in 16 KiB chunks into memory and turns it into a
     * za.a_2. A missing or unreadable file or malformed JSON becomes an empty object, so every
     * field falls back to its default: null strings, zero numbers and status index 0.
     */
    public za.a_2 readPersistedEntry() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject json;
        try {
            try (FileInputStream input = new FileInputStream(getDataFile())) {
                while (true) {
                    int read = input.read(buffer, 0, 16384);
                    if (read < 0) {
                        json = new JSONObject(stream.toString());
                        break;
                    }
                    stream.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException error) {
            json = new JSONObject();
        }
        String fid = json.optString("Fid", null);
        int statusIndex = json.optInt("Status", 0);
        String authToken = json.optString("AuthToken", null);
        String refreshToken = json.optString("RefreshToken", null);
        long tokenCreation = json.optLong("TokenCreationEpochInSecs", 0L);
        long expiresIn = json.optLong("ExpiresInSecs", 0L);
        String fisError = json.optString("FisError", null);
        // The stored Status is an index into s0.c_2.c(5); persistEntry writes what s0.c_2.b
        // returns for the status. An index outside that array throws
        // ArrayIndexOutOfBoundsException.
        int status = s0.c_2.c(5)[statusIndex];
        if (status == 0) {
            throw new NullPointerException("Null registrationStatus");
        }
        String missing;
        if (status == 0) {
            missing = " registrationStatus";
        } else {
            missing = "";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // Expiry is passed before creation time; persistEntry writes creation time from field f
        // and expiry from field e.
        return new za.a_2(fid, status, authToken, refreshToken, expiresIn, tokenCreation, fisError);
    }

    /**
     * Adds provider under key in the registry's d map while holding registry.c, the same monitor
     * getSavedStateHandlesProvider takes, so the containsKey check and the put cannot interleave
     * with another registration. A key already present throws instead of replacing the earlier
     * provider.
     */
    public void registerStateProvider(String key, m5.d provider) {
        bc.k_2.e(provider, "provider");
        n5.a_2 registry = (n5.a_2) this.primary;
        synchronized (registry.c) {
            if (registry.d.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            registry.d.put(key, provider);
        }
    }

    /**
     * Undoes acquireLock for a kind 20 holder. The lock is released before the channel is closed
     * because FileLock.release throws ClosedChannelException once its channel is closed; an
     * IOException from either step is logged and swallowed.
     */
    public void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
            return;
        } catch (IOException ioException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", ioException);
            return;
        }
    }

    /**
     * Clears bit 1 of the holder's record but leaves the record in the map even when its flags
     * reach 0; a holder with no record is ignored.
     */
    public void clearDisappearedFlag(d1_2 holder) {
        q1_2 record = (q1_2) ((q0_2) this.primary).get(holder);
        if (record == null) {
            return;
        }
        record.a &= ~1;
    }

    /**
     * Removes holder from both structures: the highest-index matching slot in the q.p_2 in
     * secondary, then its record in primary, which is cleared and passed to q1_2.d.c just like a
     * record emptied by consumeFlag.
     */
    public void removeHolder(d1_2 holder) {
        q.p_2 oldHolders = (q.p_2) this.secondary;
        for (int index = oldHolders.g() - 1; index >= 0; index--) {
            if (holder == oldHolders.h(index)) {
                // mark the slot as deleted so the array can be compacted later
                Object[] values = oldHolders.u;
                Object deleted = q.q_2.a;
                // Testing for the sentinel first leaves s untouched when the slot was already
                // deleted.
                if (values[index] != deleted) {
                    values[index] = deleted;
                    oldHolders.s = true;
                }
                break;
            }
        }
        q1_2 record = (q1_2) ((q0_2) this.primary).remove(holder);
        if (record != null) {
            record.a = 0;
            record.b = null;
            record.c = null;
            q1_2.d.c(record);
        }
    }

    /**
     * Looks up a value for the request described by context in a fixed order and returns the first
     * non-null hit: injected parameters, the registry for this scope's qualifier, the top
     * parameters of the per-thread stack, the registry again under the archetype from context.v
     * when this scope is not root and its qualifier is an mi.c_2, and finally other linked scopes.
     * Null means nothing matched.
     */
    public Object resolveFromScopes(pi.a_2 scope, z9.o_2 context, boolean lookInOtherScopes) throws t_2 {
        mi.a_2 scopeQualifier = scope.a;
        m7.f_2 registry = ((ci.a_2) this.primary).d_2;
        li.a_2 parameters = (li.a_2) context.y;
        mi.a_2 qualifier = (mi.a_2) context.x;
        String label = (String) context.t;
        hc.c_2 type = (hc.c_2) context.w;
        ae.a_2 logger = (ae.a_2) context.u;
        Object value;
        if (parameters != null && !parameters.a.isEmpty()) {
            logger.O0("|- ? " + label + " look in injected parameters");
            value = parameters.b(type);
        } else {
            value = null;
        }
        if (value != null) {
            return value;
        }
        boolean isRoot = scope.c;
        Object fromRegistry = registry.u(qualifier, type, scopeQualifier, context);
        if (fromRegistry != null) {
            return fromRegistry;
        }
        // scope.g may be null, and a present ThreadLocal may hold no stack for this thread; both
        // count as having no stack parameters.
        ThreadLocal stackHolder = scope.g;
        nb.j stack;
        if (stackHolder != null) {
            stack = (nb.j) stackHolder.get();
        } else {
            stack = null;
        }
        Object fromStack;
        if (stack != null && !stack.isEmpty()) {
            logger.O0("|- ? " + label + " look in stack parameters");
            li.a_2 stackParameters = (li.a_2) (stack.isEmpty() ? null : stack.t[stack.s]);
            if (stackParameters != null) {
                fromStack = stackParameters.b(type);
            } else {
                fromStack = null;
            }
        } else {
            fromStack = null;
        }
        if (fromStack != null) {
            return fromStack;
        }
        Object fromArchetype;
        if (!isRoot && scopeQualifier instanceof mi.c_2) {
            logger.O0("|- ? " + label + " look at scope archetype");
            registry.getClass();
            mi.c_2 archetype = ((pi.a_2) context.v).d_2;
            if (archetype != null) {
                fromArchetype = registry.u(qualifier, type, archetype, context);
            } else {
                fromArchetype = null;
            }
        } else {
            fromArchetype = null;
        }
        if (fromArchetype != null) {
            return fromArchetype;
        }
        // Only the outermost call can pass true; each nested call below passes false, so the
        // search goes at most one level of recursion deep.
        if (lookInOtherScopes) {
            if (!isRoot) {
                logger.O0("|- ? " + label + " look in other scopes");
                ArrayList linkedScopes = scope.f;
                bc.k_2.e(linkedScopes, "scopes");
                // collect all transitively linked scopes
                LinkedHashSet visited = new LinkedHashSet<>();
                // pending is drained from its end, and a scope's links are only queued when not
                // yet visited, while visited.add rejects repeats, so each scope is collected once
                // and the loop ends even when links form a cycle.
                nb.j pending = new nb.j(new d0_2(linkedScopes));
                while (!pending.isEmpty()) {
                    pi.a_2 current = (pi.a_2) pending.removeLast();
                    if (!visited.add(current)) {
                        continue;
                    }
                    Iterator iterator = current.f.iterator();
                    bc.k_2.d(iterator, "iterator(...)");
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        bc.k_2.d(next, "next(...)");
                        pi.a_2 linked = (pi.a_2) next;
                        if (!visited.contains(linked)) {
                            pending.addLast(linked);
                        }
                    }
                }
                // Linked scopes are tried in the order they were visited; a non-root one gets a
                // fresh z9.o_2 carrying the same logger, type, qualifier and parameters but that
                // scope, while a root one reuses the original context.
                for (pi.a_2 other : (LinkedHashSet<pi.a_2>) visited) {
                    logger.O0(unnamed.f_2.p("|- ? ", label, " look in scope '").append(other.b).append('\'')
                            .toString());
                    Object found = resolveFromScopes(other,
                            !other.c
                            ? new z9.o_2((ae.a_2) context.u, other, (hc.c_2) context.w, (mi.a_2) context.x,
                            (li.a_2) context.y) : context, false);
                    if (found != null) {
                        return found;
                    }
                }
            }
        } else {
            // With other scopes excluded, a non-empty list in secondary turns the miss into an
            // exception built by unnamed.f_2.i from the list's iterator; an empty list lets the
            // method return null.
            Iterator iterator = ((ArrayList) this.secondary).iterator();
            if (iterator.hasNext()) {
                throw unnamed.f_2.i(iterator);
            }
        }
        return null;
    }

    /**
     * Requires registry.h to be true and throws otherwise. The m5.a_2 in secondary is created on
     * the first call and kept after that; the reflection check requires androidx.lifecycle.l_2 to
     * have a no-argument constructor, throwing IllegalArgumentException if not, before its class
     * name is added to the recreator's a collection.
     */
    public void registerRecreatableClass() {
        if (!((n5.a_2) this.primary).h) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        m5.a_2 recreator = (m5.a_2) this.secondary;
        this.secondary = recreator == null ? new m5.a_2(this) : recreator;
        try {
            androidx.lifecycle.l_2.class.getDeclaredConstructor((Class<?>[]) new Class[0]);
        } catch (NoSuchMethodException noSuchMethodException) {
            throw new IllegalArgumentException("Class " + androidx.lifecycle.l_2.class.getSimpleName()
                    + " must have default constructor in order to be automatically recreated", noSuchMethodException);
        }
        m5.a_2 current = (m5.a_2) this.secondary;
        if (current != null) {
            String name = androidx.lifecycle.l_2.class.getName();
            current.a.add(name);
        }
    }

    /**
     * Pairs with block: decrements the counter under this holder's monitor and throws once it goes
     * below zero, which happens only when unblock runs more often than block succeeded.
     */
    public void unblock() {
        synchronized (this) {
            ((AtomicInteger) this.primary).decrementAndGet();
            if (((AtomicInteger) this.primary).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    /**
     * Writes the field set's entries in iterator order until the current entry's number s is at
     * least limit, leaving that entry in secondary so a later call with a larger limit continues
     * from it. Example: entries numbered 1, 3 and 7 with limit 5 write 1 and 3 and stop with 7
     * pending; a later call with limit 10 writes 7 and sets secondary to null, after which every
     * call returns at once.
     */
    public void writeFields(int limit, i9.n_2 output) {
        Iterator iterator = (Iterator) this.primary;
        while (true) {
            Map.Entry current = (Map.Entry) this.secondary;
            if (current == null || ((qd.l_2) current.getKey()).s >= limit) {
                return;
            }
            qd.l_2 descriptor = (qd.l_2) ((Map.Entry) this.secondary).getKey();
            Object value = ((Map.Entry) this.secondary).getValue();
            qd.h_2 defaultFieldSet = qd.h_2.c;
            k0_2 fieldType = descriptor.t;
            int number = descriptor.s;
            // wire types 3 and 4 open and close a group
            if (descriptor.u) {
                for (Object element : (List) value) {
                    if (fieldType == k0_2.GROUP) {
                        qd.a_2 message = (qd.a_2) element;
                        output.I(number, 3);
                        message.e(output);
                        output.I(number, 4);
                        continue;
                    }
                    output.I(number, fieldType.t);
                    qd.h_2.k(output, fieldType, element);
                }
            } else if (fieldType == k0_2.GROUP) {
                qd.a_2 message = (qd.a_2) value;
                output.I(number, 3);
                message.e(output);
                output.I(number, 4);
            } else {
                output.I(number, fieldType.t);
                qd.h_2.k(output, fieldType, value);
            }
            // Advancing happens only after the current entry is written, so secondary always holds
            // the next unwritten entry, or null once the iterator is exhausted.
            if (iterator.hasNext()) {
                this.secondary = (Map.Entry) iterator.next();
                continue;
            }
            this.secondary = null;
        }
    }

    /**
     * Rather than handling the response on the calling thread, posts an a6.f_2 carrying the
     * response, the screen and the callback to the screen's handler, so that work runs on the
     * handler's thread.
     */
    @Override
    public void Z(kh.i call, c0_2 response) {
        pf.l_2 screen = (pf.l_2) this.primary;
        Handler handler = screen.B;
        nh.b_2 callback = (nh.b_2) this.secondary;
        handler.post(new a6.f_2(response, screen, callback, 8));
    }

    /**
     * Receiver annotations: a y_2 message is accepted as is, a g0_2 message only when
     * s0.c_2.b(callableKind) is 1, 2 or 3, and any other message type throws. For callableKind 1
     * to 4 the error names FUNCTION, PROPERTY, PROPERTY_GETTER or PROPERTY_SETTER, and any other
     * value gives null. The result maps w_2.s through deserializeAnnotation rather than a list
     * read from the message.
     */
    @Override
    public List a(v_2 container, qd.a_2 proto, int callableKind) {
        be.a_2 protocol = (be.a_2) this.primary;
        bc.k_2.e(proto, "proto");
        unnamed.f_2.s(callableKind, "kind");
        if (proto instanceof y_2) {
            protocol.getClass();
        } else {
            if (!(proto instanceof g0_2)) {
                throw new IllegalStateException(("Unknown message: " + proto).toString());
            }
            int ordinal = s0.c_2.b(callableKind);
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                throw new IllegalStateException("Unsupported callable kind with property proto for receiver annotations: "
                        .concat(callableKind != 1
                        ? callableKind != 2 ? callableKind != 3 ? callableKind != 4 ? "null" : "PROPERTY_SETTER"
                        : "PROPERTY_GETTER" : "PROPERTY"
                        : "FUNCTION").toString());
            }
            protocol.getClass();
        }
        Iterable annotations = w_2.s;
        ArrayList list = new ArrayList<>(nb.p_2.X(annotations, 10));
        for (kd.g_2 annotation : (Iterable<kd.g_2>) annotations) {
            list.add(deserializeAnnotation(annotation, (md.f_2) container.b));
        }
        return list;
    }

    /**
     * Reads the list stored under protocol.h on proto, treats a missing list as w_2.s and
     * deserializes each entry, passing container.b as the second argument.
     */
    @Override
    public List b(v_2 container, kd.t_2 proto) {
        bc.k_2.e(container, "container");
        Iterable annotations = (List) proto.j(((be.a_2) this.primary).h);
        if (annotations == null) {
            annotations = w_2.s;
        }
        ArrayList list = new ArrayList<>(nb.p_2.X(annotations, 10));
        for (kd.g_2 annotation : (Iterable<kd.g_2>) annotations) {
            list.add(deserializeAnnotation(annotation, (md.f_2) container.b));
        }
        return list;
    }

    /**
     * Same pattern keyed by protocol.k, with the resolver supplied by the caller; both arguments
     * must pass bc.k_2.e.
     */
    @Override
    public ArrayList c(kd.q0_2 proto, md.f_2 nameResolver) {
        bc.k_2.e(proto, "proto");
        bc.k_2.e(nameResolver, "nameResolver");
        Iterable annotations = (List) proto.j(((be.a_2) this.primary).k);
        if (annotations == null) {
            annotations = w_2.s;
        }
        ArrayList list = new ArrayList<>(nb.p_2.X(annotations, 10));
        for (kd.g_2 annotation : (Iterable<kd.g_2>) annotations) {
            list.add(deserializeAnnotation(annotation, nameResolver));
        }
        return list;
    }

    /**
     * Same pattern keyed by protocol.l, with the resolver supplied by the caller.
     */
    @Override
    public ArrayList d(v0_2 proto, md.f_2 nameResolver) {
        bc.k_2.e(proto, "proto");
        bc.k_2.e(nameResolver, "nameResolver");
        Iterable annotations = (List) proto.j(((be.a_2) this.primary).l);
        if (annotations == null) {
            annotations = w_2.s;
        }
        ArrayList list = new ArrayList<>(nb.p_2.X(annotations, 10));
        for (kd.g_2 annotation : (Iterable<kd.g_2>) annotations) {
            list.add(deserializeAnnotation(annotation, nameResolver));
        }
        return list;
    }

    /**
     * Continuation for a finished task: when task.j() is false the task is returned untouched.
     * Otherwise, if its Bundle result holds the key google.messenger, a new call goes through
     * rpc.a with the Bundle kept in secondary and is chained with k; a null result or one without
     * that key also returns the original task.
     */
    @Override
    public Object e(h8.o_2 task) {
        i7.b_2 rpc = (i7.b_2) this.primary;
        Bundle data = (Bundle) this.secondary;
        rpc.getClass();
        if (!task.j()) {
            return task;
        }
        BaseBundle bundle = (Bundle) task.h();
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return rpc.a(data).k(i7.h_2.u, i7.d.v);
        }
        return task;
    }

    /**
     * Like a, ignores the message contents and maps w_2.s through deserializeAnnotation.
     */
    @Override
    public List f(v_2 container, g0_2 proto) {
        bc.k_2.e(proto, "proto");
        ((be.a_2) this.primary).getClass();
        Iterable annotations = w_2.s;
        ArrayList list = new ArrayList<>(nb.p_2.X(annotations, 10));
        for (kd.g_2 annotation : (Iterable<kd.g_2>) annotations) {
            list.add(deserializeAnnotation(annotation, (md.f_2) container.b));
        }
        return list;
    }

    /**
     * Kind 10 removes the entry for primary from the map in secondary's u; any other kind removes
     * the source in secondary from owner.e while holding owner.f, so the removal cannot interleave
     * with other code synchronized on that object.
     */
    @Override
    public void g(h8.o_2 task) {
        switch (this.kind) {
            case 10: {
                ((Map) ((k0.k_2) this.secondary).u).remove((h8.i) this.primary);
                return;
            }
            default: {
                m9.p_2 owner = (m9.p_2) this.primary;
                h8.i completionSource = (h8.i) this.secondary;
                synchronized (owner.f) {
                    owner.e.remove(completionSource);
                    return;
                }
            }
        }
    }

    /**
     * Parameter annotations are read from the parameter message with protocol.j, with a missing
     * list treated as w_2.s.
     */
    @Override
    public List h(v_2 container, qd.a_2 callableProto, int callableKind, int parameterIndex, y0_2 proto) {
        bc.k_2.e(callableProto, "callableProto");
        unnamed.f_2.s(callableKind, "kind");
        Iterable annotations = (List) proto.j(((be.a_2) this.primary).j);
        if (annotations == null) {
            annotations = w_2.s;
        }
        ArrayList list = new ArrayList<>(nb.p_2.X(annotations, 10));
        for (kd.g_2 annotation : (Iterable<kd.g_2>) annotations) {
            list.add(deserializeAnnotation(annotation, (md.f_2) container.b));
        }
        return list;
    }

    /**
     * Chooses the list by message type: kd.l_2 uses protocol.b, y_2 uses protocol.d, and g0_2
     * picks by s0.c_2.b(callableKind), 1 giving e, 2 giving f and 3 giving g. Other ordinals and
     * other message types throw IllegalStateException.
     */
    @Override
    public List i(v_2 container, qd.a_2 proto, int callableKind) {
        be.a_2 protocol = (be.a_2) this.primary;
        bc.k_2.e(proto, "proto");
        unnamed.f_2.s(callableKind, "kind");
        Iterable annotations;
        if (proto instanceof kd.l_2) {
            annotations = (List) ((kd.l_2) proto).j(protocol.b);
        } else if (proto instanceof y_2) {
            annotations = (List) ((y_2) proto).j(protocol.d);
        } else {
            if (!(proto instanceof g0_2)) {
                throw new IllegalStateException(("Unknown message: " + proto).toString());
            }
            int ordinal = s0.c_2.b(callableKind);
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new IllegalStateException("Unsupported callable kind with property proto");
                    }
                    annotations = (List) ((g0_2) proto).j(protocol.g);
                } else {
                    annotations = (List) ((g0_2) proto).j(protocol.f);
                }
            } else {
                annotations = (List) ((g0_2) proto).j(protocol.e);
            }
        }
        if (annotations == null) {
            annotations = w_2.s;
        }
        ArrayList list = new ArrayList<>(nb.p_2.X(annotations, 10));
        for (kd.g_2 annotation : (Iterable<kd.g_2>) annotations) {
            list.add(deserializeAnnotation(annotation, (md.f_2) container.b));
        }
        return list;
    }

    /**
     * Always returns null once proto passes the bc.k_2.e check.
     */
    @Override
    public Object j(v_2 container, g0_2 proto, ge.v_2 expectedType) {
        bc.k_2.e(proto, "proto");
        return null;
    }

    /**
     * Reads the list from container.e with protocol.c and resolves names with container.b.
     */
    @Override
    public ArrayList k(ce.t_2 container) {
        bc.k_2.e(container, "container");
        Iterable annotations = (List) container.e.j(((be.a_2) this.primary).c);
        if (annotations == null) {
            annotations = w_2.s;
        }
        ArrayList list = new ArrayList<>(nb.p_2.X(annotations, 10));
        for (kd.g_2 annotation : (Iterable<kd.g_2>) annotations) {
            list.add(deserializeAnnotation(annotation, (md.f_2) container.b));
        }
        return list;
    }

    @Override
    public List l(v_2 container, g0_2 proto) {
        bc.k_2.e(proto, "proto");
        ((be.a_2) this.primary).getClass();
        Iterable annotations = w_2.s;
        ArrayList list = new ArrayList<>(nb.p_2.X(annotations, 10));
        for (kd.g_2 annotation : (Iterable<kd.g_2>) annotations) {
            list.add(deserializeAnnotation(annotation, (md.f_2) container.b));
        }
        return list;
    }

    /**
     * Reads a constant from proto through s7.a_2.y with protocol.i; when present, the k0.k_2 in
     * secondary converts it against expectedType and the container's resolver, otherwise null is
     * returned.
     */
    @Override
    public Object m(v_2 container, g0_2 proto, ge.v_2 expectedType) {
        bc.k_2.e(proto, "proto");
        kd.d constant = (kd.d) s7.a_2.y(proto, ((be.a_2) this.primary).i);
        if (constant == null) {
            return null;
        }
        return ((k0.k_2) this.secondary).t(expectedType, constant, (md.f_2) container.b);
    }

    /**
     * Uses the two a6.b_2 of the default int-constructor layout. With always true the change is
     * added to both; otherwise it goes only to pending, and only when recorded's t_3 does not
     * already contain it, so a change already recorded is not queued again.
     */
    public void recordChange(d2.g0_2 change, boolean always) {
        a6.b_2 pending = (a6.b_2) this.secondary;
        a6.b_2 recorded = (a6.b_2) this.primary;
        if (always) {
            recorded.l(change);
            pending.l(change);
            return;
        }
        if (!((z1_2) recorded.t_3).contains(change)) {
            pending.l(change);
        }
    }

    /**
     * Creates a record through q1_2.a when the holder has none, then stores info in c and sets bit
     * 8, which consumeFlag(holder, 8) later clears and returns.
     */
    public void setPostCallback(d1_2 holder, i0_2 info) {
        q0_2 records = (q0_2) this.primary;
        q1_2 record = (q1_2) records.get(holder);
        if (record == null) {
            record = q1_2.a();
            records.put(holder, record);
        }
        record.c = info;
        record.a |= 8;
    }

    /**
     * Increments the counter and returns true unless the flag in secondary is set, in which case
     * nothing changes and false is returned. The check and the increment share the monitor with
     * unblock, so they happen as one step.
     */
    public boolean block() {
        synchronized (this) {
            if (!((AtomicBoolean) this.secondary).get()) {
                ((AtomicInteger) this.primary).incrementAndGet();
                return true;
            }
        }
        return false;
    }

    /**
     * Failure path: only logs the exception's localized message through pf.l_2.C, with nothing
     * posted to the screen.
     */
    @Override
    public void r(kh.i call, IOException error) {
        pf.l_2.C.h("Error calling MfaDigits API: " + error.getLocalizedMessage());
    }

    /**
     * Requires registry.g and throws otherwise. Each key can be consumed once, because it is
     * removed after reading and a second call returns null; when the last key goes, registry.f is
     * set to null, and from then on every call returns null.
     */
    public Bundle consumeRestoredStateForKey(String key) {
        bc.k_2.e(key, "key");
        n5.a_2 registry = (n5.a_2) this.primary;
        if (!registry.g) {
            throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        }
        Bundle restored = registry.f;
        if (restored == null) {
            return null;
        }
        Bundle bundle = restored.containsKey(key) ? v3_2.o(key, restored) : null;
        restored.remove(key);
        if (restored.isEmpty()) {
            registry.f = null;
        }
        return bundle;
    }

    /**
     * Double-checked lazy creation: the outer null test skips the lock once the path exists, and
     * the second test inside the lock keeps two threads from both building it. The name embeds the
     * application's c() value, so each value gets its own JSON file in the files directory.
     */
    public File getDataFile() {
        if (this.primary == null) {
            synchronized (this) {
                if (this.primary == null) {
                    ha.g_2 application = (ha.g_2) this.secondary;
                    application.a();
                    File filesDir = application.a.getFilesDir();
                    String fileName = "PersistedInstallation." + ((ha.g_2) this.secondary).c() + ".json";
                    this.primary = new File(filesDir, fileName);
                }
            }
        }
        return (File) this.primary;
    }

    public m5.d getSavedStateHandlesProvider() {
        n5.a_2 registry = (n5.a_2) this.primary;
        synchronized (registry.c) {
            Iterator iterator = registry.d.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                m5.d provider = (m5.d) entry.getValue();
                if (bc.k_2.a(key, "androidx.lifecycle.internal.SavedStateHandlesProvider") && provider != null) {
                    return provider;
                }
            }
            return null;
        }
    }

    /**
     * Binds workSpecId to the single placeholder, calls database.b() before querying and collects
     * column 0 of each row into a list sized from the cursor count. The finally block closes the
     * cursor and calls query.f() even when reading a row throws.
     */
    public ArrayList getTagsForWorkSpecId(String workSpecId) {
        x_2 query = x_2.b(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        query.q(1, workSpecId);
        f5.t_2 database = (WorkDatabase_Impl) this.primary;
        database.b();
        Cursor cursor = e.g_2.E(database, query);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.f();
        }
        return list;
    }

    /**
     * Serializes the entry with the same keys readPersistedEntry reads and writes it as UTF-8 to a
     * temp file in the same files directory, then renames that file onto getDataFile, so the data
     * file is only replaced after the whole JSON is written. JSON and I/O errors, including a
     * failed rename, are caught and dropped, so callers get no signal.
     */
    public void persistEntry(za.a_2 entry) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", entry.a);
            json.put("Status", s0.c_2.b(entry.b));
            json.put("AuthToken", entry.c);
            json.put("RefreshToken", entry.d);
            json.put("TokenCreationEpochInSecs", entry.f);
            json.put("ExpiresInSecs", entry.e);
            json.put("FisError", entry.g);
            ha.g_2 application = (ha.g_2) this.secondary;
            application.a();
            File file = File.createTempFile("PersistedInstallation", "tmp", application.a.getFilesDir());
            FileOutputStream stream = new FileOutputStream(file);
            stream.write(json.toString().getBytes("UTF-8"));
            stream.close();
            if (!file.renameTo(getDataFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException ignored) {
        }
    }

    /**
     * True when either a6.b_2's t_3 is non-empty; false only when both are empty.
     */
    public boolean hasPendingWork() {
        return !(((z1_2) ((a6.b_2) this.secondary).t_3).isEmpty() && ((z1_2) ((a6.b_2) this.primary).t_3).isEmpty());
    }

    /**
     * Shared by all annotation methods: checks both arguments with bc.k_2.e, then delegates to the
     * k0.k_2 in secondary.
     */
    public rc.c_2 deserializeAnnotation(kd.g_2 proto, md.f_2 nameResolver) {
        bc.k_2.e(proto, "proto");
        bc.k_2.e(nameResolver, "nameResolver");
        return ((k0.k_2) this.secondary).i(proto, nameResolver);
    }

    public void onDestroyActionMode(l.a_2 mode) {
        i callbackWrapper = (i) this.primary;
        ((ActionMode.Callback) callbackWrapper.s).onDestroyActionMode(callbackWrapper.f(mode));
        s_2 delegate = (s_2) this.secondary;
        if (delegate.G != null) {
            delegate.x.getDecorView().removeCallbacks(delegate.H);
        }
        if (delegate.F != null) {
            z3.k0_2 previousAnimation = delegate.I;
            if (previousAnimation != null) {
                previousAnimation.b();
            }
            z3.k0_2 fadeOut = e0_2.a(delegate.F);
            fadeOut.a(0.0F);
            delegate.I = fadeOut;
            fadeOut.d(new h.k_2(this, 2));
        }
        delegate.E = null;
        ViewGroup group = delegate.L;
        WeakHashMap weakHashMap = e0_2.a;
        u_2.c(group);
        delegate.y();
    }
}
