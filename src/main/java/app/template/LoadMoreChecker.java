package app.template;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elreria.capcuttemplate.MainActivity;

public final class LoadMoreChecker implements Runnable {
    public final MainActivity activity;
    public final RecyclerView recyclerView;

    public LoadMoreChecker(MainActivity mainActivity, RecyclerView recyclerView) {
        this.activity = mainActivity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        // Load the next page when the list is scrolled close to its end
        if (activity.getViewModel().page <= 12) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                int position = layoutManager.findLastVisibleItemPosition();
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // Fires when 10 or fewer items remain past position, e.g. 40 items at position 31
                // leaves 9. While isLoading is true, no further load starts.
                if (adapter != null && adapter.getItemCount() - position <= 10 && !activity.getViewModel().isLoading) {
                    // Set before posting, so later checks skip until ListLoadedHandler clears it.
                    activity.getViewModel().isLoading = true;
                    activity.runOnUiThread(new NextPageRequest(activity));
                }
            }
        }
    }
}
