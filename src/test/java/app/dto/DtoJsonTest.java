/*
 * Decodes sample cloud JSON through the DTOs' kotlinx.serialization serializers and one Moshi
 * adapter, then checks the values they map to. Serializers are obtained the way Java sees the
 * Kotlin code: through Companion.serializer(), or, for the generic wrapper, by looking one up from
 * a reflected parameterized type.
 */
package app.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import app.connect.ArmState;
import app.sensor.SensorInfo;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import model.EventRecord;
import net.rendadex.mobile.util.extensions.ClientLoginResponse;
import net.rendadex.mobile.util.extensions.GenericContent;
import org.junit.Test;
import unnamed.DeviceLoginInfoDto;
import unnamed.DevicePermissions;
import unnamed.EventSearchResponseDto;

/** The JSON shapes the app reads from the cloud decode through the DTO serializers. */
@SuppressWarnings("unchecked")
public class DtoJsonTest {

    @Test
    public void sensorsOfEachDeviceMapToSensorInfo() {
        ContentEnumerationResponse<DeviceSensorsResponseDto> response = Json.Default.decodeFromString(
                ContentEnumerationResponse.Companion.serializer(DeviceSensorsResponseDto.Companion.serializer()),
                "{\"content\":[{\"deviceId\":\"d1\",\"locationId\":\"l1\",\"sensors\":"
                        + "[{\"sensorId\":\"s1\",\"name\":\"Door\",\"cameraUniqueId\":\"c1\",\"address\":3},{\"sensorId\":\"s2\",\"name\":\"Hall\"}]}]}");
        List<SensorInfo> sensors = (List<SensorInfo>) response.content.get(0).toDomain().sensors;
        assertEquals(2, sensors.size());
        assertEquals("s1", sensors.get(0).id);
        assertEquals("c1", sensors.get(0).cameraId);
        assertEquals(Integer.valueOf(3), sensors.get(0).address);
        assertEquals("Hall", sensors.get(1).name);
        assertNull(sensors.get(1).address);
    }

    /**
     * name is required in SensorDto, so an entry with only sensorId fails with
     * MissingFieldException.
     */
    @Test(expected = MissingFieldException.class)
    public void sensorWithoutRequiredNameIsRejected() {
        Json.Default.decodeFromString(
                ContentEnumerationResponse.Companion.serializer(SensorDto.Companion.serializer()),
                "{\"content\":[{\"sensorId\":\"s1\"}]}");
    }

    @Test
    public void armStateAndSearchPageDecode() {
        // Json.Default rejects unknown keys, so lastArmedBy must be a field the DTO declares.
        // armStateProvider is absent from the JSON and decodes to null.
        LocationArmStateDto arm = Json.Default.decodeFromString(LocationArmStateDto.Companion.serializer(),
                "{\"armState\":\"ARMED\",\"lastArmedBy\":\"ann\"}");
        assertEquals(ArmState.ARMED, arm.armState);
        assertNull(arm.armStateProvider);

        EventSearchResponseDto page = Json.Default.decodeFromString(EventSearchResponseDto.Companion.serializer(),
                "{\"content\":[{\"sourceId\":\"c1\",\"startTime\":10,\"endTime\":25,\"eventType\":\"MOTION\"}],\"truncated\":true,\"truncatedTime\":10}");
        EventRecord record = (EventRecord) page.content.get(0);
        // The duration comes out as endTime minus startTime: 25 minus 10 gives 15. sourceName is
        // absent from the JSON and becomes an empty string.
        assertEquals(15, record.duration);
        assertEquals("", record.sourceName);
        assertTrue(page.truncated);
    }

    @Test
    public void wrapperIsFoundByTypeAsKotlinCallersDecodeIt() {
        // Json.decodeFromString<ContentResponse<AlertRulesContent>>(...) looks the serializer up by type.
        KSerializer<Object> byType = SerializersKt.serializer(new ParameterizedType() {
            public Type[] getActualTypeArguments() { return new Type[]{AlertRulesContent.class}; }
            public Type getRawType() { return ContentResponse.class; }
            public Type getOwnerType() { return null; }
        });
        ContentResponse<AlertRulesContent> response = (ContentResponse<AlertRulesContent>) Json.Default.decodeFromString(byType,
                "{\"content\":{\"alertRules\":[{\"id\":\"r1\",\"name\":\"Door\",\"enabled\":true}]}}");
        AlertRuleDto rule = response.content.alertRules.get(0);
        assertEquals("r1", rule.id);
        assertTrue(rule.enabled);
    }

    @Test
    public void moshiFindsTheGeneratedAdapterForGenericContent() throws Exception {
        // The extra top-level key is skipped, since the parse succeeds with it present.
        GenericContent<ClientLoginResponse> response = new Moshi.Builder().build()
                .<GenericContent<ClientLoginResponse>>adapter(Types.newParameterizedType(GenericContent.class, ClientLoginResponse.class))
                .fromJson("{\"content\":{\"canLogin\":false,\"message\":\"locked\"},\"extra\":1}");
        assertFalse(response.getContent().getCanLogin());
        assertEquals("locked", response.getContent().getMessage());
    }

    @Test
    public void cameraPermissionSetOverridesDeviceWideSet() {
        // A camera entry replaces the device-wide sets for that camera rather than adding to them.
        // cam1 gets ControlPtz only and loses ViewLive, while cam2, which has no entry, keeps
        // ViewLive.
        DevicePermissions permissions = Json.Default.decodeFromString(DeviceLoginInfoDto.Companion.serializer(),
                "{\"permissionSets\":[\"ViewLive\"],\"cameraPermissionSets\":{\"cam1\":[\"ControlPtz\"]}}").toDevicePermissions();
        assertTrue(permissions.hasPermission("ControlPtz", "cam1"));
        assertFalse(permissions.hasPermission("ViewLive", "cam1"));
        assertTrue(permissions.hasPermission("ViewLive", "cam2"));
    }
}
