/*
 * Pairs a rotationX float and an alpha float as an immutable value with field-by-field equality, a
 * matching hash and a readable string form.
 */
package app.layout;

public final class VisualState {
    public final float rotationX;
    public final float alpha;

    public VisualState(float rotationX, float alpha) {
        this.rotationX = rotationX;
        this.alpha = alpha;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisualState)) {
            return false;
        }
        VisualState visualState = (VisualState) obj;
        // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with Float.hashCode in hashCode.
        if (Float.compare(this.rotationX, visualState.rotationX) != 0) {
            return false;
        }
        return Float.compare(this.alpha, visualState.alpha) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash equals 31 * hash(rotationX) + hash(alpha), so swapping the two values usually
        // changes it.
        return Float.hashCode(this.alpha) + (Float.hashCode(this.rotationX) * 31);
    }

    @Override
    public final String toString() {
        return "VisualState(rotationX=" + this.rotationX + ", alpha=" + this.alpha + ")";
    }
}
