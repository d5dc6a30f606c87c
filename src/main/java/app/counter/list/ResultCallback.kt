package app.counter.list

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Result of the edit screen opened from the all-counter list: after a save the list makes sure it
 * follows the stored counters.
 */
class ResultCallback(private val fragment: AllCounterListFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any other result, such as a cancelled edit, reloads nothing and leaves the list as it
        // is.
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.getViewModel<AllCounterListViewModel>().loadCounters()
        }
    }
}
