/*
 * Holds the paging state for the template list and fetches pages off the main thread. fetchList
 * starts a one-shot executor that runs FetchTask, which calls runFetch. runFetch hands the URL to
 * PageFetcher.fetch. On any exception it sleeps one second and posts a RetryFetchTask to the
 * main-looper handler. Results come back through appendResults, which posts the new list to
 * listData through that handler.
 */
package app.template;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

/**
 * isLoading is true while a page load is under way. page goes up once per appendResults call.
 */
public final class ListViewModel extends ViewModel {
    public ListViewModel() {
        // isLoading starts as true, so LoadMoreChecker requests no page until ListLoadedHandler
        // clears the flag after the first results arrive.
        this.isLoading = true;
        this.page = 1;
        this.listData = new MutableLiveData<>();
        this.templateIds = new ArrayList<String>();
    }

    public boolean isLoading;
    public int page;
    public final MutableLiveData<ArrayList<String>> listData;
    public final ArrayList<String> templateIds;

    public final void fetchList(String url) {
        Intrinsics.checkNotNullParameter(url, "u");
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor()");
        Handler handler = new Handler(Looper.getMainLooper());
        newSingleThreadExecutor.execute(new FetchTask(url, this, handler));
        // Its thread ends once the fetch has run.
        newSingleThreadExecutor.shutdown();
    }

    static final void runFetch(String url, ListViewModel listViewModel, Handler handler) throws InterruptedException {
        Intrinsics.checkNotNullParameter(url, "$u");
        Intrinsics.checkNotNullParameter(listViewModel, "this$0");
        Intrinsics.checkNotNullParameter(handler, "$h");
        try {
            PageFetcher.fetch(url, listViewModel, handler);
        } catch (Exception e) {
            // Retry after a short pause
            Thread.sleep(1000);
            handler.post(new RetryFetchTask(listViewModel, url));
            e.printStackTrace();
        }
    }

    /**
     * Only the first list reaches observers. The second is kept in templateIds.
     */
    public final void appendResults(ArrayList<String> videos, ArrayList<String> templateIds, Handler handler) {
        handler.post(new ListUpdater(this, videos));
        this.templateIds.addAll(templateIds);
        this.page++;
    }

    static final void publishResults(ListViewModel listViewModel, ArrayList videos) {
        Intrinsics.checkNotNullParameter(listViewModel, "this$0");
        Intrinsics.checkNotNullParameter(videos, "$vlist");
        // setValue replaces the LiveData value with this page alone. The pages build up in the
        // adapter's items list in ListLoadedHandler.
        listViewModel.listData.setValue(videos);
    }

}
