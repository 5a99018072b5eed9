/*
 * Two lazy-list item bodies, chosen by arity: instance 0 renders ViewBinder's content, and
 * instance 1 renders a full-width, centered box holding the localized no-results text. Each body
 * first checks its changed flags and skips when the composer may reuse its previous output.
 */
package accountlist;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;

import app.collect.Intrinsics;
import app.compose.Composer;
import app.compose.CompositionLocalMap;
import app.compose.Updater;
import app.core.Unit;
import app.functions.SuspendFunction3;
import app.helpers.SqlBuilder;
import app.layout.BoxKt;
import app.measure.MeasurePolicy;
import app.modifier.Alignment;
import app.modifier.ComposedModifierKt;
import app.modifier.Modifier;
import app.node.ComposeFactory;
import app.node.ComposeFunction;
import app.node.ComposeUiNode;
import app.node.ComposeUiNodeCompanion;
import app.resources.SqlExecutor;
import app.text.LocalTextTheme;
import app.text.TextKt;
import app.text.TextTheme;
import app.task.ViewBinder;

import net.rendadex.mobile.R;

public final class SearchEmptyStateLambda implements SuspendFunction3 {
    public static final SearchEmptyStateLambda noResultsInstance = new SearchEmptyStateLambda(0);
    public static final SearchEmptyStateLambda noResultsNoPaddingInstance = new SearchEmptyStateLambda(1);

    public final int arity;

    public SearchEmptyStateLambda(int arity) {
        this.arity = arity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (arity) {
            case 0: {
                LazyItemScope item = (LazyItemScope) obj;
                Composer composerImpl = (Composer) obj2;
                int n = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // When the flags masked by 17 equal 16 and the composer is skipping, nothing is
                // redrawn.
                if ((n & 17) == 16 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Otherwise drawing is handed to ViewBinder.bind with flags 6.
                    ViewBinder.bind(0, composerImpl, 6);
                }
                return Unit.INSTANCE;
            }
            default:
                LazyItemScope item2 = (LazyItemScope) obj;
                Composer composerImpl2 = (Composer) obj2;
                int n2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item2, "$this$item");
                // If the caller has not yet stated whether the item scope changed (bits under 6
                // clear), 4 or 2 is added from composer.changed. The body is skipped only when
                // that value masked by 19 equals 18 and the composer is skipping.
                if ((((n2 & 6) == 0 ? n2 | (composerImpl2.changed(item2) ? 4 : 2) : n2) & 19) == 18 && composerImpl2.getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Takes the lazy scope's item modifier and stretches it to full width.
                Modifier modifier = SizeKt.fillMaxWidth(LazyItemScope.itemModifier(item2), 1.0f);
                // Centers the text inside the box.
                MeasurePolicy rememberBox = BoxKt.rememberBox(Alignment.Center, false);
                int compoundKeyHash = composerImpl2.compoundKeyHash;
                CompositionLocalMap localMap = composerImpl2.getCurrentCompositionLocalScope();
                Modifier composedModifier = ComposedModifierKt.materializeModifier(modifier, composerImpl2);
                ComposeUiNode.Companion.getClass();
                ComposeFactory constructor = ComposeUiNodeCompanion.Constructor;
                composerImpl2.startReusableNode();
                // A node is created on first composition and reused afterwards.
                if (composerImpl2.inserting) {
                    composerImpl2.createNode(constructor);
                } else {
                    composerImpl2.useNode();
                }
                Updater.set(ComposeUiNodeCompanion.SetMeasurePolicy, rememberBox, composerImpl2);
                Updater.set(ComposeUiNodeCompanion.SetResolvedCompositionLocals, localMap, composerImpl2);
                ComposeFunction setCompoundHash = ComposeUiNodeCompanion.SetCompoundHash;
                // The compound hash is written only on insert or when the remembered value
                // differs, so unchanged recompositions skip the write.
                if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), compoundKeyHash)) {
                    SqlBuilder.setCompoundHash(compoundKeyHash, composerImpl2, compoundKeyHash, setCompoundHash);
                }
                Updater.set(ComposeUiNodeCompanion.SetModifier, composedModifier, composerImpl2);
                // The message comes from the account_list_search_no_results string resource and is
                // colored with the current LocalTextTheme color.
                TextKt.Text(SqlExecutor.stringResource(R.string.account_list_search_no_results, composerImpl2), null, ((TextTheme) composerImpl2.consume(LocalTextTheme.local)).color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 131066);
                // Closes the node opened by startReusableNode; leaving it open would unbalance the
                // composer's groups.
                composerImpl2.end(true);
                return Unit.INSTANCE;
        }
    }
}
