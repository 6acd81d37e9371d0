package app.template;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.i0_2;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * canLoad true means a page load is under way. page goes up once per appendResults call.
 */
public final class ListViewModel extends i0_2 {
    public ListViewModel() {
        // Starts true, so scroll checks wait until the first page arrives.
        this.canLoad = true;
        this.page = 1;
        this.listData = new androidx.lifecycle.s_2<>();
        this.urls = new ArrayList<String>();
    }

    public boolean canLoad;
    public int page;
    public final androidx.lifecycle.s_2<ArrayList<String>> listData;
    public final ArrayList<String> urls;

    public final void fetchList(String str) {
        d7.e_2.d(str, "u");
        // A fresh executor on every call, so each fetch runs on its own thread.
        Executor newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        d7.e_2.c(newSingleThreadExecutor, "newSingleThreadExecutor()");
        // Bound to the main looper, so results and retries run on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        newSingleThreadExecutor.execute(new FetchTask(str, this, handler));
    }

    static final void runFetch(String str, ListViewModel listViewModel, Handler handler) throws InterruptedException {
        d7.e_2.d(str, "$u");
        d7.e_2.d(listViewModel, "this$0");
        d7.e_2.d(handler, "$h");
        try {
            d1.i_2.a(str, listViewModel, handler);
        } catch (Exception e) {
            // Retry after a short pause
            Thread.sleep(1000);
            handler.post(new u5.j_2(1, listViewModel, str));
            e.printStackTrace();
        }
    }

    /**
     * Only the first list reaches observers. The second is kept in urls.
     */
    public final void appendResults(ArrayList<String> arrayList, ArrayList<String> arrayList2, Handler handler) {
        handler.post(new ListUpdater(this, arrayList));
        this.urls.addAll(arrayList2);
        this.page++;
    }

    static final void publishResults(ListViewModel listViewModel, ArrayList arrayList) {
        d7.e_2.d(listViewModel, "this$0");
        d7.e_2.d(arrayList, "$vlist");
        listViewModel.listData.i(arrayList);
    }

}
