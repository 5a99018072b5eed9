/*
 * Holds one shared, prebuilt wrapper around OkButtonContent.INSTANCE with a fixed key.
 */
package app.ui.dialogs;

public abstract class OkButtonComposables {
    public static final b1.e_2 okButtonLambda = new b1.e_2(1694433235, OkButtonContent.INSTANCE, false);
}
