/*
 * Descriptor built from a SerialDescriptorBuilder. The constructor copies the builder's parallel
 * lists into arrays, keeps a set of the names, and builds the name-to-index map that
 * getElementIndex reads. The per-index getters read those arrays directly. Equality compares the
 * serial name, the type parameters, the element count, and each element's serial name and kind.
 * hashCode reads a value held in hashCodeValue, and toString lists the elements in order.
 */
package app.serial;

import app.collect.Intrinsics;

import app.task.SwitchSupplier;

import com.google.android.gms.internal.measurement.RangeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.descriptors.ListArrays;
import app.descriptors.SerialDescriptor;

import app.base.ActionButton;
import app.base.Lazy2;

import app.lists.CollectionUtils;
import app.lists.CollectionUtils2;
import app.lists.IndexedValue;
import app.lists.IndexingIterator;
import app.lists.ListUtils;
import app.lists.EmptyList;

import app.text.StringBuilderExt;

import app.lazy.LazyFactory;

import lambdas.DispatchingLambda;

import app.exec.SqlExecutor;

public final class TypeDescriptorImpl implements TypeDescriptor, SerialDescriptor {
    public final String[] elementNames;
    public final TypeDescriptor[] typeParameterDescriptors;
    public final Map elementIndices;
    public final int elementsCount;
    public final SqlExecutor kind;
    public final TypeDescriptor[] elementDescriptors;
    public final String serialName;
    public final boolean[] elementOptionals;
    public final List[] elementAnnotations;
    public final Lazy2 hashCodeValue;
    public final HashSet uniqueNames;

