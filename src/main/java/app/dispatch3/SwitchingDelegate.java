/*
 * Lets one class play several unrelated roles, chosen by the int `kind` and carried out on the
 * object held in `target`. Each constructor fixes `kind` and fills `target`, either with a fresh
 * collection or helper picked by kind, or with an object the caller passes in. Most interface
 * methods just cast `target` to the type their role expects and forward to it, so a method from
 * one role called on an instance built for another fails with ClassCastException. The roles
 * include handling both outcomes of a token request for a CloudLoginForm, forwarding menu
 * callbacks, starting a loader on a one-thread executor, merging ropes on a stack, and packing a
 * Magnifier's size. The largest role writes class, constructor, function, accessor and property
 * declarations as text into a StringBuilder; kind 3 instead returns null or builds new objects
 * from those same descriptors.
 */
package app.dispatch3;

import android.content.Context;
import android.os.Handler;
import android.widget.EditText;
import android.widget.Magnifier;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.measurement.e6_2;
import com.google.android.gms.internal.measurement.y4_2;

import ge.v_2;

import gh.c0_2;
import gh.e0_2;

import hc.u_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kc.c1_2;
import kc.f0_2;
import kc.f1_2;
import kc.h0_2;
import kc.j0_2;
import kc.l0_2;
import kc.n0;
import kc.r1_2;
import kc.z0_2;

import m.d0_2;
import m.w_2;

import mb.a0_2;

import net.rendadex.mobile.ui.cloud.CloudLoginForm;

import org.json.JSONObject;

import qc.k0_2;
import qc.p0_2;

import qd.y_2;

import t.d1_2;
import t.e1_2;
import t.x_2;
import t.z_2;

import tasks.IndexedTask;
import app.task.TaskRunner;

import tc.q0_2;
import tc.t_2;

public class SwitchingDelegate implements k4.h_2, m9.c_2, m7.b_2, w_2, n.m_2, gh.e_2, o8.a_2, t.q_2, e1_2 {

    /**
     * Role selector, fixed after construction; renderClass, visitConstructor, visitFunction and
     * visitProperty switch on it, treating 3 one way and every other value the other way.
     */
    public final int kind;
    /**
     * What this holds depends on kind, and the methods cast it without checking; for kind 21 the
     * int constructor leaves it null, so any method that uses it will throw.
     */
    public Object target;

