package app.data;

import t0.w0_2;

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
      // The id is compared with bc.k_2.a and the state by plain int equality; both must match.
      return bc.k_2.a(this.id, info.id) && this.state == info.state;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Combines the id hash and the mapped state with the usual multiplier of 31, so equal id and
    // state give equal hashes.
    return this.id.hashCode() * 31 + s0.c_2.b(this.state);
  }

  public final String toString() {
    // The state goes through w0_2.n for display rather than being printed as a raw int.
    return "IdAndState(id=" + this.id + ", state=" + w0_2.n(this.state) + ")";
  }
}
