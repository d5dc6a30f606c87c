/*
 * Base activity that can inflate a data-binding layout and sends back presses to an overridable
 * closeActivity. It turns AppViewModel events into finishing, toasts and a modal progress dialog.
 * configureEdgeToEdge lets content draw behind the system bars. It passes the top inset to a
 * caller's listener and applies the side and bottom insets as margins on the given view.
 */
package ui.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import zodani.counter.click.score.R

/**
 * If layoutId is null, no content view is set and binding stays uninitialized, so reading it
 * throws.
 */
open class BaseActivity<B : ViewDataBinding>(private val layoutId: Int? = null) : AppCompatActivity() {
    lateinit var binding: B
    /**
     * Built on first use, so only activities that report loading create it. The user cannot cancel
     * it.
     */
    private val progressDialog by lazy {
        AlertDialog.Builder(this, R.style.ProgressAlertDialog)
            .setView(R.layout.dialog_loading_progressbar)
            .setCancelable(false)
            .create()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (layoutId != null) {
            binding = DataBindingUtil.setContentView(this, layoutId)
            // Lets bound LiveData expressions update with this activity's lifecycle.
            binding.lifecycleOwner = this
        }
        // The callback is enabled from the start, so every back press goes to closeActivity
        // instead of the default handling.
        onBackPressedDispatcher.addCallback(this, BackPressedCallback())
    }

    interface InsetsListener {
        fun onTopInsetChanged(topInsetPx: Int)
    }

    fun configureEdgeToEdge(view: View, listener: InsetsListener) {
        val window = window
        // edge-to-edge
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and up, navigation bar and IME insets are combined, so the bottom margin
            // grows while the keyboard is shown.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            view.setOnApplyWindowInsetsListener { v, insets ->
                val imeInsets = insets.getInsets(
                    WindowInsets.Type.navigationBars() or WindowInsets.Type.ime()
                )
                // The top inset is reported to the listener, not applied as a margin.
                listener.onTopInsetChanged(insets.getInsets(WindowInsets.Type.tappableElement()).top)
                // The view's layoutParams must be MarginLayoutParams, or this cast throws.
                val mlp = v.layoutParams as ViewGroup.MarginLayoutParams
                mlp.leftMargin = imeInsets.left
                mlp.rightMargin = imeInsets.right
                mlp.bottomMargin = imeInsets.bottom
                v.layoutParams = mlp
                // Returns consumed insets so children do not apply them again. It falls back to
                // the original insets if the conversion yields null.
                WindowInsetsCompat.CONSUMED.toWindowInsets() ?: insets
            }
        } else {
            // Keep status bar visible, draw under it
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // Below API 30, the adapter does the same margin work using compat system-window
            // insets.
            ViewCompat.setOnApplyWindowInsetsListener(view, InsetsListenerAdapter(listener))
        }
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Subclasses can override this to confirm or clean up before leaving. The default just
     * finishes.
     */
    open fun closeActivity() {
        finish()
    }

    private inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            closeActivity()
        }
    }

    /**
     * All four observers are bound to this activity's lifecycle. Each one acts only when
     * getContentIfNotHandled returns non-null.
     */
    open fun observeViewModel(viewModel: AppViewModel) {
        viewModel.finishEvent.observe(this) {
            // The Unit payload is ignored; any non-null content finishes the activity.
            if (it.getContentIfNotHandled() != null) {
                finish()
            }
        }
        viewModel.toastResId.observe(this) {
            val resId = it.getContentIfNotHandled()
            if (resId != null) {
                Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.toastMessage.observe(this) {
            it.getContentIfNotHandled()?.let { message ->
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.loadingEvent.observe(this) {
            // Null content means the event was already taken, so the dialog is left as it is.
            val loading = it.getContentIfNotHandled() ?: return@observe
            if (loading) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        }
    }
}
