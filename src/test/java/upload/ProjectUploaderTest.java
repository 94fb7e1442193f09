/*
 * Runs the uploader against a PanelStub on this machine to test the firmware check's flags and the
 * text of an upload. check starts a stub with a given platform, version and options support, asks
 * it once and closes it. The uploader connects to whatever port the stub reports.
 */
package upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.EnumSet;

import org.junit.Test;

import com.jalrerio.knxview.config.model.params.ParameterScene;

import errors.ErrorMessages;
import panel.PanelStub;
import project.Project;

public class ProjectUploaderTest {

  private final Project project = new Project();

  private ProjectUploader uploader(PanelStub panel) {
    // 2000 ms is both the connect timeout and the read timeout in request().
    return new ProjectUploader(project, "localhost", panel.getPort(), 2000);
  }

  private TargetCheckResult check(String platform, String version, boolean options, boolean alive) throws Exception {
    PanelStub panel = new PanelStub(0, platform, version, options).start();
    TargetCheckResult r = uploader(panel).checkTarget(alive);
    panel.close();
    return r;
  }

  @Test
  public void uploadReachesThePanelWithValuesAndOptions() throws Exception {
    project.getMainRoot().getParameter("name").setValue("Home");
    ParameterScene scene = (ParameterScene) project.nodes("sectionId.scene").get(0).getParameter("options");
    scene.setSelected(2, true);
    scene.setOptionValue(2, 21.5);
    project.nodes("entityType.obj").get(0).getParameter("group").setValue(project.nodes("group.external").get(2));
    PanelStub panel = new PanelStub(0, "touchpanel", "2.1", true).start();
    ProjectUploader uploader = uploader(panel);
    TargetCheckResult r = uploader.checkTarget(true);
    assertTrue(r.compatible);
    assertEquals("2.1", r.firmwareVersion);
    // The stub answers the upload with task id 1, which startUpload parses from the reply line.
    assertEquals(1, uploader.startUpload(EnumSet.of(UploadOption.KEEP_SCENE_VALUES), null));
    String sent = panel.uploads.get(0);
    // The main root comes first, and its path is its own id alone, "1".
    assertTrue(sent.startsWith("UPLOAD KEEP_SCENE_VALUES\nNODE sectionId.project 1\nname=Home\n"));
    // a node value is sent as the node's type and path, which name one node
    assertTrue(sent.contains("\ngroup=group.external 1/1/2/1/1\n"));
    // Splitting on that NODE line gives two parts only if the line appears exactly once in the
    // upload.
    assertEquals(2, sent.split("\nNODE group.external 1/1/2/1/1\n").length);
    assertTrue(sent.contains("\nNODE group.root 1\n"));
    // Three options: 0 and 1 unticked with empty values, 2 ticked with 21.5.
    assertTrue(sent.contains("\noptions=0:0:;1:0:;2:1:21.5\n"));
    panel.close();
  }

  @Test
  public void eachMismatchSetsItsFlag() throws Exception {
    TargetCheckResult r = check("other", "2.1", true, true);
    assertTrue(r.wrongPlatform && !r.wrongVersion && !r.compatible);
    // Version.parse ranks 1.9 below the minimum 2.0, so only wrongVersion is set.
    r = check("touchpanel", "1.9", true, true);
    assertTrue(r.wrongVersion && !r.wrongPlatform && !r.compatible);
    r = check("touchpanel", "2.1", false, true);
    assertTrue(r.optionsUnsupported && !r.compatible);
    // options are sent only to a running panel
    assertTrue(check("touchpanel", "2.1", false, false).compatible);
  }

  @Test
  public void closedPortIsAnError() throws Exception {
    // The stub is closed without being started, so nothing answers on its port. checkTarget keeps
    // the IOException in error and leaves compatible false. startUpload throws a RuntimeException
    // whose message comes from ErrorMessages.forOperation and whose cause is that exception.
    PanelStub panel = new PanelStub(0, "touchpanel", "2.1", true);
    panel.close();
    ProjectUploader uploader = uploader(panel);
    TargetCheckResult r = uploader.checkTarget(true);
    assertNotNull(r.error);
    assertFalse(r.compatible);
    try {
      uploader.startUpload(null, null);
      fail();
    } catch (RuntimeException e) {
      assertEquals(ErrorMessages.forOperation("upload", (Exception) e.getCause()), e.getMessage());
    }
  }
}
