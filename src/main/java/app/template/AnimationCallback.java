package app.template;

import com.squareup.picasso.Callback;

public final class AnimationCallback implements Callback {
    public final ItemViewHolder holder;

    public AnimationCallback(ItemViewHolder itemViewHolder) {
        this.holder = itemViewHolder;
    }

    /**
     * onSuccess stops the shimmer and plays bigToNormalAnim on the thumbnail. onError does nothing.
     */
    @Override
    public void onSuccess() {
        this.holder.shimmer.clearAnimation();
        this.holder.thumbnail.startAnimation(this.holder.bigToNormalAnim);
    }

    @Override
    public void onError(Exception e) {
    }
}
