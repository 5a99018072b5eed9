/*
 * Creates two shared composable blocks, one holding the cancel button label and one the OK button
 * label, once when the class is initialised, so every use refers to the same instances.
 */
package app.eventsearch;

import composables.ComposableBlock;

public abstract class ComposableSingletons {
    public static final ComposableBlock cancelButton;
    public static final ComposableBlock okButton;

    static {
        DialogButtonContent dialogButtonContent = DialogButtonContent.CANCEL;
        cancelButton = new ComposableBlock(-655605904, dialogButtonContent, false);
        DialogButtonContent dialogButtonContent2 = DialogButtonContent.OK;
        okButton = new ComposableBlock(1386006307, dialogButtonContent2, false);
    }
}
