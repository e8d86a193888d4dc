/*
 * Reassigns the "address" attribute of migrated elements so their order follows the numeric dotted
 * migration IDs of their legacy elements, reusing the set of addresses those elements already had.
 * It orders devices on the lines of interactive-device modules and controls from the migration
 * data, then the area elements of every station. Within each ordered element it recurses into
 * sections, zones or logical channels. Elements whose legacy element or ID is missing or not
 * dotted numbers take no part and keep their address. The quick pass is not overridden, so it does
 * nothing here.
 */
package com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.generic;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.importlines.commands.MissingLegacyInfoElementException;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelUtils;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.ImportLinesData;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.ImportLinesPostProcessor;
import com.siemens.fsp.f20.fu20.importlines.model.impl.processors.ImportLinesModelHardwareProcessor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ImportLinesCSXOrderingPostProcessor extends ImportLinesPostProcessor {
  /**
   * A regex for a literal dot, since String.split takes a pattern.
   */
  private static final String MIGRATION_ID_SEPARATOR = "\\.";
  /**
   * Accepts decimal numbers joined by single dots, such as "3" or "1.12.4". Empty parts cannot
   * occur, but a part too large for an int makes Integer.parseInt throw NumberFormatException.
   */
  private static final String CSX_REGEXP = "(\\d+\\.)*\\d+";

  /**
   * Holds the migration ID as integer parts, so comparison is numeric at each level rather than
   * textual.
   */
  private static class CSXPath implements Comparable<CSXPath> {
    private final int[] _idParts;

    public CSXPath(String csxPath) {
      String[] stringParts = csxPath.split(MIGRATION_ID_SEPARATOR);

      _idParts = new int[stringParts.length];

      int index = 0;
      for (String stringPart : stringParts) {
        _idParts[index++] = Integer.parseInt(stringPart);
      }
    }

    @Override
    public int compareTo(CSXPath o) {
      // For example, "1.2.10" against "1.2.3" differs at the third part, where 10 > 3, so it sorts
      // after, whereas as strings it would sort first.
      for (int i = 0; i < Math.min(_idParts.length, o._idParts.length); i++) {
        if (_idParts[i] != o._idParts[i]) {
          return Integer.compare(_idParts[i], o._idParts[i]);
        }
      }

      // When one path is a prefix of the other, the shorter sorts first, so "1.2" comes before
      // "1.2.1".
      return _idParts.length <= o._idParts.length ? -1 : 1;
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + Arrays.hashCode(_idParts);
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null) {
        return false;
      }
      if (getClass() != obj.getClass()) {
        return false;
      }
      CSXPath other = (CSXPath) obj;
      return Arrays.equals(_idParts, other._idParts);
    }
  }

  @Override
  protected void doPostprocess(ImportLinesData migrationData) throws ToolBaseException {
    // order interactive device modules
    Map<ConfigElementID, Collection<ConfigElement>> hardwareMigrationData = migrationData.getDataForHardware();
    if (!hardwareMigrationData.isEmpty()) {
      processInteractiveDevices(hardwareMigrationData);
    }

    // order controls
    Map<ConfigElementID, Collection<ConfigElement>> controlMigrationData = migrationData.getDataForControl();
    if (!controlMigrationData.isEmpty()) {
      processControls(controlMigrationData);
    }

    // order module sections
    ConfigElement rootElement = getItem().getRootElement();

    ElementType areaElementType = rootElement.getConfigMetadata().getElementType("AreaElem");

    // 1. loop over all stations
    for (ConfigElement panel : SiteElementUtils.getStations(rootElement)) {
      // Has the model manager load the station's model before its area elements are read.
      getModelManager().queryModelLoad(panel);

      // 2. loop over all modules
      // 3.1 loop over all sections
      // 3.2 loop over all channels
      // 4. find all elements which have a csx path
      // 5. order by existing addresses and add new address to the existing list
      // 6. recursively do the same for sub items
      process(panel.getElementsOfElementType(areaElementType));
    }
  }

  private void processInteractiveDevices(
      final Map<ConfigElementID, Collection<ConfigElement>> executedMigrationData) {
    for (ConfigElementID targetModuleCEID : executedMigrationData.keySet()) {
      ConfigElement targetModule = getModelManager().getElementForId(targetModuleCEID, true);

      // Only these two module types have the devices on their lines reordered. Other hardware
      // targets are skipped.
      if (!targetModule.isInstanceOf("ModuleInteractiveFcl2006Elem")
          && !targetModule.isInstanceOf("ModuleInteractiveFcl2007Elem")) {
        continue;
      }

      for (ConfigElement line : ImportLinesModelHardwareProcessor.getLines(targetModule)) {
        LinkedList<ConfigElement> devices = new LinkedList<>();

        // Devices are ordered among the devices of the same line only, never across lines.
        ImportLinesModelHardwareProcessor.collectDevices(line, devices);

        process(devices);
      }
    }
  }

  private void processControls(final Map<ConfigElementID, Collection<ConfigElement>> executedMigrationData) {
    for (ConfigElementID targetControlCEID : executedMigrationData.keySet()) {
      ConfigElement targetControl = getModelManager().getElementForId(targetControlCEID, true);

      // A panel target is handled once per control group it contains. Any other target is treated
      // as a control group itself.
      if (targetControl.isInstanceOf("PanelElem")) {
        ElementType controlGroupElementType = targetControl.getConfigMetadata()
            .getElementType("ControlGroupElem");

        for (ConfigElement targetControlGroup : targetControl
            .getElementsOfElementType(controlGroupElementType)) {
          processControlGroup(targetControlGroup);
        }
      } else {
        processControlGroup(targetControl);
      }
    }
  }

  private void processControlGroup(final ConfigElement controlGroup) {
    ModelOnlineConverter moc = ModelOnlineConverter.getConverter(controlGroup.getConfigMetadata());

    ElementType controlElementType = moc.getCurrentElementType("ControlBaseElem");

    process(controlGroup.getElementsOfElementType(controlElementType));
  }

  /**
   * Core step: the addresses of the eligible elements are sorted ascending and handed out in CSX
   * path order, so the elements swap addresses among themselves and no new value appears.
   */
  private void process(List<ConfigElement> elements) {
    List<ConfigElement> originalElements = filterElements(elements);

    // Addresses come from the same filtered list, so there is exactly one address per sorted
    // element and each index below is valid.
    List<Integer> orderedAddresses = collectAddresses(originalElements);
    Collections.sort(orderedAddresses);

    List<ConfigElement> sortedElements = new ArrayList<>(originalElements);
    Collections.sort(sortedElements, CSX_PATH_COMPARATOR);

    for (int i = 0; i < sortedElements.size(); i++) {
      ConfigElement element = sortedElements.get(i);
      // Example: A has ID "2" and address 5, and B has ID "1" and address 9. The addresses become
      // [5, 9] and the elements [B, A], so B gets 5 and A gets 9.
      element.set("address", orderedAddresses.get(i));
    }

    // Only filtered elements are descended into. Children are the "sections" list, or else the
    // ZoneElem elements, or else the ChannelLogElem elements, taking the first non-empty one.
    for (ConfigElement element : originalElements) {
      // for migrated modules
      List<ConfigElement> children = (List<ConfigElement>) element.get("sections");

      if (children == null || children.isEmpty()) {
        // for migrated modules
        children = element
            .getElementsOfElementType(element.getConfigMetadata().getElementType("ZoneElem"));
      }

      if (children == null || children.isEmpty()) {
        // for migrated devices
        children = element.getElementsOfElementType(
            element.getConfigMetadata().getElementType("ChannelLogElem"));
      }

      if (children != null && !children.isEmpty()) {
        process(children);
      }
    }
  }

  private List<Integer> collectAddresses(List<ConfigElement> elements) {
    List<Integer> collectedAddresses = new LinkedList<>();

    for (ConfigElement filteredElement : elements) {
      collectedAddresses.add((Integer) filteredElement.get("address"));
    }

    return collectedAddresses;
  }

  /**
   * Works on a copy, so the caller's list is untouched. Keeps only elements whose CSX path can be
   * parsed.
   */
  private List<ConfigElement> filterElements(List<ConfigElement> elements) {
    List<ConfigElement> filteredElements = new ArrayList<>(elements);

    for (Iterator<ConfigElement> iterator = filteredElements.iterator(); iterator.hasNext();) {
      ConfigElement element = iterator.next();

      CSXPath migrationID = getCSXPath(element);
      if (migrationID == null) {
        iterator.remove();
      }
    }

    return filteredElements;
  }

  /**
   * Returns null for a missing legacy element, a missing, empty or malformed ID, or a
   * MissingLegacyInfoElementException. The ID is parsed anew on every call, including each
   * comparison in the comparator.
   */
  private static CSXPath getCSXPath(final ConfigElement element) {
    try {
      ConfigElement legacyElement = ImportLinesModelUtils.getLegacyElement(element, false);
      if (legacyElement == null) {
        return null;
      }

      String csxPath = (String) legacyElement.get("humanReadableMigrationId");
      if (csxPath == null || csxPath.isEmpty() || !csxPath.matches(CSX_REGEXP)) {
        return null;
      }

      return new CSXPath(csxPath);
    } catch (MissingLegacyInfoElementException e) {
      return null;
    }
  }

  /**
   * An element without a CSX path sorts after one that has a path. In process every element has a
   * path, because filterElements ran first.
   */
  private static final Comparator<ConfigElement> CSX_PATH_COMPARATOR = new Comparator<ConfigElement>() {
    @Override
    public int compare(ConfigElement o1, ConfigElement o2) {
      CSXPath csxPath1 = getCSXPath(o1);
      CSXPath csxPath2 = getCSXPath(o2);

      if (csxPath1 != null && csxPath2 != null) {
        return csxPath1.compareTo(csxPath2);
      }
      return csxPath1 == null ? 1 : -1;
    }
  };
}
