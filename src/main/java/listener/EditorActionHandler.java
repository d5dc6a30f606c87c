package listener;

/**
 * Forwards the keyboard's done action of a binding's text field as a click with source id 2, the
 * id that field's action takes between the back (1) and add (3) buttons.
 */
public final class EditorActionHandler {
    public interface EditorActionListener extends ClickListener.ClickHandler {
    }

    public static final int SOURCE_ID = 2;

    private final EditorActionListener listener;

    public EditorActionHandler(EditorActionListener listener) {
        this.listener = listener;
    }

    public void onEditorDone() {
        // Done behaves exactly like a click with source id 2, so the binding runs the same action
        // for both.
        listener.onClick(SOURCE_ID);
    }
}
