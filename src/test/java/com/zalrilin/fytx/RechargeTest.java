/*
 * Drives recharges through the live channel against a SignServer on a free local port, reached
 * through the JVM's HTTP proxy settings, and checks what the server received and what the SDK's
 * pay logged, or the toast shown instead.
 */
package com.zalrilin.fytx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zalrilin.signserver.SignServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    private SignServer server;
    private ActivityController<fytx2> game;
    private UnionInterface channel;

    @Before
    public void startGame() throws Exception {
        server = new SignServer(0);
        useSignServerOn(server.port());
        game = Robolectric.buildActivity(fytx2.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        channel = UnionCommon.unionInterface;
        // It comes back as the callbackInfo form field, as the first test asserts.
        UnionCommon.serverId = 7;
    }

    @After
    public void stop() {
        game.destroy();
        server.stop();
        // Cleared so that the proxy does not carry over into other tests in the same JVM.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static void useSignServerOn(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private static List<ShadowLog.LogItem> pays() {
        return ShadowLog.getLogsForTag("UCGameSdk").stream().filter(l -> l.msg.startsWith("pay ")).toList();
    }

    // The recharge runs on its own thread and answers on the main looper: run that until something shows
    private static void awaitPayOrToast() throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 s, idling the main looper so that a posted pay or
        // toast can run.
        for (int i = 0; i < 500 && pays().isEmpty() && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void rechargeSignsWithTheGamesAccountIdThenPays() throws Exception {
        // The fourth number of _data, 12345, becomes the accountId sent for signing; the following
        // non-JSON message must leave it in place.
        channel.receiveMsg("{\"_data\":[0,1,2,12345]}");
        channel.receiveMsg("not the game's message");
        channel.openRecharge("100");
        awaitPayOrToast();

        // Worked numbers: 100 gold is sent as amount 10, and serverId 7 as callbackInfo 7.
        assertEquals(Map.of("callbackInfo", "7", "amount", "10", "accountId", "12345"), server.lastForm);
        // The sign the server returned must reach pay unchanged, together with signType MD5.
        String sign = new JSONObject(server.lastAnswer).getString("sign");
        assertEquals(1, pays().size());
        String pay = pays().get(0).msg;
        for (String field : new String[] {"callbackInfo=7", "amount=10", "accountId=12345", "signType=MD5", "sign=" + sign}) {
            assertTrue(pay, pay.contains(field));
        }
    }

    @Test
    public void refusedOrUnansweredRechargeShowsNetworkBusyAndDoesNotPay() throws Exception {
        channel.openRecharge("9");
        // Under 10 gold is refused at once without a request: this toast is read without waiting,
        // and lastForm is still null at the end.
        assertEquals("至少充值10金币", ShadowToast.getTextOfLatestToast());

        // This server answers every request with code 1, and the proxy is then pointed at it.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/service/query/uc", exchange -> {
            byte[] body = "{\"code\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        useSignServerOn(refusing.getAddress().getPort());
        ShadowToast.reset();
        channel.openRecharge("100");
        awaitPayOrToast();
        refusing.stop(0);
        assertEquals("网络繁忙，请重新请求", ShadowToast.getTextOfLatestToast());

        // The refusing server is stopped but the proxy still points at its port, so the request
        // fails and the same toast shows.
        ShadowToast.reset();
        channel.openRecharge("100");
        awaitPayOrToast();
        assertEquals("网络繁忙，请重新请求", ShadowToast.getTextOfLatestToast());
        assertTrue(pays().isEmpty());
        assertNull("a request under 10 gold", server.lastForm);
    }
}
