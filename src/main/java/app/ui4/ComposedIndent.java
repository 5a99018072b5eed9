/*
 * Implements a three-argument function in two variants, chosen by the int given to the
 * constructor. Variant 0 is a composed-modifier factory: it reads the list item's depth and the
 * theme background and returns the incoming modifier with an indent, background, padding and a
 * further size call applied. Variant 1 is card content that runs the captured composable lambda
 * unless the composer may skip.
 */
package app.ui4;

import layout.CardScope;

import functions.Function3;

import app.task2.BinderBase;
import app.task2.LocalThemeKey;

import composition.ComposableLambda;

import ui.Modifier;

import graphics.Colors;

import accountlist.ListItem;

import base.Unit;

import runtime.Composer;

import app.collect.Intrinsics;

/**
 * Variant 0 indents a list item by its depth and gives it a background;
 * variant 1 emits the wrapped card content.
 */
public final class ComposedIndent implements Function3 {
    public final int variant;
    public final Object content;

    public ComposedIndent(Object obj, int i) {
        this.variant = i;
        this.content = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        Object obj4 = this.content;
        switch (i) {
            case 0:
                Modifier modifierComposed = (Modifier) obj;
                Composer indentComposer = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(modifierComposed, "$this$composed");
                indentComposer.startGroup(805633171);
                // Each depth level adds 16; for example, depth 2 gives an indent of 32.
                float indent = ((ListItem) obj4).getDepth() * 16;
                long background = ((BinderBase) indentComposer.consume(LocalThemeKey.local)).backgroundColor;
                Modifier result = androidx.compose.foundation.layout.c_2.a(androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.b_2.k(modifierComposed,
                        indent, 0.0f, 0.0f, 0.0f, 14), background, Colors.Unspecified), 16, 8), Float.NaN, 36);
                indentComposer.endGroup(false);
                return result;
            default:
                CardScope cardScope = (CardScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // 17 is 16 + 1, so the body is skipped only when bit 4 is set, bit 0 is clear and
                // the composer allows skipping.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    ((ComposableLambda) obj4).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
