/*
 * Builds four static b1.e_2 values once, when the class is first initialised, each pairing a fixed
 * numeric key with one DialogButtons variant and false. OkButtonStyle and OkButtonAltStyle wrap
 * variants that show the ok string, and the two cancel styles wrap variants that show cancel.
 */
package app.layout;

public abstract class ButtonStyles {
    public static final b1.e_2 OkButtonStyle;
    public static final b1.e_2 CancelButtonStyle;
    public static final b1.e_2 CancelButtonAltStyle;
    public static final b1.e_2 OkButtonAltStyle;

    static {
        DialogButtons okButtonContent = DialogButtons.OkButtonContent;
        OkButtonStyle = new b1.e_2(-2097272859, okButtonContent, false);
        DialogButtons cancelButtonContent = DialogButtons.CancelButtonContent;
        CancelButtonStyle = new b1.e_2(-1663809800, cancelButtonContent, false);
        DialogButtons cancelButtonAltContent = DialogButtons.CancelButtonAltContent;
        CancelButtonAltStyle = new b1.e_2(-2045825331, cancelButtonAltContent, false);
        DialogButtons okButtonAltContent = DialogButtons.OkButtonAltContent;
        OkButtonAltStyle = new b1.e_2(1021346688, okButtonAltContent, false);
    }
}
