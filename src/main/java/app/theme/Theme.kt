package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/** The app's Compose theme: Material 3 with the light colour scheme. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Always the light scheme; the system dark mode does not change the colours.
    MaterialTheme(colorScheme = lightColorScheme(), content = content)
}
