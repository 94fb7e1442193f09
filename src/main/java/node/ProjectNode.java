package node;

import com.jalrerio.knxview.config.model.params.Parameter;
import com.jalrerio.knxview.config.model.params.ParameterFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import definition.ChildDefinition;
import definition.ParameterDefinition;
import expr.ScriptRunner;
import i18n.Messages;
import project.ChildNode;
import project.Project;

/**
 * A node of the project: its definition, its typed parameters, and the parameters that observe
 * its properties.
 */
public class ProjectNode extends DefaultMutableTreeNode {

  /**
   * One runner is shared by every node.
   */
  private static final ScriptRunner scriptRunner = new ScriptRunner();

  private final ChildDefinition definition;
  /**
   * The map keeps definition order, which visibility() relies on to compare its lists position by
   * position.
   */
  private final Map<String, Parameter> parameters = new LinkedHashMap<>();
  // property name -> {listener, tag} pairs
  private final Map<String, List<Object[]>> listeners = new LinkedHashMap<>();
  private final List<NodeObserver> observers = new ArrayList<>();
  private Project project;

  public ProjectNode(ChildDefinition definition) {
    this.definition = definition;
  }

  /**
   * Creates the node's parameters and its default children. The node is given its project first,
   * so that expressions and child nodes reach it.
   */
  public void build(Project project) {
    this.project = project;
    for (ParameterDefinition def : definition.getParameters()) {
      // A later parameter with the same name replaces the earlier one.
      parameters.put(def.getName(), ParameterFactory.create(this, def));
    }
    for (ChildDefinition def : definition.getChildren()) {
      for (int i = 0; i < def.getCount(); i++) {
        ProjectNode child = of(def);
        // The child is attached before it is built, so during its build it already has a parent
        // and root.
        add(child);
        child.build(project);
      }
    }
  }

  /**
   * A new, empty node of the definition's type: a group node for the group tree's types.
   */
  public static ProjectNode of(ChildDefinition def) {
    // Only GroupNode or ProjectNode come from here; ChildNode instances are made elsewhere.
    return def.getType().startsWith("group.") ? new GroupNode(def) : new ProjectNode(def);
  }

  public ChildDefinition getDefinition() {
    return definition;
  }

  public String getTypeKey() {
    return definition.getType();
  }

  public Project getProject() {
    return project;
  }

  public int getParameterCount() {
    return parameters.size();
  }

  public Iterable<Parameter> getParameters() {
    return parameters.values();
  }

  public Parameter getParameter(String name) {
    return parameters.get(name);
  }

  public void addObserver(NodeObserver observer) {
    observers.add(observer);
  }

  public void removeObserver(NodeObserver observer) {
    observers.remove(observer);
  }

  /**
   * The value of the parameter of that name, else the fixed property the definition gives.
   */
  public Object getProperty(String name) {
    Parameter param = parameters.get(name);
    // A parameter shadows a fixed property of the same name; an unknown name gives null.
    return param != null ? param.getValue() : definition.getProperties().get(name);
  }

  /**
   * Registers the listener, once per tag, and returns the property's current value.
   */
  public Object observe(String prop, Parameter listener, String tag) {
    if (listener != null) {
      List<Object[]> list = listeners.computeIfAbsent(prop, k -> new ArrayList<>());
      // The listener is matched by identity and the tag by equals, so one parameter under two tags
      // is kept twice. tag must be non-null whenever a listener is given.
      if (list.stream().noneMatch(e -> e[0] == listener && tag.equals(e[1]))) {
        list.add(new Object[] {listener, tag});
      }
    }
    return getProperty(prop);
  }

  /**
   * Tells the listeners of the property, then the observers (the form is rebuilt when a
   * parameter's visibility changed), then the tree model.
   */
  public void fireParameterChanged(String name) {
    // Visibility is sampled before the listeners run, so a visibility change they cause triggers a
    // rebuild.
    List<Boolean> visible = visibility();
    List<Object[]> list = listeners.get(name);
    if (list != null) {
      // Both loops run over copies, since callbacks may register or remove entries.
      for (Object[] e : new ArrayList<>(list)) {
        ((Parameter) e[0]).onNodeChanged(this, name, (String) e[1]);
      }
    }
    boolean rebuild = !visible.equals(visibility());
    for (NodeObserver observer : new ArrayList<>(observers)) {
      observer.refreshHeader();
      if (rebuild) {
        observer.rebuildForm();
      }
    }
    // The model is null while the node is outside both trees, and then no tree event is fired.
    DefaultTreeModel model = project == null ? null : project.modelOf(this);
    if (model != null) {
      model.nodeChanged(this);
    }
  }

  private List<Boolean> visibility() {
    List<Boolean> list = new ArrayList<>();
    for (Parameter param : parameters.values()) {
      list.add(param.isVisible());
    }
    return list;
  }

  public void hideChild(ChildNode child) {
    if (child.getParent() == this) {
      // Only a direct child is detached; a call with another node's child does nothing.
      project.remove(child);
    }
  }

  /**
   * Inserts the child after the node's other child nodes, building it the first time.
   */
  public void showChild(ChildNode child) {
    // project is null only before build, so this builds the child once.
    if (((ProjectNode) child).project == null) {
      child.build(project);
    }
    int index = 0;
    // This skips only the leading run of ChildNodes: children [C, C, X] give index 2.
    while (index < getChildCount() && getChildAt(index) instanceof ChildNode) {
      index++;
    }
    project.insert(this, child, index);
  }

  public ScriptRunner getScriptRunner() {
    return scriptRunner;
  }

  /**
   * One more than the node's place among its parent's children of the same type.
   */
  public int getId() {
    int id = 1;
    if (parent != null) {
      // This node must be among its parent's children, or getChildAt throws once i passes the end.
      // Same-type siblings [A, B, A] before this A give 3.
      for (int i = 0; parent.getChildAt(i) != this; i++) {
        if (((ProjectNode) parent.getChildAt(i)).getTypeKey().equals(getTypeKey())) {
          id++;
        }
      }
    }
    return id;
  }

  @Override
  public String toString() {
    Object name = getProperty("name");
    if (name != null && !name.toString().isEmpty()) {
      return name.toString();
    }
    // getString throws for a type key that has no message.
    String label = Messages.getString(getTypeKey());
    // Editable types add their number, for example the label plus " 2" for the second of that
    // type.
    return definition.isEditable() ? label + " " + getId() : label;
  }
}
