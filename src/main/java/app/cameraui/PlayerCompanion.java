/*
 * Declares an empty, instantiable class with no fields or methods.
 */
package app.cameraui;

public class PlayerCompanion {}
