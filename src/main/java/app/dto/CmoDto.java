package app.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import model.ChannelPartner;
import model.Cmo;
import model.EndUser;

public final class CmoDto {
   public static final CmoDtoCompanion Companion;
   /**
    * Index 2 holds the list serializer for channelPartners; the two string fields have null slots
    * in this array.
    */
   public static final KSerializer[] $childSerializers;
   public final String id;
   public final String name;
   public final List<ChannelPartnerDto> channelPartners;

   public final Cmo toDomain() {
      Iterable partners = this.channelPartners;
      // Capacity is the partner count when the iterable is a Collection, otherwise 10; end users
      // are sized the same way below.
      ArrayList domainPartners = new ArrayList(CollectionsKt.collectionSizeOrDefault(partners, 10));
      Iterator iterator = partners.iterator();

      while(iterator.hasNext()) {
         ChannelPartnerDto partner = (ChannelPartnerDto)iterator.next();
         String partnerId = partner.id;
         Iterable endUsers = partner.endUsers;
         ArrayList domainEndUsers = new ArrayList(CollectionsKt.collectionSizeOrDefault(endUsers, 10));
         for (EndUserDto endUser : (Iterable<EndUserDto>)endUsers) {
            // Each end user receives the id of its enclosing partner, which links the domain
            // objects back to their parent.
            domainEndUsers.add(new EndUser(endUser.id, endUser.name, partnerId));
         }

         // Each partner likewise receives this CMO's id as its parent.
         domainPartners.add(new ChannelPartner(partnerId, partner.name, this.id, domainEndUsers));
      }

      return new Cmo(this.id, this.name, null, domainPartners);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CmoDto)) {
         return false;
      } else {
         CmoDto that = (CmoDto)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.channelPartners, that.channelPartners);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: with id hash a, name hash b and list hash c, the result is (a*31 + b)*31 + c; int
      // overflow simply wraps.
      int hash = this.id.hashCode() * 31;
      int combined = (hash + this.name.hashCode()) * 31;
      return this.channelPartners.hashCode() + combined;
   }

   @Override
   public final String toString() {
      return new StringBuilder("CmoDto(id=").append(this.id).append(", name=").append(this.name).append(", channelPartners=").append(this.channelPartners).append(")").toString();
   }

   static {
      Companion = new CmoDtoCompanion();
      $childSerializers = new KSerializer[]{null, null, new ArrayListSerializer(ChannelPartnerDtoSerializer.instance)};
   }

   public CmoDto(int seen, String id, String name, List channelPartners) {
      // all three fields are required
      if (7 != (seen & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 7, CmoDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.id = id;
         this.name = name;
         this.channelPartners = channelPartners;
      }
   }
}
