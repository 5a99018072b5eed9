/*
 * Common supertype of the one-shot actions put on the view model's action flow.
 */
package accountlist;

public abstract class NavigationAction {
}
