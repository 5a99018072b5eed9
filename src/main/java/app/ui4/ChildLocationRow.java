/*
 * Draws one row of the account list for an expandable account, following the composer's
 * restart-group protocol. ExpandableRow first works out which inputs changed and skips all work
 * when none did and skipping is allowed. Otherwise it builds a full-width, indented, clickable row
 * node holding a weighted name text, a spacer and, for expandable accounts only, an icon with a
 * content description. The icon and the description both come from the expansion state: they are
 * read by ordinal when filtered is true, and as expanded or not otherwise. At the end a
 * ChildRowContent holding the same arguments becomes the restart block of the group.
 */
package app.ui4;

import layout.Arrangement;
import layout.RowMeasurePolicy;
import layout.RowMeasureResult;
import layout.Spacers;

import functions.Function1;
import functions.ItemsSource;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.e6_2;

import app.connect.ArmState;
import app.connect.ReachabilityStatus;

import app.runtime.ArmDisarmViewModel;
import app.runtime.DisarmViewModel;
import app.runtime.NoneViewModel;

import app.factories.DeferredAction;

import accountlist.Account2;
import accountlist.ExpandableAccount;
import accountlist.ExpansionState;

import app.task2.BinderBase;
import app.task2.IconWithText;
import app.task2.LocalThemeKey;
import app.task2.LocalTypographyKey;
import app.task2.TextCell;
import app.task2.TypographyHolder;

import checking.Precondition;

import fonts.FontStyle;

import graphics.ColorDefaults;

import ui.Alignment;
import ui.AlignmentVertical;
import ui.EmptyModifier;
import ui.Modifier;
import ui.ModifierFactory;

import icons.ExpandIcons;

import collections.ListBuilder;

import net.rendadex.mobile.R;

import nodes.NodeConstructor;
import nodes.NodeSetter;
import nodes.NodeSetters;
import nodes.UiNode;

import text.TextStyle;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerKt;
import runtime.LocalMap;
import runtime.RestartScope;

import resources.SqlExecutor;
import helpers.SqlBuilder;

import vectors.VectorIcon;

import app.collect.Intrinsics;

/**
 * Row of an expandable account: its name and, when the account is expandable,
 * an icon whose description follows the expansion state. The row is clickable
 * only when the account is expandable.
 */
public abstract class ChildLocationRow {

    // Builds the sample child locations; the resulting list is not kept.
    static {
        // Each entry pairs a view model with an id, a display name, an arm state and the
        // all-devices-reachable status; the second name is deliberately long.
        ListBuilder.listOf(new Account2[]{new Account2(new ArmDisarmViewModel(17), "child-1", "Child Location A", ArmState.ARMED, ReachabilityStatus.AllDevicesReachable, 0, 96), new Account2(new DisarmViewModel(18), "child-2", "Child Location B (With a very long name to test text overflow)", ArmState.DISARMED, ReachabilityStatus.AllDevicesReachable, 0, 96), new Account2(new NoneViewModel(18), "child-3", "Child Location C", ArmState.NONE, ReachabilityStatus.AllDevicesReachable, 0, 96)});
    }

