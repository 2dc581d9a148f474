package com.zenrolia.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base of the other version's bindings: their views are found by id and their variables are
 * click handlers, set on the views at once, so nothing waits for a rebind.
 */
public abstract class ViewsBinding extends ViewDataBinding {

    protected ViewsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields: no observables are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // Tags the root so DataBindingUtil.getBinding on it returns this binding.
        setRootTag(root);
    }

    /**
     * Returns null when the layout has no view with this id.
     */
    protected View view(int id) {
        return getRoot().findViewById(id);
    }

    /** sets the click handler on the views with these ids */
    protected void onClicks(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            view(id).setOnClickListener(listener);
        }
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every setVariable is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
