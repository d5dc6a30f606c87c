package testutil

import android.view.View
import android.view.ViewGroup

/**
 * The views of a tree, depth first (the dialogs' name fields and the fragments' lists carry no id).
 */
fun View.tree(): Sequence<View> = sequence {
    yield(this@tree)
    // A parent comes before its children, and children go in index order.
    if (this@tree is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).tree())
}

/**
 * This returns the first match in tree order, or null if there is none.
 */
inline fun <reified T : View> View.first(): T? = tree().filterIsInstance<T>().firstOrNull()