    /**
     * The int i is the caller's changed mask with two bits per parameter: modifier uses values
     * 2/4, the account 16/32, the callback 128/256 and filtered 1024/2048, while bit 0 sits
     * outside these pairs.
     */
    public static final void ExpandableRow(int i, Function1 function1, Modifier modifier, ExpandableAccount expandableAccount, Composer composer, boolean filtered) {
        ExpansionState expansionState = expandableAccount.expansionState;
        boolean isExpandable = expandableAccount.isExpandable;
        Intrinsics.checkNotNullParameter(function1, "onToggle");
        composer.startRestartGroup(2139851946);
        int dirty;
        // When the caller left a parameter's pair at zero, the composer is asked directly: the
        // higher bit (4, 32, 256, 2048) records a change and the lower bit (2, 16, 128, 1024)
        // records the same value.
        if ((i & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changedInstance(expandableAccount) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changedInstance(function1) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer.changedBoolean(filtered) ? 2048 : 1024;
        }
        // 0x493 is 1 + 2 + 16 + 128 + 1024 = 1171, so the result equals 1170 only when every
        // parameter's "same" bit is set and bit 0 is clear; only then, if the composer allows
        // skipping, is the whole body skipped.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startGroup(1862340869);
            // Only expandable rows take the text color from the theme; other rows get the
            // unspecified color.
            long textColor = isExpandable ? ((BinderBase) composer.consume(LocalThemeKey.local)).textColor : ColorDefaults.unspecified;
            composer.endGroup(false);
            // Non-expandable rows get a style built with FontStyle(1), while expandable rows use
            // TextStyle.DEFAULT; either is later merged over the typography body style.
            TextStyle textStyle = !isExpandable ? new TextStyle(0L, 0L, null, new FontStyle(1), 0L, 0, 0L, 16777207) : TextStyle.DEFAULT;
            VectorIcon icon;
            // With filtered set, ordinals 0 and 1 give b4_2.u(), ordinal 2 gives the collapse icon
            // and any other ordinal throws an e6_2; without filtered, only EXPANDED gets the
            // collapse icon.
            if (filtered) {
                int ordinal = expansionState.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new e6_2(0);
                        }
                        icon = ExpandIcons.collapseIcon();
                    } else {
                        icon = b4_2.u();
                    }
                } else {
                    icon = b4_2.u();
                }
            } else {
                icon = expansionState == ExpansionState.EXPANDED ? ExpandIcons.collapseIcon() : b4_2.u();
            }
            Modifier fullWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f);
            Intrinsics.checkNotNullParameter(fullWidth, "<this>");
            // ComposedIndent variant 0 adds an indent of depth × 16 and the theme background, so
            // deeper accounts sit further in.
            Modifier indented = ModifierFactory.composed(fullWidth, new ComposedIndent(expandableAccount, 0));
            composer.startGroup(1862368909);
            // The click action is rebuilt only when the callback's pair reads "changed" (dirty &
            // 0x380 == 256), the account instance changed, or the slot is still empty on the first
            // composition; otherwise the remembered instance is reused.
            boolean invalid = (dirty & 0x380) == 256 | composer.changedInstance(expandableAccount);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerEmpty.INSTANCE) {
                remembered = new DeferredAction(2, function1, expandableAccount);
                composer.updateRememberedValue(remembered);
            }
            ItemsSource onClick = (ItemsSource) remembered;
            composer.endGroup(false);
            Modifier clickable = androidx.compose.foundation.a_2.d(indented, isExpandable, null, onClick, 6);
            AlignmentVertical alignment = Alignment.centerVertically;
            // Children are laid out from the start and centred vertically.
            RowMeasureResult rowResult = RowMeasurePolicy.rowMeasurePolicy(Arrangement.Start, alignment, composer, 48);
            int keyHash = composer.compoundKeyHash;
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ModifierFactory.materialize(clickable, composer);
            UiNode.companion.getClass();
            NodeConstructor nodeFactory = NodeSetters.constructor;
            // The row node is created while inserting and reused on recomposition; its measure
            // policy, local map, key hash and modifier are then written in that order.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerKt.updateNode(NodeSetters.setMeasurePolicy, rowResult, composer);
            ComposerKt.updateNode(NodeSetters.setLocalMap, localMap, composer);
            NodeSetter keyHashSetter = NodeSetters.setCompositeKeyHash;
            // The composite key hash is written only when inserting or when it differs from the
            // remembered value.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                SqlBuilder.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            ComposerKt.updateNode(NodeSetters.setModifier, materialized, composer);
            String str = expandableAccount.itemName;
            TextStyle mergedStyle = ((TypographyHolder) composer.consume(LocalTypographyKey.local)).bodyStyle.merge(textStyle);
            // The literal weight 1.0 is above zero, so this check cannot fail here.
            if (!(1.0f > 0.0)) {
                Precondition.fail("invalid weight; must be greater than zero");
            }
            // Weight 1.0 with fill true lets the name take all width left over after the spacer
            // and icon.
            TextCell.render(str, new LayoutWeightElement(1.0f, true), textColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, mergedStyle, composer, 0,
                    3120, 55288);
            // A spacer of 8 separates the name from the icon.
            Spacers.spacer(androidx.compose.foundation.layout.c_2.n(EmptyModifier.INSTANCE, 8), composer);
            composer.startGroup(-2145200040);
            if (isExpandable) {
                String description;
                // For filtered rows, ordinal 0 loads "show matching children", 1 loads "show all
                // children", 2 loads "hide children", and any other ordinal closes its group
                // before throwing; each branch has its own group key so the composer can tell them
                // apart.
                if (filtered) {
                    composer.startGroup(-2076551771);
                    int ordinal = expansionState.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                composer.startGroup(-2145195523);
                                composer.endGroup(false);
                                throw new e6_2(0);
                            }
                            composer.startGroup(-2145185966);
                            description = SqlExecutor.loadString(R.string.account_list_item_hide_children, composer);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-2145189546);
                            description = SqlExecutor.loadString(R.string.account_list_item_show_all_children, composer);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.startGroup(-2145193253);
                        description = SqlExecutor.loadString(R.string.account_list_item_show_matching_children, composer);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                } else {
                    // Unfiltered rows load the collapse text when EXPANDED and the expand text
                    // otherwise; the first endGroup after loading closes the branch group opened
                    // in either case and the second closes this outer group.
                    composer.startGroup(-2145182423);
                    int resId;
                    if (expansionState == ExpansionState.EXPANDED) {
                        composer.startGroup(-2145181811);
                        resId = R.string.account_list_item_collapse;
                    } else {
                        composer.startGroup(-2145179943);
                        resId = R.string.account_list_item_expand;
                    }
                    description = SqlExecutor.loadString(resId, composer);
                    composer.endGroup(false);
                    composer.endGroup(false);
                }
                long iconTint = ((BinderBase) composer.consume(LocalThemeKey.local)).iconTint;
                // A partial expansion tilts the icon by 45 degrees.
                IconWithText.icon(icon, description, b4_2.z(filtered && expansionState == ExpansionState.PARTIAL ? 45.0f : 0.0f), iconTint, composer, 0, 0);
            }
            // Closes the icon group, then the row node; the true flag pairs with the earlier
            // startNode.
            composer.endGroup(false);
            composer.endGroup(true);
        }
        // When a restart scope is returned, its block re-runs the row from the captured arguments
        // and the original changed mask.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ChildRowContent(i, function1, modifier, expandableAccount, filtered);
        }
    }
}
