package app.data;

public final class TagValue {
  public final String tag;
  public final String value;
  
  public TagValue(String tag, String value) {
    bc.k_2.e(tag, "tag");
    // The value is stored without the check that tag gets, so it may be null.
    this.tag = tag;
    this.value = value;
  }
}
