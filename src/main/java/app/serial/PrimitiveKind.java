/*
 * Nine PrimitiveKind constants, one each for BYTE through BOOLEAN plus STRING. Each is a separate
 * instance made with the same argument 6, and the class extends StructureKind.
 */
package app.serial;

public final class PrimitiveKind extends StructureKind {
    public static final PrimitiveKind BOOLEAN;
    public static final PrimitiveKind BYTE;
    public static final PrimitiveKind CHAR;
    public static final PrimitiveKind DOUBLE;
    public static final PrimitiveKind FLOAT;
    public static final PrimitiveKind INT;
    public static final PrimitiveKind LONG;
    public static final PrimitiveKind SHORT;
    public static final PrimitiveKind STRING;

    static {
        // The constants are created in the order BYTE, SHORT, INT, LONG, FLOAT, DOUBLE, CHAR,
        // STRING, BOOLEAN, which differs from the order the fields are declared in. No constant
        // reads another, so the order has no effect. All of them get 6, so nothing stored in them
        // tells them apart and code has to compare them by identity.
        PrimitiveKind primitiveKind = new PrimitiveKind(6);
        BYTE = primitiveKind;
        PrimitiveKind primitiveKind2 = new PrimitiveKind(6);
        SHORT = primitiveKind2;
        PrimitiveKind primitiveKind3 = new PrimitiveKind(6);
        INT = primitiveKind3;
        PrimitiveKind primitiveKind4 = new PrimitiveKind(6);
        LONG = primitiveKind4;
        PrimitiveKind primitiveKind5 = new PrimitiveKind(6);
        FLOAT = primitiveKind5;
        PrimitiveKind primitiveKind6 = new PrimitiveKind(6);
        DOUBLE = primitiveKind6;
        PrimitiveKind primitiveKind7 = new PrimitiveKind(6);
        CHAR = primitiveKind7;
        PrimitiveKind primitiveKind8 = new PrimitiveKind(6);
        STRING = primitiveKind8;
        PrimitiveKind primitiveKind9 = new PrimitiveKind(6);
        BOOLEAN = primitiveKind9;
    }

    public PrimitiveKind(int i) {
        super(i);
    }
}
