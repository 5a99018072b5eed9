/*
 * Common contract for list rows: nesting depth, id and display name.
 */
package accountlist;

public interface ListItem {
    int getDepth();

    String getId();

    String getName();
}
