/*
 * Describes a grid as rows by columns, with the cell count computed once, and offers shared
 * instances for common sizes from 1x1 to 3x3. Equality and hashing use only rows and columns, and
 * cellCount always follows from those two fields.
 */
package app.cameraui;

public final class CellLayout {
    public static final CellLayout ONE_BY_ONE = new CellLayout(1, 1);
    public static final CellLayout TWO_BY_ONE = new CellLayout(2, 1);
    public static final CellLayout ONE_BY_TWO = new CellLayout(1, 2);
    public static final CellLayout TWO_BY_TWO = new CellLayout(2, 2);
    public static final CellLayout THREE_BY_TWO = new CellLayout(3, 2);
    public static final CellLayout TWO_BY_THREE = new CellLayout(2, 3);
    public static final CellLayout THREE_BY_THREE = new CellLayout(3, 3);
    public final int rows;
    public final int columns;
    public final int cellCount;

    public CellLayout(int rows, int cols) {
        this.rows = rows;
        this.columns = cols;
        // For example, THREE_BY_TWO gives 3 * 2 = 6 cells.
        this.cellCount = rows * cols;
    }

    /** Rows are the spans of the horizontally scrolling grid. */
    public final int getSpanCount() {
        return this.rows;
    }

    @Override
    public final String toString() {
        return "CellLayout(rows=" + this.rows + ", cols=" + this.columns + ")";
    }

    @Override
    public final int hashCode() {
        // This is the usual 31-multiplier mix over the same two fields that equals compares; rows
        // 2 and columns 3 give 2 * 31 + 3 = 65.
        int result = Integer.hashCode(this.rows) * 31;
        return Integer.hashCode(this.columns) + result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof CellLayout) {
                CellLayout cellLayout = (CellLayout) object;
                if (this.rows == cellLayout.rows && this.columns == cellLayout.columns) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
