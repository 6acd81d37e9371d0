/*
 * Runs ListViewModel.runFetch for one URL and passes along the handler that runFetch posts its
 * retry to. The only checked exception, InterruptedException from the retry pause, is rethrown
 * unchecked through the erased cast in sneakyThrow.
 */
package app.template;

import android.os.Handler;

public final class FetchTask implements Runnable {
    public final String url;
    public final ListViewModel owner;
    public final Handler handler;


    public FetchTask(String url, ListViewModel owner, Handler handler) {
        this.url = url;
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            ListViewModel.runFetch(url, owner, handler);
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
