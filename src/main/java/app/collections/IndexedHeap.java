/*
 * Keeps nodes in an array-backed binary heap ordered by their compareTo, with the smallest at slot
 * 0. Each placement writes the node's current slot into its t field, so removeAt can be called
 * with that slot; removal sets t to -1. add grows the array and sifts up, and removeAt swaps the
 * target with the last element before sifting up or down. swap keeps the t fields in step. The
 * element count lives in a volatile field that is read and written through sizeUpdater.
 */
package app.collections;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import ve.t0_2;
import ve.u0_2;

public class IndexedHeap {

    // The updater finds the size field by its name.
    public static final AtomicIntegerFieldUpdater sizeUpdater =
        AtomicIntegerFieldUpdater.newUpdater(IndexedHeap.class, "_size$volatile");
    private volatile int _size$volatile;

    /**
     * Slots 0 to size - 1 are filled, and the array stays null until the first add.
     */
    public t0_2[] items;

    public final void add(t0_2 node) {
        node.d((u0_2) this);
        t0_2[] heapNodeArr = this.items;
        if (heapNodeArr != null) {
            // A full array is doubled, so capacity goes 4, 8, 16 as nodes are added.
            if (sizeUpdater.get(this) >= heapNodeArr.length) {
                int i = sizeUpdater.get(this) * 2;
                Object[] copied = Arrays.copyOf(heapNodeArr, i);
                bc.k_2.d(copied, "copyOf(...)");
                heapNodeArr = (t0_2[]) copied;
                this.items = heapNodeArr;
            }
        } else {
            heapNodeArr = new t0_2[4];
            this.items = heapNodeArr;
        }
        int index = sizeUpdater.get(this);
        sizeUpdater.set(this, index + 1);
        // The new node goes into the first free slot and then rises past any larger parent.
        heapNodeArr[index] = node;
        node.t = index;
        siftUp(index);
    }

    /**
     * Shrinks the size first, so sizeUpdater then gives the index of the last filled slot. If i is
     * not that slot, the last node moves into i and is re-placed. Either way, the node from i ends
     * up in the freed slot. For example, with size 5, removeAt(1) swaps slots 1 and 4 and returns
     * the node left in slot 4.
     */
    public final t0_2 removeAt(int i) {
        t0_2[] heapNodeArr = this.items;
        bc.k_2.b(heapNodeArr);
        sizeUpdater.set(this, sizeUpdater.get(this) - 1);
        reorder:
        if (i < sizeUpdater.get(this)) {
            swap(i, sizeUpdater.get(this));
            int i3 = (i - 1) / 2;
            if (i > 0) {
                t0_2 heapNode5 = heapNodeArr[i];
                bc.k_2.b(heapNode5);
                t0_2 heapNode6 = heapNodeArr[i3];
                bc.k_2.b(heapNode6);
                // A moved node that is smaller than its parent can only need to rise, so leaving
                // the labelled block skips the sift-down.
                if (heapNode5.compareTo(heapNode6) < 0) {
                    swap(i, i3);
                    siftUp(i3);
                    break reorder;
                }
            }
            // sift the moved node down towards the leaves
            while (true) {
                // The children of slot i are 2i+1 and 2i+2, and the right child is chosen only
                // when it is strictly smaller than the left.
                int i4 = i * 2;
                int i2 = i4 + 1;
                if (i2 >= sizeUpdater.get(this)) {
                    break;
                }
                t0_2[] heapNodeArr2 = this.items;
                bc.k_2.b(heapNodeArr2);
                i4 += 2;
                if (i4 < sizeUpdater.get(this)) {
                    t0_2 heapNode = heapNodeArr2[i4];
                    bc.k_2.b(heapNode);
                    t0_2 heapNode2 = heapNodeArr2[i2];
                    bc.k_2.b(heapNode2);
                    if (heapNode.compareTo(heapNode2) >= 0) {
                        i4 = i2;
                    }
                } else {
                    i4 = i2;
                }
                t0_2 heapNode3 = heapNodeArr2[i];
                bc.k_2.b(heapNode3);
                t0_2 heapNode4 = heapNodeArr2[i4];
                bc.k_2.b(heapNode4);
                // Stops once the node is no larger than its smaller child, which restores heap
                // order.
                if (heapNode3.compareTo(heapNode4) <= 0) {
                    break;
                }
                swap(i, i4);
                i = i4;
            }
        }
        // The removed node now sits just past the live range; it is given index -1 and its slot is
        // cleared before return.
        t0_2 heapNode7 = heapNodeArr[sizeUpdater.get(this)];
        bc.k_2.b(heapNode7);
        heapNode7.d(null);
        heapNode7.t = -1;
        heapNodeArr[sizeUpdater.get(this)] = null;
        return heapNode7;
    }

    public final void siftUp(int i) {
        // Moves the node at i towards the root while its parent at (i - 1) / 2 compares greater,
        // and equal keys stay put. For example, i = 5 compares with slot 2.
        while (i > 0) {
            t0_2[] heapNodeArr = this.items;
            bc.k_2.b(heapNodeArr);
            int i2 = (i - 1) / 2;
            t0_2 heapNode = heapNodeArr[i2];
            bc.k_2.b(heapNode);
            t0_2 heapNode2 = heapNodeArr[i];
            bc.k_2.b(heapNode2);
            if (heapNode.compareTo(heapNode2) <= 0) {
                return;
            }
            swap(i, i2);
            i = i2;
        }
    }

    /**
     * Exchanges two slots and updates both nodes' t fields, keeping every stored index equal to
     * its slot.
     */
    public final void swap(int i, int i2) {
        t0_2[] heapNodeArr = this.items;
        bc.k_2.b(heapNodeArr);
        t0_2 heapNode = heapNodeArr[i2];
        bc.k_2.b(heapNode);
        t0_2 heapNode2 = heapNodeArr[i];
        bc.k_2.b(heapNode2);
        heapNodeArr[i] = heapNode;
        heapNodeArr[i2] = heapNode2;
        heapNode.t = i;
        heapNode2.t = i2;
    }

}
