/*
 * Checks how the HTTP layer reports failures and builds form bodies. Failures records each
 * onFailure code and rejects any onSuccess. A test fires its requests, lets idleUntil wait until
 * the expected number of codes is in, then compares the list. The login test answers from its own
 * loopback socket, one canned reply per connection in order, so its two requests go out one after
 * the other.
 */
package com.eldaria.management.common.okhttp;

import static org.junit.Assert.assertEquals;

import com.eldaria.management.TestSupport;
import com.eldaria.management.base.BaseModel;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.login.model.LoginModel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okio.Buffer;

import org.junit.Test;

public class OkHttpManageTest extends TestSupport {

    /** Keeps the codes that reach onFailure; a success fails the test. */
    public static class Failures implements RequestCallBack {
        /**
         * Codes are kept in arrival order; the first test expects two equal codes, so the order of
         * its two requests does not matter there.
         */
        public final List<Integer> codes = new ArrayList<>();

        @Override
        public void onSuccess(String url, Object object) {
            throw new AssertionError("success from " + url);
        }

        @Override
        public void onFailure(int code, String msg) {
            codes.add(code);
        }
    }

    @Test
    public void baseModelPassesHttpErrorsOn() {
        Failures back = new Failures();
        // no stored login, so the back end refuses both
        new BaseModel().getRequest(Constants.getProjectList, back);
        new BaseModel().postRequest(Constants.getBreakdownList, "{}", back);
        idleUntil(() -> back.codes.size() == 2);
        assertEquals("[401, 401]", back.codes.toString());
    }

    @Test
    public void loginReplyThatDoesNotParseOrBreaksOffReachesTheCallback() throws Exception {
        // The first reply is a whole body that is not JSON; the second promises 100 body bytes but
        // sends only 7 before closing, so its body breaks off.
        String[] replies = {"HTTP/1.1 200 OK\r\nConnection: close\r\nContent-Length: 8\r\n\r\nnot json",
                "HTTP/1.1 200 OK\r\nConnection: close\r\nContent-Length: 100\r\n\r\n{\"code\""};
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            Thread answers = new Thread(() -> {
                for (String reply : replies) {
                    try (Socket socket = server.accept()) {
                        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                        int length = 0;
                        // Reads header lines up to the blank line that ends them, keeping the
                        // Content-Length value, whose name is matched case-insensitively.
                        for (String line; !(line = in.readLine()).isEmpty(); )
                            if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
                        in.read(new char[length]); // the request's body, an ASCII form
                        OutputStream out = socket.getOutputStream();
                        out.write(reply.getBytes(StandardCharsets.UTF_8));
                        out.flush();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });
            answers.start();
            String url = "http://127.0.0.1:" + server.getLocalPort() + "/liwang/api.login/in";
            Failures back = new Failures();
            new LoginModel().login("13800000001", "123456", url, back);
            // The second login starts only after the first code is in, matching the server thread,
            // which serves one socket at a time.
            idleUntil(() -> back.codes.size() == 1);
            new LoginModel().login("13800000001", "123456", url, back);
            idleUntil(() -> back.codes.size() == 2);
            // the HTTP code of the reply that does not parse, then -1 for the cut-off one
            assertEquals("[200, -1]", back.codes.toString());
            // The timed join keeps a stuck server thread from holding the test; try-with-resources
            // then closes the server socket.
            answers.join(5000);
        }
    }

    @Test
    public void buildRequest2PostsEncodedValuesAndLeavesNullsOut() throws Exception {
        // The null parameter is dropped and the others are form-encoded in insertion order: &
        // becomes %26, = becomes %3D, % becomes %25, and the integer 2 is written as its text.
        Request request = BaseOkHttpClient.newBuilder().post().url(Constants.login)
                .addParam("a", null).addParam("b", "x&y=1%").addParam("c", 2).build().buildRequest2();
        assertEquals("POST", request.method());
        Buffer body = new Buffer();
        request.body().writeTo(body);
        assertEquals("b=x%26y%3D1%25&c=2", body.readUtf8());
    }
}
