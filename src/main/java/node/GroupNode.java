package node;

import definition.ChildDefinition;

/**
 * A node of the group address tree, the window's second tree.
 */
public class GroupNode extends ProjectNode {

  public GroupNode(ChildDefinition definition) {
    // ProjectNode.of creates these for type keys starting with "group.".
    super(definition);
  }
}
