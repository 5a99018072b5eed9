/*
 * Joins the k0_2 and h_2 interfaces and adds a getter for an n0 projection.
 */
package types;

import ge.k0_2;
import ge.n0;

import je.h_2;

public interface CapturedTypeView extends k0_2, h_2 {
    n0 getProjection();
}
