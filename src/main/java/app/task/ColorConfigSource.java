/*
 * A ConfigSource carrying one int color, which is -256 when the no-argument constructor is used.
 */
package app.task;

public final class ColorConfigSource extends ConfigSource {

    public final int color;

    public ColorConfigSource(int color) {
        this.color = color;
    }

    public ColorConfigSource() {
        this(-256);
    }
}
