/*
 * Fragment version of BaseActivity. It inflates an optional data-binding layout tied to the view
 * lifecycle. It turns AppViewModel events into finishing the host activity, toasts and a progress
 * dialog, and offers observeEvent for one-shot events. Subclasses call these from
 * onViewCreated(view), after the view exists, because some observers use viewLifecycleOwner.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import common.Event
import zodani.counter.click.score.R

open class BaseFragment<B : ViewDataBinding>(private val layoutId: Int? = null) : Fragment() {
    lateinit var binding: B
    /**
     * Holds the last message toast so that a new message cancels it instead of queueing behind it.
     */
    private var toast: Toast? = null
    private val progressDialog by lazy {
        // requireActivity throws if the fragment is detached when the dialog is first needed.
        AlertDialog.Builder(requireActivity(), R.style.ProgressAlertDialog)
            .setView(R.layout.dialog_loading_progressbar)
            .setCancelable(false)
            .create()
    }

    /**
     * Must run after onCreateView, since toastMessage observes viewLifecycleOwner, which throws
     * before a view exists. The other three observers are bound to the fragment's own lifecycle,
     * not the view's.
     */
    fun observeViewModel(viewModel: AppViewModel) {
        viewModel.finishEvent.observe(this) {
            if (it.getContentIfNotHandled() != null) {
                // Finishes the host activity, not just this fragment. It does nothing while
                // detached.
                activity?.finish()
            }
        }
        viewModel.toastResId.observe(this) {
            val resId = it.getContentIfNotHandled()
            if (resId != null) {
                // context is null when detached, and the toast is then dropped.
                context?.let { context ->
                    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
                }
            }
        }
        viewModel.toastMessage.observe(viewLifecycleOwner) {
            val message = it.getContentIfNotHandled()
            if (message != null) {
                // Cancels only the previous message toast; resource-id toasts are not tracked.
                toast?.cancel()
                context?.let { context ->
                    toast = Toast.makeText(context, message, Toast.LENGTH_SHORT).also { it.show() }
                }
            }
        }
        viewModel.loadingEvent.observe(this) {
            val loading = it.getContentIfNotHandled() ?: return@observe
            if (loading) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        }
    }

    /**
     * Acts once on each event the LiveData carries, while the view exists.
     */
    fun <T> observeEvent(event: LiveData<Event<T>>, action: (T) -> Unit) {
        // action runs only for non-null content.
        event.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let(action) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the view on to the one-argument hook after the base class has run.
        onViewCreated(view)
    }

    /**
     * Called once the binding's view exists; subclasses wire their view model here.
     */
    open fun onViewCreated(view: View) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (layoutId != null) {
            binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            // Bindings follow the view lifecycle, so they stop when the view is destroyed even if
            // the fragment survives.
            binding.lifecycleOwner = viewLifecycleOwner
            return binding.getRoot()
        } else {
            null
        }
    }
}
