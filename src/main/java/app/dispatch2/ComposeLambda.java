/*
 * Function object with two parameters whose behavior is chosen by kind, with first and second
 * captured at construction and cast by each branch to the types that branch needs. Most branches
 * take a SlotComposer and an int of change flags, then emit, compose or skip a composition group.
 * The other branches draw a coordinator's layer, build a lazy measure scope, forward semantics
 * changes, update a slider range, or record pointer changes and queue drag events. Arguments must
 * match the kind's expected types, because every branch casts without checking.
 */
package app.dispatch2;

import com.google.android.gms.internal.measurement.s3_2;

import app.base.Unit;

import app.callbacks.CallbackLambda;

import app.capture.CaptureManager;

import app.chain.ChainLambda;

import app.changes.ChangeWriter;
import app.changes.Operations;

import app.channels.EventChannel;

import app.collect.ArityLambda;
import app.collect.Checks;
import app.collect.FloatHolder;

import app.cursor.CursorUtil;

import app.drag.DragEvent;
import app.drag.DragNode;

import app.functions.SuspendFunction;
import app.functions.UnaryFunction;

import app.geometry.PackedOffset;

import app.gesture.SqlPlaceholders;

import app.graphics.DrawCanvas;
import app.graphics.LayerScope;

import app.helpers.CompositeKeys;

import app.input.PointerChange;

import app.lambdas.ComposableBlock;
import app.lambdas.ComposableBlocks;

import app.layer.DrawLayer;

import app.layout.Arrangements;
import app.dispatch.DispatchLambda;
import app.layout.HorizontalArrangement;
import app.layout.InsetValues;
import app.layout.LayoutCallback;
import app.layout.RowPolicies;
import app.layout.RowPolicy;
import app.layout.RowScopeImpl;

import app.lazy.CachedItem;
import app.lazy.ItemComposables;
import app.lazy.ItemContentFactory;
import app.lazy.ItemProvider;
import app.lazy.ItemScope;
import app.lazy.LazyMeasureScope;

import app.node.Coordinator;
import app.node.DrawBlock;
import app.node.DrawLambdas;
import app.node.KeyHashSetter;
import app.node.NodeConstructor;
import app.node.NodeOwners;
import app.node.SnapshotObserver;
import app.node.TreeNode;
import app.node.UiNodeSetters;

import app.platform.AccessibilityState;
import app.platform.ComposeView;
import app.platform.Providers;

import app.popup.PopupHost;
import app.popup.PopupLambda;
import app.popup.PopupLambdas;
import app.popup.PopupMeasurePolicy;

import app.runtime.ComposerConstants;
import app.runtime.ComposerErrors;
import app.runtime.Composables;
import app.runtime.EmptyMarker;
import app.runtime.GroupReader;
import app.runtime.LocalValueMap;
import app.runtime.SlotComposer;
import app.runtime.StateValue;

import app.scope.ContentScope;
import app.scope.ScopeLayouts;
import app.scope.ScopedContent;

import app.semantics.Semantics;
import app.semantics.SemanticsEntry;

import app.slider.SliderHolder;
import app.slider.SliderState;

import app.task2.Dimens;
import app.task2.ItemRow;
import app.task2.RowStyle;
import app.task2.Spacing;
import app.task2.TextComponents;
import app.task2.TextStyles;
import app.task2.TitledItem;

import app.tracking.MotionTracker;

import app.ui.Alignments;
import app.ui.ModifierRoot;
import app.ui.Modifiers;
import app.ui.UiModifier;
import app.ui.VerticalAlignment;

import app.unit.PackedConstraints;

public final class ComposeLambda extends ArityLambda implements SuspendFunction {
    /**
     * Selects the branch of invoke: values 0 through 16 have their own case, and every other
     * value, including negative ones, runs the pointer-change default.
     */
    public final int kind;
    /**
     * Captured operands whose expected types depend on kind; for example, kind 1 expects a
     * Coordinator and a DrawBlock, and kind 12 expects a SliderHolder and a FloatHolder.
     */
    public final Object first;
    public final Object second;

    /**
     * The superclass always receives arity 2, which matches the two parameters of invoke.
     */
    public ComposeLambda(int size, int kind, Object first, Object second) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Lambda of kind 16: lays out the scope with a remembered content block.
    public ComposeLambda(ContentScope scope, LayoutCallback callback) {
        this(2, 16, scope, callback);
    }

