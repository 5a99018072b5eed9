/*
 * Runs one of six behaviors chosen by caseId. The constructor fixes caseId and stores three
 * captured objects in first, middle and last. invoke then switches on caseId. Cases 0 to 3 forward
 * the captured objects and the composer to another composable function. Cases 4 and 5 emit layout
 * nodes directly through the composer. Any other caseId treats both arguments as floats and
 * dispatches a scroll delta. Each branch returns Unit.INSTANCE.
 */
package app.dispatch2;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.check.Preconditions;
import app.collect.FloatBox;
import app.collect.Intrinsics;
import app.collect.Lambda;

import app.content.ContentItem;
import app.content.ContentKt;
import app.content.ContentOptions;
import app.content.FunctionReference;

import app.core.Unit;

import app.functions.SuspendFunction;

import app.lambda.ComposableLambdas;
import app.lambda.Content;

import app.layout.Arrangement;
import app.layout.ColumnKt;
import app.layout.DrawLambda;
import app.layout.LayoutPadding;
import app.layout.MeasurePolicyHolder;
import app.layout.RowKt;
import app.layout.RowMeasurePolicy;

import app.material.ColorsKt;
import app.material.Dimensions;
import app.dispatch.DispatchLambda;
import app.material.MenuDefaults;
import app.material.ShapesKt;

import app.node.ColumnContent;
import app.node.NodeConstructor;
import app.node.NodeFactory;
import app.node.NodeSetter;
import app.node.NodeSetters;

import app.runtime.Composer;
import app.runtime.CompositionLocalMap;
import app.runtime.MutableState;
import app.runtime.Updater;

import app.screen.LayoutKt;

import app.scroll.ScrollDelta;
import app.scroll.ScrollState;

import app.sheet.SheetMenuKt;

import app.state.ViewState;

import app.ui.Alignment;
import app.ui.ComposedModifier;
import app.ui.EmptyModifier;
import app.ui.HorizontalAlignment;
import app.ui.Modifier;
import app.ui.VerticalAlignment;

import app.util.SqlBuilder;

import app.values.Constants;

public final class LayoutLambda extends Lambda implements SuspendFunction {
  /**
   * Selects the branch in invoke. The three-Content constructor fixes it to 4 and the Modifier
   * constructor to 3; the other two constructors take it as a parameter.
   */
  public final int caseId;
  /**
   * first, middle and last hold captured values whose types depend on caseId, and invoke casts
   * them to match. In case 4, first is the row content, middle the menu content and last the menu
   * action.
   */
  public final Object first;
  public final Object last;
  public final Object middle;

  public LayoutLambda(Content rowContent, SuspendFunction menuAction, Content menuContent) {
    super(2);
    this.caseId = 4;
    this.first = rowContent;
    this.last = menuAction;
    this.middle = menuContent;
  }

  public LayoutLambda(Object first, Object middle, Object last, int caseId) {
    super(2);
    this.caseId = caseId;
    this.first = first;
    this.middle = middle;
    this.last = last;
  }

  /**
   * The modifier goes to middle and the view state to first, the order that case 3 casts them in.
   * The int parameter is not stored.
   */
  public LayoutLambda(Modifier modifier, ViewState viewState, Content content, int ignored) {
    super(2);
    this.caseId = 3;
    this.middle = modifier;
    this.first = viewState;
    this.last = content;
  }

