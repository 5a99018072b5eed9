package app.camera;

/**
 * Stream quality the viewer picks for a camera tile.
 */
public enum StreamQuality {
    /**
     * Declared from lowest to highest quality.
     */
    Low,
    Med,
    High
}