    /**
     * Shorthand that supplies 2 as the size argument.
     */
    public ComposeLambda(int kind, Object first, Object second) {
        this(2, kind, first, second);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // Compared against rememberedValue to detect a slot that has no stored value yet, which is
        // when a remembered lambda must be built.
        EmptyMarker empty = ComposerConstants.EMPTY;
        ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                SlotComposer composer = (SlotComposer) p1;
                int flags = ((Number) p2).intValue();
                // shouldExecute gets bit 0 of flags and whether the low two bits differ from 2;
                // flags = 2 gives false as the second argument, while flags 0, 1 or 3 give true.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    Boolean value = (Boolean) ((HostState) first).active.getValue();
                    boolean active = value;
                    SuspendFunction function = (SuspendFunction) second;
                    // The active Boolean itself is passed as the group key.
                    composer.startReusableGroup(value);
                    // Recorded before branching, so the inactive path can tell whether the state
                    // just flipped.
                    boolean activeChanged = composer.changed(active);
                    if (active) {
                        function.invoke(composer, 0);
                    } else {
                        // Inactive content: deactivate the current group instead of composing it
                        if (composer.groupNodeCount != 0) {
                            ComposerErrors.fail("No nodes can be emitted before calling dactivateToEndGroup");
                        }
                        // While inserting there is no existing group to skip or deactivate, so
                        // nothing is recorded.
                        if (!composer.inserting) {
                            // With the inactive state unchanged, the reader moves past the group
                            // without queuing any operation.
                            if (!activeChanged) {
                                composer.skipReaderToGroupEnd();
                            } else {
                                // Group bounds are captured before skipping, so that invalidations
                                // between start and end are removed and a deactivate operation is
                                // queued for exactly that group.
                                GroupReader reader = composer.reader;
                                int start = reader.currentGroup;
                                int end = reader.currentEnd;
                                ChangeWriter writer = composer.changeWriter;
                                writer.pushPreamble(false);
                                writer.changeList.operations.push(Operations.DEACTIVATE_GROUP);
                                ComposerErrors.removeRange(composer.invalidations, start, end);
                                composer.reader.skipToGroupEnd();
                            }
                        }
                    }
                    // Leaving the group where reuse began ends reuse mode; the parent check keeps
                    // reuse on while the reader is still nested deeper.
                    if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                        composer.reusingGroup = -1;
                        composer.reusing = false;
                    }
                    // Closes the reusable group opened above.
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 1: {
                DrawCanvas node = (DrawCanvas) p1;
                DrawLayer layer = (DrawLayer) p2;
                Coordinator coordinator = (Coordinator) first;
                TreeNode layoutNode = coordinator.layoutNode;
                if (layoutNode.isAttached()) {
                    // Canvas and layer are stored on the coordinator before its reads are
                    // observed, with invalidateDraw passed as the change callback.
                    coordinator.canvas = node;
                    coordinator.layer = layer;
                    SnapshotObserver snapshotObserver = ((ComposeView) NodeOwners.requireOwner(layoutNode)).getSnapshotObserver();
                    LayerScope layerScope = Coordinator.layerScope;
                    snapshotObserver.observeReads(coordinator, DrawLambdas.invalidateDraw, (DrawBlock) second);
                    coordinator.drawSkipped = false;
                } else {
                    // Detached node: nothing is drawn, and drawSkipped records that this pass was
                    // skipped.
                    coordinator.drawSkipped = true;
                }
                return unit;
            }

