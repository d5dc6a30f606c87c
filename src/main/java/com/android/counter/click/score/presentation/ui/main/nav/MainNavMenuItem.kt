package com.android.counter.click.score.presentation.ui.main.nav

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.MainNavMenuItemBinding
import zodani.counter.click.score.R

/**
 * A drawer row (icon and label, layout_main_nav_menu_item); selecting it tints its background.
 */
class MainNavMenuItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    // Inflated through DataBindingUtil so the row's binding clears its tags before the drawer's
    // binding maps its own.
    private val binding: MainNavMenuItemBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_main_nav_menu_item, this, true)

    /**
     * A null drawable is passed to the binding as it is. The row shows it on the binding's next
     * pass.
     */
    fun setIcon(icon: Drawable?) {
        binding.setIconDrawable(icon)
    }

    /**
     * The text goes through the binding's title variable rather than a direct view call, so the
     * layout decides how it shows.
     */
    fun setText(text: String?) {
        binding.setTitle(text)
    }
}
