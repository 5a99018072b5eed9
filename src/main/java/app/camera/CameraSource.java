/*
 * Marks camera entries as Identifiable without adding members; CameraItem implements it.
 */
package app.camera;

import model.Identifiable;

public interface CameraSource extends Identifiable {
}
