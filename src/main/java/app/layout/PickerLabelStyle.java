/*
 * Wraps PickerColumnContent variant 5, the text-drawing lambda, in one static b1.e_2.
 */
package app.layout;

public abstract class PickerLabelStyle {
    public static final b1.e_2 TextLabelContent = new b1.e_2(725913110, PickerColumnContent.TextLabel, false);
}
