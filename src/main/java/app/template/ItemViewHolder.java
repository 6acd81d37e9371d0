/*
 * Holds the views of one list_item row and the three animations the adapter plays on it. All of
 * them are looked up or loaded once, when the holder is created. Each checkNotNull call throws if
 * a lookup or load returns null, so a layout missing item_id or shimmer_effect fails here at
 * creation rather than later at bind time.
 */
package app.template;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elreria.capcuttemplate.R;

import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
        this.root = view;
        View findViewById = view.findViewById(R.id.item_id);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.item_id)");
        // The cast throws ClassCastException if item_id is not an ImageView. The check just before
        // it throws if the id is not in the layout at all.
        this.thumbnail = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.shimmer_effect);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.shimmer_effect)");
        this.shimmer = (ImageView) findViewById2;
        Animation loadAnimation = AnimationUtils.loadAnimation(this.shimmer.getContext(), R.anim.loading);
        Intrinsics.checkNotNullExpressionValue(loadAnimation, "loadAnimation(shimmerline.context, R.anim.loading)");
        this.loadingAnim = loadAnimation;
        Animation loadAnimation2 = AnimationUtils.loadAnimation(view.getContext(), R.anim.bigtonormal);
        Intrinsics.checkNotNullExpressionValue(loadAnimation2, "loadAnimation(view.context, R.anim.bigtonormal)");
        this.bigToNormalAnim = loadAnimation2;
        Animation loadAnimation3 = AnimationUtils.loadAnimation(view.getContext(), R.anim.list_anim);
        Intrinsics.checkNotNullExpressionValue(loadAnimation3, "loadAnimation(view.context, R.anim.list_anim)");
        this.listAnim = loadAnimation3;
    }

    public final View root;
    public final ImageView thumbnail;
    public final ImageView shimmer;
    /**
     * AnimationUtils.loadAnimation returns a new Animation on each call, so every holder has its
     * own instances, and starting one on this row does not restart another row's.
     */
    public final Animation loadingAnim;
    public final Animation bigToNormalAnim;
    public final Animation listAnim;
}
