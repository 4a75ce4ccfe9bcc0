/*
 * Runs utilitarios.getStatus against ConfigServer, a local HTTP server that serves a folder's
 * files by path and answers 404 for anything else. The app's request reaches that server because
 * the JVM's http proxy properties point at it. Each test sets pacote, calls getStatus and polls
 * until pacote changes or the wait ends.
 */
package br.com.belvenor.liturgiadiaria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Job 10: getStatus against the config server stand-in, reached through the JVM's proxy settings. */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {

    /**
     * A fresh empty folder for each test, so serving it makes dados.json answer 404.
     */
    @Rule
    public TemporaryFolder vazio = new TemporaryFolder();

    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private ConfigServer server;

    @After
    public void stop() {
        // Clears the proxy properties so that later tests connect directly.
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void getStatusFillsPacoteFromDadosJson() throws Exception {
        serve("stubs/config-server/www");
        // Starting from "", the served dados.json sets pacote to the app's package name.
        assertEquals("br.com.belvenor.liturgiadiaria", status(""));
    }

    @Test
    public void getStatusClearsPacoteWhenTheServerAnswers404() throws Exception {
        serve(vazio.getRoot().getPath());
        // Starting from "anterior" makes a change to "" visible.
        assertEquals("", status("anterior"));
    }

    @Test
    public void getStatusClearsPacoteWhenTheBodyHasNoColon() throws Exception {
        // A dados.json whose body has no colon.
        Files.write(vazio.newFolder("configs", "br.com.belvenor.liturgiadiaria").toPath().resolve("dados.json"),
                "erro".getBytes(StandardCharsets.UTF_8));
        serve(vazio.getRoot().getPath());
        assertEquals("", status("anterior"));
    }

    private void serve(String folder) throws Exception {
        // Port 0 takes a free port, which getPort then reads back for the proxy setting.
        server = new ConfigServer(0, Paths.get(folder));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    /** Runs getStatus from a pacote of antes and waits, a bounded while, for its answer. */
    private String status(String antes) throws InterruptedException {
        utilitarios utils = MainActivity.utils;
        utils.pacote = antes;
        utils.getStatus(main);
        // At most 100 rounds of 50 ms, about five seconds. Idling the main looper lets posted
        // callbacks run. If pacote never changes, antes comes back and the assertion fails.
        for (int i = 0; i < 100 && utils.pacote.equals(antes); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return utils.pacote;
    }
}
