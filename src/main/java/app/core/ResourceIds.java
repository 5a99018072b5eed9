/*
 * Declares two static integer arrays of attribute ids, one with two entries and one with five.
 */
package app.core;

/**
 * Styleable attribute id arrays.
 */
public abstract class ResourceIds {

    public static final int[] toggleIds = {2130903772, 2130904079};

    public static final int[] attributeIds = {2130903088,
            2130903412, 2130904002, 2130904003, 2130904192};
}
