package center.call.corev2.utils;

/**
 * Runs short jobs off the calling thread.
 */
public final class ThreadUtil {

    private ThreadUtil() {
    }

    public static Thread performOnBackgroundThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.start();
        return thread;
    }
}
