/*
 * Bundles many small one-argument functions into one class, and the int given to the constructor
 * picks which switch branch k runs on every call. The branches set flags on JSON builder objects,
 * build a serial descriptor, format map entries, derive list item keys, and register singleton
 * definitions in a module. Other branches run SQL against the alert_rules and tenants tables
 * through a connection. Each SQL branch prepares a statement, steps through its rows, and closes
 * the statement in a finally block. The only state is the final classId, so one instance behaves
 * the same on every call.
 */
package app.device;

import app.collections.DefinitionLambda;

import support.InitializerProvider;

import app.session.SessionStore;

import com.google.android.gms.internal.measurement.e6_2;

import app.database.AlertRuleDao;
import app.database.CameraThumbnailDao;
import app.database.LocalDeviceDao;
import app.database.LocationDao;
import app.database.LocationQuery;

import accountlist.Account2;
import accountlist.ExpandableAccount;
import accountlist.ListItem;

import entities.AlertRuleEntity;
import entities.TenantEntity;
import entities.TenantType;

import mb.a0_2;

import java.util.ArrayList;
import java.util.Map;

import net.rendadex.mobile.APXApplication;
import net.rendadex.mobile.data.database.ApexMobileDatabase;

public final class DispatchLambda implements ac.k_2 {
    // Selects which of the merged function bodies this instance runs.
    public final int classId;

    /**
     * Any int is accepted: 0 to 28 select a specific branch, and every other value falls to the
     * default branch, which expects an Integer argument.
     */
    public DispatchLambda(int i) {
        this.classId = i;
    }

