/*
 * Runs an anonymous subclass of w against a local HTTP endpoint and records what happens. The
 * endpoint parses each request body into posted and answers with the running count, using whatever
 * status holds at that moment. The overrides add one line to outcomes per callback. The single
 * test changes status between reports, so its three reports must run in the order written.
 */
package com.applovin.impl.sdk.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.applovin.impl.sdk.b.c_2;
import com.applovin.impl.sdk.c.b_2;
import com.applovin.impl.sdk.n;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Also the README's example: prints each body posted and what came back. */
@RunWith(RobolectricTestRunner.class)
public class RewardReportTest {
    private final List<JSONObject> posted = new ArrayList<>();
    private final List<String> outcomes = new ArrayList<>();
    private final n sdk = new n();
    private HttpServer endpoint;
    private int status = 200;

    @Before
    public void startEndpoint() throws Exception {
        // Port 0 lets the system pick a free port; the URL set below reads the bound port back
        // from the server.
        endpoint = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        endpoint.createContext("/reward", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("posted " + body);
            try {
                posted.add(new JSONObject(body));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // The reply counts the bodies received so far, so the first report expects
            // {"accepted":1}; the body is stored before the status is sent, even when that status
            // is 500.
            byte[] reply = ("{\"accepted\":" + posted.size() + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        endpoint.start();
        // Points REWARD_REPORT_URL at this test's endpoint, with the port the server actually
        // bound.
        sdk.set(b_2.REWARD_REPORT_URL, "http://127.0.0.1:" + endpoint.getAddress().getPort() + "/reward");
    }

    @After
    public void stopEndpoint() {
        endpoint.stop(0);
    }

    private void report(c_2 reward) {
        // The overrides fix what the run sees: b() supplies the reward given to report, and c(),
        // b(JSONObject) and a(int) each record one outcome that the test reads back by index.
        new w("RewardReport", sdk) {
            @Override
            public c_2 b() {
                return reward;
            }

            @Override
            public void c() {
                outcomes.add("none pending");
            }

            @Override
            public void b(JSONObject response) {
                outcomes.add("reply " + response);
            }

            @Override
            public void a(int code) {
                outcomes.add("failed " + code);
            }
        }.run();
        System.out.println(outcomes.get(outcomes.size() - 1));
    }

    @Test
    public void postsThePendingRewardOrReportsNone() throws Exception {
        // First case: a reward with params under status 200, expected to post result and params
        // and to record the reply.
        report(new c_2("granted", Map.of("amount", "10")));
        assertEquals("granted", posted.get(0).getString("result"));
        assertEquals("10", posted.get(0).getJSONObject("params").getString("amount"));
        assertEquals("reply {\"accepted\":1}", outcomes.get(0));

        // From here the endpoint answers 500; the body still lands in posted, so posted.get(1)
        // exists though the outcome is a failure.
        status = 500;
        // A null params map is expected to leave the params key out of the body entirely, rather
        // than sending it as null.
        report(new c_2("granted", null));
        assertFalse(posted.get(1).has("params"));
        assertEquals("failed 500", outcomes.get(1));

        // With no reward, the expected outcome is "none pending" and no third body, so posted
        // stays at 2.
        report(null);
        assertEquals("none pending", outcomes.get(2));
        assertEquals(2, posted.size());
        assertTrue(posted.get(0).has("result"));
    }
}
