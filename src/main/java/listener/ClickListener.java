package listener;

import android.view.View;

/**
 * Click listener a binding creates per clickable view; it reports the view's source id to the
 * binding, whose onClick switches on it.
 */
public final class ClickListener implements View.OnClickListener {
    public interface ClickHandler {
        void onClick(int sourceId);
    }

    private final ClickHandler handler;
    private final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The clicked View is ignored. Only the fixed source id reaches the handler, so one
        // handler can serve several views.
        handler.onClick(sourceId);
    }
}
