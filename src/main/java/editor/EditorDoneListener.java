package editor;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import listener.EditorActionHandler;

/**
 * Hands the keyboard's done action to the binding; other actions keep their default handling.
 */
public final class EditorDoneListener implements TextView.OnEditorActionListener {
    private final EditorActionHandler handler;

    public EditorDoneListener(EditorActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false lets the text view apply its default handling for next, search and the
        // other actions.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        handler.onEditorDone();
        // Returning true consumes the done action.
        return true;
    }
}
