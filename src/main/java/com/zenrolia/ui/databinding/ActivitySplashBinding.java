/*
 * Splash layout binding with no fields or listeners; it only passes component and root to
 * ViewsBinding.
 */
package com.zenrolia.ui.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of activity_splash. */
public class ActivitySplashBinding extends ViewsBinding {
    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
