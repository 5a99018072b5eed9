/*
 * Declares one method, getKoin, that returns a ci.a_2 instance.
 */
package app.koin;

public interface KoinComponent {
    public ci.a_2 getKoin();
}
