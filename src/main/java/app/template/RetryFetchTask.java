/*
 * Keeps the exact URL of the failed request, so the retry asks for the same page even if the view
 * model's page counter has changed since then.
 */
package app.template;

/**
 * The retry after a failed page fetch: fetches the same url again.
 */
public final class RetryFetchTask implements Runnable {
    public final ListViewModel viewModel;
    public final String url;

    public RetryFetchTask(ListViewModel viewModel, String url) {
        this.viewModel = viewModel;
        this.url = url;
    }

    @Override
    public void run() {
        viewModel.fetchList(url);
    }
}
