/*
 * Edits one counter whose id comes in the launching intent, handing loading, saving and group
 * choice to EditCounterViewModel and reacting to its one-shot events. onCreate reads the id and
 * loads the counter, then subscribes to the saved, group-click and error events, registers the
 * group-picker launcher and binds the view model to the layout. A group click opens
 * CounterGroupListActivity in SELECT mode. Its reply is read under "RESULT_SELECTED_GROUP" and
 * passed to selectGroup. A save event ends the screen with RESULT_OK.
 */
package com.android.counter.click.score.presentation.ui.edit.counter

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.android.counter.click.score.presentation.ui.list.group.CounterGroupListActivity
import android.content.Context
import common.AppOpenAdManager
import common.Event
import model.GroupItem
import app.databinding.EditCounterBinding
import ui.base.AppViewModel
import ui.base.BaseActivity
import app.counter.edit.EditCounterViewModel
import app.grouplist.GroupListMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import zodani.counter.click.score.R

class EditCounterActivity :
    BaseActivity<EditCounterBinding>(R.layout.activity_edit_counter),
    AppOpenAdManager.AppOpenAdListener {

    companion object {
        /**
         * Stores the id under "EXTRA_KEY_COUNTER_ID", the same key onCreate reads back.
         */
        fun newIntent(context: Context, counterId: Long): Intent =
            Intent(context, EditCounterActivity::class.java).putExtra("EXTRA_KEY_COUNTER_ID", counterId)

        /**
         * Returns exactly what newIntent builds.
         */
        fun getIntent(context: Context, counterId: Long): Intent = newIntent(context, counterId)

        /**
         * Uses startActivity, so the RESULT_OK set after a save never reaches this caller.
         */
        fun start(context: Context, counterId: Long) {
            context.startActivity(newIntent(context, counterId))
        }
    }

    override fun onAdDismissed() {
    }

    private val viewModel: EditCounterViewModel by viewModel()
    /**
     * Assigned in onCreate and used only by launchGroupPicker.
     */
    private lateinit var selectGroupAfterOk: ActivityResultLauncher<Intent>
    /**
     * Any code other than RESULT_OK, such as a cancelled picker, returns early and leaves the
     * current group unchanged. A RESULT_OK reply without data or without the extra still calls
     * selectGroup, passing null.
     */
    private fun handleGroupResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val group = result.data?.let { data ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelableExtra("RESULT_SELECTED_GROUP", GroupItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelableExtra<GroupItem>("RESULT_SELECTED_GROUP")
            }
        }
        viewModel.selectGroup(group)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is missing, -1 is passed to loadCounter unchanged.
        val id = intent.getLongExtra("EXTRA_KEY_COUNTER_ID", -1)
        viewModel.loadCounter(id)
        observeViewModel(viewModel)

        selectGroupAfterOk =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                handleGroupResult(result)
            }

        binding.setViewModel(viewModel)
    }

    override fun observeViewModel(viewModel: AppViewModel) {
        super.observeViewModel(viewModel)
        // Observers are bound to this activity's lifecycle; getContentIfNotHandled keeps a one-shot event
        // from firing again after recreation.
        this.viewModel.savedEvent.observe(this, ::finishWithResult)
        this.viewModel.groupClickEvent.observe(this, ::launchGroupPicker)
        this.viewModel.errorEvent.observe(this, ::showErrorDialog)
    }


    /**
     * The result carries no data, so the caller learns only that a save finished.
     */
    private fun finishWithResult(event: Event<Unit>) {
        event.getContentIfNotHandled()?.let {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun launchGroupPicker(event: Event<Unit>) {
        event.getContentIfNotHandled()?.let {
            val intent = Intent(this, CounterGroupListActivity::class.java)
                .putExtra("EXTRA_KEY_MODE", GroupListMode.SELECT)
            selectGroupAfterOk.launch(intent)
        }
    }

    /**
     * The event carries a string resource id, which becomes the title. The body text is always the
     * same fixed message.
     */
    private fun showErrorDialog(event: Event<Int>) {
        event.getContentIfNotHandled()?.let { messageId ->
            AlertDialog.Builder(this)
                .setTitle(messageId)
                .setMessage(R.string.edit_counter_alert_dialog_message)
                .setPositiveButton(android.R.string.ok) { _, _ -> }
                .create()
                .show()
        }
    }
}
