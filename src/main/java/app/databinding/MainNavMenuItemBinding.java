package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one drawer menu item. The Impl subclass stores iconDrawable and title and pushes
 * them into icon and label.
 */
public abstract class MainNavMenuItemBinding extends ViewDataBinding {
    public abstract void setVisible(Boolean value);
    public abstract void setIconDrawable(Drawable value);
    public abstract void setTitle(String value);

    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView label;

    /**
     * Last values given to the setters; each binding pass reads them.
     */
    public Drawable iconDrawable;
    public String title;

    /**
     * The Impl passes views[0], views[1] and views[2] in this order, so the parameter order must
     * match that index order.
     */
    public MainNavMenuItemBinding(View root, ConstraintLayout container, ImageView icon, TextView label) {
        // Zero observed sources, because nothing in this layout is LiveData or Observable.
        super(null, root, 0);
        this.container = container;
        this.icon = icon;
        this.label = label;
    }
}
