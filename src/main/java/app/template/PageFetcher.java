/*
 * Downloads a whole response body with URL.openStream and parses it as a UTF-8 JSON array. Each
 * element is split into two parallel lists, which go with the caller's Handler to
 * ListViewModel.appendResults. Nothing is caught here, so network, parse and missing-key errors
 * all reach the caller; MainActivityTest expects a failed page to be requested again.
 */
package app.template;

import android.os.Handler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads one page of the template list: a JSON array of {"v": video path under the list's base
 * URL, "t": template id}.
 */
public final class PageFetcher {
    private PageFetcher() {
    }

    /**
     * Hands the videos and template ids, in page order, to the view model. Any failure throws.
     */
    public static void fetch(String url, ListViewModel viewModel, Handler handler) throws Exception {
        byte[] body;
        try (InputStream in = new URL(url).openStream()) {
            body = in.readAllBytes();
        }
        // A top-level object instead of an array, such as {"v":"not a list"}, makes this
        // constructor throw.
        JSONArray page = new JSONArray(new String(body, StandardCharsets.UTF_8));
        ArrayList<String> videos = new ArrayList<>();
        ArrayList<String> templates = new ArrayList<>();
        for (int i = 0; i < page.length(); i++) {
            JSONObject item = page.getJSONObject(i);
            // getString throws when either key is missing, so one bad item fails the whole page
            // and nothing is appended.
            videos.add(item.getString("v"));
            templates.add(item.getString("t"));
        }
        // Index i of videos matches index i of templates; an empty array still calls
        // appendResults, with two empty lists.
        viewModel.appendResults(videos, templates, handler);
    }
}
