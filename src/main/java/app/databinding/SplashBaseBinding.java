/*
 * Abstract base for the splash layout binding; it holds no views or variables and registers no
 * observables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SplashBaseBinding extends ViewDataBinding {
    public SplashBaseBinding(View root) {
        super(null, root, 0);
    }
}
