/*
 * Implements ac.a_2 once for many unrelated small tasks: a() switches on t and runs one body,
 * casting the two captured objects u and v to whatever types that body needs. All three fields are
 * final and are set only by the constructors, so an instance always runs the same body each time
 * a() is called. Most bodies perform side effects and return mb.a0_2.a; others build and return a
 * value such as a rectangle, a packed position, a directory or a factory. A caller must pair each
 * caseId with arguments of the types its body casts to, or a() throws ClassCastException.
 */
package com.bugsnag.android;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.measurement.e6_2;
import com.google.android.gms.internal.measurement.y4_2;

import java.util.Set;
import java.util.UUID;

public final class o_2 extends bc.m_2 implements ac.a_2 {
    /**
     * Selects the body a() runs: 0 to 23 pick a numbered case, and any other value falls through
     * to default.
     */
    public final int t;

    /**
     * First captured argument, cast inside a() to the type the chosen case expects; some cases
     * ignore it.
     */
    public final Object u;

    /**
     * Second captured argument, cast per case like u; case 18 needs a Context here and default
     * needs an mb.h_2.
     */
    public final Object v;

    /**
     * Generic constructor: caseId decides which body a() will run, with first and second as its
     * inputs.
     */
    public o_2(int caseId, Object first, Object second) {
        super(0);
        t = caseId;
        u = first;
        v = second;
    }

    /**
     * Keeps only scroll and state and fixes t to 0, so the instance runs case 0; itemScroller and
     * listener are accepted but not stored.
     */
    public o_2(p_2 itemScroller, u_2 scroll, n1_2 state, y3_2 listener) {
        super(0);
        t = 0;
        u = scroll;
        v = state;
    }

