package panel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A stand-in for the touch panel device, for trying and testing uploads without one. It listens on
 * 127.0.0.1, answers the firmware query ("FW") with the platform, version and options support it
 * was given, and stores and prints every project it receives, answering task ids 1, 2, ...
 * Run: java stubs/panel/PanelStub.java PORT PLATFORM VERSION yes|no
 */
public final class PanelStub {

  /** The uploads received, in order (the task id of each is its place + 1). */
  public final List<String> uploads = Collections.synchronizedList(new ArrayList<>());
  private final ServerSocket server;
  private final String firmware;

  /** Port 0 takes a free port (see getPort). */
  public PanelStub(int port, String platform, String version, boolean options) throws IOException {
    server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    firmware = platform + " " + version + (options ? " yes" : " no");
  }

  /** Serves on a background thread. */
  public PanelStub start() {
    Thread t = new Thread(this::serve);
    t.setDaemon(true);
    t.start();
    return this;
  }

  public int getPort() {
    return server.getLocalPort();
  }

  public void close() throws IOException {
    server.close();
  }

  private void serve() {
    while (!server.isClosed()) {
      try (Socket s = server.accept()) {
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
        PrintWriter out = new PrintWriter(s.getOutputStream(), true, StandardCharsets.UTF_8);
        String line = in.readLine();
        if ("FW".equals(line)) {
          out.println(firmware);
          continue;
        }
        StringBuilder b = new StringBuilder();
        for (; line != null && !line.equals("END"); line = in.readLine()) {
          b.append(line).append('\n');
        }
        if (line != null) {
          uploads.add(b.toString());
          System.out.print(b);
          out.println(uploads.size());
        }
      } catch (IOException e) {
        // a closed server ends the loop; a broken connection is dropped
      }
    }
  }

  public static void main(String[] args) throws IOException {
    PanelStub stub = new PanelStub(Integer.parseInt(args[0]), args[1], args[2], "yes".equals(args[3]));
    System.out.println("Panel stand-in listening on 127.0.0.1:" + stub.getPort());
    stub.serve();
  }
}
