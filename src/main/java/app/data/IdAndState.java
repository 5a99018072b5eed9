package app.data;

import androidx.work.impl.model.WorkTypeConverters;

public final class IdAndState {
  public String id;
  public int state;

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object instanceof IdAndState) {
      IdAndState info = (IdAndState) object;
      // The id is compared with Intrinsics.areEqual and the state by plain int equality; both must match.
      return kotlin.jvm.internal.Intrinsics.areEqual(this.id, info.id) && this.state == info.state;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Combines the id hash and the mapped state with the usual multiplier of 31, so equal id and
    // state give equal hashes.
    return this.id.hashCode() * 31 + WorkTypeConverters.intToState(this.state).hashCode();
  }

  public final String toString() {
    // The state goes through WorkTypeConverters.intToState for display rather than being printed as a raw int.
    return "IdAndState(id=" + this.id + ", state=" + WorkTypeConverters.intToState(this.state) + ")";
  }
}
