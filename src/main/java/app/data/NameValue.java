/*
 * Immutable name and value pair; the name must be non-null, while the value may be null.
 */
package app.data;

public final class NameValue {
  public final String name;
  public final String value;

  public NameValue(String name, String value) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
    this.name = name;
    this.value = value;
  }
}