    // Each case is the body of a separate captured lambda, selected by t.
    @Override
    public final Object a() {
        switch (t) {
            case 0:
            {
                final u_2 scroll = (u_2) u;
                final n1_2 state = (n1_2) v;
                final Context context = scroll.i;
                // p_2.a may return null, and then no exit records are read and nothing is added to
                // state.
                ActivityManager activityManager = p_2.a(context);

                if (activityManager != null) {
                    // Asks the system for up to 100 historical exit records for this package,
                    // where pid 0 means all processes.
                    for (ApplicationExitInfo appExitInfo : activityManager.getHistoricalProcessExitReasons(context.getPackageName(), 0, 100)) {
                        Set exitReasons = state.g;
                        final l1_2 reason = new l1_2(appExitInfo);
                        // Records whose l1_2 wrapper is already in g are skipped, so calling a()
                        // again does not add the same record twice.
                        if (exitReasons.contains(reason)) {
                            continue;
                        }
                        state.a(reason);
                        appExitInfo.getReason();
                    }
                }
                return mb.a0_2.a;
            }

            case 1:
            {
                // Reads the current value of u at call time rather than at construction, so every
                // call sees the latest state.
                d0.i state = (d0.i) ((t0.b0_2) u).getValue();
                final d0.w_2 coord = (d0.w_2) v;

                // Pairs the value of coord.d.f with the same state, and the pair is passed into
                // d0.j next to coord and state.
                ab.b_2 tagged = new ab.b_2(
                        (gc.d) coord.d.f.getValue(),
                        state
                );

                return new d0.j(
                        coord,
                        state,
                        tagged
                );
            }

            case 2:
            {
                final d2.a1_2 nodeChain = ((d2.g0_2) u).V;
                final bc.w_2 scope = (bc.w_2) v;

                // Skips the whole walk unless bit 8 is set in the v mask of the chain's f node,
                // since then no node in the chain can match.
                if ((((f1.o_2) nodeChain.f).v & 8) != 0)
                {
                    // Walks the chain from e through w_3 and only handles nodes whose u_3 has bit
                    // 8 set.
                    for (f1.o_2 next = (d2.v1_2) nodeChain.e; next != null; next = next.w_3)
                    {
                        if ((next.u_3 & 8) != 0)
                        {
                            f1.o_2 node = next;
                            // The stack is created only when one d2.l_2 node has two or more
                            // matching delegates, so a plain chain needs no allocation.
                            v0.e_2 stack = null;
                            while (node != null)
                            {
                                if (node instanceof d2.u1_2)
                                {
                                    d2.u1_2 focusProp = (d2.u1_2) node;
                                    // When X() is true a fresh l2.k_2 with v set to true replaces
                                    // scope.s, so the P call below and any later node receive that
                                    // new object.
                                    if (focusProp.X())
                                    {
                                        l2.k_2 config = new l2.k_2();
                                        scope.s = config;
                                        config.v = true;
                                    }
                                    if (focusProp.a0())
                                    {
                                        ((l2.k_2) scope.s).u = true;
                                    }
                                    focusProp.P((l2.k_2) scope.s);
                                }
                                else if ((node.u_3 & 8) != 0 && node instanceof d2.l_2)
                                {
                                    f1.o_2 delegate = ((d2.l_2) node).H;
                                    int count = 0;
                                    // Scans the delegate list through x; the first match replaces
                                    // node directly, and from the second match on, both the
                                    // pending node and every further match are pushed onto the
                                    // stack.
                                    for (; delegate != null; delegate = delegate.x)
                                    {
                                        if ((delegate.u_3 & 8) != 0)
                                        {
                                            if (++count == 1)
                                            {
                                                node = delegate;
                                            }
                                            else
                                            {
                                                if (stack == null)
                                                {
                                                    stack = new v0.e_2(new f1.o_2[16]);
                                                }
                                                if (node != null)
                                                {
                                                    stack.b(node);
                                                    node = null;
                                                }
                                                stack.b(delegate);
                                            }
                                        }
                                    }
                                    // With exactly one match the loop goes straight to that
                                    // delegate, so the stack is not popped and no pending node is
                                    // lost.
                                    if (count == 1) continue;
                                }
                                // Takes the next pending node from the stack, or ends the inner
                                // loop when d2.f_2.f yields null.
                                node = d2.f_2.f(stack);
                            }
                        }
                    }
                }
                return mb.a0_2.a;
            }

            case 3:
            {
                final ac.k_2 stateSupplier = ((d2.r1_2) u).s.d();
                // Nothing happens when s.d() returns null; otherwise k receives a d2.m0_2 built
                // around the layout node held in v.
                if (stateSupplier != null)
                {
                    final d2.n0 layoutNode = (d2.n0) v;
                    stateSupplier.k(new d2.m0_2(layoutNode));
                }
                return mb.a0_2.a;
            }

            case 4:
            {
                final d2.s0_2 snapshotLayoutNodeWrapper = (d2.s0_2) u;

                final d2.k0_2 layoutPass = snapshotLayoutNodeWrapper.x;
                // Resets h to 0 before the child passes so the work started by u0().b() below
                // begins from zero.
                layoutPass.h = 0;

                v0.e_2 items = layoutPass.a.z();
                Object[] children = items.s;
                int size = items.u;
                for (int i = 0; i < size; i++)
                {
                    final d2.s0_2 childLookahead = ((d2.g0_2) children[i]).W.q;
                    bc.k_2.b(childLookahead);
                    // Saves A into z and sets A to Integer.MAX_VALUE, so after u0().b() a child
                    // whose A is still MAX_VALUE can be told apart from one that got a new value.
                    childLookahead.z = childLookahead.A;
                    childLookahead.A = Integer.MAX_VALUE;
                    // Only the InLayoutBlock state is cleared to NotUsed; other B values are left
                    // for the call below.
                    if (childLookahead.B == d2.e0_2.InLayoutBlock)
                    {
                        childLookahead.B = d2.e0_2.NotUsed;
                    }
                }

                final d2.g0_2 root = layoutPass.a;
                v0.e_2 items2 = root.z();
                Object[] children2 = items2.s;
                int size2 = items2.u;
                for (int i = 0; i < size2; i++)
                {
                    final d2.s0_2 childLookahead = ((d2.g0_2) children2[i]).W.q;
                    bc.k_2.b(childLookahead);
                    // getClass here only throws NullPointerException if J is null; its result is
                    // not used.
                    childLookahead.J.getClass();
                }

                final d2.n0 focusedLayoutNode = snapshotLayoutNodeWrapper.q().f0;
                if (focusedLayoutNode != null)
                {
                    // Copies the z flag of f0 onto the J0 node of every item from root.o() before
                    // u0().b() runs, and the loop after that call sets the same flags back to
                    // false.
                    final boolean requiresRelayout = focusedLayoutNode.z;
                    v0.b_2 detachedItems = (v0.b_2) root.o();
                    int detachedCount = detachedItems.s.u;
                    for (int i = 0; i < detachedCount; i++)
                    {
                        final d2.n0 layoutNodeWithProp = ((d2.f1_2) ((d2.g0_2) detachedItems.get(i)).V.d).J0();
                        if (layoutNodeWithProp != null)
                        {
                            layoutNodeWithProp.z = requiresRelayout;
                        }
                    }
                }
                ((d2.o0) v).u0().b();

                if (snapshotLayoutNodeWrapper.q().f0 != null)
                {
                    v0.b_2 detachedItems = (v0.b_2) root.o();
                    int detachedCount = detachedItems.s.u;
                    for (int i = 0; i < detachedCount; i++)
                    {
                        final d2.n0 layoutNodeWithProp = ((d2.f1_2) ((d2.g0_2) detachedItems.get(i)).V.d).J0();
                        if (layoutNodeWithProp != null)
                        {
                            layoutNodeWithProp.z = false;
                        }
                    }
                }

                v0.e_2 items3 = root.z();
                Object[] children3 = items3.s;
                int size3 = items3.u;
                for (int i = 0; i < size3; i++)
                {
                    final d2.s0_2 childLookahead = ((d2.g0_2) children3[i]).W.q;
                    bc.k_2.b(childLookahead);
                    final int oldSize = childLookahead.z;
                    final int newSize = childLookahead.A;
                    // Example: z was 3 and A is still Integer.MAX_VALUE after the call, so
                    // n0(true) is called; if z was already MAX_VALUE both match and the child is
                    // left alone.
                    if (oldSize != newSize && newSize == Integer.MAX_VALUE)
                    {
                        childLookahead.n0(true);
                    }
                }

                v0.e_2 items4 = root.z();
                Object[] children4 = items4.s;
                int size4 = items4.u;
                for (int i = 0; i < size4; i++)
                {
                    final d2.s0_2 childLookahead = ((d2.g0_2) children4[i]).W.q;
                    bc.k_2.b(childLookahead);
                    final d2.h0_2 alignmentLines = childLookahead.J;
                    alignmentLines.getClass();
                    // Clears the c flag of every child's J after the pass, so a later call starts
                    // with all of them false.
                    alignmentLines.c = false;
                }

                return mb.a0_2.a;
            }

            case 5:
                // Always passes nb.x_2.s as the middle argument; only u and v differ between
                // instances.
                return new e0.e1_2(
                        (c1.i) u,
                        nb.x_2.s,
                        (c1.g_2) v
                );

            case 6:
                return e2.v_2.c((e2.v_2) u, (KeyEvent) v);

            case 7:
            {
                final e2.d0_2 this$0 = (e2.d0_2) v;
                final e2.d2_2 this$1 = (e2.d2_2) u;

                // w and x are optional properties whose a field holds a supplier of the current x
                // and y; u and v hold the values seen on the previous call.
                final l2.i a11yXProperty = this$1.w;
                final l2.i a11yYProperty = this$1.x;
                final Float oldX = this$1.u;
                final Float oldY = this$1.v;
                float needRequestLayoutX = 0f;
                float needRequestLayoutY = 0f;

                if (a11yXProperty != null && oldX != null)
                {
                    // The change is current value minus cached value; a missing property or a
                    // missing cached value counts as 0.
                    needRequestLayoutX = ((Number) ((ac.a_2) a11yXProperty.a).a()).floatValue() - oldX.floatValue();
                }
                if (a11yYProperty != null && oldY != null)
                {
                    needRequestLayoutY = ((Number) ((ac.a_2) a11yYProperty.a).a()).floatValue() - oldY.floatValue();
                }

                // Example: cached x 10 and current x 12 give a change of 2, so the frame updates
                // below run; if both changes are exactly 0 they are skipped and only the cache is
                // refreshed.
                if (needRequestLayoutX != 0f || needRequestLayoutY != 0f)
                {
                    final int headId = this$0.z(this$1.s);

                    final e2.f2 prevFrame = (e2.f2) this$0.s().b(this$0.n);
                    if (prevFrame != null)
                    {
                        // An IllegalStateException from setting bounds is swallowed, so a failure
                        // on the n frame does not stop the o frame or the invalidate call.
                        try
                        {
                            final a4.k_2 event1 = this$0.p;
                            if (event1 != null)
                            {
                                final Rect bounds = this$0.k(prevFrame);
                                event1.a.setBoundsInScreen(bounds);
                            }
                        }
                        catch (final IllegalStateException ignored) { }
                    }
                    final e2.f2 newFrame = (e2.f2) this$0.s().b(this$0.o);
                    if (newFrame != null)
                    {
                        try
                        {
                            final a4.k_2 event = this$0.q_3;

                            if (event != null)
                            {
                                final Rect bounds = this$0.k(newFrame);
                                event.a.setBoundsInScreen(bounds);
                            }
                        }
                        catch (final IllegalStateException ignored) { }
                    }

                    // Invalidates d after both stored bounds are refreshed, so the next draw uses
                    // the updated rectangles.
                    this$0.d.invalidate();

                    final e2.f2 frame = (e2.f2) this$0.s().b(headId);
                    if (frame != null)
                    {
                        final l2.p_2 semanticsNode = frame.a;
                        if (semanticsNode != null)
                        {
                            final d2.g0_2 layoutNode = semanticsNode.c;
                            if (layoutNode != null)
                            {
                                // Stores each present property in the s or t map under headId,
                                // then passes the layout node to v.
                                if (a11yXProperty != null)
                                {
                                    this$0.s.h(headId, a11yXProperty);
                                }
                                if (a11yYProperty != null)
                                {
                                    this$0.t.h(headId, a11yYProperty);
                                }
                                this$0.v(layoutNode);
                            }
                        }
                    }
                }
                // Refreshes the cache on every call, including when nothing changed, so the next
                // call measures the change from this value.
                if (a11yXProperty != null)
                {
                    this$1.u = (Float) ((ac.a_2) a11yXProperty.a).a();
                }
                if (a11yYProperty != null)
                {
                    this$1.v = (Float) ((ac.a_2) a11yYProperty.a).a();
                }
                return mb.a0_2.a;
            }

            case 8:
            {
                final e2.a_2 view = (e2.a_2) u;
                final e2.k2_2 alm = (e2.k2_2) v;
                // Detaches listener v from view u, so it gets no further attach-state callbacks.
                view.removeOnAttachStateChangeListener(alm);
                return mb.a0_2.a;
            }

            case 9:
            {
                final androidx.lifecycle.a0_2 lifecycle = (androidx.lifecycle.a0_2) u;
                final e2.m2_2 view = (e2.m2_2) v;
                lifecycle.f(view);
                return mb.a0_2.a;
            }

            case 10:
            {
                g6.e_2 fragmentHostCallback = ((f6.b_2) u).a;
                f6.a_2 listener = (f6.a_2) v;

                fragmentHostCallback.getClass();
                // The remove and the empty check happen together under the lock on c, so d() runs
                // only when a removal takes the set from one listener to none; removing an absent
                // listener returns false and does not call d().
                synchronized (fragmentHostCallback.c) {
                    if (fragmentHostCallback.d_2.remove(listener) && fragmentHostCallback.d_2.isEmpty()) {
                        fragmentHostCallback.d();
                    }
                }
                return mb.a0_2.a;
            }

            case 11:
            {
                final t2.x_2 source = (t2.x_2) u;

                long sourceId = source.b;
                final t0.u0_2 value = (t0.u0_2) v;

                // Writes source into value only if b or c differs from the stored value, which
                // avoids writing an equal value again.
                if (!o2.l0_2.a(sourceId, ((t2.x_2) value.getValue()).b) || !bc.k_2.a(source.c, ((t2.x_2) value.getValue()).c)) {
                    value.setValue(source);
                }
                return mb.a0_2.a;
            }

            case 12:
            {
                final ac.a_2 oldFocusedRectSupplier = (ac.a_2) u;

                // A non-null result from the old supplier wins; otherwise the result depends on
                // the F flag of L0() on the node in v.
                if (oldFocusedRectSupplier != null) {
                    l1.c_2 r = (l1.c_2) oldFocusedRectSupplier.a();
                    if (r != null) {
                        return r;
                    }
                }

                final d2.f1_2 layoutNodeWrapper = (d2.f1_2) v;
                if (layoutNodeWrapper.L0().F) {
                    // Builds the rectangle from 0L and dc.a_2.D applied to the node's u field;
                    // when F is false the result is null.
                    return y4_2.d(0L, dc.a_2.D(layoutNodeWrapper.u));
                }
                return null;
            }

            case 13:
            {
                final j1.b_2 rootNodeOwner = (j1.b_2) u;
                final j1.c_2 entry = (j1.c_2) v;
                rootNodeOwner.I.k(entry);
                return mb.a0_2.a;
            }

            case 14:
            {
                final a6.x_2 workManagerImpl = (a6.x_2) u;
                final f5.t_2 workDatabase = workManagerImpl.c;
                // The message string is passed to bc.k_2.d together with the field c.
                bc.k_2.d(workDatabase, "workManagerImpl.workDatabase");

                final UUID id = (UUID) v;
                final a6.g_2 task = new a6.g_2(9, workManagerImpl, id);
                // Runs the a6.g_2 task built from the id through t on the database first, then
                // calls a6.m_2.b with fields b, c and e.
                workDatabase.t(new a6.s_2(task, 8));

                a6.m_2.b(workManagerImpl.b, workManagerImpl.c, workManagerImpl.e);
                return mb.a0_2.a;
            }

            case 15:
            {
                final String name = (String) u;
                final a6.x_2 workManagerImpl = (a6.x_2) v;
                final WorkDatabase workDatabase = workManagerImpl.c;
                bc.k_2.d(workDatabase, "workManagerImpl.workDatabase");

                // Same order as case 14, but the a6.f_2 work is built from the name, and the
                // database read from c is reused for the final call.
                a6.f_2 work = new a6.f_2(workDatabase, name, workManagerImpl, 4);

                workDatabase.t(new a6.s_2(work, 8));

                a6.m_2.b(workManagerImpl.b, workDatabase, workManagerImpl.e);
                return mb.a0_2.a;
            }

            case 16:
            {
                final bc.w_2 focusedRectHolder = (bc.w_2) u;
                final k1.r_2 node = (k1.r_2) v;
                // Stores the result of z0() in s, where the code that made this instance reads it
                // after a() returns.
                focusedRectHolder.s = node.z0();
                return mb.a0_2.a;
            }

            case 17:
            {
                final m0.n0 state = (m0.n0) u;
                // The high 32 bits of a are used below as the container width; the default is
                // returned unless every step finds the data it needs.
                final long containerSize = ((a3.l_2) ((t0.u0_2) v).getValue()).a;

                // Both coordinates NaN: no position.
                long selectionHandlePosition = 9205357640488583168L;

                l1.b_2 referenceDirection = state.g();
                if (referenceDirection != null) {

                    long referenceSelectionPosition = referenceDirection.a;
                    final i0.r0_2 layoutResult = state.d;
                    o2.g_2 text = null;
                    if (layoutResult != null) {
                        text = layoutResult.a.a;
                    }
                    // Empty or missing text keeps the default position.
                    if (text != null && text.t.length() != 0) {
                        final i0.g0_2 direction = (i0.g0_2) state.r.getValue();
                        int mapped;
                        if (direction == null) {
                            mapped = -1;
                        } else {
                            // A null direction becomes -1, which also keeps the default.
                            mapped = m0.p0_2.$SwitchMap$i0$g0_2[direction.ordinal()];
                        }
                        if (mapped != -1) {
                            long offsetBits;
                            // Values 1 and 2 take the high 32 bits of state.k().b as the offset, 3
                            // takes the low 32 bits, and any other value throws e6_2.
                            if (mapped != 1 && mapped != 2) {
                                if (mapped != 3) {
                                    throw new e6_2(0);
                                }
                                final long sel = state.k().b;
                                offsetBits = sel & 0xffffffffL;
                            } else {
                                final long sel = state.k().b;
                                offsetBits = sel >> 32;
                            }

                            final int offsetIn = (int) offsetBits;
                            final i0.r0_2 layoutResult2 = state.d;

                            if (layoutResult2 != null) {
                                final i0.o1_2 layoutResult3 = layoutResult2.d();
                                if (layoutResult3 != null) {

                                    final i0.r0_2 layoutResult4 = state.d;
                                    if (layoutResult4 != null) {
                                        final o2.g_2 transformedText = layoutResult4.a.a;
                                        if (transformedText != null) {

                                            // Maps the offset through state.b.v and passes it to
                                            // b4_2.n with 0 and the transformed text length; the
                                            // result picks the line.
                                            final int transformedEndOffset = com.google.android.gms.internal.measurement.b4_2.n(
                                                    state.b.v(offsetIn),
                                                    0,
                                                    transformedText.t.length()
                                            );

                                            final float relatedXOffset = Float.intBitsToFloat((int) (layoutResult3.d(referenceSelectionPosition) >> 32));

                                            final o2.j0_2 textLayout = layoutResult3.a;
                                            final o2.q_2 paragraphs = textLayout.b;
                                            final int lineIndex = paragraphs.d(transformedEndOffset);
                                            final float minHorizontal = textLayout.d(lineIndex);
                                            final float maxHorizontal = textLayout.e(lineIndex);

                                            // Passes the reference x and the line's smaller and
                                            // larger horizontal bounds to b4_2.m; the order is
                                            // fixed with min and max because d and e may come back
                                            // in either order.
                                            final float coercedXOffset = com.google.android.gms.internal.measurement.b4_2.m(relatedXOffset, Math.min(minHorizontal, maxHorizontal), Math.max(minHorizontal, maxHorizontal));

                                            // Example: with a container width of 200 the limit is
                                            // 100, so a gap of 130 between the two x values keeps
                                            // the default; a container size that a3.l_2.a matches
                                            // with 0L skips this check.
                                            if (a3.l_2.a(containerSize, 0L) || !(Math.abs(relatedXOffset - coercedXOffset) > (int) (containerSize >> 32) / 2)) {
                                                final float start = paragraphs.f(lineIndex);

                                                // y is the middle of the line: with f giving 40 and
                                                // b giving 60 it is 50.
                                                final float end = (paragraphs.b(lineIndex) - start) / 2 + start;

                                                // Packs the float bits of x into the high 32 bits
                                                // and those of y into the low 32 bits of one long.
                                                selectionHandlePosition = (long) Float.floatToRawIntBits(coercedXOffset) << 32 | Float.floatToRawIntBits(end) & 0xffffffffL;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                return new l1.b_2(selectionHandlePosition);
            }

            case 18:
            {
                ((x_2) ((a4.m_2) u).t).getClass();
                // The getClass call above only throws NullPointerException if t is null, before
                // the cache directory of the Context in v is returned.
                return ((Context) v).getCacheDir();
            }

            case 19:
            {
                final xe.i locker = (xe.i) u;
                // Passes v to l on the object held in u.
                locker.l(v);
                return mb.a0_2.a;
            }

            case 20:
            {
                final q.i0_2 keyToIndexMap = (q.i0_2) u;
                final t0.t_2 selectedIds = (t0.t_2) v;

                final Object[] keys = keyToIndexMap.b;
                final long[] metadata = keyToIndexMap.a;

                // Walks the metadata groups and visits every occupied slot.
                final int length = metadata.length - 2;
                if (length >= 0)
                {
                    for (int i = 0; i <= length; ++i)
                    {
                        long g = metadata[i];
                        // Skips a group whose eight bytes all have bit 7 set and bit 6 clear, the
                        // value written here as signed decimal being the same 0x8080808080808080L
                        // mask.
                        if ((~g << 7 & g & 0x8080808080808080L) != -9187201950435737472L)
                        {
                            // Gives 8 for every group but the last, where i equals length and the
                            // result is 7; example: a of length 3 gives length 1, so group 0
                            // checks 8 bytes and group 1 checks 7.
                            final int limit = 8 - (~(i - length) >>> 31);
                            for (int j = 0; j < limit; ++j)
                            {
                                if ((0xffL & g) < 128L)
                                {
                                    // Example: i 1 and j 2 give index 10, and that key is passed
                                    // to y.
                                    final int index = (i << 3) + j;
                                    final Object key = keys[index];
                                    selectedIds.y(key);
                                }
                                g >>= 8;
                            }
                            if (limit != 8)
                            {
                                break;
                            }
                        }

                        if (i == length)
                        {
                            break;
                        }
                    }
                }
                return mb.a0_2.a;
            }

            case 21:
            {
                final u.j containerNode = (u.j) u;
                final m1.d0_2 measure = containerNode.H;
                final d2.i0_2 measureScope = (d2.i0_2) v;

                // Reads H and the scope fresh on each call and stores the result in M.
                containerNode.M = measure.a(measureScope.s.d(), measureScope.getLayoutDirection(), measureScope);
                return mb.a0_2.a;
            }

            case 22:
            {
                final bc.w_2 focusedRectHolder = (bc.w_2) u;
                final u.x_2 node = (u.x_2) v;

                // Stores the result of d2.f_2.i for the node and b2.q0_2.a in s for the code that
                // made this instance.
                focusedRectHolder.s = d2.f_2.i(node, b2.q0_2.a);
                return mb.a0_2.a;
            }

            case 23:
            {
                final x1.d this$0 = (x1.d) u;
                final f1.o_2 modifierNode = (f1.o_2) v;

                this$0.d(modifierNode);
                return mb.a0_2.a;
            }

            default:
            {
                // Reaches any t other than 0 to 23; getValue on v supplies the owner.
                final mb.h_2 lazy = (mb.h_2) v;
                androidx.lifecycle.g1_2 owner = (androidx.lifecycle.g1_2) lazy.getValue();

                // Uses the owner's own c() result only when the owner is a k_2 and that result is
                // non-null; otherwise it falls back to c() on u.
                androidx.lifecycle.k_2 lifeCycleOwnerCompat = owner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner : null;
                if (lifeCycleOwnerCompat != null) {
                    final androidx.lifecycle.d1_2 factory = lifeCycleOwnerCompat.c();
                    if (factory != null) {
                        return factory;
                    }
                }
                return ((xg.h_2) u).c();
            }
        }
    }
}
