/*
 * Describes a type's elements by index, giving each one's name, descriptor, annotations and
 * optionality, plus a name-to-index lookup and a kind. By default it reports no annotations and is
 * neither inline nor nullable.
 */
package app.serial;

import java.util.List;

import app.exec.SqlExecutor;

import app.lists.EmptyList;

public interface TypeDescriptor {
    public default List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    public default boolean isInline() {
        return false;
    }

    public default boolean isNullable() {
        return false;
    }
    SqlExecutor getKind();
    List getElementAnnotations(int i);
    TypeDescriptor getElementDescriptor(int i);
    int getElementIndex(String str);
    String getElementName(int i);
    int getElementsCount();
    String getSerialName();
    boolean isElementOptional(int i);
}
