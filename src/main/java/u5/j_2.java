package u5;

import app.template.ListViewModel;

/**
 * The retry after a failed page fetch: fetches the same url again.
 */
public final class j_2 implements Runnable {
    public final ListViewModel viewModel;
    public final String url;

    public j_2(int kind, ListViewModel viewModel, String url) {
        this.viewModel = viewModel;
        this.url = url;
    }

    @Override
    public void run() {
        viewModel.fetchList(url);
    }
}
