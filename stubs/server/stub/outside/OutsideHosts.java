/*
 * Stand-in for the outside hosts that the app names by URL (AMap's web API, the short-link services,
 * the app-store version check, the ID-auth service, Aliyun OSS, ...). Not part of the app: one HTTP
 * server on port 80 and one HTTPS server on port 443 of the loopback address that the JVM's hosts file
 * (target/stub-net/hosts, set in surefire's argLine) gives those hosts; a request goes to the handler
 * registered for its Host header. The certificate is made by the build (target/stub-net/server.p12).
 */
package stub.outside;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Security;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import stub.backend.BackendStub;

public class OutsideHosts {

    private final Map<String, BackendStub.Route> hosts = new HashMap<>();
    private HttpServer http;
    private HttpsServer https;

    /** Registers the handler of a host name (the Host header without its port). */
    public OutsideHosts host(String name, BackendStub.Route route) {
        hosts.put(name, route);
        return this;
    }

    public OutsideHosts start() throws Exception {
        // The address that the hosts file gives the outside hosts.
        InetAddress address = InetAddress.getByName("v7.ink");
        http = HttpServer.create(new InetSocketAddress(address, 80), 0);
        http.createContext("/", this::serve);
        http.start();
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        factory.init(keys, password);
        // Robolectric puts Conscrypt first; the JDK's own TLS then fails to start, so serve with Conscrypt.
        SSLContext context = SSLContext.getInstance("TLS", Security.getProvider("Conscrypt") != null ? "Conscrypt" : "SunJSSE");
        context.init(factory.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(context));
        https.createContext("/", this::serve);
        https.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        BackendStub.Call call = BackendStub.read(exchange);
        String host = call.headers.getOrDefault("host", "").replaceAll(":\\d+$", "");
        BackendStub.Route route = hosts.get(host);
        Object answer;
        try {
            answer = route == null ? new BackendStub.Reply(404, "text/plain", ("no host " + host).getBytes(StandardCharsets.UTF_8))
                    : route.handle(call);
        } catch (Exception e) {
            answer = new BackendStub.Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        BackendStub.send(exchange, answer);
    }
}
