package app.util;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import app.collect.Intrinsics;
import connection.ApiInfo;
import connection.ErrorInfo;
import connection.FeatureInfo;
import flags.FlagHolder;
import items.ItemDetail;
import items.ItemInfo;
import items.ListInfo;
import items.StatusInfo;
import items.TagInfo;
import model.AlertEventInfo;
import model.ChannelPartner;
import model.Cmo;
import model.EndUser;
import model.IntegrationEventInfo;
import progress.ProgressInfo;
import safeparcel.SafeParcelWriter;
import scope.ScopeEntry;
import scope.ScopeSet;
import app.sensor.SensorInfo;
import app.sensor.SensorSet;
import service.ClientSettings;
import service.ConnectionOptions;
import service.GetServiceRequest;
import service.ResultBundle;
import service.ServiceResponse;
import service.ValidationSettings;
import app.support.BundleHolder;
import values.IntegerHolder;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.y4_2;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Parcelable creator shared by several types; {@code type} selects the type it builds.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    public static void writeServiceRequest(GetServiceRequest request, Parcel parcel, int flags) {
        int start = SafeParcelWriter.M(parcel, 20293);
        int first = request.s;
        SafeParcelWriter.P(parcel, 1, 4);
        parcel.writeInt(first);
        int second = request.t;
        SafeParcelWriter.P(parcel, 2, 4);
        parcel.writeInt(second);
        int third = request.u;
        SafeParcelWriter.P(parcel, 3, 4);
        parcel.writeInt(third);
        SafeParcelWriter.I(parcel, 4, request.v);
        SafeParcelWriter.G(parcel, 5, request.w);
        SafeParcelWriter.J(parcel, 6, request.x, flags);
        SafeParcelWriter.F(parcel, 7, request.y);
        SafeParcelWriter.H(parcel, 8, request.z, flags);
        SafeParcelWriter.J(parcel, 10, request.A, flags);
        SafeParcelWriter.J(parcel, 11, request.B, flags);
        int firstFlag = request.C ? 1 : 0;
        SafeParcelWriter.P(parcel, 12, 4);
        parcel.writeInt(firstFlag);
        int count = request.D;
        SafeParcelWriter.P(parcel, 13, 4);
        parcel.writeInt(count);
        int secondFlag = request.E ? 1 : 0;
        SafeParcelWriter.P(parcel, 14, 4);
        parcel.writeInt(secondFlag);
        SafeParcelWriter.I(parcel, 15, request.F);
        SafeParcelWriter.O(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:
                {
                    SpanSavedState state = new SpanSavedState();
                    state.anchorPosition = parcel.readInt();
                    state.visibleAnchorPosition = parcel.readInt();
                    int offsetsSize = parcel.readInt();
                    state.spanOffsetsSize = offsetsSize;
                    if (offsetsSize > 0) {
                        parcel.readIntArray(state.spanOffsets = new int[offsetsSize]);
                    }
                    int lookupSize = parcel.readInt();
                    state.spanLookupSize = lookupSize;
                    if (lookupSize > 0) {
                        parcel.readIntArray(state.spanLookup = new int[lookupSize]);
                    }
                    state.reverseLayout = parcel.readInt() == 1;
                    state.anchorLayoutFromEnd = parcel.readInt() == 1;
                    state.lastLayoutRtl = parcel.readInt() == 1;
                    state.fullSpanItems = parcel.readArrayList(FullSpanItem.class.getClassLoader());
                    return state;
                }
            case 1:
                {
                    int end = y4_2.V(parcel);
                    Bundle bundle = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        if ((char) header != '\u0002') {
                            y4_2.R(parcel, header);
                            continue;
                        }
                        bundle = y4_2.j(parcel, header);
                    }
                    y4_2.r(parcel, end);
                    return new BundleHolder(bundle);
                }
            case 2:
                Intrinsics.e(parcel, "parcel");
                return new ScopeEntry(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 3:
                {
                    Intrinsics.e(parcel, "parcel");
                    int size = parcel.readInt();
                    LinkedHashSet set = new LinkedHashSet<>(size);
                    for (int index = 0; index != size; index++) {
                        set.add(ScopeEntry.CREATOR.createFromParcel(parcel));
                    }
                    return new ScopeSet(set);
                }
            case 4:
                {
                    ProgressInfo progressInfo = new ProgressInfo(parcel);
                    progressInfo.value = parcel.readInt();
                    return progressInfo;
                }
            case 5:
                Intrinsics.e(parcel, "parcel");
                return new SensorInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
            case 6:
                {
                    Intrinsics.e(parcel, "parcel");
                    int size = parcel.readInt();
                    LinkedHashSet set = new LinkedHashSet<>(size);
                    for (int index = 0; index != size; index++) {
                        set.add(SensorInfo.CREATOR.createFromParcel(parcel));
                    }
                    return new SensorSet(set);
                }
            case 7:
                {
                    int end = y4_2.V(parcel);
                    PendingIntent resolution = null;
                    int version = 0;
                    int statusCode = 0;
                    String message = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char field = (char) header;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                if (field != '\u0003') {
                                    if (field != '\u0004') {
                                        y4_2.R(parcel, header);
                                        continue;
                                    }
                                    message = y4_2.n(parcel, header);
                                    continue;
                                }
                                resolution = (PendingIntent) y4_2.m(parcel, header, PendingIntent.CREATOR);
                                continue;
                            }
                            statusCode = y4_2.N(parcel, header);
                            continue;
                        }
                        version = y4_2.N(parcel, header);
                    }
                    y4_2.r(parcel, end);
                    return new ErrorInfo(version, statusCode, resolution, message);
                }
            case 8:
                {
                    int end = y4_2.V(parcel);
                    long version = -1L;
                    int oldVersion = 0;
                    String name = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char field = (char) header;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                if (field != '\u0003') {
                                    y4_2.R(parcel, header);
                                    continue;
                                }
                                version = y4_2.O(parcel, header);
                                continue;
                            }
                            oldVersion = y4_2.N(parcel, header);
                            continue;
                        }
                        name = y4_2.n(parcel, header);
                    }
                    y4_2.r(parcel, end);
                    return new FeatureInfo(oldVersion, version, name);
                }
            case 9:
                {
                    int end = y4_2.V(parcel);
                    boolean enabled = false;
                    int code = 0;
                    String name = null;
                    int version = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char field = (char) header;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                if (field != '\u0003') {
                                    if (field != '\u0004') {
                                        y4_2.R(parcel, header);
                                        continue;
                                    }
                                    code = y4_2.N(parcel, header);
                                    continue;
                                }
                                version = y4_2.N(parcel, header);
                                continue;
                            }
                            name = y4_2.n(parcel, header);
                            continue;
                        }
                        enabled = y4_2.M(parcel, header);
                    }
                    y4_2.r(parcel, end);
                    return new ApiInfo(version, code, name, enabled);
                }
            case 10:
                {
                    int end = y4_2.V(parcel);
                    String scopeUri = null;
                    int version = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char field = (char) header;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                y4_2.R(parcel, header);
                                continue;
                            }
                            scopeUri = y4_2.n(parcel, header);
                            continue;
                        }
                        version = y4_2.N(parcel, header);
                    }
                    y4_2.r(parcel, end);
                    return new Scope(version, scopeUri);
                }
            case 11:
                {
                    int end = y4_2.V(parcel);
                    String message = null;
                    ErrorInfo errorInfo = null;
                    int statusCode = 0;
                    PendingIntent intent = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char field = (char) header;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                if (field != '\u0003') {
                                    if (field != '\u0004') {
                                        y4_2.R(parcel, header);
                                        continue;
                                    }
                                    errorInfo = (ErrorInfo) y4_2.m(parcel, header, ErrorInfo.CREATOR);
                                    continue;
                                }
                                intent = (PendingIntent) y4_2.m(parcel, header, PendingIntent.CREATOR);
                                continue;
                            }
                            message = y4_2.n(parcel, header);
                            continue;
                        }
                        statusCode = y4_2.N(parcel, header);
                    }
                    y4_2.r(parcel, end);
                    return new Status(statusCode, message, intent, errorInfo);
                }
            case 12:
                {
                    int end = y4_2.V(parcel);
                    ArrayList list = null;
                    int version = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char field = (char) header;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                y4_2.R(parcel, header);
                                continue;
                            }
                            list = y4_2.p(parcel, header, ServiceResponse.CREATOR);
                            continue;
                        }
                        version = y4_2.N(parcel, header);
                    }
                    y4_2.r(parcel, end);
                    return new ResultBundle(version, list);
                }
            case 13:
                {
                    int end = y4_2.V(parcel);
                    int latency = -1;
                    int key = 0;
                    int statusCode = 0;
                    int resultCode = 0;
                    int serviceCode = 0;
                    String moduleName = null;
                    String entryName = null;
                    long startMillis = 0L;
                    long endMillis = 0L;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                key = y4_2.N(parcel, header);
                                continue;
                            case '\u0002':
                                statusCode = y4_2.N(parcel, header);
                                continue;
                            case '\u0003':
                                resultCode = y4_2.N(parcel, header);
                                continue;
                            case '\u0004':
                                startMillis = y4_2.O(parcel, header);
                                continue;
                            case '\u0005':
                                endMillis = y4_2.O(parcel, header);
                                continue;
                            case '\u0006':
                                moduleName = y4_2.n(parcel, header);
                                continue;
                            case '\u0007':
                                entryName = y4_2.n(parcel, header);
                                continue;
                            case '\b':
                                serviceCode = y4_2.N(parcel, header);
                                continue;
                            case '\t':
                                latency = y4_2.N(parcel, header);
                                continue;
                            default:
                                y4_2.R(parcel, header);
                                continue;
                        }
                    }
                    y4_2.r(parcel, end);
                    return new ServiceResponse(key, statusCode, resultCode, startMillis, endMillis, moduleName, entryName, serviceCode, latency);
                }
            case 14:
                {
                    int end = y4_2.V(parcel);
                    int version = 0;
                    int limit = 0;
                    int interval = 0;
                    boolean enabled = false;
                    boolean active = false;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char field = (char) header;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                if (field != '\u0003') {
                                    if (field != '\u0004') {
                                        if (field != '\u0005') {
                                            y4_2.R(parcel, header);
                                            continue;
                                        }
                                        interval = y4_2.N(parcel, header);
                                        continue;
                                    }
                                    limit = y4_2.N(parcel, header);
                                    continue;
                                }
                                active = y4_2.M(parcel, header);
                                continue;
                            }
                            enabled = y4_2.M(parcel, header);
                            continue;
                        }
                        version = y4_2.N(parcel, header);
                    }
                    y4_2.r(parcel, end);
                    return new ValidationSettings(version, limit, interval, enabled, active);
                }
            case 15:
                {
                    int end = y4_2.V(parcel);
                    Bundle extras = null;
                    ClientSettings clientSettings = null;
                    int mode = 0;
                    FeatureInfo[] features = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char field = (char) header;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                if (field != '\u0003') {
                                    if (field != '\u0004') {
                                        y4_2.R(parcel, header);
                                        continue;
                                    }
                                    clientSettings = (ClientSettings) y4_2.m(parcel, header, ClientSettings.CREATOR);
                                    continue;
                                }
                                mode = y4_2.N(parcel, header);
                                continue;
                            }
                            features = (FeatureInfo[]) y4_2.o(parcel, header, FeatureInfo.CREATOR);
                            continue;
                        }
                        extras = y4_2.j(parcel, header);
                    }
                    y4_2.r(parcel, end);
                    ConnectionOptions options = new ConnectionOptions();
                    options.extras = extras;
                    options.features = features;
                    options.mode = mode;
                    options.clientSettings = clientSettings;
                    return options;
                }
            case 16:
                {
                    int end = y4_2.V(parcel);
                    ValidationSettings validation = null;
                    int[] includedMethods = null;
                    int[] excludedMethods = null;
                    boolean enabled = false;
                    boolean active = false;
                    int maxCount = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                validation = (ValidationSettings) y4_2.m(parcel, header, ValidationSettings.CREATOR);
                                continue;
                            case '\u0002':
                                enabled = y4_2.M(parcel, header);
                                continue;
                            case '\u0003':
                                active = y4_2.M(parcel, header);
                                continue;
                            case '\u0004':
                                {
                                    int size = y4_2.P(parcel, header);
                                    int dataPosition = parcel.dataPosition();
                                    if (size == 0) {
                                        includedMethods = null;
                                        continue;
                                    }
                                    includedMethods = parcel.createIntArray();
                                    parcel.setDataPosition(dataPosition + size);
                                    continue;
                                }
                            case '\u0005':
                                maxCount = y4_2.N(parcel, header);
                                continue;
                            case '\u0006':
                                {
                                    int size = y4_2.P(parcel, header);
                                    int dataPosition = parcel.dataPosition();
                                    if (size == 0) {
                                        excludedMethods = null;
                                        continue;
                                    }
                                    excludedMethods = parcel.createIntArray();
                                    parcel.setDataPosition(dataPosition + size);
                                    continue;
                                }
                            default:
                                y4_2.R(parcel, header);
                                continue;
                        }
                    }
                    y4_2.r(parcel, end);
                    return new ClientSettings(validation, enabled, active, includedMethods, maxCount, excludedMethods);
                }
            case 17:
                {
                    int end = y4_2.V(parcel);
                    Bundle extras = new Bundle();
                    Scope[] scopes = GetServiceRequest.G;
                    FeatureInfo[] features = GetServiceRequest.H;
                    String packageName = null;
                    IBinder binder = null;
                    Account account = null;
                    String tag = null;
                    int version = 0;
                    int serviceId = 0;
                    int clientVersion = 0;
                    boolean requested = false;
                    int mode = 0;
                    boolean confirmed = false;
                    FeatureInfo[] apiFeatures = features;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                version = y4_2.N(parcel, header);
                                continue;
                            case '\u0002':
                                serviceId = y4_2.N(parcel, header);
                                continue;
                            case '\u0003':
                                clientVersion = y4_2.N(parcel, header);
                                continue;
                            case '\u0004':
                                packageName = y4_2.n(parcel, header);
                                continue;
                            case '\u0005':
                                {
                                    int size = y4_2.P(parcel, header);
                                    int dataPosition = parcel.dataPosition();
                                    if (size == 0) {
                                        binder = null;
                                        continue;
                                    }
                                    binder = parcel.readStrongBinder();
                                    parcel.setDataPosition(dataPosition + size);
                                    continue;
                                }
                            case '\u0006':
                                scopes = (Scope[]) y4_2.o(parcel, header, Scope.CREATOR);
                                continue;
                            case '\u0007':
                                extras = y4_2.j(parcel, header);
                                continue;
                            case '\b':
                                account = (Account) y4_2.m(parcel, header, Account.CREATOR);
                                continue;
                            case '\n':
                                features = (FeatureInfo[]) y4_2.o(parcel, header, FeatureInfo.CREATOR);
                                continue;
                            case '\u000b':
                                apiFeatures = (FeatureInfo[]) y4_2.o(parcel, header, FeatureInfo.CREATOR);
                                continue;
                            case '\f':
                                requested = y4_2.M(parcel, header);
                                continue;
                            case '\r':
                                mode = y4_2.N(parcel, header);
                                continue;
                            case '\u000e':
                                confirmed = y4_2.M(parcel, header);
                                continue;
                            case '\u000f':
                                tag = y4_2.n(parcel, header);
                                continue;
                            default:
                                y4_2.R(parcel, header);
                                continue;
                        }
                    }
                    y4_2.r(parcel, end);
                    return new GetServiceRequest(version, serviceId, clientVersion, packageName, binder, scopes, extras, account, features, apiFeatures, requested, mode, confirmed, tag);
                }
            case 18:
                {
                    FlagHolder holder = new FlagHolder(parcel);
                    holder.flag = parcel.readByte() != 0;
                    return holder;
                }
            case 19:
                return new ItemInfo(parcel);
            case 20:
                return new ItemDetail(parcel);
            case 21:
                {
                    TagInfo tagInfo = new TagInfo();
                    tagInfo.name = parcel.readString();
                    tagInfo.index = parcel.readInt();
                    return tagInfo;
                }
            case 22:
                {
                    ListInfo listInfo = new ListInfo();
                    listInfo.label = null;
                    listInfo.keys = new ArrayList<>();
                    listInfo.details = new ArrayList<>();
                    listInfo.names = parcel.createStringArrayList();
                    listInfo.addedNames = parcel.createStringArrayList();
                    listInfo.items = parcel.createTypedArray(ItemInfo.CREATOR);
                    listInfo.position = parcel.readInt();
                    listInfo.label = parcel.readString();
                    listInfo.keys = parcel.createStringArrayList();
                    listInfo.details = parcel.createTypedArrayList(ItemDetail.CREATOR);
                    listInfo.tags = parcel.createTypedArrayList(TagInfo.CREATOR);
                    return listInfo;
                }
            case 23:
                return new StatusInfo(parcel);
            case 24:
                {
                    IntegerHolder holder = new IntegerHolder(parcel);
                    holder.value = (Integer) parcel.readValue(IntegerHolder.class.getClassLoader());
                    return holder;
                }
            case 25:
                return new ParcelImpl(parcel);
            case 26:
                Intrinsics.e(parcel, "parcel");
                return new IntegrationEventInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 27:
                Intrinsics.e(parcel, "parcel");
                return new AlertEventInfo(parcel.readString(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()),
                        parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            case 28:
                {
                    Intrinsics.e(parcel, "parcel");
                    String first = parcel.readString();
                    String second = parcel.readString();
                    String third = parcel.readString();
                    ArrayList list;
                    if (parcel.readInt() == 0) {
                        list = null;
                    } else {
                        int size = parcel.readInt();
                        list = new ArrayList<>(size);
                        for (int index = 0; index != size; index++) {
                            list.add(EndUser.CREATOR.createFromParcel(parcel));
                        }
                    }
                    return new ChannelPartner(first, second, third, list);
                }
            default:
                {
                    Intrinsics.e(parcel, "parcel");
                    String first = parcel.readString();
                    String second = parcel.readString();
                    String third = parcel.readString();
                    ArrayList list;
                    if (parcel.readInt() == 0) {
                        list = null;
                    } else {
                        int size = parcel.readInt();
                        list = new ArrayList<>(size);
                        for (int index = 0; index != size; index++) {
                            list.add(ChannelPartner.CREATOR.createFromParcel(parcel));
                        }
                    }
                    return new Cmo(first, second, third, list);
                }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new SpanSavedState[size];
            case 1:
                return new BundleHolder[size];
            case 2:
                return new ScopeEntry[size];
            case 3:
                return new ScopeSet[size];
            case 4:
                return new ProgressInfo[size];
            case 5:
                return new SensorInfo[size];
            case 6:
                return new SensorSet[size];
            case 7:
                return new ErrorInfo[size];
            case 8:
                return new FeatureInfo[size];
            case 9:
                return new ApiInfo[size];
            case 10:
                return new Scope[size];
            case 11:
                return new Status[size];
            case 12:
                return new ResultBundle[size];
            case 13:
                return new ServiceResponse[size];
            case 14:
                return new ValidationSettings[size];
            case 15:
                return new ConnectionOptions[size];
            case 16:
                return new ClientSettings[size];
            case 17:
                return new GetServiceRequest[size];
            case 18:
                return new FlagHolder[size];
            case 19:
                return new ItemInfo[size];
            case 20:
                return new ItemDetail[size];
            case 21:
                return new TagInfo[size];
            case 22:
                return new ListInfo[size];
            case 23:
                return new StatusInfo[size];
            case 24:
                return new IntegerHolder[size];
            case 25:
                return new ParcelImpl[size];
            case 26:
                return new IntegrationEventInfo[size];
            case 27:
                return new AlertEventInfo[size];
            case 28:
                return new ChannelPartner[size];
            default:
                return new Cmo[size];
        }
    }
}
