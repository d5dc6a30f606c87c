package common

import android.view.View

/**
 * Binding adapter for a view's enabled state.
 */
fun setEnabled(view: View, enabled: Boolean) {
    // A disabled view also stops receiving clicks.
    view.isEnabled = enabled
}
