/*
 * Starts the backend server, runs the AppSession tests through JUnit, prints each failure's trace
 * to standard error, stops the server, and exits with 0 if every test passed, or 1.
 */
package com.torledor.shunlurider;

import com.torledor.shunlurider.server.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: the backend stand-in, then the app under Robolectric from its launcher intent.
 */
public class RunApp {
    public static void main(String[] args) {
        BackendServer server = BackendServer.start();
        Result result = JUnitCore.runClasses(AppSession.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        server.stop();
        // Robolectric's main thread is not a daemon thread: exec:java would wait for it forever.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
