/*
 * Runs a Task on a caller-chosen Executor and attaches a Listener.
 */
package dispatch;

import java.util.concurrent.Executor;

import listener.Listener;

public interface Dispatcher {
    void runOn(Executor executor, Task toRun);

    void setListener(Listener listener);
}
