package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A future that can run a listener on a given executor; addListener takes the
 * listener first, then the executor.
 */
public interface ListenableFuture<V> extends Future<V> {
    /**
     * Implementations decide when the listener runs; this interface fixes only the signature.
     */
    void addListener(Runnable listener, Executor executor);
}
