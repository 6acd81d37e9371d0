/*
 * A Function1 called with an ArrayList of items. It appends them to the activity's
 * ThumbnailAdapter and notifies the adapter, then clears the loading flag and makes the ma_pb view
 * transparent.
 */
package app.template;

import com.elreria.capcuttemplate.MainActivity;
import com.elreria.capcuttemplate.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListLoadedHandler implements Function1 {
    public final MainActivity activity;

    public ListLoadedHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ArrayList) obj);
        return Unit.INSTANCE;
    }

    public void invoke(ArrayList videos) {
        ThumbnailAdapter adapter = this.activity.templateAdapter;
        Intrinsics.checkNotNullExpressionValue(videos, "it");
        String url = this.activity.buildCcUrl();
        Intrinsics.checkNotNullParameter(url, "u");
        // baseUrl is set only once, from the first call. If buildCcUrl later returns a different
        // value, the adapter keeps the old one.
        if (adapter.baseUrl.length() == 0) {
            adapter.baseUrl = url;
        }
        int size = adapter.items.size();
        adapter.items.addAll(videos);
        // The first page replaces the 6 placeholder rows. Later pages are inserted at the old
        // size, so 20 items plus 10 new ones covers positions 20 to 29.
        if (size == 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeInserted(size, videos.size());
        }

        // Clearing isLoading here lets LoadMoreChecker request the next page.
        this.activity.getViewModel().isLoading = false;
        this.activity.findViewById(R.id.ma_pb).setAlpha(0.0F);
    }
}