  /**
   * Works like the four-argument form but types last as a SuspendFunction. The fourth parameter is
   * not stored.
   */
  public LayoutLambda(Object first, Object middle, SuspendFunction last, int ignored, int caseId) {
    super(2);
    this.caseId = caseId;
    this.first = first;
    this.middle = middle;
    this.last = last;
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    Object first;
    Object last;
    Object middle;
    int intValue;
    Composer composer;
    int caseId;
    Unit unit;
    RowMeasurePolicy rowMeasurePolicy;
    Modifier container;
    MeasurePolicy columnMeasurePolicy2;
    CompositionLocalMap currentCompositionLocalMap;
    Modifier materialize2;
    // Every branch casts obj2 to Number. In the composable cases it is the changed-flags int; in
    // the default case it is the second float.
    intValue = ((Number) obj2).intValue();
    caseId = this.caseId;
    EmptyModifier modifier = EmptyModifier.INSTANCE;
    unit = Unit.INSTANCE;
    middle = this.middle;
    last = this.last;
    first = this.first;
    switch (caseId) {
      case 0:
        composer = (Composer) obj;
        SubcomposeKt.layout((LayoutState) first, (Modifier) middle, (SuspendFunction) last, composer, Updater.updateChangedFlags(9));
        break;
      case 1:
        composer = (Composer) obj;
        // The low bit and whether the low two bits differ from 2 decide whether to compose. When
        // shouldExecute refuses, skipToGroupEnd keeps the output from the previous composition.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
          ContentKt.showItem((ContentItem) first, (ContentOptions) middle, (SuspendFunction) last, composer, 0);
        } else {
          composer.skipToGroupEnd();
        }
        break;
      case 2:
        composer = (Composer) obj;
        ContentKt.showColumn((ColumnContent) first, (ContentOptions) middle, (SuspendFunction) last, composer, Updater.updateChangedFlags(1));
        break;
      case 3:
        composer = (Composer) obj;
        LayoutKt.render((Modifier) middle, (ViewState) first, (Content) last, composer, Updater.updateChangedFlags(385));
        break;
      case 4:
        composer = (Composer) obj;
        // The row is reused only when the low two bits equal 2 and the composer is skipping.
        // Otherwise the whole row is emitted again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          Content rowContent = (Content) first;
          SuspendFunction menuAction = (SuspendFunction) last;
          Content menuContent = (Content) middle;
          // The outer row's measure policy, key, locals and materialized modifier are set on the
          // node opened below. Every startNode here must be closed by a matching endNode(true) in
          // reverse order, or the node tree goes out of step.
          rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.top, Alignment.centerVertically, composer, 6);
          int key1 = composer.key1;
          CompositionLocalMap compositionLocalMap2 = composer.getCurrentCompositionLocalMap();
          Modifier modifier2 = ComposedModifier.materialize(modifier, composer);
          NodeFactory.INSTANCE.getClass();
          NodeConstructor nodeConstructor = NodeSetters.create;
          composer.startNode();
          // A node is created only while inserting. On recomposition the node already at this
          // position is reused.
          if (composer.inserting) {
            composer.createNode(nodeConstructor);
          } else {
            composer.useNode();
          }
          NodeSetter nodeSetter = NodeSetters.setMeasurePolicy;
          Updater.set(nodeSetter, rowMeasurePolicy, composer);
          NodeSetter nodeSetter2 = NodeSetters.setLocals;
          Updater.set(nodeSetter2, compositionLocalMap2, composer);
          NodeSetter nodeSetter3 = NodeSetters.setKey;
          // The key setter runs only on insertion or when the next slot holds a different key. An
          // unchanged key causes no node update.
          if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), key1)) {
            SqlBuilder.updateNode(key1, composer, key1, nodeSetter3);
          }
          NodeSetter nodeSetter4 = NodeSetters.setModifier;
          Updater.set(nodeSetter4, modifier2, composer);
          MeasurePolicyHolder measurePolicyHolder = MeasurePolicyHolder.INSTANCE;
          measurePolicyHolder.getClass();
          if (1.0f <= 0.0d) {
            Preconditions.require("invalid weight; must be greater than zero");
          }
          // The first child column gets weight 1 without forced fill. A weighted child in a row is
          // measured after its unweighted siblings, so this column takes whatever width the menu
          // column leaves.
          LayoutWeightElement layoutWeightElement2 = new LayoutWeightElement(1.0f, false);
          VerticalAlignment centerHorizontally = Alignment.centerHorizontally;
          MeasurePolicy columnMeasurePolicy3 = ColumnKt.columnMeasurePolicy(centerHorizontally, false);
          // The same open, set and configure sequence as the row is repeated for the weighted
          // column, with its own key and materialized weight modifier.
          int key12 = composer.key1;
          CompositionLocalMap compositionLocalMap3 = composer.getCurrentCompositionLocalMap();
          Modifier modifier3 = ComposedModifier.materialize(layoutWeightElement2, composer);
          composer.startNode();
          if (composer.inserting) {
            composer.createNode(nodeConstructor);
          } else {
            composer.useNode();
          }
          Updater.set(nodeSetter, columnMeasurePolicy3, composer);
          Updater.set(nodeSetter2, compositionLocalMap3, composer);
          if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), key12)) {
            SqlBuilder.updateNode(key12, composer, key12, nodeSetter3);
          }
          Updater.set(nodeSetter4, modifier3, composer);
          // The row content is emitted inside the weighted column. measurePolicyHolder is passed
          // as its first argument and 6 as its flags.
          rowContent.invoke(measurePolicyHolder, composer, 6);
          // Closes the weighted column only, so the menu column opened next becomes its sibling
          // inside the row.
          composer.endNode(true);
          HorizontalAlignment end = Alignment.centerEnd;
          // The menu column is aligned to centerEnd within the row and built with
          // MenuDefaults.size.
          Modifier fill = androidx.compose.foundation.layout.b_2.g(new HorizontalAlignElement(end), MenuDefaults.size);
          MeasurePolicy columnMeasurePolicy4 = ColumnKt.columnMeasurePolicy(centerHorizontally, false);
          int key13 = composer.key1;
          CompositionLocalMap compositionLocalMap4 = composer.getCurrentCompositionLocalMap();
          Modifier modifier4 = ComposedModifier.materialize(fill, composer);
          composer.startNode();
          if (composer.inserting) {
            composer.createNode(nodeConstructor);
          } else {
            composer.useNode();
          }
          Updater.set(nodeSetter, columnMeasurePolicy4, composer);
          Updater.set(nodeSetter2, compositionLocalMap4, composer);
          if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), key13)) {
            SqlBuilder.updateNode(key13, composer, key13, nodeSetter3);
          }
          Updater.set(nodeSetter4, modifier4, composer);
          int defaultValue = Constants.DEFAULT;
          // SheetMenu gets a color, a small shape and a content lambda. ComposableLambdas.remember
          // wraps that lambda under a fixed key, and it carries menuAction and menuContent into a
          // DispatchLambda.
          SheetMenuKt.SheetMenu(ColorsKt.color(26, composer), ShapesKt.small(10, composer), ComposableLambdas.remember(642347978, new DispatchLambda(menuAction, menuContent, 1), composer), composer, 384);
          // The first endNode closes the menu column and the second closes the outer row, the
          // reverse of the order they were opened.
          composer.endNode(true);
          composer.endNode(true);
        }
        break;
      case 5:
        composer = (Composer) obj;
        if ((intValue & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // Emits one column tagged "Container". Its draw lambda receives a function reference to
          // the captured MutableState's value getter together with the padding, not a value read
          // at this point.
          container = androidx.compose.ui.layout.a_2.c(modifier, "Container");
          FunctionReference functionReference = new FunctionReference(0, 2, MutableState.class, (MutableState) first, "value", "getValue()Ljava/lang/Object;");
          LayoutPadding padding = (LayoutPadding) middle;
          float spacing = Dimensions.spacing;
          Modifier drawWithContent = androidx.compose.ui.draw.a_2.c(container, new DrawLambda(25, functionReference, padding));
          Content content = (Content) last;
          // Unlike the columns in case 4, this column measure policy is created with its boolean
          // set to true.
          columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(Alignment.centerHorizontally, true);
          int key14 = composer.key1;
          currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
          materialize2 = ComposedModifier.materialize(drawWithContent, composer);
          NodeFactory.INSTANCE.getClass();
          NodeConstructor nodeConstructor2 = NodeSetters.create;
          composer.startNode();
          if (composer.inserting) {
            composer.createNode(nodeConstructor2);
          } else {
            composer.useNode();
          }
          Updater.set(NodeSetters.setMeasurePolicy, columnMeasurePolicy2, composer);
          Updater.set(NodeSetters.setLocals, currentCompositionLocalMap, composer);
          if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), key14)) {
            SqlBuilder.updateNode(key14, composer, key14, NodeSetters.setKey);
          }
          Updater.set(NodeSetters.setModifier, materialize2, composer);
          // The captured content emits its children before the column node is closed.
          content.invoke(composer, 0);
          composer.endNode(true);
        }
        break;
      default:
        // Scrolls by the change since the last value and adds what was actually consumed.
        float floatValue = ((Number) obj).floatValue();
        ((Number) obj2).floatValue();
        FloatBox total = (FloatBox) first;
        // delta is the change since the last recorded total. For example, with total.value at 10
        // and a new value of 25, delta is 15. If the scroll consumes only 12, total.value becomes
        // 22, and the next call includes the 3 left over.
        float delta = floatValue - total.value;
        ScrollDelta scrollDelta = (ScrollDelta) middle;
        ScrollState scrollState = (ScrollState) last;
        // reverseIfNeeded is applied before the delta becomes an offset and again to the consumed
        // amount. This keeps total.value in the same direction as the incoming value.
        long offset = scrollDelta.toOffset(scrollDelta.reverseIfNeeded(delta));
        ScrollDelta logic = scrollState.delta;
        // Only the amount the scroll logic reports back is added, not the requested delta.
        float consumed = scrollDelta.reverseIfNeeded(scrollDelta.toFloat(ScrollDelta.dispatch(logic, logic.scope, offset, 1)));
        total.value += consumed;
        break;
    }
    return unit;
  }
}
