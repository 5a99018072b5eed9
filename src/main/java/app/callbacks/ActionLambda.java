/*
 * A single Function1 whose invoke switches on the index fixed at construction, casting receiver,
 * payload and the call argument to whatever types that branch expects. The branches cover opening
 * the video player, account-list swipe and tap handlers, cloud connection outcomes,
 * insert-or-update writes and a tenant query over an SQLiteConnection, date, time and filter
 * pickers, removing a queued task, clip-name validation and export start or end time selection.
 * Most branches return Unit, while the swipe and validation branches return a Boolean and the
 * tenant query returns a LocationsEntity or null. An index paired with the wrong objects fails at
 * the first cast with ClassCastException.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Bundle;

import functions.Function1;

import app.devices.EventSearchResultsAdapter;
import app.ui.ConnectionListener;
import app.ui.EventSearchDuration;
import app.ui.ValueHolder;

import app.cameraui.PlaybackMode;
import app.data.UpsertAdapter;
import app.database.AlertRuleDao;
import app.database.CameraThumbnailDao;
import app.database.LocalDeviceDao;
import app.database.LocationDao;
import app.database.LocationQuery;
import app.eventsearch.EventSearchModifier;
import app.frame.FrameDispatcher;
import app.task.TaskRunner;
import app.task2.DismissValue;
import app.regex.StringUtils;
import app.connect.Site;
import app.connect.SiteInfo;

import com.google.android.gms.internal.measurement.UnexpectedBranchException;

import app.collect.Intrinsics;

import entities.AlertRuleEntity;
import entities.CameraThumbnailEntity;
import entities.LocationsEntity;
import entities.TenantEntity;
import entities.TenantType;

import storage.UpsertOperation;

import reflect.KProperty;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import core.Unit;
import core.Lazy;

import accountlist.AccountListFragment;
import accountlist.AccountRow;
import accountlist.ExpandableAccount;

import maps.CollectionUtils;

import net.rendadex.mobile.R;
import net.rendadex.mobile.cloud.CloudAccount;
import net.rendadex.mobile.net.ConnectionStatusListener;
import net.rendadex.mobile.ui.MainActivity;
import net.rendadex.mobile.ui.player.ExportActivity;
import net.rendadex.mobile.ui.player.ExportOptionsActivity;
import net.rendadex.mobile.ui.player.VideoPlayerActivity;
import net.rendadex.mobile.ui.util.ValidatedEditText;

import fragment.Fragment;

import sqlite.SQLiteConnection;
import sqlite.SQLiteStatement;

import containers.ArrayMap;

import util.CursorUtil;

import runtime.State;
import runtime.MutableState;

import model.FilterState;
import model.VideoSourceHolder;

// Shared one-argument callback; the index chosen at construction selects the behaviour.
public final class ActionLambda implements Function1 {

    /**
     * Chooses the branch in invoke: 0 to 16 each have their own case, and any other value runs the
     * default export-time branch.
     */
    public final int index;

    /**
     * First captured object; depending on index it is an activity, fragment, callback, DAO,
     * CloudAccount, tenant id String or FrameDispatcher.
     */
    public final Object receiver;

    /**
     * Second captured object, such as the entity, list, listener or starting value the selected
     * branch works on.
     */
    public final Object payload;

    public ActionLambda(int index, Object receiver, Object payload) {
        this.index = index;
        this.receiver = receiver;
        this.payload = payload;
    }

    /**
     * The caller must know the return type for its index: Unit in most cases, Boolean for 2 and
     * 16, and LocationsEntity or null for 12.
     */
    @Override
    public final Object invoke(Object arg) {
        boolean result = true;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object receiver = this.receiver;
        switch (this.index) {

            // Opens the player for the captured SiteInfo with an empty Bundle of extras.
            case 0:
                MainActivity mainActivity = (MainActivity) receiver;
                SiteInfo siteInfo = (SiteInfo) payload;
                FilterState videoSource = (FilterState) arg;
                ValueHolder valueHolder = MainActivity.TAG;
                mainActivity.getClass();
                mainActivity.openVideoPlayer(siteInfo, new Bundle());
                return unit;

            // For a Site, the site id is saved under reconnect_last_location_id in oe_prefs. Any
            // source is then stored in the lazily obtained VideoSourceHolder, and only after that
            // is VideoPlayerActivity started.
            case 1:
                Fragment fragmentBase = (AccountListFragment) receiver;
                FilterState connectedVideoSource = (FilterState) arg;
                Intrinsics.checkNotNullParameter(connectedVideoSource, "connectedVideoSource");
                if (connectedVideoSource instanceof Site) {
                    Context fragmentContext = fragmentBase.requireContext();
                    SharedPreferences sharedPreferences = fragmentContext.getSharedPreferences("oe_prefs", 0);
                    Intrinsics.checkNotNull(sharedPreferences);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("reconnect_last_location_id", ((Site) connectedVideoSource).siteId);
                    // apply() queues the write without waiting for it, so the launch below is not
                    // held up by disk I/O.
                    editor.apply();
                }
                ((VideoSourceHolder) ((Lazy) payload).getValue()).videoSource = connectedVideoSource;
                Intent intent = new Intent(fragmentBase.getContext(), (Class<?>) VideoPlayerActivity.class).setFlags(67108864);
                Intrinsics.checkNotNullExpressionValue(intent, "setFlags(...)");
                fragmentBase.startActivity(intent);
                return unit;

            // Only a StartToEnd dismiss passes the captured row to the callback and returns true;
            // every other DismissValue returns false and leaves the row alone.
            case 2:
                result = false;
                Function1<? super AccountRow, Unit> function1 = (Function1) receiver;
                AccountRow accountRow = (AccountRow) payload;
                DismissValue dismissValue = (DismissValue) arg;
                Intrinsics.checkNotNullParameter(dismissValue, "dismissValue");
                if (dismissValue == DismissValue.StartToEnd) {
                    function1.invoke(accountRow);
                    result = true;
                }
                return Boolean.valueOf(result);

            // Forwards the captured ExpandableAccount to the captured callback.
            case 3:
                ((Function1) receiver).invoke((ExpandableAccount) payload);
                return unit;

            // The Boolean argument is the outcome of an earlier step. True completes the
            // connection with the listener held in the adapter's primary slot, and false reports
            // Unauthorized to that listener with a null second argument.
            case 4:
                CloudAccount cloudAccount = (CloudAccount) receiver;
                ConnectionListener connectionListener = (ConnectionListener) ((UpsertAdapter) payload).primary;
                if (((Boolean) arg).booleanValue()) {
                    CloudAccount.completeConnection(cloudAccount, connectionListener);
                } else {
                    connectionListener.onStatusChanged(EventSearchResultsAdapter.Unauthorized, null);
                }
                return unit;

            case 5:
                CloudAccount accountToConnect = (CloudAccount) receiver;
                ConnectionStatusListener connectionStatusListener = (ConnectionStatusListener) payload;
                // True starts the connection with the captured listener; false calls updateToken
                // instead of connecting.
                if (((Boolean) arg).booleanValue()) {
                    accountToConnect.connect(connectionStatusListener);
                } else {
                    accountToConnect.updateToken("");
                }
                return unit;

            // Insert-then-update for one alert rule on the caller's connection. If the primary
            // insert throws SQLException, for example because a row with the same key already
            // exists, the error is logged and the same entity goes through the fallback update.
            case 6:
                AlertRuleEntity alertRuleEntity = (AlertRuleEntity) payload;
                SQLiteConnection alertRuleConnection = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(alertRuleConnection, "_connection");
                AlertRuleDao alertRuleDao = (AlertRuleDao) receiver;
                UpsertAdapter alertRuleAdapter = alertRuleDao.upsertAdapter;
                // Throws NullPointerException before the try block if the DAO has no adapter, so
                // that case never reaches the fallback.
                alertRuleAdapter.getClass();
                try {
                    ((UpsertOperation) alertRuleAdapter.primary).insert(alertRuleConnection, alertRuleEntity);
                } catch (SQLException e) {
                    UpsertAdapter.logSqlError(e);
                    ((UpsertOperation) alertRuleAdapter.fallback).update(alertRuleConnection, alertRuleEntity);
                }
                return unit;

            case 7:
                ArrayList alertRules = (ArrayList) payload;
                SQLiteConnection alertRulesConnection = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(alertRulesConnection, "_connection");
                ((AlertRuleDao) receiver).upsertAdapter.upsertAll(alertRulesConnection, alertRules);
                return unit;

            // Same insert-then-update fallback as case 6, applied to a single camera thumbnail.
            case 8:
                CameraThumbnailEntity cameraThumbnailEntity = (CameraThumbnailEntity) payload;
                SQLiteConnection thumbnailConnection = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(thumbnailConnection, "_connection");
                CameraThumbnailDao cameraThumbnailDao = (CameraThumbnailDao) receiver;
                UpsertAdapter thumbnailAdapter = cameraThumbnailDao.upsertAdapter;
                thumbnailAdapter.getClass();
                try {
                    ((UpsertOperation) thumbnailAdapter.primary).insert(thumbnailConnection, cameraThumbnailEntity);
                } catch (SQLException e) {
                    UpsertAdapter.logSqlError(e);
                    ((UpsertOperation) thumbnailAdapter.fallback).update(thumbnailConnection, cameraThumbnailEntity);
                }
                return unit;

            case 9:
                ArrayList localDevices = (ArrayList) payload;
                SQLiteConnection deviceConnection = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(deviceConnection, "_connection");
                ((LocalDeviceDao) receiver).upsertAdapter.upsertAll(deviceConnection, localDevices);
                return unit;

            case 10:
                ArrayList locations = (ArrayList) payload;
                SQLiteConnection locationConnection = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(locationConnection, "_connection");
                ((LocationDao) receiver).upsertAdapter.upsertAll(locationConnection, locations);
                return unit;
            case 11:
                Collection collection = (Collection) payload;
                SQLiteConnection queryConnection = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(queryConnection, "_connection");
                ((LocationQuery) receiver).upsertAdapter.upsertAll(queryConnection, (Iterable) collection);
                return unit;
            // Loads one END_USER tenant by id together with its locations. It makes two passes
            // over the same statement: the first gathers tenant ids as map keys, and the second
            // reads the row after locations have been filled into those keys.
            case 12:
                String tenantId = (String) receiver;
                LocationQuery locationQuery = (LocationQuery) payload;
                SQLiteConnection tenantConnection = (SQLiteConnection) arg;
                Intrinsics.checkNotNullParameter(tenantConnection, "_connection");
                SQLiteStatement statement = tenantConnection.prepare(
                        "SELECT * FROM tenants WHERE TYPE = 'END_USER' AND tenantId = ?"
                );
                try {
                    // Parameter indices start at 1, so this binds the single '?' in the query.
                    statement.bindText(1, tenantId);
                    // Column positions are looked up by name once and reused for both passes.
                    int tenantIdIndex = CursorUtil.columnIndex(statement, "tenantId");
                    int nameIndex = CursorUtil.columnIndex(statement, "name");
                    int typeIndex = CursorUtil.columnIndex(statement, "type");
                    int parentTenantIdIndex = CursorUtil.columnIndex(statement, "parentTenantId");
                    // Collect the tenant ids first so the related locations can be loaded in one pass.
                    ArrayMap locationsByTenant = new ArrayMap(0);
                    while (statement.step()) {
                        String key = statement.getText(tenantIdIndex);
                        if (!locationsByTenant.containsKey(key)) {
                            locationsByTenant.put(key, new ArrayList());
                        }
                    }
                    // Rewinds the statement so the same result can be stepped again after the
                    // first pass consumed it.
                    statement.reset();
                    // Fills the per-tenant lists in locationsByTenant from the same connection.
                    // The map must already hold every tenant id as a key, which is why the
                    // collection loop runs first.
                    locationQuery.loadLocationsInto(tenantConnection, locationsByTenant);
                    // Only the first matching row becomes an entity; if no tenant matches, the map
                    // stays empty and null is returned.
                    if (statement.step()) {
                        String id = statement.getText(tenantIdIndex);
                        String name = statement.getText(nameIndex);
                        String type = statement.getText(typeIndex);
                        Intrinsics.checkNotNullParameter(type, "value");
                        // TenantType.valueOf throws IllegalArgumentException if the stored type
                        // text is not a constant name. A NULL parentTenantId column becomes a null
                        // parent.
                        TenantEntity tenantEntity = new TenantEntity(
                                id, name, TenantType.valueOf(type), statement.isNull(parentTenantIdIndex) ? null : statement.getText(parentTenantIdIndex)
                        );
                        // Looks up the list built above by tenant id; a tenant t1 with two loaded
                        // locations yields LocationsEntity(t1, [both locations]).
                        Object tenantLocations = CollectionUtils.get(statement.getText(tenantIdIndex), locationsByTenant);
                        return new LocationsEntity(tenantEntity, (List) tenantLocations);
                    }
                    return null;
                } finally {
                    // Runs on every path, including both returns and any exception, so the
                    // statement is never left open.
                    statement.close();
                }
            case 13:
                Function1 callback = (Function1) receiver;
                LocalDateTime localDateTime = (LocalDateTime) payload;
                LocalTime newTime = (LocalTime) arg;
                Intrinsics.checkNotNullParameter(newTime, "newTime");
                // with(LocalTime) keeps the date and replaces the whole time, so picking 09:30 on
                // a value at 18:00 gives the same day at 09:30.
                LocalDateTime updatedDateTime = localDateTime.with(newTime);
                Intrinsics.checkNotNullExpressionValue(updatedDateTime, "with(...)");
                callback.invoke(updatedDateTime);
                return unit;

            case 14:
                ((Function1) receiver).invoke(EventSearchDuration.copy((EventSearchDuration) payload, (EventSearchModifier) EventSearchModifier.VALUES.get(((Integer) arg).intValue()), 0, 6));
                return unit;

            case 15:
                FrameDispatcher frameDispatcher = (FrameDispatcher) receiver;
                TaskRunner taskRunner = (TaskRunner) payload;
                Throwable cause = (Throwable) arg;
                // Removes any pending posts of the captured TaskRunner from the dispatcher's
                // handler so it no longer runs.
                frameDispatcher.handler.removeCallbacks(taskRunner);
                return unit;

            case 16:
                Context context = (ExportActivity) receiver;
                ValidatedEditText validatedEditText = (ValidatedEditText) payload;
                String text = (String) arg;
                int defaultState = ExportActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(text, "text");
                Intrinsics.checkNotNull(validatedEditText);
                // The error message is loaded on every call, including when the text passes and
                // the message is not shown.
                String message = context.getString(R.string.export_valid_clip_name);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                // Text reported as blank puts the error on the field and returns false. Any other
                // text returns true and leaves the field's current error untouched.
                if (StringUtils.isBlank(text)) {
                    validatedEditText.setError(message);
                    result = false;
                }
                return result;

            // Converts the picked date-time to epoch milliseconds in the device's current zone, so
            // the same wall-clock pick gives different instants on devices in different zones. The
            // current PlaybackMode ordinal then picks the target.
            default:
                ExportOptionsActivity exportOptionsActivity = (ExportOptionsActivity) receiver;
                State state = (MutableState) payload;
                LocalDateTime finalDateTime = (LocalDateTime) arg;
                Intrinsics.checkNotNullParameter(finalDateTime, "finalDateTime");
                long epochMillis = finalDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                int ordinal = ((PlaybackMode) state.getValue()).ordinal();
                // Ordinal 0 does nothing, 1 sets the start time, 2 sets the end time, and any
                // other ordinal throws UnexpectedBranchException.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new UnexpectedBranchException(0);
                        }
                        KProperty[] properties = ExportOptionsActivity.delegatedProperties;
                        exportOptionsActivity.getViewModel().onEndTimeSelected(epochMillis);
                    } else {
                        KProperty[] properties = ExportOptionsActivity.delegatedProperties;
                        exportOptionsActivity.getViewModel().onStartTimeSelected(epochMillis);
                    }
                }
                return unit;
        }
    }
}
