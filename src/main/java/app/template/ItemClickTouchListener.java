/*
 * Turns single taps on a RecyclerView into item clicks. onInterceptTouchEvent feeds every touch
 * event to a gesture detector. On a single tap-up, the detector's listener tests the children from
 * last to first against the tap point, counting their translations, and reports the position and
 * view of the child it hits to OnItemClickListener. A hit returns true, so the RecyclerView
 * intercepts that event. Every other gesture callback returns false, so scrolls and flings pass
 * through.
 */
package app.template;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickTouchListener implements RecyclerView.OnItemTouchListener {
    public final OnItemClickListener listener;
    public final GestureDetectorCompat gestureDetector;
    public final RecyclerView recyclerView;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public ItemClickTouchListener(Context context, OnItemClickListener onItemClickListener, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onItemClickListener, "listner");
        this.listener = onItemClickListener;
        this.recyclerView = recyclerView;
        this.gestureDetector = new GestureDetectorCompat(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                RecyclerView rv = ItemClickTouchListener.this.recyclerView;
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // Find the topmost child under the tap
                int index = rv.getChildCount() - 1;
                View child;
                while (true) {
                    // Reaching index -1 means no child contains the point, which is also the
                    // result when the list has no children.
                    if (index < 0) {
                        child = null;
                        break;
                    }
                    child = rv.getChildAt(index);
                    float translationX = child.getTranslationX();
                    float translationY = child.getTranslationY();
                    // The bounds are inclusive on all sides and shifted by the translation.
                    // Example: a child with left 0, right 100 and translationX 50 is hit for x
                    // from 50 to 150.
                    if (x >= child.getLeft() + translationX && x <= child.getRight() + translationX
                            && y >= child.getTop() + translationY && y <= child.getBottom() + translationY) {
                        break;
                    }
                    index--;
                }
                if (child == null) {
                    return false;
                }
                OnItemClickListener listener = ItemClickTouchListener.this.listener;
                RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
                // A child with no holder reports position -1. getAdapterPosition can also return
                // -1 (NO_POSITION) while adapter updates are pending, so the listener must handle
                // -1.
                listener.onItemClick(holder != null ? holder.getAdapterPosition() : -1, child);
                return true;
            }

            // Returning false keeps the down event from being intercepted, so children still
            // receive it. The detector still tracks the gesture because every event is fed to it.
            @Override public boolean onDown(MotionEvent motionEvent) {
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                return false;
            }

            @Override public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
                Intrinsics.checkNotNullParameter(motionEvent, "e1");
                Intrinsics.checkNotNullParameter(motionEvent2, "e2");
                return false;
            }

            @Override public void onLongPress(MotionEvent motionEvent) {
                Intrinsics.checkNotNullParameter(motionEvent, "e");
            }

            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
                Intrinsics.checkNotNullParameter(motionEvent, "e1");
                Intrinsics.checkNotNullParameter(motionEvent2, "e2");
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {
                Intrinsics.checkNotNullParameter(motionEvent, "e");
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // Only this path feeds the detector. Once it returns true, later events of that gesture go
        // to onTouchEvent below, which ignores them.
        return gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
