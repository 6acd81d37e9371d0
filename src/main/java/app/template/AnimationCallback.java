package app.template;

public final class AnimationCallback implements x6.e_2 {
    public final ItemViewHolder holder;

    public AnimationCallback(ItemViewHolder itemViewHolder) {
        this.holder = itemViewHolder;
    }

    /**
     * b stops the shimmer and plays bigToNormalAnim on the thumbnail. a does nothing.
     */
    @Override
    public void b() {
        this.holder.shimmer.clearAnimation();
        this.holder.thumbnail.startAnimation(this.holder.bigToNormalAnim);
    }

    @Override
    public void a() {
    }
}