    /**
     * Builds a default target per kind: kinds not listed get a LinkedHashSet, 7 a
     * ConcurrentHashMap, 17 a HashMap and 20 a Stack, which pushRope later casts and fills. For
     * example, new SwitchingDelegate(20) gives an empty Stack ready for pushRope.
     */
    public SwitchingDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                target = new LinkedHashSet<>();
                break;
            case 7:
                target = new ConcurrentHashMap<>(16);
                break;
            case 9:
                target = new m1.a_2();
                break;
            case 11:
                // Kind 11 stores the encoded bytes of this quoted literal, using the charset in
                // se.a_2.a, rather than the string itself.
                byte[] bytes = "\"[OBJECT]\"".getBytes(se.a_2.a);
                bc.k_2.d(bytes, "this as java.lang.String).getBytes(charset)");
                target = bytes;
                break;
            case 17:
                target = new HashMap<>();
                break;
            case 20:
                target = new Stack<>();
                break;
            case 21:
                break;
            case 23:
                target = new d8.z_2(22);
                break;
        }
    }

    /**
     * Takes any object with no checks; the caller must pair the kind with an object of the type
     * that the methods it will later call cast `target` to.
     */
    public SwitchingDelegate(Object delegate, int kind) {
        this.kind = kind;
        this.target = delegate;
    }

    /**
     * Kind 0 keeps the given database as its target.
     */
    public SwitchingDelegate(WorkDatabase workDatabase) {
        kind = 0;
        bc.k_2.e(workDatabase, "workDatabase");
        target = workDatabase;
    }

    /**
     * Kind 10 wraps the EditText in an i6.l_2 rather than keeping it directly.
     */
    public SwitchingDelegate(EditText editText) {
        kind = 10;
        target = new i6.l_2(editText);
    }

    public SwitchingDelegate(Context context) {
        kind = 2;
        // Only the application-level context is kept, not the context passed in.
        target = context.getApplicationContext();
    }

    /**
     * Kind 26: with a non-null threshold the spec is a j4.a_2 built from both floats and the
     * threshold; with null it is a nested kind-25 instance. Either spec is wrapped in the i6.i
     * that a, e, g, h and o forward to. The local defaultValue is read but not used.
     */
    public SwitchingDelegate(float firstValue, float secondValue, t.p_2 threshold) {
        kind = 26;
        int defaultValue = d1_2.a;
        t.q_2 spec = threshold != null ? new j4.a_2(firstValue, secondValue, threshold) : new SwitchingDelegate(firstValue, secondValue);
        target = new i6.i(spec);
    }

    /**
     * Kind 25 wraps a z_2 built from both floats and the fixed 0.01F; get returns that same object
     * for every index.
     */
    public SwitchingDelegate(float firstValue, float secondValue) {
        kind = 25;
        target = new z_2(firstValue, secondValue, 0.01F);
    }

    /**
     * Failure path of the token request: logs the exception's localized message, then reports the
     * error to the form with a null second argument. Target must be the CloudLoginForm.
     */
    @Override
    public void r(kh.i call, IOException e) {
        CloudLoginForm.LOG.e("Error fetching token from SSO redirect: " + e.getLocalizedMessage());
        CloudLoginForm.onTokenError((CloudLoginForm) target, null);
    }

    /**
     * Success path: a token is handed to the form only when the call's F flag is false,
     * response.f() is true and the body is non-null; in every other case the form gets an error
     * built from the whole response.
     */
    @Override
    public void Z(kh.i call, c0_2 response) {
        try {
            e0_2 responseBody = response.y;
            if (!call.F && response.f() && responseBody != null) {
                // The body is parsed as JSON and its "content" object read. If "content" is
                // missing, token stays null; if "content" exists without a "token" key, optString
                // returns an empty string, not null.
                JSONObject content = new JSONObject(responseBody.k()).optJSONObject("content");
                String token = content != null ? content.optString("token") : null;
                Handler handler = ((CloudLoginForm) target).getHandler();
                CloudLoginForm form = (CloudLoginForm) target;
                // The token and form go to a TaskRunner posted on the form's Handler, so that work
                // runs on the handler's thread, not on the callback's thread.
                handler.post(new TaskRunner(16, token, form));
                return;
            }
            CloudLoginForm.onTokenError((CloudLoginForm) target, new ab.b_2(response));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean a() {
        ((i6.i) target).getClass();
        return false;
    }

    @Override
    public Object b() {
        // Forwards to the wrapped provider and turns a null result into an NullPointerException
        // with a fixed message instead of passing null on.
        l9.e_2 value = (l9.e_2) ((m9.c_2) target).b();
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    @Override
    public void c(m.l_2 menu, boolean allMenusClosing) {
        // A d0_2 menu first has c(false) called on its nested object; after that, any menu is
        // passed to the target's callback.
        if (menu instanceof d0_2) {
            ((d0_2) menu).z.k().c(false);
        }
        // Target must be an n.j; its callback w may be null, in which case nothing more happens.
        w_2 callback = ((n.j) target).w;
        if (callback != null) {
            callback.c(menu, allMenusClosing);
        }
    }

    /**
     * Both d and f forward unchanged to a k7.c_2 target.
     */
    @Override
    public void d(int index) {
        ((k7.c_2) target).d(index);
    }

    @Override
    public t.p_2 e(long time, t.p_2 start, t.p_2 end, t.p_2 velocity) {
        // e, g, h and o forward their arguments unchanged to the i6.i built by the kind-26
        // constructor.
        return ((i6.i) target).e(time, start, end, velocity);
    }

    @Override
    public void f() {
        ((k7.c_2) target).f();
    }

    @Override
    public t.p_2 g(long time, t.p_2 start, t.p_2 end, t.p_2 velocity) {
        return ((i6.i) target).g(time, start, end, velocity);
    }

    @Override
    public x_2 get(int index) {
        // The index is ignored, so every index returns the same kind-25 object.
        return (z_2) target;
    }

    @Override
    public long h(t.p_2 start, t.p_2 end, t.p_2 velocity) {
        return ((i6.i) target).h(start, end, velocity);
    }

    /**
     * Returns false when the menu is the presenter's own u menu. Otherwise it defers to the
     * presenter's callback, or returns false when there is none.
     */
    @Override
    public boolean i(m.l_2 menu) {
        n.j presenter = (n.j) target;
        if (menu == presenter.u) {
            return false;
        }
        ((d0_2) menu).A.getClass();
        // This line and the getClass call above it act only as checks: a non-d0_2 menu, a null A
        // field or a null presenter throws before the callback is reached.
        presenter.getClass();
        w_2 callback = presenter.w;
        if (callback != null) {
            return callback.i(menu);
        }
        return false;
    }

    @Override
    public void j(y4_2 loaderCallback) {
        k4.a_2 threadFactory = new k4.a_2("EmojiCompatInitializer");
        // Zero core threads, at most one thread, an unbounded queue and a 15-second keep-alive:
        // tasks run one at a time, and the single thread ends once it has been idle for 15
        // seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        // The task gets this instance, the loader callback and the executor itself, with selector
        // 5.
        executor.execute(new IndexedTask(this, loaderCallback, executor, 5));
    }

    @Override
    public t.p_2 o(t.p_2 start, t.p_2 end, t.p_2 velocity) {
        return ((i6.i) target).o(start, end, velocity);
    }

    /**
     * Pushes a rope onto the Stack in target while keeping the stack balanced. A leaf (m() true)
     * is pushed or merged; a y_2 node is taken apart and its two halves are pushed left first,
     * then right; any other type throws. The y_2.z table must be sorted ascending for binarySearch
     * to work.
     */
    public void pushRope(qd.d rope) {
        if (rope.m()) {
            int size = rope.size();
            int[] minLengthByDepth = y_2.z;
            int depth = Arrays.binarySearch(minLengthByDepth, size);
            if (depth < 0) {
                // binarySearch returns -(insertion point) - 1 when the size is not in the table,
                // so this turns the result into the index of the largest entry not above the size.
                // For example, a result of -5 becomes 3.
                depth = -(depth + 1) - 1;
            }
            // The next entry up is the bound that decides whether the stack top is too small to
            // sit beside this rope; depth + 1 must stay inside the table.
            int minLength = minLengthByDepth[depth + 1];
            Stack<qd.d> stackOfRopes = (Stack<qd.d>) target;
            // A stack top at or above the bound, or an empty stack, means the rope is simply
            // pushed.
            if (!stackOfRopes.isEmpty() && stackOfRopes.peek().size() < minLength) {
                int binarySearchDepth = minLengthByDepth[depth];
                qd.d newTree = stackOfRopes.pop();
                // Pops the top entries that are smaller than this rope's own depth bound and joins
                // each one on the left. Entries deeper in the stack hold earlier content, so
                // left-to-right order is kept.
                while (!stackOfRopes.isEmpty() && stackOfRopes.peek().size() < binarySearchDepth) {
                    newTree = new y_2(stackOfRopes.pop(), newTree);
                }
                y_2 node = new y_2(newTree, rope);
                // The combined node keeps absorbing stack entries that fall below the bound for
                // its length, read from node.t, so the stack stays ordered from large entries at
                // the bottom to small ones at the top.
                while (!stackOfRopes.isEmpty()) {
                    int[] minLengthByDepth2 = y_2.z;
                    int index2 = Arrays.binarySearch(minLengthByDepth2, node.t);
                    if (index2 < 0) {
                        index2 = -(index2 + 1) - 1;
                    }
                    int minLength2 = minLengthByDepth2[index2 + 1];
                    if (stackOfRopes.peek().size() >= minLength2) {
                        break;
                    }
                    node = new y_2(stackOfRopes.pop(), node);
                }
                stackOfRopes.push(node);
                return;
            }
            stackOfRopes.push(rope);
            return;
        } else if (rope instanceof y_2) {
            y_2 node = (y_2) rope;
            pushRope(node.u);
            pushRope(node.v);
            return;
        } else {
            String valueOf = String.valueOf(rope.getClass());
            int length = valueOf.length();
            // 49 is exactly the length of the fixed prefix appended next, so the builder is sized
            // for prefix plus class name.
            StringBuilder sb = new StringBuilder(length + 49);
            sb.append("Has a new type of ByteString been created? Found ");
            sb.append(valueOf);
            throw new IllegalArgumentException(sb.toString());
        }
    }

    // Width in the upper 32 bits, height in the lower 32 bits.
    public long getPackedSize() {
        Magnifier magnifier = (Magnifier) target;
        // The mask stops a negative height from sign-extending into the width bits. For example,
        // width 100 and height 40 give 100 << 32 | 40 = 429496729640.
        return (long) magnifier.getWidth() << 32 | magnifier.getHeight() & 0xffffffffL;
    }

    /**
     * Kind 3 returns null. Any other kind appends the class's declaration text to the
     * StringBuilder passed as data and returns the shared a0_2.a value; target must be an rd.g_2
     * renderer.
     */
    public Object renderClass(tc.y_2 klass, Object data) {
        switch (kind) {
            case 3:
                return null;
            default:
                StringBuilder sb = (StringBuilder) data;
                rd.g_2 renderer = (rd.g_2) target;
                rd.k_2 options = renderer.a_3;
                boolean isEnumEntry = klass.f() == qc.f_2.ENUM_ENTRY;
                // When renderer.p() is true, the context receivers, annotations, modifiers and
                // kind keyword are all skipped, and only the name and what follows are written.
                if (!renderer.p()) {
                    List contextReceivers = klass.B0();
                    bc.k_2.d(contextReceivers, "getContextReceivers(...)");
                    renderer.A(sb, contextReceivers);
                    renderer.w(sb, klass, null);
                    if (!isEnumEntry) {
                        qc.n_2 visibility = klass.e();
                        bc.k_2.d(visibility, "getVisibility(...)");
                        renderer.e0(visibility, sb);
                    }
                    // Modality is left out for an interface whose modality is ABSTRACT, and for a
                    // FINAL class whose kind's a() is true. Every other case writes it.
                    if ((klass.f() != qc.f_2.INTERFACE || klass.i() != qc.x_2.ABSTRACT) && (!klass.f().a() || klass.i() != qc.x_2.FINAL)) {
                        qc.x_2 modality = klass.i();
                        bc.k_2.d(modality, "getModality(...)");
                        renderer.J(modality, sb, rd.g_2.t(klass));
                    }
                    renderer.I(klass, sb);
                    // Each keyword is passed to L together with a flag that is true only when the
                    // option set contains that modifier and the class has the property.
                    renderer.L(sb, renderer.o().contains(rd.h_2.INNER) && klass.f0(), "inner");
                    renderer.L(sb, renderer.o().contains(rd.h_2.DATA) && klass.I0(), "data");
                    renderer.L(sb, renderer.o().contains(rd.h_2.INLINE) && klass.g(), "inline");
                    renderer.L(sb, renderer.o().contains(rd.h_2.VALUE) && klass.m(), "value");
                    renderer.L(sb, renderer.o().contains(rd.h_2.FUN) && klass.P(), "fun");
                    String nameClassKind;
                    // A p0_2 gets "typealias" and a class with E() true gets "companion object";
                    // otherwise the kind's ordinal picks the word, with 2 giving "enum class". An
                    // ordinal outside 0 to 5 throws.
                    if (klass instanceof p0_2) {
                        nameClassKind = "typealias";
                    } else if (klass.E()) {
                        nameClassKind = "companion object";
                    } else {
                        switch (klass.f().ordinal()) {
                            case 0:
                                nameClassKind = "class";
                                break;
                            case 1:
                                nameClassKind = "interface";
                                break;
                            case 2:
                                nameClassKind = "enum class";
                                break;
                            case 3:
                                nameClassKind = "enum entry";
                                break;
                            case 4:
                                nameClassKind = "annotation class";
                                break;
                            case 5:
                                nameClassKind = "object";
                                break;
                            default:
                                throw new e6_2(0);
                        }
                    }
                    sb.append(renderer.G(nameClassKind));
                }
                // When sd.d.l is false, the name is written through N. When it is true, an option
                // may add the companion wording plus "of" and the container's name, and the name
                // itself is written unless s() is false and it equals pd.g_2.b.
                if (!sd.d.l(klass)) {
                    if (!renderer.p()) {
                        rd.g_2.U(sb);
                    }
                    renderer.N(klass, sb, true);
                } else {
                    if ((Boolean) options.G.a(rd.k_2.Y[31], options)) {
                        if (renderer.p()) {
                            sb.append("companion object");
                        }
                        rd.g_2.U(sb);
                        qc.k_2 containingDeclaration = klass.p_3();
                        if (containingDeclaration != null) {
                            sb.append("of ");
                            pd.e_2 name = containingDeclaration.getName();
                            bc.k_2.d(name, "getName(...)");
                            sb.append(renderer.M(name, false));
                        }
                    }
                    if (renderer.s() || !bc.k_2.a(klass.getName(), pd.g_2.b)) {
                        if (!renderer.p()) {
                            rd.g_2.U(sb);
                        }
                        pd.e_2 name2 = klass.getName();
                        bc.k_2.d(name2, "getName(...)");
                        sb.append(renderer.M(name2, true));
                    }
                }
                // Enum entries stop here: no type parameters, no primary constructor and no
                // supertypes are written for them.
                if (!isEnumEntry) {
                    List declaredParameters = klass.t();
                    bc.k_2.d(declaredParameters, "getDeclaredTypeParameters(...)");
                    renderer.a0(sb, declaredParameters, false);
                    renderer.y(klass, sb);
                    // The primary constructor is written inline, with its annotations, visibility,
                    // keyword and value parameters, only when the class kind's a() is false and
                    // the option is on.
                    if (!klass.f().a() && (Boolean) options.i.a(rd.k_2.Y[7], options)) {
                        qc.b_2 primaryConstructor = klass.r0();
                        if (primaryConstructor != null) {
                            sb.append(" ");
                            renderer.w(sb, primaryConstructor, null);
                            t_2 constructorDescriptor = (t_2) primaryConstructor;
                            qc.n_2 visibility2 = constructorDescriptor.e();
                            bc.k_2.d(visibility2, "getVisibility(...)");
                            renderer.e0(visibility2, sb);
                            sb.append(renderer.G("constructor"));
                            List list = constructorDescriptor.E0();
                            bc.k_2.d(list, "getValueParameters(...)");
                            renderer.d0(sb, list, primaryConstructor.V());
                        }
                    }
                    if (!(Boolean) options.x.a(rd.k_2.Y[22], options) && !nc.i.F(klass.l())) {
                        Collection supertypes = klass.B().q();
                        bc.k_2.d(supertypes, "getSupertypes(...)");
                        // The ": " list is skipped when there are no supertypes, or when the only
                        // supertype passes nc.i.y. A single supertype that fails that check is
                        // still written, and several are joined with ", ".
                        if (!supertypes.isEmpty() && (supertypes.size() != 1 || !nc.i.y((v_2) supertypes.iterator().next()))) {
                            rd.g_2.U(sb);
                            sb.append(": ");
                            nb.n_2.q0((Iterable) supertypes, sb, ", ", null, null, new rd.f_2(renderer, 1), 60);
                        }
                    }
                    renderer.f0(sb, declaredParameters);
                }
                return a0_2.a;
        }
    }

    /**
     * Kind 3 treats a constructor like any other function. Other kinds write its declaration into
     * the StringBuilder passed as data.
     */
    public Object visitConstructor(tc.i constructor, Object data) {
        switch (kind) {
            case 3:
                return visitFunction(constructor, data);
            default:
                boolean isPrimary = constructor.V;
                StringBuilder sb = (StringBuilder) data;
                rd.g_2 renderer = (rd.g_2) target;
                renderer.getClass();
                renderer.w(sb, constructor, null);
                rd.k_2 options = renderer.a_3;
                rd.j visibilityOption = options.o;
                u_2[] properties = rd.k_2.Y;
                boolean visibilityRendered = false;
                // Visibility is written when the option is on or the owner's modality is not
                // SEALED, and visibilityRendered records whether e0 actually wrote anything.
                if ((Boolean) visibilityOption.a(properties[13], options) || constructor.M().i() != qc.x_2.SEALED) {
                    qc.n_2 visibility = constructor.e();
                    bc.k_2.d(visibility, "getVisibility(...)");
                    visibilityRendered = renderer.e0(visibility, sb);
                }
                renderer.H(sb, constructor);
                // The "constructor" keyword appears when the option forces it, when the
                // constructor is not primary, or when visibility text was written. For example, a
                // primary constructor without visible modifiers and with the option off gets no
                // keyword.
                boolean renderKeyword = (Boolean) options.P.a(properties[40], options) || !isPrimary || visibilityRendered;
                if (renderKeyword) {
                    sb.append(renderer.G("constructor"));
                }
                qc.e_2 container = constructor.p();
                bc.k_2.d(container, "getContainingDeclaration(...)");
                // The container's name and type parameters are added only under this option, with
                // a separating space only when the keyword was written.
                if ((Boolean) options.A.a(properties[25], options)) {
                    if (renderKeyword) {
                        sb.append(" ");
                    }
                    renderer.N(container, sb, true);
                    renderer.a0(sb, constructor.getTypeParameters(), false);
                }
                List valueParameters = constructor.E0();
                bc.k_2.d(valueParameters, "getValueParameters(...)");
                renderer.d0(sb, valueParameters, constructor.V());
                // For a secondary constructor, " : this(...)" is appended, listing the primary
                // constructor's parameters whose b1() is false and whose B is null. Nothing is
                // appended when none qualify or there is no primary constructor.
                if ((Boolean) options.q.a(properties[15], options) && !isPrimary) {
                    tc.i primaryConstructor = container.r0();
                    if (primaryConstructor != null) {
                        Iterable primaryParameters = ((t_2) primaryConstructor).E0();
                        bc.k_2.d(primaryParameters, "getValueParameters(...)");
                        ArrayList implicitParameters = new ArrayList<>();
                        for (Object parameter : primaryParameters) {
                            q0_2 valueParameter = (q0_2) parameter;
                            if (!valueParameter.b1() && valueParameter.B == null) {
                                implicitParameters.add(parameter);
                            }
                        }
                        if (!implicitParameters.isEmpty()) {
                            sb.append(" : ");
                            sb.append(renderer.G("this"));
                            sb.append(nb.n_2.r0(implicitParameters, ", ", "(", ")", rd.d.F, 24));
                        }
                    }
                }
                if ((Boolean) options.A.a(rd.k_2.Y[25], options)) {
                    renderer.f0(sb, constructor.getTypeParameters());
                }
                return a0_2.a;
        }
    }

    /**
     * Kind 3 builds an h0_2 from the f0_2 target and the function, and fails with
     * ClassCastException if data is not an a0_2. Other kinds render into the StringBuilder.
     */
    public Object visitFunction(qc.t_2 function, Object data) {
        switch (kind) {
            case 3:
                a0_2 unit = (a0_2) data;
                return new h0_2((f0_2) target, function);
            default:
                renderFunction(function, (StringBuilder) data);
                return a0_2.a;
        }
    }

    /**
     * options and modifierOptions are the same object read twice. When renderer.p() is true,
     * everything before the name is skipped, and the option read at index 5 skips only the
     * annotation and modifier block, not "fun" and the type parameters.
     */
    public void renderFunction(qc.t_2 function, StringBuilder sb) {
        rd.g_2 renderer = (rd.g_2) target;
        rd.k_2 options = renderer.a_3;
        rd.k_2 modifierOptions = renderer.a_3;
        if (!renderer.p()) {
            rd.j declarationOption = modifierOptions.g;
            u_2[] properties = rd.k_2.Y;
            if (!(Boolean) declarationOption.a(properties[5], modifierOptions)) {
                List contextReceivers = function.Z();
                bc.k_2.d(contextReceivers, "getContextReceiverParameters(...)");
                renderer.A(sb, contextReceivers);
                renderer.w(sb, function, null);
                qc.n_2 visibility = function.e();
                bc.k_2.d(visibility, "getVisibility(...)");
                renderer.e0(visibility, sb);
                renderer.K(sb, function);
                if ((Boolean) modifierOptions.T.a(properties[44], modifierOptions)) {
                    renderer.I(function, sb);
                }
                renderer.Q(sb, function);
                if ((Boolean) modifierOptions.T.a(properties[44], modifierOptions)) {
                    // A modifier is shown unless an overridden function already has it and the option is off.
                    boolean isOperator = false;
                    if (function.n0()) {
                        Collection overridden = function.s();
                        bc.k_2.d(overridden, "getOverriddenDescriptors(...)");
                        boolean overriddenIsOperator = false;
                        for (Object descriptor : overridden) {
                            if (((qc.t_2) descriptor).n0()) {
                                overriddenIsOperator = true;
                                break;
                            }
                        }
                        isOperator = !overriddenIsOperator || (Boolean) modifierOptions.O.a(rd.k_2.Y[39], modifierOptions);
                    }
                    boolean isInfix = false;
                    if (function.F0()) {
                        Collection overridden = function.s();
                        bc.k_2.d(overridden, "getOverriddenDescriptors(...)");
                        boolean overriddenIsInfix = false;
                        for (Object descriptor : overridden) {
                            if (((qc.t_2) descriptor).F0()) {
                                overriddenIsInfix = true;
                                break;
                            }
                        }
                        isInfix = !overriddenIsInfix || (Boolean) modifierOptions.O.a(rd.k_2.Y[39], modifierOptions);
                    }
                    renderer.L(sb, function.m0(), "tailrec");
                    renderer.L(sb, function.o(), "suspend");
                    renderer.L(sb, function.g(), "inline");
                    renderer.L(sb, isInfix, "infix");
                    renderer.L(sb, isOperator, "operator");
                } else {
                    // With the modifier option off, suspend is the only keyword still written.
                    renderer.L(sb, function.o(), "suspend");
                }
                renderer.H(sb, function);
                // These markers appear only in the s() mode, as inline comment text.
                if (renderer.s()) {
                    if (function.j0()) {
                        sb.append("/*isHiddenToOvercomeSignatureClash*/ ");
                    }
                    if (function.u0()) {
                        sb.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ");
                    }
                }
            }
            sb.append(renderer.G("fun"));
            sb.append(" ");
            List parameters = function.getTypeParameters();
            bc.k_2.d(parameters, "getTypeParameters(...)");
            renderer.a0(sb, parameters, true);
            renderer.S(sb, function);
        }
        renderer.N(function, sb, true);
        List valueParameters = function.E0();
        bc.k_2.d(valueParameters, "getValueParameters(...)");
        renderer.d0(sb, valueParameters, function.V());
        renderer.T(sb, function);
        v_2 returnType = function.r();
        rd.j returnTypeOption = options.l;
        u_2[] optionProperties = rd.k_2.Y;
        // The return type is skipped entirely when the first option is on. Otherwise, with the
        // second option off, it is written only when it is non-null and nc.i.E is false for it;
        // with that option on, it is always written, using "[NULL]" for a null type.
        if (!(Boolean) returnTypeOption.a(optionProperties[10], options)) {
            if (!(Boolean) options.k.a(optionProperties[9], options) && returnType != null) {
                pd.e_2 builtInName = nc.i.e;
                if (!nc.i.E(returnType, nc.o_2.d)) {
                    sb.append(": ");
                    sb.append(returnType == null ? "[NULL]" : renderer.V(returnType));
                }
            } else {
                sb.append(": ");
                sb.append(returnType == null ? "[NULL]" : renderer.V(returnType));
            }
        }
        List parameters2 = function.getTypeParameters();
        bc.k_2.d(parameters2, "getTypeParameters(...)");
        // Type-parameter constraints come last, after the return type.
        renderer.f0(sb, parameters2);
    }

    /**
     * The option's ordinal picks the output: 0 writes annotations, the prefix word with " for "
     * and the property, 1 writes the accessor as a full function, and 2 writes nothing. Any other
     * ordinal throws.
     */
    public void renderAccessor(tc.f0_2 accessor, StringBuilder sb, String prefixWord) {
        rd.g_2 renderer = (rd.g_2) target;
        rd.k_2 options = renderer.a_3;
        switch (((rd.p_2) options.H.a(rd.k_2.Y[32], options)).ordinal()) {
            case 0:
                renderer.I(accessor, sb);
                sb.append(prefixWord.concat(" for "));
                k0_2 property = accessor.a1();
                bc.k_2.d(property, "getCorrespondingProperty(...)");
                rd.g_2.l(renderer, property, sb);
                break;
            case 1:
                renderFunction(accessor, sb);
                break;
            case 2:
                break;
            default:
                throw new e6_2(0);
        }
    }

    /**
     * Kind 3 counts how many of L and M are set, from 0 to 2, and uses that count and the x flag
     * to pick one of six classes. For example, x true with only L set gives an l0_2. Other kinds
     * render the property through rd.g_2.l into the StringBuilder.
     */
    public Object visitProperty(tc.h0_2 property, Object data) {
        switch (kind) {
            case 3:
                a0_2 unit = (a0_2) data;
                f0_2 container = (f0_2) target;
                bc.k_2.e(property, "descriptor");
                int parameterCount = (property.L != null ? 1 : 0) + (property.M != null ? 1 : 0);
                if (property.x) {
                    if (parameterCount == 0) {
                        return new j0_2(container, property);
                    }
                    if (parameterCount == 1) {
                        return new l0_2(container, property);
                    }
                    if (parameterCount == 2) {
                        return new n0(container, property);
                    }
                } else {
                    if (parameterCount == 0) {
                        return new z0_2(container, property);
                    }
                    if (parameterCount == 1) {
                        return new c1_2(container, property);
                    }
                    if (parameterCount == 2) {
                        return new f1_2(container, property);
                    }
                }
                throw new r1_2("Unsupported property: " + property);
            default:
                StringBuilder sb = (StringBuilder) data;
                bc.k_2.e(property, "descriptor");
                rd.g_2.l((rd.g_2) target, property, sb);
                return a0_2.a;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable propagates unchanged and this
        // method never returns; the return type exists only so callers can write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }
}
