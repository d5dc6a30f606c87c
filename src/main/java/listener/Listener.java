package listener;

/**
 * What a Dispatcher reports to; it calls no member of it yet.
 */
public interface Listener {
}
