/*
 * Reports a pending reward over the network: run() asks the subclass for the reward through b(),
 * builds a JSON body from i() plus the reward's result string and optional params map, and sends
 * it. The error callback passes the status code to a(int) and the success callback hands the
 * response to b(JSONObject). When b() returns null nothing is sent and c() runs instead.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.Map;

import org.json.JSONObject;

public abstract class w extends y
{
    public w(String tag, com.applovin.impl.sdk.n sdk) {
        super(tag, sdk);
    }

    private JSONObject a(com.applovin.impl.sdk.b.c_2 reward) {
        JSONObject body = i();
        JsonUtils.putString(body, "result", reward.b());
        Map<String, String> params = reward.a();
        // A null map leaves the params key out of the body rather than writing an empty object.
        if (params != null) {
            JsonUtils.putJSONObject(body, "params", new JSONObject(params));
        }
        return body;
    }

    @Override
    public int h() {
        return f.a(com.applovin.impl.sdk.c.b_2.bI).intValue();
    }

    public abstract com.applovin.impl.sdk.b.c_2 b();

    public abstract void c();

    public abstract void b(JSONObject response);

    @Override
    public void run() {
        com.applovin.impl.sdk.b.c_2 pendingReward = b();
        if (pendingReward != null) {
            if (com.applovin.impl.sdk.v_2.a()) {
                h.b(this.g, "Reporting pending reward: " + pendingReward + "...");
            }
            a(a(pendingReward), new com.applovin.impl.sdk.network.b_2.c_2<JSONObject>() {
                @Override
                public void a(int code, String message, JSONObject response) {
                    w.this.a(code);
                }

                @Override
                public void a(JSONObject response, int code) {
                    w.this.b(response);
                }
            });
            return;
        }
        if (com.applovin.impl.sdk.v_2.a()) {
            h.e(this.g, "Pending reward not found");
        }
        c();
    }
}
