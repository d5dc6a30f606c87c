/*
 * Hosts one group's counter list. It binds the view model to the layout and observes the view
 * model's one-shot request events. Those requests become UI work: scrolling, the options sheet,
 * the rename dialog and opening the detail or edit screen. Vibration is not done here; it is
 * passed on to the activity-scoped MainViewModel. Loading the group's counters starts only after
 * all observers are attached.
 */
package app.group.list

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import ui.base.BaseFragment
import app.counter.list.CancelClickListener
import app.counter.list.UpdateNameClickListener
import app.counter.options.CounterOptionsBottomSheet
import app.databinding.GroupCounterListBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.main.MainViewModel
import common.Event
import app.util.ShowKeyboardRunnable
import app.util.scrollToItem
import com.android.counter.click.score.presentation.ui.detail.CounterDetailActivity
import com.android.counter.click.score.presentation.ui.edit.counter.EditCounterActivity
import zodani.counter.click.score.R

class GroupCounterListFragment :
    BaseFragment<GroupCounterListBinding>(R.layout.fragment_group_counter_list) {
    private val viewModel: GroupCounterListViewModel by viewModel()
    /**
     * Shared with the host activity and its other fragments, unlike viewModel, which belongs to
     * this fragment alone.
     */
    private val sharedViewModel: MainViewModel by sharedViewModel()

    override fun onViewCreated(view: View) {
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)

        // getContentIfNotHandled makes each scroll request act once, even when the observer is
        // re-attached after a view recreation.
        viewModel.scrollRequest.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() != null) {
                // The binding hands the adapter the new list on its next pass: run it first.
                binding.executePendingBindings()
                val adapter = binding.recyclerView.adapter
                if (adapter != null) {
                    // Scrolls to the last row; with 6 rows, that is position 5.
                    binding.recyclerView.scrollToItem(adapter.itemCount - 1)
                }
            }
        }

        viewModel.menuRequest.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { counter ->
                CounterOptionsBottomSheet.show(childFragmentManager, object : CounterOptionsBottomSheet.Callback {
                    override fun onDelete() {
                        // Deletion runs in a coroutine started by the view model. If it throws,
                        // the coroutine just ends and the user sees no message.
                        viewModel.launch {
                            try {
                                viewModel.counterRepository.deleteCounter(counter)
                            } catch (ignored: Exception) {
                                return@launch
                            }
                        }
                    }

                    override fun onEdit() {
                        // activity is null once the fragment is detached, and then the edit screen
                        // is not opened.
                        val activity = activity ?: return
                        activity.startActivity(
                            EditCounterActivity.getIntent(
                                activity,
                                counter.id
                            )
                        )
                    }
                })
            }
        }

        viewModel.vibrateRequest.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() != null) {
                // Re-raised on the shared view model, so whatever observes vibrateEvent there does
                // the vibrating.
                sharedViewModel.vibrateEvent.value = Event(Unit)
            }
        }

        viewModel.editNameRequest.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { counter ->
                context?.let { context ->
                    val nameInput = EditText(context)
                    // The field starts out holding the counter's current name.
                    nameInput.setText(counter.name)
                    // The runnable runs 200 ms later, by which time the dialog below has been
                    // created and shown.
                    nameInput.postDelayed(ShowKeyboardRunnable(nameInput), 200)
                    AlertDialog.Builder(context)
                        .setTitle(R.string.update_counter_name_dialog_title)
                        .setView(nameInput)
                        .setPositiveButton(
                            android.R.string.ok,
                            UpdateNameClickListener(this, counter, nameInput)
                        )
                        .setNegativeButton(R.string.cancel, CancelClickListener())
                        .create()
                        .show()
                }
            }
        }

        viewModel.detailRequest.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { counter ->
                val activity = activity ?: return@let
                activity.startActivity(
                    CounterDetailActivity.getIntent(activity, counter)
                )
            }
        }

        // Missing arguments and a missing key both give group 1, so a fragment created with no
        // bundle loads group 1.
        val requestedGroupId = arguments?.getLong("EXTRA_KEY_GROUP_ID", 1L) ?: 1L
        viewModel.launch(
            LoadCountersCoroutine(viewModel, requestedGroupId)
        )
    }
}
