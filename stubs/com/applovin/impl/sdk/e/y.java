package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.c.b_2;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.v_2;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the reward-report SDK's task base: a tag, the sdk, a logger, and a post of a JSON
 * body to the sdk's REWARD_REPORT_URL setting, with h() as its timeout.
 */
public abstract class y implements Runnable {
    protected final String g;
    protected final n f;
    protected final v_2 h = new v_2();

    public y(String tag, n sdk) {
        this.g = tag;
        this.f = sdk;
    }

    /** The request body that a task adds its fields to. */
    protected JSONObject i() {
        return new JSONObject();
    }

    /** The timeout of the post, in milliseconds. */
    public abstract int h();

    /** Called with the status code when a post fails, or -1 when no reply came. */
    public abstract void a(int code);

    protected void a(JSONObject body, com.applovin.impl.sdk.network.b_2.c_2<JSONObject> callback) {
        int code = -1;
        JSONObject response;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(f.a(b_2.REWARD_REPORT_URL)).openConnection();
            connection.setConnectTimeout(h());
            connection.setReadTimeout(h());
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            code = connection.getResponseCode();
            if (code / 100 != 2) {
                callback.a(code, connection.getResponseMessage(), null);
                return;
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(reply);
            }
            String text = reply.toString(StandardCharsets.UTF_8);
            response = text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (Exception e) {
            callback.a(code, String.valueOf(e.getMessage()), null);
            return;
        }
        callback.a(response, code);
    }
}
