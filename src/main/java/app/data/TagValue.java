/*
 * Immutable tag and value pair; the tag is checked non-null, but the value may be null.
 */
package app.data;

public final class TagValue {
  public final String tag;
  public final String value;
  
  public TagValue(String tag, String value) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
    this.tag = tag;
    this.value = value;
  }
}
