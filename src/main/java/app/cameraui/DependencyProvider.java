/*
 * Produces one value for a target object, with the computation picked by a kind number fixed at
 * construction. Kinds 0 to 5 cast the target to a specific fragment or activity type and pass it,
 * with a class token for a holder or repository type, to s7.a_2.B(...).a(...). Kind 6 assembles an
 * array of description strings from a settings object. Kind 7 collects members inherited from the
 * owner's supertypes, groups them, and hands each group to a resolver together with the same-named
 * declared entries. Kind 8 and the default each build a new object from the target's own data.
 */
package app.cameraui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.common.SearchOptionsRepository;
import app.eventsearch.EventSearchFragment;
import app.eventsearch.EventSearchResultsFragment;
import app.eventsearch.EventSearchOptionsFragment;
import app.sync.SourceHolder;
import model.VideoSourceHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import net.rendadex.mobile.ui.player.VideoPlayerActivity;

// Kinds 0-5 resolve injected dependencies for their owner; the remaining kinds compute values for the given target.
public final class DependencyProvider implements Function0 {
    /**
     * Picks the branch in invoke(); any value from 9 upward takes the default branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so it must match what the chosen kind expects or
     * invoke() throws ClassCastException.
     */
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public DependencyProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return s7.a_2.B((CloudFragment) this.target).a(bc.x_2.a.b(SourceHolder.class), null, null);
            case 1:
                return s7.a_2.B((VideoPlayerActivity) this.target).a(bc.x_2.a.b(VideoSourceHolder.class), null, null);
            case 2:
                return s7.a_2.B((VideoPlayerFragment) this.target).a(bc.x_2.a.b(VideoSourceHolder.class), null, null);
            case 3:
                return s7.a_2.B((EventSearchFragment) this.target).a(bc.x_2.a.b(VideoSourceHolder.class), null, null);
            case 4:
                return s7.a_2.B((EventSearchResultsFragment) this.target).a(bc.x_2.a.b(VideoSourceHolder.class), null, null);
            case 5:
                return s7.a_2.B((EventSearchOptionsFragment) this.target).a(bc.x_2.a.b(SearchOptionsRepository.class), null, null);
            case 6: {
                zc.v_2 settings = (zc.v_2) this.target;
                // The first string is always settings.a.s; the optional and per-entry strings
                // follow.
                ob.b_2 descriptions = hi.c_2.k();
                descriptions.add(settings.a.s);
                zc.b0_2 migrationLevel = settings.b;
                if (migrationLevel != null) {
                    // Added only when settings.b is set; for example, a value s of "x" gives
                    // "under-migration:x".
                    descriptions.add("under-migration:".concat(migrationLevel.s));
                }
                for (Map.Entry entry : (Set<Map.Entry>) settings.c.entrySet()) {
                    // One string per map entry in iteration order; for example, key k with value s
                    // "y" gives "@k:y".
                    descriptions.add("@" + entry.getKey() + ":" + ((zc.b0_2) entry.getValue()).s);
                }
                return (String[]) hi.c_2.c(descriptions).toArray(new String[0]);
            }
            case 7: {
                zd.h_2 scope = (zd.h_2) this.target;
                // Read once up front and reused for every name-matching pass and for the final
                // return.
                List declared = scope.h();
                ArrayList result = new ArrayList<>(3);
                tc.b_2 owner = scope.b;
                Collection supertypes = owner.B().q();
                Intrinsics.checkNotNullExpressionValue(supertypes, "getSupertypes(...)");
                ArrayList inherited = new ArrayList<>();
                for (ge.v_2 supertype : (Iterable<ge.v_2>) supertypes) {
                    // Gathers every supertype's result into one flat list, in supertype order.
                    nb.t_2.Z((Iterable) i6.f_2.y(supertype.A0(), null, 3), inherited);
                }
                ArrayList members = new ArrayList<>();
                for (Object candidate : inherited) {
                    // Only qc.c_2 instances go forward; every other element is dropped.
                    if (candidate instanceof qc.c_2) {
                        members.add(candidate);
                    }
                }
                // LinkedHashMap keeps the names in first-seen order, so groups are processed in
                // the order the inherited members were found.
                LinkedHashMap byName = new LinkedHashMap<>();
                for (Object member : members) {
                    pd.e_2 memberName = ((qc.c_2) member).getName();
                    Object group = byName.get(memberName);
                    if (group == null) {
                        group = new ArrayList<>();
                        byName.put(memberName, group);
                    }
                    ((List) group).add(member);
                }
                for (Map.Entry entry : (Set<Map.Entry>) byName.entrySet()) {
                    Object key = entry.getKey();
                    Intrinsics.checkNotNullExpressionValue(key, "component1(...)");
                    pd.e_2 name = (pd.e_2) key;
                    Iterable sameName = (List) entry.getValue();
                    LinkedHashMap byKind = new LinkedHashMap<>();
                    for (Object member : sameName) {
                        // Each name group is split in two, keyed true for qc.t_2 instances and
                        // false for the rest.
                        Boolean kindKey = (qc.c_2) member instanceof qc.t_2;
                        Object group = byKind.get(kindKey);
                        if (group == null) {
                            group = new ArrayList<>();
                            byKind.put(kindKey, group);
                        }
                        ((List) group).add(member);
                    }
                    for (Map.Entry kindEntry : (Set<Map.Entry>) byKind.entrySet()) {
                        boolean booleanValue = (Boolean) kindEntry.getKey();
                        List sameKind = (List) kindEntry.getValue();
                        sd.j resolver = sd.j.c;
                        Collection matching;
                        // Only the true group is compared with declared entries of the same name;
                        // the false group gets nb.w_2.s in their place.
                        if (booleanValue) {
                            ArrayList sameNameDeclared = new ArrayList<>();
                            matching = sameNameDeclared;
                            Iterator iterator = declared.iterator();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                if (Intrinsics.areEqual(((tc.m_2) (qc.t_2) next).getName(), name)) {
                                    sameNameDeclared.add(next);
                                }
                            }
                        } else {
                            matching = nb.w_2.s;
                        }
                        // Called once per (name, kind) group, passing a zd.g_2 built over result
                        // and scope.
                        resolver.h(name, sameKind, matching, owner, new zd.g_2(result, scope));
                    }
                }
                return nb.n_2.y0(pe.k_2.d(result), declared);
            }
            case 8: {
                ge.q0_2 substitution = ((ge.s0_2) this.target).f();
                // getClass() throws NullPointerException when f() returned null, so a null
                // substitution fails here instead of inside the constructor.
                substitution.getClass();
                return new ge.s0_2(substitution);
            }
            default: {
                zd.s_2 holder = (zd.s_2) this.target;
                // Passes the result of i6.f_2.y on holder.b back into the same holder's h.
                return holder.h(i6.f_2.y(holder.b, null, 3));
            }
        }
    }
}
