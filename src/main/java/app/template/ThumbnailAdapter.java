/*
 * Backs the template list with a list of item strings and a base URL. Each bound row starts its
 * shimmer, loads the matching thumbnail through Picasso and plays the list animation. While items
 * is empty, the adapter reports 6 rows that show only the shimmer. ListLoadedHandler later fills
 * items and sets baseUrl.
 */
package app.template;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elreria.capcuttemplate.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailAdapter extends RecyclerView.Adapter {
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   \u2026list_item, parent, false)");
        return new ItemViewHolder(inflate);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        itemViewHolder.shimmer.startAnimation(itemViewHolder.loadingAnim);
        // Placeholder rows skip the image load, because get(position) on an empty list would
        // throw.
        if(!items.isEmpty()) {
            Picasso loader = Picasso.get();
            // For the item clip.mp4, the request URL is baseUrl followed by clip.png. replace
            // swaps every .mp4 in the string, not just the suffix.
            String video = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(video, "arrayList[position]");
            // Thumbnails share the video's name with a .png extension
            loader.load(this.baseUrl + video.replace(".mp4", ".png")).into(itemViewHolder.thumbnail, new AnimationCallback(itemViewHolder));
        }
        itemViewHolder.root.startAnimation(itemViewHolder.listAnim);
    }
    @Override
    public int getItemCount() {
        // Placeholder items are shown while the list is still empty
        if (items.size() == 0) {
            return 6;
        }
        return items.size();
    }
    public ThumbnailAdapter( ArrayList items) {
        this.items = items;
        this.baseUrl = "";
    }

    public final ArrayList<String> items;
    public String baseUrl;
}