    /**
     * elementsCount comes from i, not from the builder. equals and toString index the arrays up to
     * it, so it must not exceed the number of elements added.
     */
    public TypeDescriptorImpl(String str, SqlExecutor sqlExecutor, int i, List list, SerialDescriptorBuilder serialDescriptorBuilder) {
        Intrinsics.checkNotNullParameter(str, "serialName");
        this.serialName = str;
        this.kind = sqlExecutor;
        this.elementsCount = i;
        ArrayList arrayList = serialDescriptorBuilder.elementNames;
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        HashSet hashSet = new HashSet(CollectionUtils.mapCapacity(ListUtils.collectionSizeOrDefault(arrayList, 12)));
        CollectionUtils2.toCollection(arrayList, hashSet);
        this.uniqueNames = hashSet;
        // The arrays keep the builder's order, so index i refers to the same element in every
        // array.
        this.elementNames = (String[]) arrayList.toArray(new String[0]);
        this.elementDescriptors = ListArrays.toArray(serialDescriptorBuilder.elementDescriptors);
        this.elementAnnotations = (List[]) serialDescriptorBuilder.elementAnnotations.toArray(new List[0]);
        ArrayList arrayList2 = serialDescriptorBuilder.elementOptionals;
        Intrinsics.checkNotNullParameter(arrayList2, "<this>");
        // Unboxes the optional flags into a primitive array of the same length.
        boolean[] zArr = new boolean[arrayList2.size()];
        int i2 = 0;
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            zArr[i2] = ((Boolean) it.next()).booleanValue();
            i2++;
        }
        this.elementOptionals = zArr;
        String[] strArr = this.elementNames;
        Intrinsics.checkNotNullParameter(strArr, "<this>");
        // Walks the names with their positions. Each name becomes a (name, index) pair, and toMap
        // turns the pairs into elementIndices.
        IterableWrapper iterableWrapper = new IterableWrapper(new SwitchSupplier(strArr, 17), 2);
        ArrayList arrayList3 = new ArrayList(ListUtils.collectionSizeOrDefault(iterableWrapper, 10));
        Iterator it2 = iterableWrapper.iterator();
        while (true) {
            IndexingIterator indexingIterator = (IndexingIterator) it2;
            if (!indexingIterator.iterator.hasNext()) {
                // The loop leaves only through this branch, once the names run out; the remaining
                // fields are assigned only here.
                this.elementIndices = CollectionUtils.toMap(arrayList3);
                this.typeParameterDescriptors = ListArrays.toArray(list);
                this.hashCodeValue = LazyFactory.create(new SwitchSupplier(this, 11));
                return;
            }
            IndexedValue indexedValue = (IndexedValue) indexingIterator.next();
            arrayList3.add(new ActionButton(indexedValue.value, indexedValue.index));
        }
    }

    @Override
    public final Set getElementNames() {
        // Returns the held HashSet itself, not a copy, and a HashSet keeps no element order; use
        // getElementName for positions.
        return this.uniqueNames;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TypeDescriptorImpl)) {
                return false;
            }
            // Cast to the interface after the TypeDescriptorImpl check, so the getters below read
            // the other descriptor.
            TypeDescriptor typeDescriptor = (TypeDescriptor) obj;
            // Arrays.equals compares the type parameters element by element using their own
            // equals. A count mismatch rejects before the loop runs.
            if (Intrinsics.areEqual(this.serialName, typeDescriptor.getSerialName()) && Arrays.equals(this.typeParameterDescriptors, ((TypeDescriptorImpl) obj).typeParameterDescriptors) && this.elementsCount == typeDescriptor.getElementsCount()) {
                int i = this.elementsCount;
                for (int i2 = 0; i2 < i; i2++) {
                    // Only each element's serial name and kind are compared. Element names,
                    // annotations and optional flags take no part, so descriptors that differ only
                    // in those count as equal.
                    if (!Intrinsics.areEqual(this.elementDescriptors[i2].getSerialName(), typeDescriptor.getElementDescriptor(i2).getSerialName()) || !Intrinsics.areEqual(this.elementDescriptors[i2].getKind(), typeDescriptor.getElementDescriptor(i2).getKind())) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override  // app.serial.TypeDescriptor
    public final SqlExecutor getKind() {
        return this.kind;
    }

    @Override  // app.serial.TypeDescriptor
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override  // app.serial.TypeDescriptor
    public final int getElementIndex(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        Integer num = (Integer) this.elementIndices.get(str);
        // An unknown name yields -3, which no index can be, since indices start at 0. For example,
        // getElementIndex("missing") returns -3.
        return num != null ? num.intValue() : -3;
    }

    public final int hashCode() {
        // Returns, as an int, the Number that hashCodeValue's getValue gives.
        return ((Number) this.hashCodeValue.getValue()).intValue();
    }

    @Override  // app.serial.TypeDescriptor
    public final String getSerialName() {
        return this.serialName;
    }

    @Override  // app.serial.TypeDescriptor
    public final int getElementsCount() {
        return this.elementsCount;
    }

    @Override  // app.serial.TypeDescriptor
    public final String getElementName(int i) {
        // This getter and the other per-index getters do no bounds check of their own: an index
        // outside the array throws ArrayIndexOutOfBoundsException.
        return this.elementNames[i];
    }

    @Override  // app.serial.TypeDescriptor
    public final List getElementAnnotations(int i) {
        return this.elementAnnotations[i];
    }

    @Override  // app.serial.TypeDescriptor
    public final TypeDescriptor getElementDescriptor(int i) {
        return this.elementDescriptors[i];
    }

    @Override  // app.serial.TypeDescriptor
    public final boolean isElementOptional(int i) {
        return this.elementOptionals[i];
    }

    public final String toString() {
        // Writes serialName and "(", then each index from 0 up to elementsCount - 1 as rendered by
        // DispatchingLambda, joined with ", ", then ")". With no elements the result is serialName
        // followed by "()".
        return CollectionUtils2.joinToString(RangeUtils.until(0, this.elementsCount), ", ", StringBuilderExt.appendWithChar(new StringBuilder(), this.serialName, '('), ")", new DispatchingLambda(this, 8), 24);
    }
}
