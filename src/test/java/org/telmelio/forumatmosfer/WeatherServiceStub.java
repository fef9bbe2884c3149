/*
 * Starts a python3 process that runs the service script with the URL's port and the JSON data
 * file, and discards its output. It then tries to open a TCP connection up to 100 times, 100 ms
 * apart, which is about ten seconds, and returns on the first success. close kills the process and
 * waits for it to end. Tests open it in try-with-resources, so the process lives only for one
 * block.
 */
package org.telmelio.forumatmosfer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.Socket;
import java.net.URL;

/**
 * Runs stubs/weather_service.py with stubs/weather.json on the port of the app's
 * weather_service_url, for one test.
 */
public class WeatherServiceStub implements AutoCloseable {

    private final Process process;

    public WeatherServiceStub() throws Exception {
        // The port is read from the app's own service URL, so the app under test reaches the
        // process without any change.
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.weather_service_url));
        process = new ProcessBuilder("python3", "stubs/weather_service.py", String.valueOf(url.getPort()),
                "stubs/weather.json").redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        for (int i = 0; i < 100; i++) {
            // A successful connect means the script is listening. The socket is closed again at
            // once.
            try (Socket socket = new Socket(url.getHost(), url.getPort())) {
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        // When the constructor throws, no object exists for try-with-resources to close, so the
        // process is stopped here.
        close();
        throw new IllegalStateException("The weather service stand-in did not start");
    }

    @Override
    public void close() throws InterruptedException {
        process.destroy();
        // Waiting for the exit means the port is free again before the next test starts another
        // process on it.
        process.waitFor();
    }
}
