/*
 * Collects a descriptor's elements in four parallel lists of names, descriptors, annotations and
 * optional flags, kept aligned by index, with a HashSet rejecting duplicate names.
 * TypeDescriptorImpl's constructor copies these lists into arrays.
 */
package app.serial;

import app.collect.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;

import app.format.SerialDescriptorBlock;

import app.lists.EmptyList;

public final class SerialDescriptorBuilder {
    public final ArrayList elementNames;
    /**
     * Mirrors elementNames so the duplicate check in addElement is a set lookup.
     */
    public final HashSet uniqueNames;
    public final ArrayList elementDescriptors;
    public final ArrayList elementAnnotations;
    public final ArrayList elementOptionals;
    public final String serialName;

    public SerialDescriptorBuilder(String str) {
        Intrinsics.checkNotNullParameter(str, "serialName");
        this.serialName = str;
        this.elementNames = new ArrayList();
        this.uniqueNames = new HashSet();
        this.elementDescriptors = new ArrayList();
        this.elementAnnotations = new ArrayList();
        this.elementOptionals = new ArrayList();
    }

    public static void addElement(SerialDescriptorBuilder serialDescriptorBuilder, String str, SerialDescriptorBlock serialDescriptorBlock) {
        serialDescriptorBuilder.getClass();
        // The set is checked before any list grows, so a rejected name leaves all four lists
        // untouched. For example, adding "id" twice throws "Element with name 'id' is already
        // registered in " followed by serialName.
        if (!serialDescriptorBuilder.uniqueNames.add(str)) {
            StringBuilder sbP = unnamed.StringConcat.builder("Element with name '", str, "' is already registered in ");
            sbP.append(serialDescriptorBuilder.serialName);
            throw new IllegalArgumentException(sbP.toString().toString());
        }
        serialDescriptorBuilder.elementNames.add(str);
        serialDescriptorBuilder.elementDescriptors.add(serialDescriptorBlock);
        // Every element starts with no annotations and not optional, and this class offers no way
        // to change either.
        serialDescriptorBuilder.elementAnnotations.add(EmptyList.INSTANCE);
        serialDescriptorBuilder.elementOptionals.add(Boolean.FALSE);
    }
}
