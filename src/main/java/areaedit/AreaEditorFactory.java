package areaedit;

import node.ProjectNode;

/**
 * Creates the editors of the area parameters.
 */
public class AreaEditorFactory {

  /**
   * Each call makes a new editor bound to the given page.
   */
  public AreaEditor createAreaEditor(ProjectNode page) {
    return new AreaEditor(page);
  }
}
