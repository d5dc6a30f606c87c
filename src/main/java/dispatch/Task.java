package dispatch;

/**
 * Work a Dispatcher runs on the executor it is given.
 */
public interface Task extends Runnable {
}
