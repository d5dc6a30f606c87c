package app.counter.list

import android.content.DialogInterface

/**
 * Cancel of a list's rename dialog: closes it and changes nothing.
 */
class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // cancel() also runs any cancel listener set on the dialog, which dismiss() would not.
        dialog.cancel()
    }
}
