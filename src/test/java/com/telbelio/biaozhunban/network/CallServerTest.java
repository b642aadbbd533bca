package com.telbelio.biaozhunban.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/** CallServer hands each request to NoHttp and its reply, through HttpResponseListener, to the HttpListener by its what. */
@RunWith(RobolectricTestRunner.class)
public class CallServerTest {
    private HttpServer server;
    private String base;
    private volatile String seen;
    private volatile int status = 200;
    /** While hold is set, each reply waits for a permit. */
    private final Semaphore gate = new Semaphore(0);
    private volatile boolean hold;

    /** What a HttpListener was told, and on which thread. */
    private static class Reply implements HttpListener<String> {
        int what = -1;
        Response<String> succeeded;
        Response<String> failed;
        boolean onMainThread;

        @Override
        public void onSucceed(int what, Response<String> response) {
            this.what = what;
            succeeded = response;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            this.what = what;
            failed = response;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        boolean done() {
            return succeeded != null || failed != null;
        }
    }

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            if (hold) {
                try {
                    gate.tryAcquire(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " " + URLDecoder.decode(body, "UTF-8");
            byte[] reply = (status == 200 ? "{\"code\":\"10000\",\"rowCount\":1}" : "服务器错误").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/DuctNetwork/api/";
    }

    @After
    public void stopServer() {
        gate.release(10);
        server.stop(0);
    }

    private void await(Reply reply) throws InterruptedException {
        for (int i = 0; i < 500 && !reply.done(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void getSendsParamsInQueryAndRepliesOnMainThreadByWhat() throws Exception {
        Request<String> request = NoHttp.createStringRequest(base + "taskList.shtml");
        request.set("userId", "5");
        request.set("state", "0");
        request.set("state", "1");
        Reply reply = new Reply();
        CallServer.getRequestInstance().add(RuntimeEnvironment.getApplication(), 7, request, reply, false, false);
        await(reply);

        assertEquals("GET userId=5&state=1 null ", seen);
        assertEquals(7, reply.what);
        assertEquals("{\"code\":\"10000\",\"rowCount\":1}", reply.succeeded.get());
        assertTrue(reply.onMainThread);
    }

    @Test
    public void postSendsFormBodyInUtf8() throws Exception {
        Request<String> request = NoHttp.createStringRequest(base + "addJobs.shtml", RequestMethod.POST);
        request.set("content", "管道 漏水&破损");
        request.add("x", 120.5);
        Reply reply = new Reply();
        CallServer.getRequestInstance().add(RuntimeEnvironment.getApplication(), 1, request, reply, false, false);
        await(reply);

        assertEquals("POST null application/x-www-form-urlencoded;charset=utf-8 content=管道 漏水&破损&x=120.5", seen);
        assertNotNull(reply.succeeded);
    }

    @Test
    public void failuresReachOnFailedWithAResponse() throws Exception {
        status = 500;
        Reply error = new Reply();
        CallServer.getRequestInstance().add(RuntimeEnvironment.getApplication(), 2, NoHttp.createStringRequest(base + "x.shtml"), error, false, false);
        await(error);
        assertEquals("服务器错误", error.failed.get());

        server.stop(0);
        Reply unreachable = new Reply();
        CallServer.getRequestInstance().add(RuntimeEnvironment.getApplication(), 3, NoHttp.createStringRequest(base + "x.shtml"), unreachable, false, false);
        await(unreachable);
        assertEquals(3, unreachable.what);
        assertNull(unreachable.failed.get());
        assertTrue(unreachable.onMainThread);
    }

    @Test
    public void waitDialogShowsWhileRunningAndCancellingItCancelsTheRequest() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        hold = true;
        Reply shown = new Reply();
        CallServer.getRequestInstance().add(activity, 4, NoHttp.createStringRequest(base + "a.shtml"), shown, true, false);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WaitDialog && dialog.isShowing());
        gate.release();
        await(shown);
        assertNotNull(shown.succeeded);
        assertFalse(dialog.isShowing());

        Reply cancelled = new Reply();
        CallServer.getRequestInstance().add(activity, 5, NoHttp.createStringRequest(base + "b.shtml"), cancelled, true, true);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().cancel();
        gate.release();
        for (int i = 0; i < 500 && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("NoHttp-5")); i++)
            Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cancelled.done());
    }
}
