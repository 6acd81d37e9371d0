/*
 * appendResults posts this runnable to its handler, so publishResults calls listData.setValue,
 * which must run on the main thread, on that handler's thread.
 */
package app.template;

import java.util.ArrayList;

public final class ListUpdater implements Runnable {
    public ListUpdater(ListViewModel owner, ArrayList videos) {
        this.owner = owner;
        this.items = videos;
    }

    @Override
    public void run() {
        ListViewModel.publishResults(owner, items);
    }

    public final ListViewModel owner;
    public final ArrayList items;
}
