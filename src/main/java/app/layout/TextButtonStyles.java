/*
 * Builds three static b1.e_2 values once, at class initialisation, each with a fixed key and
 * false. They wrap DialogButtons variant 0 (ok text), variant 1 (cancel text) and the
 * DatePickerTitle singleton.
 */
package app.layout;

public abstract class TextButtonStyles {
    public static final b1.e_2 OkTextButtonStyle;
    public static final b1.e_2 CancelTextButtonStyle;
    public static final b1.e_2 TitleContent;

    static {
        DialogButtons okTextButtonContent = DialogButtons.OkTextButtonContent;
        OkTextButtonStyle = new b1.e_2(-572611029, okTextButtonContent, false);
        DialogButtons cancelTextButtonContent = DialogButtons.CancelTextButtonContent;
        CancelTextButtonStyle = new b1.e_2(94770861, cancelTextButtonContent, false);
        TitleContent = new b1.e_2(420859703, DatePickerTitle.INSTANCE, false);
    }
}
