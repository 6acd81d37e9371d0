/*
 * Which page is fetched depends on viewModel.page when run executes, not when the task is created:
 * with page 3 and a base ending in cc/, the request is for .../cc/3.
 */
package app.template;

import com.elreria.capcuttemplate.MainActivity;

/**
 * Requests the view model's next page, as MainActivity.onCreate requests the first.
 */
public final class NextPageRequest implements Runnable {
    public final MainActivity activity;

    public NextPageRequest(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ListViewModel viewModel = activity.getViewModel();
        viewModel.fetchList(activity.buildCcUrl() + viewModel.page);
    }
}
