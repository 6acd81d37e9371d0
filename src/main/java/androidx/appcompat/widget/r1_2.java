package androidx.appcompat.widget;

import app.template.ListViewModel;

import com.elreria.capcuttemplate.MainActivity;

/**
 * Requests the view model's next page, as MainActivity.onCreate requests the first.
 */
public final class r1_2 implements Runnable {
    public final MainActivity activity;

    public r1_2(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ListViewModel viewModel = activity.getViewModel();
        viewModel.fetchList(activity.buildCcUrl() + viewModel.page);
    }
}
