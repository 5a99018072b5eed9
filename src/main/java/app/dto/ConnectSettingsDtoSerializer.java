/*
 * Reads and writes ConnectSettingsDto as four optional boolean flags at indices 0 to 3:
 * disableDirectConnect, disableLsf, disableP2p and disableRelay. Decoding starts each flag at
 * false and overwrites those the input carries. For each one it sets a matching bit in seen (1, 2,
 * 4, 8), then passes the bits and the values to the ConnectSettingsDto constructor. Encoding omits
 * any flag that is false unless the format asks for defaults to be written. The static block
 * builds the single instance and the descriptor that both directions share.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ConnectSettingsDtoSerializer implements GeneratedSerializer {
   public static final ConnectSettingsDtoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = ConnectSettingsDtoSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean reading = true;
      // Flags absent from the input keep false here; seen tells the constructor which ones were
      // actually decoded.
      boolean disableDirectConnect = false;
      boolean disableLsf = false;
      boolean disableP2p = false;
      boolean disableRelay = false;
      int seen = 0;

      // The loop ends only through the return below, once index -1 has been read, or through an
      // exception.
      while (true) {
         if (!reading) {
            composite.endStructure(descriptor);
            // Example: input with only disableP2p=true leaves seen at 4, disableP2p true and the
            // other three flags false.
            return new ConnectSettingsDto(seen, disableDirectConnect, disableLsf, disableP2p, disableRelay);
         }

         int index = composite.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        // Any index outside 0 to 3 aborts decoding with UnknownFieldException
                        // instead of skipping the element.
                        throw new UnknownFieldException(index);
                     }

                     disableRelay = composite.decodeBooleanElement(descriptor, 3);
                     seen |= 8;
                  } else {
                     disableP2p = composite.decodeBooleanElement(descriptor, 2);
                     seen |= 4;
                  }
               } else {
                  disableLsf = composite.decodeBooleanElement(descriptor, 1);
                  seen |= 2;
               }
            } else {
               disableDirectConnect = composite.decodeBooleanElement(descriptor, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Same order as the descriptor, with one boolean serializer per flag.
      BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
      return new KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ConnectSettingsDto settings = (ConnectSettingsDto)value;
      Intrinsics.checkNotNullParameter(settings, "value");
      boolean disableRelay = settings.disableRelay;
      boolean disableP2p = settings.disableP2p;
      boolean disableLsf = settings.disableLsf;
      boolean disableDirectConnect = settings.disableDirectConnect;
      SerialDescriptor descriptor = ConnectSettingsDtoSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // A false flag is written only when the format encodes defaults, while a true flag is always
      // written. Example: all four flags false with defaults off yields an empty structure.
      if (composite.shouldEncodeElementDefault(descriptor, 0) || disableDirectConnect) {
         composite.encodeBooleanElement(descriptor, 0, disableDirectConnect);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 1) || disableLsf) {
         composite.encodeBooleanElement(descriptor, 1, disableLsf);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 2) || disableP2p) {
         composite.encodeBooleanElement(descriptor, 2, disableP2p);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 3) || disableRelay) {
         composite.encodeBooleanElement(descriptor, 3, disableRelay);
      }

      composite.endStructure(descriptor);
   }

   static {
      ConnectSettingsDtoSerializer serializer = new ConnectSettingsDtoSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.net.model.ConnectSettingsDto", serializer, 4);
      // Every element is marked optional (true), so input may omit any flag; this matches the
      // skip-when-false logic in serialize.
      builder.addElement("disableDirectConnect", true);
      builder.addElement("disableLsf", true);
      builder.addElement("disableP2p", true);
      builder.addElement("disableRelay", true);
      descriptor = builder;
   }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
