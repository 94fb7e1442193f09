/*
 * Maps project node types to icons loaded from the classpath, and holds the window and toolbar
 * icons. The static initializer loads the frame images and the fixed toolbar icons directly, then
 * fills a table from node type keys to icon file names. getNodeIcon looks up a node's type key in
 * that table and loads the file through loadCachedIcon, which keeps one ImageIcon per file name.
 * All loading goes through loadIconResource, which resolves names under an icons folder beside
 * this class and logs a warning and returns null when a file is missing.
 */
package app.project.ui;

import java.awt.Image;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import log.Log;
import node.ProjectNode;

public class IconRegistry {

  // node type key -> icon file name
  private static Map<String, String> sectionIconNames;
  /**
   * Cache of loaded icons keyed by file name, not by type key, so keys that map to the same file
   * share one icon instance.
   */
  private static Map<String, ImageIcon> iconCache;

  /**
   * Window icon images, one per entry of dims and in the same order.
   */
  public static final List<Image> frameIcons;

  /**
   * Fixed action icons loaded eagerly when the class initializes; each one is null if its file is
   * missing.
   */
  public static final Icon deleteIcon;
  public static final Icon newIcon;
  public static final Icon openIcon;
  public static final Icon saveIcon;
  public static final Icon upIcon;
  public static final Icon downIcon;
  public static final Icon copyIcon;
  public static final Icon pasteIcon;
  public static final Icon aboutIcon;

