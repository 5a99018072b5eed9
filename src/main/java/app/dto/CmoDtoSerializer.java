/*
 * Reads and writes CmoDto as a three-element structure: id and name as strings, and
 * channelPartners through the list serializer stored in CmoDto.$childSerializers. Decoding loops
 * over element indices in whatever order the format supplies. It records each decoded element as a
 * bit in seen and hands the bits to CmoDto's constructor, which rejects the object unless all
 * three are present. Encoding writes all three elements in index order. The static block builds
 * the single instance and the descriptor that both directions share.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class CmoDtoSerializer implements GeneratedSerializer {
   public static final CmoDtoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = CmoDtoSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      KSerializer[] childSerializers = CmoDto.$childSerializers;
      String id = null;
      String name = null;
      List channelPartners = null;
      boolean reading = true;
      int seen = 0;

      while (reading) {
         // Returns the next element index, or -1 once the structure has no more elements; any
         // index outside 0 to 2 is rejected below.
         int index = composite.decodeElementIndex(descriptor);
         if (index == -1) {
            reading = false;
         } else {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new UnknownFieldException(index);
                  }

                  // The value decoded so far is passed as the previous value, which the decoder
                  // may use if the element occurs more than once; bit 4 marks index 2.
                  channelPartners = (List)composite.decodeSerializableElement(descriptor, 2, childSerializers[2], channelPartners);
                  seen |= 4;
               } else {
                  name = composite.decodeStringElement(descriptor, 1);
                  seen |= 2;
               }
            } else {
               id = composite.decodeStringElement(descriptor, 0);
               seen |= 1;
            }
         }
      }

      composite.endStructure(descriptor);
      // Example: input holding only id and name leaves seen at 1 | 2 = 3, which the constructor
      // rejects because channelPartners is missing.
      return new CmoDto(seen, id, name, channelPartners);
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Reuses the list serializer from CmoDto, so encoding, decoding and this array all agree on
      // index 2.
      KSerializer partnersSerializer = CmoDto.$childSerializers[2];
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{stringSerializer, stringSerializer, partnersSerializer};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      CmoDto cmo = (CmoDto)value;
      Intrinsics.checkNotNullParameter(cmo, "value");
      SerialDescriptor descriptor = CmoDtoSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      KSerializer[] childSerializers = CmoDto.$childSerializers;
      composite.encodeStringElement(descriptor, 0, cmo.id);
      composite.encodeStringElement(descriptor, 1, cmo.name);
      composite.encodeSerializableElement(descriptor, 2, childSerializers[2], cmo.channelPartners);
      composite.endStructure(descriptor);
   }

   static {
      CmoDtoSerializer serializer = new CmoDtoSerializer();
      INSTANCE = serializer;
      // Three elements, none optional (false), matching the three bits that the constructor
      // requires.
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.net.model.CmoDto", serializer, 3);
      builder.addElement("id", false);
      builder.addElement("name", false);
      builder.addElement("channelPartners", false);
      descriptor = builder;
   }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
