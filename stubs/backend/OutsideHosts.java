package backend;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the outside https hosts that the app names: api.postalpincode.in (the address form's pincode
 * look-up), assets.example (text patterns and fonts) and downloads.example (logo fonts). A CONNECT tunnel, which
 * the JVM's https.proxyHost/https.proxyPort settings point at, leads those three names (and no other) to an HTTPS
 * listener whose certificate for them is made at run time with the JDK's keytool; the app's JVM trusts it through
 * javax.net.ssl.trustStore. Every path (pincode/<pin>, the pattern images, the
 * fonts) is answered by the shop server's handler.
 */
public final class OutsideHosts {
    static final List<String> HOSTS = List.of("api.postalpincode.in", "assets.example", "downloads.example");
    private static final String PASSWORD = "outside";
    private static Path keystore; // one per JVM: a trust store, once loaded, stays loaded

    private final HttpsServer https;
    private final ServerSocket tunnel;

    OutsideHosts(HttpHandler shop) throws IOException {
        try {
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(KeyStore.getInstance(keystore().toFile(), PASSWORD.toCharArray()), PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
        https.createContext("/", shop);
        https.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(this::accept);
    }

    /** The system properties that send the app's https calls to the tunnel here (which passes the three hosts alone) and keep 127.0.0.1 and localhost direct. */
    public Map<String, String> settings() {
        Map<String, String> s = new LinkedHashMap<>();
        s.put("https.proxyHost", "127.0.0.1");
        s.put("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        s.put("http.nonProxyHosts", "localhost|127.*|[::1]");
        s.putAll(trust());
        return s;
    }

    /** The trust store settings alone: the JDK and each HTTP client read them once, so a JVM sets them before its first call. */
    public static Map<String, String> trust() {
        try {
            return Map.of("javax.net.ssl.trustStore", keystore().toString(), "javax.net.ssl.trustStorePassword", PASSWORD);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    void stop() {
        try {
            tunnel.close();
        } catch (IOException ignored) {
            // already closed
        }
        https.stop(0);
    }

    /** A PKCS12 key store holding a key and a certificate for the three names, made once by the JDK's keytool. */
    private static synchronized Path keystore() throws IOException, InterruptedException {
        // Each class loader (a Robolectric sandbox has its own) keeps its own field: the trust store setting tells
        // them the store that the JVM already trusts.
        String trusted = System.getProperty("javax.net.ssl.trustStore", "");
        if (keystore == null && trusted.contains("outside-hosts")) keystore = Paths.get(trusted);
        if (keystore == null) {
            Path file = Files.createTempDirectory("outside-hosts").resolve("hosts.p12");
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-keystore", file.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD,
                    "-alias", "hosts", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30", "-dname", "CN=" + HOSTS.get(0),
                    "-ext", "SAN=dns:" + String.join(",dns:", HOSTS))
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed: " + keytool.exitValue());
            file.getParent().toFile().deleteOnExit(); // deleted after the file (the last registered goes first)
            file.toFile().deleteOnExit();
            keystore = file;
        }
        return keystore;
    }

    private static void daemon(Runnable work) {
        Thread t = new Thread(work, "outside-hosts");
        t.setDaemon(true);
        t.start();
    }

    private void accept() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                daemon(() -> connect(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers one CONNECT: to one of the three hosts it joins the client to the HTTPS listener, else refuses. */
    private void connect(Socket client) {
        try (Socket c = client) {
            String head = head(c.getInputStream());
            String[] line = head.split("\r\n", 2)[0].split(" ");
            String host = line.length > 1 && line[0].equals("CONNECT") ? line[1].replaceFirst(":443$", "") : "";
            OutputStream out = c.getOutputStream();
            if (!HOSTS.contains(host)) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            try (Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort())) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                daemon(() -> pipe(server, c));
                pipe(c, server);
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    /** The request line and headers, up to the blank line (nothing of what follows is read). */
    private static String head(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        for (int b; head.indexOf("\r\n\r\n") < 0 && (b = in.read()) >= 0; ) head.append((char) b);
        return head.toString();
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // either side closed
        }
    }
}
