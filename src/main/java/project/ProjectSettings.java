package project;

import java.util.HashMap;
import java.util.Map;

import node.ProjectNode;

/**
 * The project properties. Parameters observe them as they observe a node's properties.
 */
public class ProjectSettings extends ProjectNode {

  /**
   * Defaults are the display size and whether scenes are editable. getProperty gives null for any
   * other key until set stores it.
   */
  private final Map<String, Object> values = new HashMap<>(Map.of("display", "800x480", "scenes.editable", false));

  public ProjectSettings() {
    super(null);
  }

  @Override
  public Object getProperty(String key) {
    return values.get(key);
  }

  /**
   * Stores the value and notifies the parameters that observe the key.
   */
  public void set(String key, Object value) {
    values.put(key, value);
    // This is called after the put, so a parameter reading the key back gets the new value.
    fireParameterChanged(key);
  }
}