    @Override
    public final Object k(Object p1) {
        // The argument's type must match the selected branch; a mismatched type fails with
        // ClassCastException at that branch's cast.
        switch (this.classId) {
            // Cases 0, 2, 6 and 8 are identical: each sets b, c and d to true and a to false on
            // the object it was given, then returns the shared a0_2.a value.
            case 0:
                final kf.h_2 Json = (kf.h_2) p1;
                bc.k_2.e(Json, "$this$Json");
                Json.b = true;
                Json.c = true;
                Json.d = true;
                Json.a = false;
                return a0_2.a;
            // Returns false whatever the argument is, including null.
            case 1:
                return Boolean.FALSE;
            case 2:
                final kf.h_2 Json2 = (kf.h_2) p1;
                bc.k_2.e(Json2, "$this$Json");
                Json2.b = true;
                Json2.c = true;
                Json2.d = true;
                Json2.a = false;
                return a0_2.a;
            case 3:
                return ((p5.c_2) p1).X();
            case 4:
                p5.c_2 sQLiteStatement = (p5.c_2) p1;
                // Reads column 0 of each row as a long and narrows it to int, so 4294967297
                // becomes 1.
                ob.h_2 intList = new ob.h_2();
                while (sQLiteStatement.X()) {
                    intList.add((int) sQLiteStatement.getLong(0));
                }
                return l9.b_2.f(intList);
            case 5:
                return ri.a_2.a((hc.c_2) p1);
            case 6:
                final kf.h_2 Json3 = (kf.h_2) p1;
                bc.k_2.e(Json3, "$this$Json");
                Json3.b = true;
                Json3.c = true;
                Json3.d = true;
                Json3.a = false;
                return a0_2.a;
            // Sets only b and leaves the other fields of the object as they were; case 13 does the
            // same.
            case 7:
                ((kf.h_2) p1).b = true;
                return a0_2.a;
            case 8:
                final kf.h_2 Json4 = (kf.h_2) p1;
                bc.k_2.e(Json4, "$this$Json");
                Json4.b = true;
                Json4.c = true;
                Json4.d = true;
                Json4.a = false;
                return a0_2.a;
            case 9:
                final gf.a_2 serialDescriptorBuilder = (gf.a_2) p1;
                bc.k_2.e(serialDescriptorBuilder, "$this$buildSerialDescriptor");
                // Registers five named elements in a fixed order, each wrapping an
                // InitializerProvider whose ids run from 5 to 9.
                gf.a_2.a(serialDescriptorBuilder, "JsonPrimitive", new kf.o_2(new InitializerProvider(5)));
                gf.a_2.a(serialDescriptorBuilder, "JsonNull", new kf.o_2(new InitializerProvider(6)));
                gf.a_2.a(serialDescriptorBuilder, "JsonLiteral", new kf.o_2(new InitializerProvider(7)));
                gf.a_2.a(serialDescriptorBuilder, "JsonObject", new kf.o_2(new InitializerProvider(8)));
                gf.a_2.a(serialDescriptorBuilder, "JsonArray", new kf.o_2(new InitializerProvider(9)));
                return a0_2.a;
            case 10:
                final Map.Entry entry = (Map.Entry) p1;
                bc.k_2.e(entry, "<destruct>");
                // The key is written into the builder through lf.p_2.a, and the value is appended
                // through its toString, so the result is the written key, a colon, then the
                // element text.
                String str = (String) entry.getKey();
                kf.l_2 jsonElement = (kf.l_2) entry.getValue();
                StringBuilder sb = new StringBuilder();
                lf.p_2.a(str, sb);
                sb.append(':');
                sb.append(jsonElement);
                return sb.toString();
            case 11:
                final ListItem listItem = (ListItem) p1;
                bc.k_2.e(listItem, "listItem");
                // Account2 keys combine the id with swipeResetKey, so itemId 7 and key 2 give
                // "7_2"; a changed swipeResetKey therefore yields a new key for the same account.
                if (listItem instanceof Account2) {
                    Account2 account2 = (Account2) listItem;
                    return account2.itemId + "_" + account2.swipeResetKey;
                } else if (listItem instanceof ExpandableAccount) {
                    return ((ExpandableAccount) listItem).itemId;
                } else {
                    // Any ListItem that is neither Account2 nor ExpandableAccount throws e6_2.
                    throw new e6_2(0);
                }
            case 12:
                final ji.a_2 module = (ji.a_2) p1;
                bc.k_2.e(module, "$this$module");
                // Both bindings are Singleton definitions with a null qualifier, and
                // DefinitionLambda 7 and 8 supply the instances.
                module.a(new hi.d(new fi.a_2(ni.a_2.e, bc.x_2.a.b(APXApplication.class), null, new DefinitionLambda(7), fi.b_2.Singleton)));
                module.a(new hi.d(new fi.a_2(ni.a_2.e, bc.x_2.a.b(SessionStore.class), null, new DefinitionLambda(8), fi.b_2.Singleton)));
                return a0_2.a;
            case 13:
                ((kf.h_2) p1).b = true;
                return a0_2.a;
            case 14:
                final ji.a_2 module2 = (ji.a_2) p1;
                bc.k_2.e(module2, "$this$module");
                // Binds the database and five data-access types as Singletons, built by
                // DefinitionLambda ids 11 to 16 in that order.
                module2.a(new hi.d(new fi.a_2(ni.a_2.e, bc.x_2.a.b(ApexMobileDatabase.class), null, new DefinitionLambda(11), fi.b_2.Singleton)));
                module2.a(new hi.d(new fi.a_2(ni.a_2.e, bc.x_2.a.b(LocalDeviceDao.class), null, new DefinitionLambda(12), fi.b_2.Singleton)));
                module2.a(new hi.d(new fi.a_2(ni.a_2.e, bc.x_2.a.b(LocationQuery.class), null, new DefinitionLambda(13), fi.b_2.Singleton)));
                module2.a(new hi.d(new fi.a_2(ni.a_2.e, bc.x_2.a.b(LocationDao.class), null, new DefinitionLambda(14), fi.b_2.Singleton)));
                module2.a(new hi.d(new fi.a_2(ni.a_2.e, bc.x_2.a.b(AlertRuleDao.class), null, new DefinitionLambda(15), fi.b_2.Singleton)));
                module2.a(new hi.d(new fi.a_2(ni.a_2.e, bc.x_2.a.b(CameraThumbnailDao.class), null, new DefinitionLambda(16), fi.b_2.Singleton)));
                return a0_2.a;
            case 15:
                return ((re.i) p1).iterator();
            case 16:
                // Returns the argument unchanged, including null.
                return p1;
            case 17:
                return Boolean.valueOf(p1 == null);
            case 18:
                p5.a_2 _connection = (p5.a_2) p1;
                bc.k_2.e(_connection, "_connection");
                // A single step executes the delete; the value returned by X is ignored.
                p5.c_2 prepare = _connection.g0("DELETE FROM alert_rules");
                try {
                    prepare.X();
                    return a0_2.a;
                } finally {
                    prepare.close();
                }
            case 19:
                p5.a_2 _connection2 = (p5.a_2) p1;
                bc.k_2.e(_connection2, "_connection");
                p5.c_2 prepare2 = _connection2.g0("SELECT * FROM alert_rules ORDER BY name ASC");
                try {
                    // Column indexes are looked up by name once, before the loop, so the row
                    // reading does not depend on column order in the table.
                    int columnIndex = s7.a_2.x(prepare2, "id");
                    int columnIndex2 = s7.a_2.x(prepare2, "name");
                    int columnIndex3 = s7.a_2.x(prepare2, "enabled");
                    ArrayList arrayList = new ArrayList();
                    while (prepare2.X()) {
                        // enabled is stored as an integer; any nonzero value maps to true, so 2
                        // gives true and 0 gives false.
                        arrayList.add(new AlertRuleEntity(prepare2.n(columnIndex), prepare2.n(columnIndex2), ((int) prepare2.getLong(columnIndex3)) != 0));
                    }
                    return arrayList;
                } finally {
                    prepare2.close();
                }
            case 20:
                p5.a_2 _connection3 = (p5.a_2) p1;
                bc.k_2.e(_connection3, "_connection");
                // With no ORDER BY, the order of the returned ids is left to the database.
                p5.c_2 prepare3 = _connection3.g0("SELECT id FROM alert_rules");
                try {
                    ArrayList arrayList2 = new ArrayList();
                    while (prepare3.X()) {
                        arrayList2.add(prepare3.n(0));
                    }
                    return arrayList2;
                } finally {
                    prepare3.close();
                }
            case 21:
                p5.a_2 _connection4 = (p5.a_2) p1;
                bc.k_2.e(_connection4, "_connection");
                p5.c_2 prepare4 = _connection4.g0("SELECT * FROM tenants ORDER BY name ASC");
                try {
                    int columnIndex4 = s7.a_2.x(prepare4, "tenantId");
                    int columnIndex5 = s7.a_2.x(prepare4, "name");
                    int columnIndex6 = s7.a_2.x(prepare4, "type");
                    int columnIndex7 = s7.a_2.x(prepare4, "parentTenantId");
                    ArrayList arrayList3 = new ArrayList();
                    while (prepare4.X()) {
                        // TenantType.valueOf throws IllegalArgumentException when the stored type
                        // text is not an exact constant name. A NULL parentTenantId is mapped to
                        // null instead of being read as text.
                        arrayList3.add(new TenantEntity(prepare4.n(columnIndex4), prepare4.n(columnIndex5), TenantType.valueOf(prepare4.n(columnIndex6)), prepare4.isNull(columnIndex7) ? null : prepare4.n(columnIndex7)));
                    }
                    return arrayList3;
                } finally {
                    prepare4.close();
                }
            case 22:
                p5.a_2 _connection5 = (p5.a_2) p1;
                bc.k_2.e(_connection5, "_connection");
                p5.c_2 prepare5 = _connection5.g0("SELECT tenantId FROM tenants");
                try {
                    ArrayList arrayList4 = new ArrayList();
                    while (prepare5.X()) {
                        arrayList4.add(prepare5.n(0));
                    }
                    return arrayList4;
                } finally {
                    prepare5.close();
                }
            case 23:
                p5.a_2 _connection6 = (p5.a_2) p1;
                bc.k_2.e(_connection6, "_connection");
                p5.c_2 prepare6 = _connection6.g0("DELETE FROM tenants");
                try {
                    prepare6.X();
                    return a0_2.a;
                } finally {
                    prepare6.close();
                }
            case 24:
                ((Long) p1).longValue();
                return a0_2.a;
            case 25:
                bc.k_2.e((b2.r0_2) p1, "$this$layout");
                return a0_2.a;
            case 26:
                // Cases 26 and 27 are identical: both convert the int to its decimal string and
                // pass it to se.k_2.n0 with 2.
                return se.k_2.n0(2, String.valueOf(((Integer) p1).intValue()));
            case 27:
                return se.k_2.n0(2, String.valueOf(((Integer) p1).intValue()));
            case 28:
                // String.valueOf turns a null argument into the text "null" rather than throwing.
                return String.valueOf(p1);
            default:
                // Unboxes the Integer and returns it boxed again; a null argument throws
                // NullPointerException.
                return ((Integer) p1).intValue();
        }
    }

    /**
     * Fixes classId at 21, so the instance runs the tenant listing branch; the query argument is
     * not stored.
     */
    public DispatchLambda(LocationQuery query) {
        this.classId = 21;
    }
}
