/*
 * Fills a LazyColumn receiver with the time list. It checks the receiver with bc.k_2.e and then
 * adds content through c0.j.o. That call gets a DispatchLambda(29) key factory and a
 * LazyListItemContent holding all five stored values, wrapped in a b1.e_2. Each instance only
 * forwards its fields, so the list, item height, state, padding and selection callback must be
 * ready when it is created.
 */
package app.layout;

import java.util.List;

import app.device.DispatchLambda;

import t0.h2;

public final class LazyTimeList implements ac.k_2 {
    public final List items;
    public final float itemHeight;
    public final h2 listState;
    public final c0.e0_2 padding;
    public final ac.p_2 onItemSelected;

    public LazyTimeList(List items, float itemHeight, h2 listState, c0.e0_2 padding, ac.p_2 onItemSelected) {
        this.items = items;
        this.itemHeight = itemHeight;
        this.listState = listState;
        this.padding = padding;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public final Object k(Object obj) {
        c0.j scope = (c0.j) obj;
        bc.k_2.e(scope, "$this$LazyColumn");
        DispatchLambda keyFactory = new DispatchLambda(29);
        LazyListItemContent itemContent = new LazyListItemContent(this.items, this.itemHeight, this.listState, this.padding, this.onItemSelected);
        c0.j.o(scope, Integer.MAX_VALUE, keyFactory, new b1.e_2(-291756455, itemContent, true), 4);
        return mb.a0_2.a;
    }
}
