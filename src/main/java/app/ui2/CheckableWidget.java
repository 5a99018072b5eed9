/*
 * Adapter subclass that holds a mutable checked flag and pushes it into a WidgetState under the
 * CHECKED key when applyState runs.
 */
package app.ui2;

import app.reflect.KProperty;

import app.state.Binding;
import app.state.BooleanSetter;
import app.state.Properties;
import app.state.StateKeys;
import app.state.WidgetState;

import app.alertrules.EventSearchResultsAdapter;
import app.alertrules.ViewHolderFactory;

import app.items.ItemsSource;

import app.view.ViewContext;

public final class CheckableWidget extends EventSearchResultsAdapter {
    public boolean checked;

    @Override
    public final void applyState(WidgetState state) {
        boolean checked = this.checked;
        KProperty[] properties = Properties.properties;
        BooleanSetter setter = StateKeys.CHECKED;
        KProperty property = Properties.properties[20];
        // Only this call changes the state, and it reads the checked field at call time.
        setter.set(state, checked);
    }

    /**
     * All six arguments go straight to the superclass; checked starts as false.
     */
    public CheckableWidget(ViewContext context, ViewHolderFactory holderFactory, boolean enabled, String label, Binding binding, ItemsSource source) {
        super(context, holderFactory, enabled, label, binding, source);
    }
}
