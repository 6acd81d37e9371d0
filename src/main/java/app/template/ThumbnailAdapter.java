package app.template;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elreria.capcuttemplate.R;

import java.util.ArrayList;

/**
 * Builds each thumbnail url from baseUrl and the item name. ListLoadedHandler sets baseUrl and
 * appends to items.
 */
public final class ThumbnailAdapter extends RecyclerView.e_2 {
    @Override public RecyclerView.a0_2 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        d7.e_2.d(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false);
        d7.e_2.c(inflate, "from(parent.context)\n   \u2026list_item, parent, false)");
        return new ItemViewHolder(inflate);
    }
    @Override
    public void onBindViewHolder(RecyclerView.a0_2 viewHolder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        d7.e_2.d(itemViewHolder, "holder");
        itemViewHolder.shimmer.startAnimation(itemViewHolder.loadingAnim);
        // With no items, the placeholder rows only run animations and request no image.
        if(!items.isEmpty()) {
            x6.s_2 loader = x6.s_2.d();
            String str = this.baseUrl;
            Object obj = this.items.get(position);
            d7.e_2.c(obj, "arrayList[position]");
            // Thumbnails share the video's name with a .png extension
            loader.e(str + g7.d_2.d((String) obj, ".mp4", ".png")).a(itemViewHolder.thumbnail, new AnimationCallback(itemViewHolder));
        }
        itemViewHolder.root.startAnimation(itemViewHolder.listAnim);
    }
    @Override
    public int getItemCount() {
        // Placeholder items are shown while the list is still empty
        if (items.size() == 0) {
            // While empty, 6 placeholder rows show. The count jumps to the real size once items
            // arrive.
            return 6;
        }
        return items.size();
    }
    /**
     * baseUrl starts empty. ListLoadedHandler tests for that to set it once.
     */
    public ThumbnailAdapter( ArrayList arrayList) {
        this.items = arrayList;
        this.baseUrl = "";
    }

    public final ArrayList<String> items;
    public String baseUrl;
}
