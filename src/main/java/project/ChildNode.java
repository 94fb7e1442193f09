package project;

import definition.ChildDefinition;
import node.ProjectNode;

/**
 * A node that a parameter shows or hides with its own visibility. It is built when first shown.
 */
public class ChildNode extends ProjectNode {

  public ChildNode(ChildDefinition definition) {
    super(definition);
  }
}
