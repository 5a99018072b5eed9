/*
 * Holds fifteen captured values and, when invoked with a Session and a number, passes them to one
 * of two render calls chosen by caseId. The constructor taking a DragState sets caseId 0, and
 * invoke then calls SafeParcelWriter.write. The constructor taking a String sets caseId 1, and
 * invoke then calls TextFieldRenderer.render. Most slots are typed Object or shared, so their
 * meaning depends on the constructor that filled them. Each invoke branch casts the slots back to
 * the types that constructor stored.
 */
package app.lazy;

import app.alertrules.StateBox;
import app.arrangement.Alignment;
import app.arrangement.Arrangement;
import app.arrangement.ItemScroller;
import app.base.Unit;
import app.collect.SuspendLambda;
import app.dispatch.Anchor;
import app.dispatch.Modifier;
import app.dispatch.Owner;
import app.functions.Function1;
import app.functions.SuspendFunction;
import app.graphics.Layout;
import app.input.FocusRequester;
import app.parcel.SafeParcelWriter;
import app.runtime.ChangedFlags;
import app.runtime.Session;
import app.styles.AnchorSpec;
import app.text.ScopeState;
import app.text.TextFieldRenderer;
import app.text.TextStyle;
import app.textinput.TextModifier;
import app.thumbnails.ScopeHolder;

public final class DelegatingInvoker extends SuspendLambda implements SuspendFunction {
    public final Object anchor;
    public final Function1 callback;
    /**
     * A value of 0 selects the SafeParcelWriter branch and any other value selects the
     * TextFieldRenderer branch. Only the constructors set it, to 0 or 1.
     */
    public final int caseId;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final Object focus;
    public final int heightFlags;
    /**
     * For case 0 this holds a DragState, and for case 1 the String value, so its reader has to
     * cast according to caseId.
     */
    public final Object key;
    public final Object layout;
    public final Object modifier;
    public final Object owner;
    public final ItemScroller policy;
    public final Object scope;
    public final Object state;
    public final int widthFlags;
    public final int extraFlags;

    /**
     * Case 0 constructor. The arrangement goes into focus, the alignment into layout and the
     * StateBox into state, and invoke reads them back from those same slots.
     */
    public DelegatingInvoker(ItemScroller policy, DragState dragState, Modifier modifier, boolean flagOne, ScopeHolder scopeHolder, boolean flagTwo, StateBox stateBox, Arrangement arrangement, Owner owner, Alignment alignment, Anchor anchor, Function1 callback, int widthFlags, int heightFlags, int extraFlags) {
        super(2);
        this.caseId = 0;
        this.policy = policy;
        this.key = dragState;
        this.modifier = modifier;
        this.flagOne = flagOne;
        this.scope = scopeHolder;
        this.flagTwo = flagTwo;
        this.state = stateBox;
        this.focus = arrangement;
        this.owner = owner;
        this.layout = alignment;
        this.anchor = anchor;
        this.callback = callback;
        this.widthFlags = widthFlags;
        this.heightFlags = heightFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                Session session = (Session) obj;
                ((Number) obj2).intValue();
                DragState dragState = (DragState) this.key;
                Modifier modifier = (Modifier) this.modifier;
                ScopeHolder scopeHolder = (ScopeHolder) this.scope;
                StateBox stateBox = (StateBox) this.state;
                Arrangement arrangement = (Arrangement) this.focus;
                Owner owner = (Owner) this.owner;
                Alignment alignment = (Alignment) this.layout;
                Anchor anchor = (Anchor) this.anchor;
                // The lowest bit of widthFlags is forced on before conversion (for example 4
                // becomes 5). heightFlags is converted unchanged, and extraFlags is passed raw.
                SafeParcelWriter.write(this.policy, dragState, modifier, this.flagOne, scopeHolder, this.flagTwo, stateBox, arrangement, owner, alignment, anchor, this.callback, session, ChangedFlags.changedFlags(this.widthFlags | 1), ChangedFlags.changedFlags(this.heightFlags), this.extraFlags);
                return Unit.INSTANCE;
            default:
                Session session2 = (Session) obj;
                ((Number) obj2).intValue();
                // Default branch: the same slots now hold the text-field values stored by the
                // second constructor, so a case 0 instance reaching here would fail on these
                // casts.
                String str = (String) this.key;
                TextModifier textModifier = (TextModifier) this.modifier;
                ScopeState scopeState = (ScopeState) this.scope;
                TextStyle textStyle = (TextStyle) this.state;
                FocusRequester focusRequester = (FocusRequester) this.focus;
                Function1 function12 = (Function1) this.owner;
                Layout graphicsLayout = (Layout) this.layout;
                AnchorSpec textStyle2 = (AnchorSpec) this.anchor;
                // Here extraFlags is the value that gets bit 1 set before conversion, while
                // widthFlags and heightFlags are passed as plain ints.
                int changedFlags = ChangedFlags.changedFlags(this.extraFlags | 1);
                TextFieldRenderer.render(str, this.callback, this.policy, this.flagOne, textModifier, scopeState, textStyle, this.flagTwo, this.widthFlags, this.heightFlags, focusRequester, function12, graphicsLayout, textStyle2, session2, changedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Case 1 constructor. The value goes into key, ownerCallback into owner and anchorSpec into
     * anchor, matching the casts in invoke's default branch.
     */
    public DelegatingInvoker(String value, Function1 onValueChange, ItemScroller policy, boolean flagOne, TextModifier modifier, ScopeState scopeState, TextStyle textStyle, boolean flagTwo, int widthFlags, int heightFlags, FocusRequester focusRequester, Function1 ownerCallback, Layout graphicsLayout, AnchorSpec anchorSpec, int extraFlags) {
        super(2);
        this.caseId = 1;
        this.key = value;
        this.callback = onValueChange;
        this.policy = policy;
        this.flagOne = flagOne;
        this.modifier = modifier;
        this.scope = scopeState;
        this.state = textStyle;
        this.flagTwo = flagTwo;
        this.widthFlags = widthFlags;
        this.heightFlags = heightFlags;
        this.focus = focusRequester;
        this.owner = ownerCallback;
        this.layout = graphicsLayout;
        this.anchor = anchorSpec;
        this.extraFlags = extraFlags;
    }
}
