package node;

/**
 * Told by a node when its parameters change, so a view of the node can follow.
 */
public interface NodeObserver {

  /**
   * Called only when some parameter's visibility changed; refreshHeader comes first, on every
   * change.
   */
  void rebuildForm();

  void refreshHeader();
}
