/*
 * Shows every stored counter and turns the view model's events into screen actions: scrolling to a
 * newly added card, the options sheet, a rename dialog, the detail screen and a vibration request.
 * The layout gets the view model through the binding. All observers are set up before loadCounters
 * starts the data stream, so no event from the first emissions is missed. The edit screen is
 * started through refreshAfterOk, so its result comes back to ResultCallback.
 */
package app.counter.list

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import ui.base.BaseFragment
import app.counter.options.CounterOptionsBottomSheet
import app.databinding.AllCounterListBinding
import app.main.MainViewModel
import common.Event
import app.util.ShowKeyboardRunnable
import app.util.scrollToItem
import com.android.counter.click.score.presentation.ui.detail.CounterDetailActivity
import com.android.counter.click.score.presentation.ui.edit.counter.EditCounterActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import zodani.counter.click.score.R

class AllCounterListFragment : BaseFragment<AllCounterListBinding>(R.layout.fragment_all_counter_list) {

    /**
     * Scoped to this fragment, while sharedViewModel comes from Koin's activity scope and is
     * shared with the host activity.
     */
    private val viewModel: AllCounterListViewModel by viewModel()
    private val sharedViewModel: MainViewModel by sharedViewModel()
    // Registered once, with the fragment, as the activity result API requires.
    private val refreshAfterOk: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallback(this)
    )

    override fun onViewCreated(view: View) {
        binding.setViewModel(viewModel)
        with(viewModel) {
            observeViewModel(this)
            observeEvent(scrollToEndEvent) {
                // The binding hands the adapter the new list on its next pass: run it first.
                binding.executePendingBindings()
                // The adapter is null until the layout has set one, and then the scroll is
                // skipped.
                binding.recyclerView.adapter?.let { adapter ->
                    binding.recyclerView.scrollToItem(adapter.itemCount - 1)
                }
            }

            // The sheet callbacks capture the counter that came with this event, so Delete or Edit
            // act on the card whose options were opened.
            observeEvent(counterOptionsEvent) { counter ->
                CounterOptionsBottomSheet.show(childFragmentManager, object : CounterOptionsBottomSheet.Callback {
                    override fun onDelete() {
                        // Only asks the repository to delete; the list shrinks when the stream
                        // emits again, and a shorter list does not scroll.
                        deleteCounter(counter)
                    }

                    override fun onEdit() {
                        // Activity is null once the fragment is detached, and the tap then does
                        // nothing.
                        activity?.let {
                            refreshAfterOk.launch(EditCounterActivity.newIntent(it, counter.id))
                        }
                    }
                })
            }

            // vibrateEvent is raised after a count change when vibration is enabled, and is
            // forwarded to the shared view model.
            observeEvent(vibrateEvent) {
                sharedViewModel.vibrateEvent.value = Event(Unit)
            }

            observeEvent(editNameEvent) { counter ->
                context?.let { context ->
                    val editText = EditText(context).apply {
                        setText(counter.name)
                        // Posted on the field with a 200 ms delay, so the runnable runs after the
                        // dialog has had time to show it.
                        postDelayed(ShowKeyboardRunnable(this), 200L)
                    }
                    val dialog = AlertDialog.Builder(context)
                        .setTitle(R.string.update_counter_name_dialog_title)
                        .setView(editText)
                        .setPositiveButton(R.string.ok, UpdateNameClickListener(this@AllCounterListFragment, counter, editText))
                        .setNegativeButton(R.string.cancel, CancelClickListener())
                        .create()
                    dialog.show()
                }
            }

            observeEvent(openDetailEvent) { counter ->
                activity?.let {
                    // Unlike the edit screen, which gets only the id, the detail screen is given
                    // the whole counter.
                    it.startActivity(CounterDetailActivity.newIntent(it, counter))
                }
            }
        }

        // Runs after every observer above is registered.
        viewModel.loadCounters()
    }
}
