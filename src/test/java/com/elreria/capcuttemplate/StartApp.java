/*
 * Launches MainActivity against a list server serving a folder in the project. It treats the grid
 * as ready once items are present and every visible cell's ImageView has a drawable, then prints
 * the list and renders the decor view to a PNG. Native graphics mode is what makes the drawn
 * Bitmap hold real pixels.
 */
package com.elreria.capcuttemplate;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import listserver.StaticListServer;

/**
 * The README's start command (not part of the test run): starts the app as a device would, against
 * the stand-in list server, prints the grid's first page and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The folder path is relative to the working directory, so this must run from the project
        // root.
        StaticListServer server = Host.start(new File("stubs/listserver/site"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        Host.waitFor(() -> !activity.templateAdapter.items.isEmpty() && thumbnailsShown(rv));
        // One more second of looper time lets pending layout and image callbacks settle before
        // drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("Grid of " + activity.templateAdapter.items.size() + " templates:");
        for (int i = 0; i < activity.templateAdapter.items.size(); i++) {
            System.out.println("  " + activity.templateAdapter.baseUrl + activity.templateAdapter.items.get(i)
                    + "  template " + activity.getViewModel().templateIds.get(i));
        }
        View screen = activity.getWindow().getDecorView();
        // Sized to the laid-out decor view; a width or height of 0 would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target/ must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
        server.stop();
    }

    private static boolean thumbnailsShown(RecyclerView rv) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Any visible cell without a drawable means its thumbnail has not arrived yet.
            if (((ImageView) rv.getChildAt(i).findViewById(R.id.item_id)).getDrawable() == null) {
                return false;
            }
        }
        // An empty grid counts as not shown, so waitFor keeps looping while the RecyclerView has
        // no children.
        return rv.getChildCount() > 0;
    }
}