  static {

    // Each value names one file; for example 16 loads "frameIcon16.png".
    int[] dims = {16, 20, 32, 40, 48, 64, 128, 256};

    frameIcons = new ArrayList<>();
    for (int dim : dims) {
      Image image = loadIconResource("frameIcon" + dim + ".png").getImage();
      frameIcons.add(image);
    }

    deleteIcon = loadIconResource("delete.gif");
    newIcon = loadIconResource("new.gif");
    openIcon = loadIconResource("open.gif");
    saveIcon = loadIconResource("save.gif");
    upIcon = loadIconResource("up.gif");
    downIcon = loadIconResource("down.gif");
    copyIcon = loadIconResource("copy.gif");
    pasteIcon = loadIconResource("paste.gif");
    aboutIcon = loadIconResource("about.png");
    loadIconResource("help.png");

    // Created after the fixed icons, which are loaded without going through the cache.
    iconCache = new HashMap<>();
    sectionIconNames = new HashMap<>();
    // Keys are the strings returned by ProjectNode.getTypeKey; a type with no entry here gets no
    // icon.
    sectionIconNames.put("sectionId.project", "project.gif");
    sectionIconNames.put("sectionId.general", "general.gif");
    sectionIconNames.put("sectionId.inputs", "inputs.gif");
    sectionIconNames.put("sectionId.input", "input.gif");
    sectionIconNames.put("sectionId.roomThermostats", "thermostats.gif");
    sectionIconNames.put("sectionId.roomThermostat", "thermostat.gif");
    sectionIconNames.put("sectionId.ui", "ui.png");
    sectionIconNames.put("sectionId.accessControl", "accessLevels.png");
    sectionIconNames.put("sectionId.backgrounds", "backgrounds.png");
    sectionIconNames.put("sectionId.pages", "pages.gif");
    sectionIconNames.put("sectionId.maps", "maps.gif");
    sectionIconNames.put("sectionId.scenes", "scenes.gif");
    sectionIconNames.put("sectionId.timers", "timers.gif");
    sectionIconNames.put("sectionId.timerChannel", "timer.gif");
    sectionIconNames.put("sectionId.logic", "logic.gif");
    sectionIconNames.put("sectionId.zone", "zone.gif");
    sectionIconNames.put("sectionId.page", "page.gif");
    sectionIconNames.put("sectionId.map", "map.gif");
    sectionIconNames.put("sectionId.area", "area.gif");
    sectionIconNames.put("sectionId.sceneDefs", "sceneDefs.gif");
    sectionIconNames.put("sectionId.security", "security.gif");
    sectionIconNames.put("sectionId.alarm", "alarm.gif");
    sectionIconNames.put("sectionId.alarms", "alarms.gif");
    sectionIconNames.put("sectionId.psim", "presenceSimulation.gif");
    sectionIconNames.put("sectionId.psimObjs", "presenceSimulationObjs.gif");
    sectionIconNames.put("sectionId.psimObj", "presenceSimulationObj.gif");
    sectionIconNames.put("sectionId.logicGates", "gates.gif");
    sectionIconNames.put("sectionId.logicGate", "gate.gif");
    sectionIconNames.put("sectionId.multiplexers", "muxes.gif");
    sectionIconNames.put("sectionId.multiplexer", "mux.gif");
    sectionIconNames.put("sectionId.delayers", "delays.gif");
    sectionIconNames.put("sectionId.delayer", "delay.gif");
    sectionIconNames.put("sectionId.comparators", "comparators.gif");
    sectionIconNames.put("sectionId.comparator", "comparator.gif");
    sectionIconNames.put("sectionId.converters", "converters.gif");
    sectionIconNames.put("sectionId.converter", "converter.gif");
    sectionIconNames.put("sectionId.arithmeticFuncs", "arithmeticFuncs.gif");
    sectionIconNames.put("sectionId.arithmeticFunc", "arithmeticFunc.gif");
    sectionIconNames.put("sectionId.sceneObjs", "sceneObjs.gif");
    sectionIconNames.put("sectionId.sceneObj", "sceneObj.gif");
    sectionIconNames.put("sectionId.scene", "scene.gif");
    sectionIconNames.put("sectionId.email", "email.gif");
    sectionIconNames.put("sectionId.emailNotifications", "emailNotifications.gif");
    sectionIconNames.put("sectionId.emailNotification", "emailNotification.gif");
    sectionIconNames.put("sectionId.gsm", "gsm.gif");
    sectionIconNames.put("sectionId.gsmActions", "gsmActions.gif");
    sectionIconNames.put("sectionId.gsmAction", "gsmAction.gif");
    sectionIconNames.put("sectionId.gsmNotifications", "gsmNotifications.gif");
    sectionIconNames.put("sectionId.gsmNotification", "gsmNotification.gif");
    sectionIconNames.put("sectionId.doorPhone", "doorPhone.gif");
    sectionIconNames.put("sectionId.doorStation", "doorStation.gif");
    sectionIconNames.put("sectionId.telephony", "phonebook.png");
    sectionIconNames.put("sectionId.phonebookEntry", "phonebookEntry.png");
    sectionIconNames.put("sectionId.cameras", "cameras.gif");
    sectionIconNames.put("sectionId.camera", "camera.gif");
    sectionIconNames.put("sectionId.sharedVars", "sharedVars.gif");
    sectionIconNames.put("sectionId.sharedVarObjs", "sharedVarsObjs.gif");
    sectionIconNames.put("sectionId.sharedVarObj", "sharedVarsObj.gif");

    sectionIconNames.put("entityType.obj", "commObj.gif");

    // Every component kind maps to component.gif, so through the cache they all share a single
    // icon instance.
    sectionIconNames.put("componentId.indicator", "component.gif");
    sectionIconNames.put("componentId.pushButton", "component.gif");
    sectionIconNames.put("componentId.regulation", "component.gif");
    sectionIconNames.put("componentId.rotary", "component.gif");
    sectionIconNames.put("componentId.numberKeypad", "component.gif");
    sectionIconNames.put("componentId.textKeypad", "component.gif");
    sectionIconNames.put("componentId.lamp", "component.gif");
    sectionIconNames.put("componentId.blind", "component.gif");
    sectionIconNames.put("componentId.color", "component.gif");
    sectionIconNames.put("componentId.temperature", "component.gif");

    // Address groups: the external and main groups both map to groupAddresses1.gif, and internals
    // and internal both map to internalAddresses.gif.
    sectionIconNames.put("group.root", "addresses.gif");
    sectionIconNames.put("group.externals", "groupAddresses1.gif");
    sectionIconNames.put("group.internals", "internalAddresses.gif");
    sectionIconNames.put("group.main", "groupAddresses1.gif");
    sectionIconNames.put("group.intermediate", "groupAddresses2.gif");
    sectionIconNames.put("group.external", "groupAddresses3.gif");
    sectionIconNames.put("group.internal", "internalAddresses.gif");
  }

  /**
   * Loads on the first request for a name and stores the result; for a file that was found, later
   * calls with the same name return the stored icon without reading the classpath again.
   */
  public static ImageIcon loadCachedIcon(String iconName) {
    ImageIcon icon = iconCache.get(iconName);
    if (icon == null) {
      icon = loadIconResource(iconName);
      iconCache.put(iconName, icon);
    }
    return icon;
  }

  private static ImageIcon loadIconResource(String name) {
    // A relative name passed to Class.getResource resolves against this class's package, so
    // "new.gif" is looked up as app/project/ui/icons/new.gif.
    URL url = IconRegistry.class.getResource("icons/" + name);
    if (url != null) {
      return new ImageIcon(url, null);
    }
    // A missing file is logged and reported as null rather than raising an error.
    Log.warn("Icon resource not found: " + name);
    return null;
  }

  /**
   * Example: a node whose type key is "componentId.lamp" maps to "component.gif", which is loaded
   * once and then served from the cache; an unmapped key returns null.
   */
  public static ImageIcon getNodeIcon(ProjectNode node) {
    String iconName = sectionIconNames.get(node.getTypeKey());
    return iconName != null ? loadCachedIcon(iconName) : null;
  }
}
