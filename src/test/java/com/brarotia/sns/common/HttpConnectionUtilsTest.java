/*
 * Drives HttpConnectionUtils against an HttpServer on a free local port, whose handler echoes the
 * method, the raw query and the body as one line. Answers reach a Handler on the main looper, and
 * await pumps that looper until every request has reported.
 */
package com.brarotia.sns.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests as app code makes them, against a server on 127.0.0.1 that the test starts. */
@RunWith(RobolectricTestRunner.class)
public class HttpConnectionUtilsTest {

	private HttpServer server;
	private String url;
	private final List<Message> received = new ArrayList<Message>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// A copy is kept because the looper recycles the original Message after handleMessage
			// returns, which clears its what and obj.
			received.add(Message.obtain(msg));
		}
	};

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back to build url.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// The answer has the form "METHOD query body". A request with no query gives the
			// literal "null", and an empty body leaves a trailing space, as in "DELETE null ".
			byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " " + body)
					.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/o2/azLogin";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/** Runs the main looper until the requests have sent DID_START and their answer each. */
	private void await(int requests) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		// The handler only runs when the test idles the main looper, so each pass sleeps briefly
		// for the worker threads and then runs what they posted. The 10-second deadline keeps a
		// lost message from hanging the test.
		while (received.size() < 2 * requests && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(2 * requests, received.size());
	}

	private List<NameValuePair> params() {
		return Arrays.<NameValuePair>asList(new BasicNameValuePair("name", "li lei"), new BasicNameValuePair("pwd", "密码"));
	}

	@Test
	public void getSendsItsParametersAsTheQueryAndHandsBackTheBody() throws Exception {
		new HttpConnectionUtils(handler).get(url, params());
		await(1);
		assertEquals(HttpConnectionUtils.DID_START, received.get(0).what);
		assertEquals(HttpConnectionUtils.DID_SUCCEED, received.get(1).what);
		// The space becomes + and the UTF-8 bytes of 密码 are percent-encoded. The GET has no body,
		// hence the trailing space.
		assertEquals("GET name=li+lei&pwd=%E5%AF%86%E7%A0%81 ", received.get(1).obj);
	}

	@Test
	public void postSendsAFormBody() throws Exception {
		new HttpConnectionUtils(handler).post(url, params());
		await(1);
		assertEquals("POST null name=li+lei&pwd=%E5%AF%86%E7%A0%81", received.get(1).obj);
	}

	@Test
	public void aRefusedConnectionIsAnError() throws Exception {
		int port;
		// Binding and then closing a socket gives a port that is most likely unused, so the
		// connection is refused.
		try (ServerSocket unused = new ServerSocket(0)) {
			port = unused.getLocalPort();
		}
		new HttpConnectionUtils(handler).get("http://127.0.0.1:" + port + "/", null);
		await(1);
		assertEquals(HttpConnectionUtils.DID_ERROR, received.get(1).what);
		assertTrue(received.get(1).obj instanceof Exception);
	}

	@Test
	public void moreRequestsThanRunTogetherAllComplete() throws Exception {
		// Each DID_START is skipped, and every answer must be the echoed DELETE with no query and
		// no body.
		for (int i = 0; i < 12; i++)
			new HttpConnectionUtils(handler).delete(url);
		await(12);
		for (Message msg : received)
			if (msg.what != HttpConnectionUtils.DID_START)
				assertEquals("DELETE null ", msg.obj);
	}
}
