/*
 * Four distinct ObjectKind constants, NONE, OPTIONAL, REQUIRED and DEFAULT, all created with 6 and
 * extending CompositeKind. Since the argument is the same, only object identity tells them apart.
 */
package app.serial;

public final class ObjectKind extends CompositeKind {
    public static final ObjectKind DEFAULT;
    public static final ObjectKind NONE;
    public static final ObjectKind OPTIONAL;
    public static final ObjectKind REQUIRED;

    static {
        ObjectKind objectKind = new ObjectKind(6);
        NONE = objectKind;
        ObjectKind objectKind2 = new ObjectKind(6);
        OPTIONAL = objectKind2;
        ObjectKind objectKind3 = new ObjectKind(6);
        REQUIRED = objectKind3;
        ObjectKind objectKind4 = new ObjectKind(6);
        DEFAULT = objectKind4;
    }

    public ObjectKind(int i) {
        super(i);
    }
}
