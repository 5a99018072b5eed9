/*
 * A general two-slot holder whose `primary` and `secondary` mean different things depending on the
 * constructor that filled them. Each instance method casts the slots to the types it needs, so it
 * works only on an instance built with matching contents. For example, `parseDiscard` needs the
 * `b2_2` constructor, `loadConverters` needs the `HashSet` one, and `addEncodedParam` needs the
 * default list pair. The register methods need the map pair from kind 21 or the `z9.n_2` copy, and
 * `checkView` and `findNextFocus` need the `p1_2` constructor. `kind` only changes behaviour in
 * `toString`.
 */
package app.data;

import app.task.z_2;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.impl.WorkDatabase_Impl;

import com.bugsnag.android.NativeInterface;
import com.bugsnag.android.b2_2;
import com.google.android.material.button.MaterialButton;

import app.runtime.a0_2;
import app.runtime.b0_2;

import app.util.o1_2;
import app.util.p1_2;

import gh.c0_2;
import gh.e0_2;

import hc.u_2;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import nb.y_2;

import net.rendadex.mobile.R;
import net.rendadex.mobile.cloud.CloudAccount;
import net.rendadex.mobile.net.ConnectionStatusListener;

import app.callbacks.ActionLambda;
import app.support.StateHolder;

public final class TypedHolder implements c1.l_2, y6.b_2, gh.e_2 {
    /**
     * Read only by `toString`; every other method picks its behaviour from its own casts, not from
     * this value.
     */
    public final int kind;
    public final Object primary;
    /**
     * Not final because `getValue` replaces the `dh.c_2.a` sentinel with the computed value.
     */
    public Object secondary;

    public TypedHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * A null set of enabled release stages becomes `y_2.s`, so `parseDiscard` can call `isEmpty`
     * and `contains` without a null check.
     */
    public TypedHolder(b2_2 t1) {
        this.kind = 13;
        Collection<String> enabledReleaseStages = NativeInterface.getEnabledReleaseStages();
        Collection collection = enabledReleaseStages == null ? y_2.s : enabledReleaseStages;
        this.primary = t1;
        this.secondary = collection;
    }

    public TypedHolder(z9.n_2 source) {
        this.kind = 21;
        // Copies both maps, so later registrations on this holder leave the source's maps
        // unchanged.
        this.primary = new HashMap<>(source.a);
        this.secondary = new HashMap<>(source.b);
    }

    public TypedHolder(int kind) {
        this.kind = kind;
        // Kind 12 starts with an empty `SparseIntArray` and `j7.e_2.d_2`. Kind 21 starts with two
        // empty maps for `registerConstructor` and `registerWrapper`. Any other kind gets two
        // empty lists, which `addEncodedParam` fills in step.
        switch (kind) {
            case 12:
            {
                j7.e_2 initial = j7.e_2.d_2;
                this.primary = new SparseIntArray();
                this.secondary = initial;
                break;
            }
            case 21:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                break;
            default:
                this.primary = new ArrayList();
                this.secondary = new ArrayList();
                break;
        }
    }

    /**
     * The layout argument is not stored; only the button and state holder are kept.
     */
    public TypedHolder(ConstraintLayout layout, MaterialButton t1, StateHolder state) {
        this.kind = 19;
        this.primary = t1;
        this.secondary = state;
    }

    public TypedHolder(HashSet set) {
        this.kind = 15;
        // Starts empty and collects the type names `loadConverters` has already handled. The
        // loaders are copied into an array in the set's iteration order.
        this.primary = new HashSet();
        this.secondary = (ClassLoader[]) set.toArray(new ClassLoader[0]);
    }

