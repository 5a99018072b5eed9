/*
 * Creates, once at class load, the two ComposableLambda wrappers around the two
 * SearchEmptyStateLambda instances, so every use shares the same objects.
 */
package accountlist;

import app.composable.ComposableLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda noResultsLambda;
    public static final ComposableLambda noResultsNoPaddingLambda;

    static {
        SearchEmptyStateLambda t = SearchEmptyStateLambda.noResultsInstance;
        noResultsLambda = new ComposableLambda(-2046254522, t, false);
        SearchEmptyStateLambda u = SearchEmptyStateLambda.noResultsNoPaddingInstance;
        noResultsNoPaddingLambda = new ComposableLambda(1500075682, u, false);
    }
}
