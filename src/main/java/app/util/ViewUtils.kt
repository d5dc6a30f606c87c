package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Focuses the view and opens the soft keyboard for it; posted with a delay so the view is attached.
 */
class ShowKeyboardRunnable(private val view: View) : Runnable {
    override fun run() {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT is only a hint, so the system may keep the keyboard hidden.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 hides the keyboard however it was shown.
    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
}

/**
 * Scrolls to the given position; an empty list gives -1, which is skipped.
 */
fun RecyclerView.scrollToItem(position: Int) {
    if (position >= 0) smoothScrollToPosition(position)
}
