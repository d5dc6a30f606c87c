package c7;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A future that can run a callback on a given executor; f takes the callback first, then the
 * executor.
 */
public interface a_2<V> extends Future<V> {
    void f(Runnable runnable, Executor executor);
}
