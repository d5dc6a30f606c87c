package bindingadapter;

import android.view.View;

/**
 * Binding adapter: shows the view when true, removes it from the layout when false.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static void setVisible(View view, boolean visible) {
        // GONE, not INVISIBLE, so a hidden view takes no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