    /**
     * Exactly one slot ends up non-null, chosen by the binder's interface descriptor. Any other
     * descriptor, including null, is logged and ends in a `RemoteException`, so no holder is
     * built.
     */
    public TypedHolder(IBinder binder) throws RemoteException
    {
        this.kind = 8;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger"))
        {
            this.primary = new Messenger(binder);
            this.secondary = null;
        }
        else
        {
            if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat"))
            {
                this.secondary = new i7.g_2(binder);
                this.primary = null;
                return;
            }
            String valueOf = String.valueOf(interfaceDescriptor);
            Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(valueOf));
            throw new RemoteException();
        }
    }

    /**
     * Attaches a text watcher and installs a factory shared by all such edit texts.
     */
    public TypedHolder(EditText t1) {
        this.kind = 11;
        this.primary = t1;
        m4.i watcher = new m4.i(t1);
        this.secondary = watcher;
        t1.addTextChangedListener(watcher);
        // Double-checked creation under the `m4.a_2.a` lock, so only one factory is ever published
        // no matter how many holders are built.
        if (m4.a_2.b == null) {
            synchronized (m4.a_2.a) {
                if (m4.a_2.b == null) {
                    m4.a_2 factory = new m4.a_2();
                    try {
                        // A failed lookup of the change-watcher class is ignored; the factory is
                        // published either way.
                        m4.a_2.c = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, m4.a_2.class.getClassLoader());
                    } catch (Throwable ignored) {
                    }
                    m4.a_2.b = factory;
                }
            }
        }
        t1.setEditableFactory(m4.a_2.b);
    }

    public TypedHolder(Object t1) {
        this.kind = 6;
        this.primary = t1;
        // Records the thread that built this holder.
        this.secondary = Thread.currentThread();
    }

    public TypedHolder(p1_2 t1) {
        this.kind = 5;
        this.primary = t1;
        o1_2 boundFlags = new o1_2();
        // A scratch flag object that `checkView` and `findNextFocus` refill completely on each
        // call before testing it.
        boundFlags.a = 0;
        this.secondary = boundFlags;
    }

    public TypedHolder(WorkDatabase_Impl t1) {
        this.kind = 0;
        this.primary = t1;
        this.secondary = new i6.b_2(t1, false, 3);
    }

    public TypedHolder(ac.n_2 t1) {
        this.kind = 4;
        this.primary = t1;
        // `dh.c_2.a` marks the value as not yet computed; `getValue` checks for it.
        this.secondary = dh.c_2.a;
    }

    public static TypedHolder bind(View view) {
        // The root must be a `LinearLayout`, or the cast at the return throws. A missing image
        // view throws a `NullPointerException` naming the resource.
        ImageView imageView = (ImageView) z_2.t(view, R.id.splash_imageView);
        if (imageView == null) {
            String valueOf = view.getResources().getResourceName(R.id.splash_imageView);
            throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
        }
        return new TypedHolder(20, imageView, (LinearLayout) view);
    }

    /**
     * Lists candidate converter class names for a binary class name. For example, "com.a.Foo"
     * gives "com.a._Foo_DslJsonConverter", "dsl_json.com.a._Foo_DslJsonConverter" and
     * "dsl_json.com.a.FooDslJsonConverter". "Foo" with no package gives only
     * "_Foo_DslJsonConverter".
     */
    public static String[] converterClassNames(String className) {
        // 46 is the character '.', so the last dot splits the package from the simple name.
        int lastIndexOf = className.lastIndexOf(46);
        if (lastIndexOf != -1) {
            String packageName = className.substring(0, lastIndexOf);
            String simpleName = className.substring(lastIndexOf + 1);
            StringBuilder sb = new StringBuilder(packageName);
            sb.append("._");
            String shortName = simpleName;
            sb.append(shortName);
            sb.append("_DslJsonConverter");
            String nested = sb.toString();
            StringBuilder prefixedBuilder = new StringBuilder("dsl_json.");
            StringBuilder prefixed = prefixedBuilder;
            prefixed.append(packageName);
            prefixed.append("._");
            prefixed.append(shortName);
            prefixed.append("_DslJsonConverter");
            String prefixedNested = prefixedBuilder.toString();
            StringBuilder plainBuilder = new StringBuilder("dsl_json.");
            StringBuilder plain = plainBuilder;
            plain.append(packageName);
            plain.append(".");
            plain.append(shortName);
            plain.append("DslJsonConverter");
            return new String[] {nested, prefixedNested, plainBuilder.toString()};
        }
        StringBuilder rootBuilder = new StringBuilder("_");
        StringBuilder root = rootBuilder;
        root.append(className);
        root.append("_DslJsonConverter");
        return new String[] {rootBuilder.toString()};
    }

    @Override
    public void Z(kh.i call, c0_2 result) {
        e0_2 body = result.y;
        // Takes the success path only when all three hold: the call's `F` flag is false,
        // `result.f()` is true, and a body exists.
        boolean uuidOrDefault = !call.F && result.f() && body != null;
        CloudAccount account = (CloudAccount) this.primary;
        ConnectionStatusListener listener = (ConnectionStatusListener) this.secondary;
        if (uuidOrDefault) {
            CloudAccount.d(
                account,
                body.g(),
                listener,
                new ActionLambda(5, account, listener));
            return;
        }
        // Any other outcome reports the response with a null error, the same handler `r` uses with
        // the roles swapped.
        account.n(result, null, listener);
    }

    @Override
    public Object a(Object obj) {
        // Requires `secondary` to hold an `ac.k_2`.
        return ((ac.k_2) this.secondary).k(obj);
    }

    @Override
    public Object b(c1.b_2 scope, Object value) {
        // Requires `primary` to hold an `ac.n_2`.
        return ((ac.n_2) this.primary).j(scope, value);
    }

    /**
     * Encodes name and value with the same character set and arguments. Both are appended in step,
     * so index i in both lists always forms one pair.
     */
    public void addEncodedParam(String name, String value) {
        bc.k_2.e(value, "value");
        ((ArrayList) this.primary).add(gh.b_2.d(0, 0, 91, name, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false));
        ((ArrayList) this.secondary).add(gh.b_2.d(0, 0, 91, value, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false));
    }

    /**
     * Loads the parent's and child's start and end into the shared flag object, then tests the
     * fixed flag set 24579 against them.
     */
    public boolean checkView(View view) {
        o1_2 boundFlags = (o1_2) this.secondary;
        p1_2 callback = (p1_2) this.primary;
        int parentStart = callback.y();
        int parentEnd = callback.f();
        int childStart = callback.i(view);
        int childEnd = callback.z(view);
        boundFlags.b = parentStart;
        boundFlags.c = parentEnd;
        boundFlags.d = childStart;
        boundFlags.e = childEnd;
        boundFlags.a = 24579;
        return boundFlags.a();
    }

    /**
     * Walks from `fromIndex` toward `toIndex`, excluding `toIndex`. It returns the first child
     * matching `preferredFlags` at once; otherwise it returns the last child matching
     * `acceptableFlags`, or null. A zero flag set skips that test, and equal indices return null.
     */
    public View findNextFocus(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        o1_2 boundFlags = (o1_2) this.secondary;
        p1_2 callback = (p1_2) this.primary;
        int parentStart = callback.y();
        int parentEnd = callback.f();
        // For example, from 4 to -1 the step is -1 and the loop visits 4, 3, 2, 1 and 0.
        int step = toIndex > fromIndex ? 1 : -1;
        View view = null;
        for (int index = fromIndex; index != toIndex; index += step) {
            View child = callback.x(index);
            int childStart = callback.i(child);
            int childEnd = callback.z(child);
            boundFlags.b = parentStart;
            boundFlags.c = parentEnd;
            boundFlags.d = childStart;
            boundFlags.e = childEnd;
            if (preferredFlags != 0) {
                boundFlags.a = preferredFlags;
                if (boundFlags.a()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                // The flags are overwritten before each test, so the preferred set never leaks
                // into the acceptable check.
                boundFlags.a = acceptableFlags;
                if (boundFlags.a()) {
                    view = child;
                }
            }
        }
        return view;
    }

    @Override
    public Object get() {
        // Builds a new `d7.h_2` on every call. It queries `primary` each time, but passes
        // `secondary` along as a provider rather than resolving it.
        b0_2 first = new b0_2(9);
        a0_2 second = new a0_2(9);
        Object provided = ((lb.a_2) this.primary).get();
        lb.a_2 provider = (lb.a_2) this.secondary;
        d7.j dependency = (d7.j) provided;
        d7.a_2 defaults = d7.a_2.f;
        return new d7.h_2(first, second, defaults, dependency, provider);
    }

    public final Object getValue(u_2 property, Object thisRef) {
        bc.k_2.e(property, "property");
        // Computes the value once and caches it by replacing the sentinel. This is not locked, so
        // concurrent first calls may each compute it.
        if (bc.k_2.a(this.secondary, dh.c_2.a)) {
            this.secondary = ((ac.n_2) this.primary).j(thisRef, property);
        }
        return this.secondary;
    }

    public void deliverResult(w3.d result) {
        Handler handler = (Handler) this.secondary;
        j6.d callback = (j6.d) this.primary;
        // Status 0 posts the typeface, and any other status posts the status code. Both run the
        // callback on the handler's thread.
        int status = result.b;
        if (status == 0) {
            Typeface typeface = result.a;
            handler.post(new l7.k_2(4, callback, typeface));
            return;
        }
        handler.post(new com.google.android.material.datepicker.g_2(status, 3, callback));
    }

    public void registerConstructor(z9.l_2 constructor) throws GeneralSecurityException {
        HashMap map = (HashMap) this.primary;
        // The key pairs the constructor's `a` with `aa.i.class`. Re-registering a constructor that
        // compares equal both ways does nothing; a different one throws and leaves the map
        // unchanged.
        z9.m_2 key = new z9.m_2(constructor.a, aa.i.class);
        if (map.containsKey(key)) {
            z9.l_2 existing = (z9.l_2) map.get(key);
            if (!existing.equals(constructor) || !constructor.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + key);
            }
            return;
        }
        map.put(key, constructor);
    }

    /**
     * Keyed by the wrapper's input class, with the same rules as `registerConstructor`. A null
     * wrapper is rejected before the lookup.
     */
    public void registerWrapper(s9.m_2 wrapper) throws GeneralSecurityException {
        HashMap map = (HashMap) this.secondary;
        if (wrapper == null) {
            throw new NullPointerException("wrapper must be non-null");
        }
        Class inputClass = wrapper.c();
        if (map.containsKey(inputClass)) {
            s9.m_2 existingWrapper = (s9.m_2) map.get(inputClass);
            if (!existingWrapper.equals(wrapper) || !wrapper.equals(existingWrapper)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + inputClass);
            }
            return;
        }
        map.put(inputClass, wrapper);
    }

    /**
     * Reads one report object and returns true when it should be dropped. That happens when its
     * "app" release stage is missing from the enabled collection, or when an exception's
     * `errorClass` is flagged for discard. It returns false once the names run out or both
     * sections are checked, and the outer object is left open either way.
     */
    public boolean parseDiscard(JsonReader jr) throws IOException {
        jr.beginObject();
        boolean needApp = true;
        boolean needExceptions = true;
        boolean discard;
        do {
            boolean hasNext = jr.hasNext();
            discard = false;
            // Stops as soon as both sections have been seen, without reading the remaining names.
            if (!hasNext || !needApp && !needExceptions) {
                return false;
            }
            String name = jr.nextName();
            if (bc.k_2.a(name, "app")) {
                Collection collection = (Collection) this.secondary;
                // An empty enabled collection turns off stage filtering, so the "app" value is
                // skipped whole.
                if (collection.isEmpty()) {
                    jr.skipValue();
                } else {
                    jr.beginObject();
                    while (jr.peek() != JsonToken.END_OBJECT) {
                        if (bc.k_2.a(jr.nextName(), "releaseStage")) {
                            // An unlisted stage ends the loop early, so `endObject` below is
                            // skipped and the do-while exits with true.
                            if (!collection.contains(jr.nextString())) {
                                discard = true;
                                break;
                            }
                        } else {
                            jr.skipValue();
                        }
                    }
                    if (!discard) {
                        jr.endObject();
                    }
                }
                needApp = false;
            } else if (bc.k_2.a(name, "exceptions")) {
                jr.beginArray();
                // The labelled break leaves both loops on the first discarded error class, after
                // logging through the `b2_2` in `primary`.
                exceptions:
                while (jr.peek() != JsonToken.END_ARRAY) {
                    jr.beginObject();
                    while (jr.peek() != JsonToken.END_OBJECT) {
                        if (bc.k_2.a(jr.nextName(), "errorClass")) {
                            if (NativeInterface.isDiscardErrorClass(jr.nextString())) {
                                ((b2_2) this.primary).f("Discarding native report due to errorClass");
                                discard = true;
                                break exceptions;
                            }
                        } else {
                            jr.skipValue();
                        }
                    }
                    jr.endObject();
                }
                if (!discard) {
                    jr.endArray();
                }
                needExceptions = false;
            } else {
                jr.skipValue();
            }
        } while (!discard);
        return true;
    }

    /**
     * Synchronized, and each type name is processed at most once, even when no converter is found.
     * It tries every loader with every candidate name, skipping classes that are missing, fail
     * reflection or do not implement `q6.e_2`.
     */
    public synchronized void loadConverters(Class type) {
        String name = type.getName();
        if (!((HashSet) this.primary).add(name)) {
            return;
        }

        String[] names = converterClassNames(name);

        // For each loader, the candidate names are tried in the order `converterClassNames`
        // returns them.
        for (ClassLoader loader : (ClassLoader[]) this.secondary) {
            for (String className : names) {
                try {
                    Class clazz = loader.loadClass(className);
                    if (!q6.e_2.class.isAssignableFrom(clazz)) {
                        continue;
                    }

                    // The converter needs an accessible no-argument constructor; any reflective
                    // failure moves on to the next candidate.
                    Object instance = clazz.getDeclaredConstructor().newInstance();
                    unnamed.f_2.t(instance);
                } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException ignored) {
                    continue;
                }
                throw null;
            }
        }
    }

    /**
     * The failure path passes a null response with the exception, the reverse of `Z`'s fallback.
     */
    @Override
    public void r(kh.i call, IOException ioe) {
        ((CloudAccount) this.primary).n(null, ioe, (ConnectionStatusListener) this.secondary);
    }

    @Override
    public String toString() {
        // Only kind 16 gets a custom text: `secondary` as the end reason and `primary` as the end
        // state. Other kinds fall back to `Object.toString`.
        switch (this.kind) {
            case 16:
                return "AnimationResult(endReason=" + (t.h_2) this.secondary + ", endState=" + (t.k_2) this.primary + ")";
            default:
                return super.toString();
        }
    }
}
