/*
 * Wraps PickerColumnContent variants 0 to 4 in static b1.e_2 values, built once at class
 * initialisation, each with its own fixed numeric key and false. The minute and minute-label
 * values both hold lambdas that render with "m", and the second and second-label values both hold
 * lambdas that render with "s". Variant 5 is wrapped in PickerLabelStyle instead.
 */
package app.layout;

public abstract class PickerColumnStyles {
    public static final b1.e_2 MinuteColumnContent;
    public static final b1.e_2 SecondColumnContent;
    public static final b1.e_2 HourColumnContent;
    public static final b1.e_2 MinuteLabelContent;
    public static final b1.e_2 SecondLabelContent;

    static {
        PickerColumnContent pickerColumnContent = PickerColumnContent.MinuteColumn;
        MinuteColumnContent = new b1.e_2(458124179, pickerColumnContent, false);
        PickerColumnContent pickerColumnContent2 = PickerColumnContent.SecondColumn;
        SecondColumnContent = new b1.e_2(-1795052918, pickerColumnContent2, false);
        PickerColumnContent pickerColumnContent3 = PickerColumnContent.HourColumn;
        HourColumnContent = new b1.e_2(1052350383, pickerColumnContent3, false);
        PickerColumnContent pickerColumnContent4 = PickerColumnContent.MinuteLabel;
        MinuteLabelContent = new b1.e_2(-374950303, pickerColumnContent4, false);
        PickerColumnContent pickerColumnContent5 = PickerColumnContent.SecondLabel;
        SecondLabelContent = new b1.e_2(-39506998, pickerColumnContent5, false);
    }
}
