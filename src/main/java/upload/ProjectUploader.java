package upload;

import com.jalrerio.knxview.config.model.params.Parameter;
import com.jalrerio.knxview.config.model.params.ParameterScene;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.module.ModuleDescriptor.Version;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.tree.TreeNode;

import errors.ErrorMessages;
import node.ProjectNode;
import project.Project;
import worker.TaskDialog;

/**
 * Talks to the panel over TCP, one request per connection, in UTF-8 lines. "FW" is answered with
 * "platform version yes|no" (whether it takes upload options). "UPLOAD [option ...]", then per
 * node "NODE typeKey path" and its "name=value" lines, then "END", is answered with the task id.
 * A node's path is the ids along it from the root, e.g. "group.external 1/1/2/1/1"; a value that
 * is a node is sent the same way, a list item by item with ';' between. A scene is sent as
 * "optionId:selected:value" per option (selected 1 or 0, value empty when none), ';' between.
 */
public final class ProjectUploader {

  /** The platform and the least firmware version that run the projects of this tool. */
  static final String PLATFORM = "touchpanel";
  /**
   * Versions are compared as module Versions, so "2.10" is above "2.9" and "1.9" is below "2.0".
   */
  static final String MIN_VERSION = "2.0";

  private final Project project;
  private final String host;
  private final int port;
  private final int timeout;

  public ProjectUploader(Project project, String host, int port, int timeout) {
    this.project = project;
    this.host = host;
    this.port = port;
    this.timeout = timeout;
  }

  /** Asks the panel for its firmware; options only matter when it is alive (only then sent). */
  public TargetCheckResult checkTarget(boolean alive) {
    TargetCheckResult r = new TargetCheckResult();
    try {
      // The answer is split on single spaces into platform, version and options flag. Only
      // IOException is caught here. An answer with fewer fields, or no answer line, raises an
      // unchecked exception instead.
      String[] fw = request("FW\n").split(" ");
      r.firmwareVersion = fw[1];
      r.wrongPlatform = !PLATFORM.equals(fw[0]);
      // Version.parse throws IllegalArgumentException on text that is not a version.
      r.wrongVersion = Version.parse(fw[1]).compareTo(Version.parse(MIN_VERSION)) < 0;
      // A panel that is not alive is never sent options, so its flag does not count then.
      r.optionsUnsupported = alive && !"yes".equals(fw[2]);
      r.compatible = !r.wrongPlatform && !r.wrongVersion && !r.optionsUnsupported;
    } catch (IOException e) {
      r.error = e;
    }
    return r;
  }

  /** Sends both trees with the options (null for none) and returns the panel's task id. */
  public int startUpload(EnumSet options, TaskDialog dialog) {
    // Options are written by their enum names, e.g. "UPLOAD KEEP_SCENE_VALUES".
    StringBuilder b = new StringBuilder("UPLOAD");
    if (options != null) {
      for (Object o : options) {
        b.append(' ').append(o);
      }
    }
    b.append('\n');
    // The main tree goes first, then the group tree. Each is sent depth first, a node before its
    // children.
    add(b, project.getMainRoot());
    add(b, project.getGroupRoot());
    try {
      // The answer line must be a whole number.
      return Integer.parseInt(request(b + "END\n"));
    } catch (IOException e) {
      // The exception is unchecked, so TaskDialog can show its message when this runs as its task.
      throw new RuntimeException(ErrorMessages.forOperation("upload", e), e);
    }
  }

  /**
   * Writes the node's header line, then its parameters in order, then each child recursively.
   */
  private static void add(StringBuilder b, ProjectNode node) {
    b.append("NODE ").append(text(node)).append('\n');
    for (Parameter p : node.getParameters()) {
      b.append(p.getName()).append('=').append(p instanceof ParameterScene ? scene((ParameterScene) p)
          : text(p.getValue())).append('\n');
    }
    for (int i = 0; i < node.getChildCount(); i++) {
      add(b, (ProjectNode) node.getChildAt(i));
    }
  }

  /**
   * E.g. option 2 ticked with 21.5 and the others unticked gives "0:0:;1:0:;2:1:21.5".
   */
  private static String scene(ParameterScene s) {
    List<String> items = new ArrayList<>();
    for (int i = 0; i < s.getOptionCount(); i++) {
      items.add(s.getOptionId(i) + ":" + (s.isSelected(i) ? 1 : 0) + ":" + text(s.getSelectedValue(i)));
    }
    return String.join(";", items);
  }

  /** A node is sent as its type and path, a list item by item, anything else as its text. */
  private static String text(Object v) {
    if (v instanceof ProjectNode) {
      // Every id gets a leading '/', which substring(1) drops. Ids 1, 1, 2 give "1/1/2". The path
      // always holds at least the node itself.
      String path = "";
      for (TreeNode n : ((ProjectNode) v).getPath()) {
        path += "/" + ((ProjectNode) n).getId();
      }
      return ((ProjectNode) v).getTypeKey() + " " + path.substring(1);
    }
    if (v instanceof List) {
      // Items also go through text, so a list of nodes becomes "type path;type path".
      return ((List<?>) v).stream().map(ProjectUploader::text).collect(Collectors.joining(";"));
    }
    // null is sent as an empty value, e.g. "name=".
    return v == null ? "" : v.toString();
  }

  private String request(String text) throws IOException {
    // Each request uses a fresh connection, and only the panel's first answer line is read.
    try (Socket s = new Socket()) {
      // The same timeout, in milliseconds, bounds both the connect and each read.
      s.connect(new InetSocketAddress(host, port), timeout);
      s.setSoTimeout(timeout);
      Writer w = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
      w.write(text);
      // The writer is flushed, not closed, because closing it would close the socket before the
      // answer arrives.
      w.flush();
      // readLine gives null when the panel closes without answering.
      return new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine();
    }
  }
}
