/*
 * Applies system-window insets for edge-to-edge below API 30. It reports the top inset to a
 * BaseActivity.InsetsListener, sets the left, right and bottom margins on the view, then consumes
 * the insets.
 */
package ui.base

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsListenerAdapter(val listener: Any) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // listener is typed Any. This cast throws unless it implements
        // BaseActivity.InsetsListener, and it smart-casts the listener for the next line.
        listener as BaseActivity.InsetsListener
        listener.onTopInsetChanged(insets.systemWindowInsetTop)
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = insets.systemWindowInsetLeft
        layoutParams.rightMargin = insets.systemWindowInsetRight
        layoutParams.bottomMargin = insets.systemWindowInsetBottom
        view.layoutParams = layoutParams
        return insets.consumeSystemWindowInsets()
    }
}
