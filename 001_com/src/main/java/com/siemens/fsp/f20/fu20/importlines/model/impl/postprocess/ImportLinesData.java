/*
 * Records, per model category, which source elements were migrated into each target element, and
 * answers lookups in both directions over that record. addData files the converted source nodes
 * under the target's ID. The getters expose one category's map. The two search methods scan every
 * category. Data accumulates across calls until clear empties it.
 */
package com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess;

import com.siemens.fsp.f20.fu20.migration.model.MigrationModelUtils;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class ImportLinesData {
  /**
   * Maps category to target element ID to all source elements gathered for that target. Inner maps
   * and lists are created on the first add for a key.
   */
  private Map<ModelCategory, Map<ConfigElementID, Collection<ConfigElement>>> _migrationDataMap = new HashMap<>();

  public void addData(ModelCategory category, TargetNode targetNode, Collection<SourceNode> sourceNodes) {
    TargetNode processedTargetNode = targetNode;
    // In the hardware category, a LineElem target is filed under its parent node, so the lines of
    // one module share the parent's entry.
    if (ModelCategory.HARDWARE.equals(category) && targetNode.getElement().isInstanceOf("LineElem")) {
      processedTargetNode = (TargetNode) targetNode.getParent();
    }

    Map<ConfigElementID, Collection<ConfigElement>> migrationDataForCategory = _migrationDataMap.get(category);
    if (migrationDataForCategory == null) {
      migrationDataForCategory = new HashMap<>();
      _migrationDataMap.put(category, migrationDataForCategory);
    }

    ConfigElementID ceid = processedTargetNode.getElement().getID();
    Collection<ConfigElement> allSourceElements = migrationDataForCategory.get(ceid);
    if (allSourceElements == null) {
      allSourceElements = new LinkedList<>();
      migrationDataForCategory.put(ceid, allSourceElements);
    }
    // Appends rather than replaces, so repeated calls for one target accumulate, and duplicate
    // sources are kept.
    allSourceElements.addAll(MigrationModelUtils.convertNodesToElements(sourceNodes));
  }

  public Map<ConfigElementID, Collection<ConfigElement>> getDataForCategory(ModelCategory category) {
    Map<ConfigElementID, Collection<ConfigElement>> dataForCategory = _migrationDataMap.get(category);
    if (dataForCategory == null) {
      // An unknown category yields an immutable empty map rather than null.
      dataForCategory = Collections.emptyMap();
    }

    return dataForCategory;
  }

  public Map<ConfigElementID, Collection<ConfigElement>> getDataForHardware() {
    return getDataForCategory(ModelCategory.HARDWARE);
  }

  public Map<ConfigElementID, Collection<ConfigElement>> getDataForControl() {
    return getDataForCategory(ModelCategory.CONTROL);
  }

  public Collection<ConfigElement> getSourceElementsForTargetElement(ConfigElementID targetConfigElementID) {
    Collection<ConfigElement> result = new LinkedList<>();
    // Scans every category, so an ID present under several categories returns all their sources
    // combined. An unknown ID gives an empty list.
    for (Map<ConfigElementID, Collection<ConfigElement>> valuesForCategory : _migrationDataMap.values()) {
      for (Map.Entry<ConfigElementID, Collection<ConfigElement>> entriesForCategory : valuesForCategory.entrySet()) {
        if (entriesForCategory.getKey().equals(targetConfigElementID)) {
          result.addAll(entriesForCategory.getValue());
        }
      }
    }

    return result;
  }

  public ConfigElementID getTargetElementForSourceElement(ConfigElement sourceElement) {
    // Returns the first matching target in HashMap iteration order, which is unspecified when a
    // source sits under more than one target. Returns null when no target holds the element.
    for (Map<ConfigElementID, Collection<ConfigElement>> valuesForCategory : _migrationDataMap.values()) {
      for (Map.Entry<ConfigElementID, Collection<ConfigElement>> entriesForCategory : valuesForCategory.entrySet()) {
        if (entriesForCategory.getValue().contains(sourceElement)) {
          return entriesForCategory.getKey();
        }
      }
    }

    return null;
  }

  public void clear() {
    _migrationDataMap.clear();
  }
}
