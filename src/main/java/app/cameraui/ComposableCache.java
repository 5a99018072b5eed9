/*
 * Holds one shared composable lambda that renders the label of an OK button.
 */
package app.cameraui;

import app.compose.ComposableLambdaImpl;

public abstract class ComposableCache {
    public static final ComposableLambdaImpl OK_BUTTON_CONTENT = new ComposableLambdaImpl(466725779, OkButtonContent.INSTANCE, false);
}
