/*
 * Reads and writes LocationDto as a ten-element structure. id, name, timeZone and serviceState are
 * required strings, while customId, displayState, rvtSeconds, permissionTags, armState and
 * armStateLastModifiedDate are optional. Decoding accepts elements in any order and sets bit 1 <<
 * index in seen for each one read. It then passes seen, together with all the values, to
 * LocationDto's constructor. Encoding writes the four required elements unconditionally and writes
 * an optional one only when it differs from its default or the format asks for defaults. Both
 * directions share the descriptor built in the static block.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class LocationDtoSerializer implements GeneratedSerializer {
   public static final LocationDtoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = LocationDtoSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // Index 7 of this array is the serializer for the permissionTags list; this method reads no
      // other slot.
      KSerializer[] childSerializers = LocationDto.$childSerializers;
      String armState = null;
      Long armStateLastModifiedDate = null;
      String id = null;
      String name = null;
      String customId = null;
      String timeZone = null;
      String serviceState = null;
      String displayState = null;
      List permissionTags = null;
      boolean reading = true;
      int seen = 0;
      // Starts at 0 because an int cannot be null; if the input omits rvtSeconds, bit 64 stays
      // clear and only seen records the absence.
      int rvtSeconds = 0;

      while (reading) {
         int index = composite.decodeElementIndex(descriptor);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            id = composite.decodeStringElement(descriptor, 0);
            seen |= 1;
            break;
         case 1:
            name = composite.decodeStringElement(descriptor, 1);
            seen |= 2;
            break;
         case 2:
            // Nullable elements go through decodeNullableSerializableElement, so an explicit null
            // in the input decodes to null and still sets its bit.
            customId = (String)composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, customId);
            seen |= 4;
            break;
         case 3:
            timeZone = composite.decodeStringElement(descriptor, 3);
            seen |= 8;
            break;
         case 4:
            serviceState = composite.decodeStringElement(descriptor, 4);
            seen |= 16;
            break;
         case 5:
            displayState = (String)composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, displayState);
            seen |= 32;
            break;
         case 6:
            // Bit 64 is 1 << 6; each case's bit is 1 shifted by its index, up to 512 for index 9.
            rvtSeconds = composite.decodeIntElement(descriptor, 6);
            seen |= 64;
            break;
         case 7:
            permissionTags = (List)composite.decodeNullableSerializableElement(descriptor, 7, childSerializers[7], permissionTags);
            seen |= 128;
            break;
         case 8:
            armState = (String)composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, armState);
            seen |= 256;
            break;
         case 9:
            armStateLastModifiedDate = (Long)composite.decodeNullableSerializableElement(descriptor, 9, LongSerializer.INSTANCE, armStateLastModifiedDate);
            seen |= 512;
            break;
         default:
            // Any index above 9 aborts decoding; -1 is handled above as the end marker.
            throw new UnknownFieldException(index);
         }
      }

      composite.endStructure(descriptor);
      // Example: input with only id, name, timeZone and serviceState gives seen = 1 | 2 | 8 | 16 =
      // 27, with every optional value still null or 0.
      return new LocationDto(seen, id, name, customId, timeZone, serviceState, displayState, rvtSeconds, permissionTags, armState, armStateLastModifiedDate);
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] childSerializers = LocationDto.$childSerializers;
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      // Entries follow descriptor order; the reference-typed optional elements are wrapped with
      // getNullable, while index 6 stays a plain IntSerializer.
      return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(childSerializers[7]), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      LocationDto location = (LocationDto)value;
      Intrinsics.checkNotNullParameter(location, "value");
      SerialDescriptor descriptor = LocationDtoSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      KSerializer[] childSerializers = LocationDto.$childSerializers;
      String id = location.id;
      // Fields are copied into locals first; output order follows the element index, not the order
      // of these reads.
      Long armStateLastModifiedDate = location.armStateLastModifiedDate;
      String armState = location.armState;
      List permissionTags = location.permissionTags;
      int rvtSeconds = location.rvtSeconds;
      String displayState = location.displayState;
      String customId = location.customId;
      // Required elements are written unconditionally, with the optional ones interleaved in index
      // order.
      composite.encodeStringElement(descriptor, 0, id);
      composite.encodeStringElement(descriptor, 1, location.name);
      // Optional elements are skipped when they hold their default (null, or defaultRvtSeconds)
      // unless the format asks to encode defaults.
      if (composite.shouldEncodeElementDefault(descriptor, 2) || customId != null) {
         composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, customId);
      }

      composite.encodeStringElement(descriptor, 3, location.timeZone);
      composite.encodeStringElement(descriptor, 4, location.serviceState);
      if (composite.shouldEncodeElementDefault(descriptor, 5) || displayState != null) {
         composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, displayState);
      }

      // Example: a value equal to LocationDto.defaultRvtSeconds is left out when defaults are not
      // encoded, and any other value is written.
      if (composite.shouldEncodeElementDefault(descriptor, 6) || rvtSeconds != LocationDto.defaultRvtSeconds) {
         composite.encodeIntElement(descriptor, 6, rvtSeconds);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 7) || permissionTags != null) {
         // Uses the same list serializer from LocationDto.$childSerializers that decoding uses for
         // index 7.
         composite.encodeNullableSerializableElement(descriptor, 7, childSerializers[7], permissionTags);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 8) || armState != null) {
         composite.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, armState);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 9) || armStateLastModifiedDate != null) {
         composite.encodeNullableSerializableElement(descriptor, 9, LongSerializer.INSTANCE, armStateLastModifiedDate);
      }

      composite.endStructure(descriptor);
   }

   static {
      LocationDtoSerializer serializer = new LocationDtoSerializer();
      INSTANCE = serializer;
      // Ten elements; the boolean marks whether an element is optional, and only indices 0, 1, 3
      // and 4 are required.
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.net.model.LocationDto", serializer, 10);
      builder.addElement("id", false);
      builder.addElement("name", false);
      builder.addElement("customId", true);
      builder.addElement("timeZone", false);
      builder.addElement("serviceState", false);
      builder.addElement("displayState", true);
      builder.addElement("rvtSeconds", true);
      builder.addElement("permissionTags", true);
      builder.addElement("armState", true);
      builder.addElement("armStateLastModifiedDate", true);
      descriptor = builder;
   }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
