/*
 * Renames a counter from a dialog's OK button. The EditText's text is read at tap time, and the
 * CounterRepository from Koin writes it as the counter's new name.
 */
package app.counter.list

import android.content.DialogInterface
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.counter.data.CounterRepository
import kotlinx.coroutines.launch
import model.Counter
import org.koin.android.ext.android.get

/**
 * OK of a list's rename dialog: stores the typed name for the counter.
 */
class UpdateNameClickListener(
    private val fragment: Fragment,
    private val counter: Counter,
    private val editText: EditText,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val name = editText.text.toString()
        val counterRepository = fragment.get<CounterRepository>()
        // The write runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
        // destroyed before the update finishes.
        fragment.lifecycleScope.launch {
            counterRepository.updateCounterName(counter.id, name)
        }
    }
}
