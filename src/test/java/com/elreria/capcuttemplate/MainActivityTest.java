package com.elreria.capcuttemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import listserver.StaticListServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StaticListServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private MainActivity launch() throws Exception {
        server = Host.start(folder.getRoot());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    @Test
    public void showsPlaceholdersThenTheFirstPage() throws Exception {
        Host.page(folder.getRoot(), 1, 14);
        MainActivity activity = launch();
        RecyclerView rv = activity.findViewById(R.id.rv);
        Host.waitFor(() -> !activity.templateAdapter.items.isEmpty());
        assertEquals("/cc/1", server.requests.get(0));
        assertEquals(14, activity.templateAdapter.items.size());
        assertEquals("1_13.mp4", activity.templateAdapter.items.get(13));
        assertEquals(Host.BASE, activity.templateAdapter.baseUrl);
        assertEquals(0f, activity.findViewById(R.id.ma_pb).getAlpha(), 0f);
        Host.waitFor(() -> server.requests.contains("/cc/1_0.png") && server.requests.contains("/cc/1_1.png"));
        System.out.println("children " + rv.getChildCount() + " last " + ((androidx.recyclerview.widget.LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition() + " " + server.requests);
    }
}