            case 2: {
                SlotComposer composer = (SlotComposer) p1;
                int flags = ((Number) p2).intValue();
                PopupHost popup = (PopupHost) first;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    UiModifier base = Semantics.semantics(modifierRoot, PopupLambdas.semantics);
                    // The remembered positioning lambda is rebuilt only when the popup instance
                    // changes or the slot is empty, so other recompositions keep the same
                    // function.
                    boolean changed = composer.changedInstance(popup);
                    Object next = composer.rememberedValue();
                    if (changed || next == empty) {
                        next = new PopupLambda(popup, 1);
                        composer.updateRememberedValue(next);
                    }
                    // Hidden until the popup position can be calculated
                    UiModifier modifier = s3_2.d(androidx.compose.ui.layout.a_2.e(base, (UnaryFunction) next),
                            popup.getCanCalculatePosition() ? 1.0F : 0.0F);
                    // Content is read from the state at composition time, so a new value in the
                    // state changes what is composed here.
                    SuspendFunction content = (SuspendFunction) ((StateValue) second).getValue();
                    PopupMeasurePolicy measurePolicy = PopupMeasurePolicy.INSTANCE;
                    int keyHash = composer.compoundKeyHash;
                    LocalValueMap localMap = composer.currentCompositionLocalMap();
                    UiModifier materialized = Modifiers.materialize(modifier, composer);
                    NodeConstructor constructor = UiNodeSetters.constructor;
                    // Node emission runs in this order: create the node when inserting or reuse it
                    // otherwise, update measure policy, locals, key hash and modifier, compose
                    // children, then close.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composables.update(UiNodeSetters.setMeasurePolicy, measurePolicy, composer);
                    Composables.update(UiNodeSetters.setLocalMap, localMap, composer);
                    KeyHashSetter setKeyHash = UiNodeSetters.setKeyHash;
                    // The key hash is reapplied only when inserting or when the remembered value
                    // differs from it, which avoids rewriting it on every recomposition.
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                        CompositeKeys.applyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Composables.update(UiNodeSetters.setModifier, materialized, composer);
                    content.invoke(composer, 0);
                    // end(true) closes the node group opened by startReusableNode.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 3: {
                SlotComposer composer = (SlotComposer) p1;
                int flags = ((Number) p2).intValue();
                ItemContentFactory factory = (ItemContentFactory) first;
                CachedItem item = (CachedItem) second;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // A fresh provider is created on each run, so the cached index is checked
                    // against current data.
                    ItemProvider provider = (ItemProvider) factory.itemProvider.create();
                    int tag = item.index;
                    Object key = item.key;
                    // Look the key up again when the cached index no longer matches it
                    if (tag >= provider.getItemCount() || !provider.getKey(tag).equals(key)) {
                        // getIndex returns -1 for a key that is gone, and the cached index changes
                        // only on a hit; for example, an item cached at 5 with key k in a list now
                        // 3 long fails 5 >= 3, and if k is found at 1, item.index becomes 1.
                        tag = provider.getIndex(key);
                        if (tag != -1) {
                            item.index = tag;
                        }
                    }
                    // Separate replace groups for found and missing keys keep the two shapes
                    // apart; a missing key composes an empty group.
                    if (tag != -1) {
                        composer.startReplaceGroup(-660404355);
                        ItemComposables.skippableItem(provider, factory.stateHolder, tag, item.key, composer, 0);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-660169871);
                        composer.end(false);
                    }
                    // The disposable effect is keyed by the item key, and its callback is
                    // remembered per item instance.
                    boolean changed = composer.changedInstance(item);
                    Object next = composer.rememberedValue();
                    if (changed || next == empty) {
                        next = new CallbackLambda(item, 10);
                        composer.updateRememberedValue(next);
                    }
                    Composables.disposableEffect(key, (UnaryFunction) next, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 4: {
                ListProvider scope = (ListProvider) p1;
                // Constraints arrive boxed, are unpacked to their long value, then boxed again for
                // the measure function.
                long constraints = ((PackedConstraints) p2).value;
                // Wraps the item factory and the list scope into one LazyMeasureScope, which the
                // captured measure function receives.
                LazyMeasureScope measureScope = new LazyMeasureScope((ItemContentFactory) first, scope);
                return (MeasureOutcome) ((SuspendFunction) second).invoke(measureScope, new PackedConstraints(constraints));
            }

            case 5: {
                SlotComposer composer = (SlotComposer) p1;
                int flags = ((Number) p2).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ((ComposableBlock) first).invoke((ItemScope) second, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 6: {
                SlotComposer composer = (SlotComposer) p1;
                ((Number) p2).intValue();
                // The incoming flags are read but not forwarded; changedFlags(1) is passed to
                // provideLocals instead.
                Providers.provideLocals((ComposeView) first, (SuspendFunction) second, composer, Composables.changedFlags(1));
                return unit;
            }

            case 7: {
                int i = ((Number) p1).intValue();
                SemanticsEntry entry = (SemanticsEntry) p2;
                CaptureManager manager = (CaptureManager) second;
                // Entries whose id is already in the accessibility ids are ignored; each other
                // entry is forwarded and also offers unit on updates to signal the change.
                if (!((AccessibilityState) first).ids.contains(entry.id)) {
                    manager.onNodeChanged(i, entry);
                    manager.updates.offer(unit);
                }
                return unit;
            }

            case 8: {
                SlotComposer composer = (SlotComposer) p1;
                int flags = ((Number) p2).intValue();
                // Same skip rule as shouldExecute, written inline: this runs unless the low two
                // bits are 2 and the composer is skipping, so flags 2 while skipping skips, and
                // flags 3 always runs.
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    // The padding from first is applied on top of a minimum size from Dimens.
                    UiModifier padded = androidx.compose.foundation.layout.b_2.g(
                            androidx.compose.foundation.layout.c_2.a(modifierRoot, Dimens.minWidth, Dimens.minHeight),
                            (InsetValues) first);
                    HorizontalArrangement arrangement = Arrangements.horizontal;
                    VerticalAlignment alignment = Alignments.centerVertically;
                    ComposableBlock content = (ComposableBlock) second;
                    // Row measure policy places children with the horizontal arrangement and
                    // centers them vertically.
                    RowPolicy rowPolicy = RowPolicies.rowPolicy(arrangement, alignment, composer, 54);
                    int keyHash = composer.compoundKeyHash;
                    LocalValueMap localMap = composer.currentCompositionLocalMap();
                    UiModifier materialized = Modifiers.materialize(padded, composer);
                    NodeConstructor constructor = UiNodeSetters.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composables.update(UiNodeSetters.setMeasurePolicy, rowPolicy, composer);
                    Composables.update(UiNodeSetters.setLocalMap, localMap, composer);
                    KeyHashSetter setKeyHash = UiNodeSetters.setKeyHash;
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                        CompositeKeys.applyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Composables.update(UiNodeSetters.setModifier, materialized, composer);
                    // Children receive RowScopeImpl as their scope, so row-specific modifiers are
                    // available to them.
                    content.invoke(RowScopeImpl.INSTANCE, composer, 6);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 9: {
                SlotComposer composer = (SlotComposer) p1;
                int flags = ((Number) p2).intValue();
                String str = (String) second;
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    String text = (String) first;
                    // Bitwise | instead of || makes both changedValue calls run, so each string's
                    // slot is checked and stored every time.
                    boolean changed = composer.changedValue(text) | composer.changedValue(str);
                    Object next = composer.rememberedValue();
                    if (changed || next == empty) {
                        // The semantics lambda captures both strings and is rebuilt whenever
                        // either changes.
                        next = new DispatchLambda(24, text, str);
                        composer.updateRememberedValue(next);
                    }
                    TextComponents.text(text, Semantics.semantics(modifierRoot, (UnaryFunction) next), 0L, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 10: {
                SlotComposer composer = (SlotComposer) p1;
                int flags = ((Number) p2).intValue();
                TitledItem titledItem = (TitledItem) first;
                // Inverted form of the skip rule: this skips only when the low two bits are 2 and
                // the composer is skipping.
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ItemRow row = ItemRow.INSTANCE;
                    String title = titledItem.title();
                    String type = titledItem.type();
                    RowStyle rowStyle = (RowStyle) second;
                    // Renders the item's title and type with the captured row style, padded by
                    // Spacing.content.
                    row.render(title, type, rowStyle,
                            androidx.compose.foundation.layout.b_2.g(modifierRoot, Spacing.content), composer, 27648);
                }
                return unit;
            }

            case 11: {
                SlotComposer composer = (SlotComposer) p1;
                int flags = ((Number) p2).intValue();
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    // Provides the body text style from the captured styles around the content
                    // block.
                    TextComponents.provideStyle(((TextStyles) first).body, (ComposableBlock) second, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 12: {
                // New range start and end arrive as Numbers.
                float f2 = ((Number) p1).floatValue();
                float f3 = ((Number) p2).floatValue();
                SliderState state = ((SliderHolder) first).state;
                state.rangeStart.setFloatValue(f2);
                state.rangeEnd.setFloatValue(f3);
                ((FloatHolder) second).value = f2;
                return unit;
            }

            case 13: {
                SlotComposer composer = (SlotComposer) p1;
                ((Number) p2).intValue();
                // Forwards the modifier and callback to CursorUtil.show with fixed changed flags
                // instead of the incoming ones.
                CursorUtil.show((UiModifier) first, (UnaryFunction) second, composer, Composables.changedFlags(1));
                return unit;
            }

            case 14: {
                SlotComposer composer = (SlotComposer) p1;
                ((Number) p2).intValue();
                ((ScopedContent) first).render((ContentScope) second, composer, Composables.changedFlags(1));
                return unit;
            }

            case 15: {
                SlotComposer composer = (SlotComposer) p1;
                ((Number) p2).intValue();
                // Lays out the scope around the content block, passing changedFlags(385) instead
                // of the incoming flags.
                ScopeLayouts.layout((ContentScope) first, (ComposableBlock) second, composer, Composables.changedFlags(385));
                return unit;
            }

            case 16: {
                SlotComposer composer = (SlotComposer) p1;
                int flags = ((Number) p2).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ContentScope scope = (ContentScope) first;
                    // The ChainLambda wrapping the callback and scope is remembered under a fixed
                    // key through ComposableBlocks.remember before being laid out.
                    ScopeLayouts.layout(scope, ComposableBlocks.remember(1156688164,
                            new ChainLambda(4, (LayoutCallback) second, scope), composer), composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            default: {
                PointerChange change = (PointerChange) p1;
                long offset = ((PackedOffset) p2).packed;
                // The change is recorded in the motion tracker before any drag event is queued.
                SqlPlaceholders.addChange((MotionTracker) first, change);
                EventChannel channel = ((DragNode) second).events;
                // Without an events channel on the drag node, the drag event is dropped.
                if (channel != null) {
                    channel.offer(new DragEvent(offset));
                }
                return unit;
            }
        }
    }

}
