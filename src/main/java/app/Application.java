package app;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import app.project.ui.ProjectWindow;
import areaedit.AreaEditorFactory;
import node.ProjectNode;
import project.Project;
import project.ProjectSettings;

/**
 * The program: its settings and its project window.
 */
public final class Application {

  /**
   * Created on the first getInstance call and kept for the life of the program.
   */
  private static Application instance;

  private final ProjectSettings settings = new ProjectSettings();
  private final AreaEditorFactory areaEditorFactory = new AreaEditorFactory();
  private ProjectWindow window;

  /**
   * Synchronized so that callers on different threads all get the same single instance.
   */
  public static synchronized Application getInstance() {
    if (instance == null) {
      instance = new Application();
    }
    return instance;
  }

  public static void main(String[] args) {
    // The first window is built on the Swing event thread, with a new project.
    SwingUtilities.invokeLater(() -> getInstance().open(new Project()));
  }

  /**
   * Opens a project window on the project, in place of the one before.
   */
  public void open(Project project) {
    // Only one project window lives at a time: the old one is disposed before the new one is
    // shown.
    if (window != null) {
      window.dispose();
    }
    window = new ProjectWindow(project);
    window.setVisible(true);
  }

  public ProjectSettings getSettings() {
    return settings;
  }

  /**
   * Null until open has run once.
   */
  public JFrame getMainFrame() {
    return window;
  }

  /**
   * Selects and reveals the node in the tree that holds it.
   */
  public void editNode(ProjectNode node) {
    window.editNode(node);
  }

  public AreaEditorFactory getAreaEditorFactory() {
    return areaEditorFactory;
  }
}
