/*
 * Checks the station templates of a GMD exclude list against the current BDV and the cached TMD
 * template ids. The constructor builds one map from template type name to known template ids, and
 * check runs checkPresence over the list. For each entry, a given element id is looked for among
 * the BDV elements of that type, then the type name and template id are checked against the map.
 * Each problem is logged as a warning and makes the result false, but the loop goes on. The BDV is
 * put in panel-template edit mode for the scan and set back to its old mode afterwards.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.model;

import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTemplate;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdStationTemplate;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.logging.log.MultiFileLog;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StationTemplateExcludeListChecker { 

  private MultiFileLog _logger = null;
  private List<GmdStationTemplate> _gmdStationTemplates;
  private Map<String, Set<Integer>> _tmdStationTemplates;

  public StationTemplateExcludeListChecker(MultiFileLog logger, List<GmdStationTemplate> gmdStationTemplates){
    _gmdStationTemplates = gmdStationTemplates;
    _tmdStationTemplates = GMDModelHolder.getInstance().getPanelTemplatesCache();
    // Global config template ids are merged into the panel template map so a single lookup by type
    // name covers both; with putAll, a type name present in both keeps the global config set.
    _tmdStationTemplates.putAll(GMDModelHolder.getInstance().getGlobalConfigTemplatesCache());
    _logger = logger;
  }

  /**
   * Check all stationtemplates in exclude list if a corresponding station
   * template is available in TMD and if a matching element is available in
   * the current BDV.
   * 
   * @return false - if some problems found (some information is logged to
   *         the console)
   *         true - if no problem found  
   */
  public boolean check () throws ItemException {
    boolean ret = true;
    ret = checkPresence();
    return ret;   

  }

  private static final String LOG_MSG_CHECK_PRESENCE = ".checkPresence: <";

  /**
   * Check if there is a matching template in tmd and a matching element in current BDV
   * @return true -if matching element and elementType are available
   */
  private boolean checkPresence () throws ItemException {
    boolean allFine = true;
    BDV bdv = ModelHolder.getInstance().getCurrentBDV();
    ItemMode oldMode = bdv.getMode();
    bdv.setMode(ItemMode.PANEL_TEMPLATE_EDIT_MODE);
    for (GmdStationTemplate gmdStationTemplate : _gmdStationTemplates){
      //check given instances
      if (gmdStationTemplate.getElementId() != null){
        ConfigElement bdvRoot = bdv.getRootElement();
        ElementId gmdEId = new ElementId (gmdStationTemplate.getElementId());

        // Any one element of the type with an equal elementId is enough; elements without an
        // elementId are skipped.
        boolean found = false;
        // loop over elements of this elementtype: check elementid
        for (ConfigElement templateElement  : bdvRoot.getElementsOfElementType(bdvRoot.getConfigMetadata().getElementType(gmdStationTemplate.getTypeName()))){
          Object templateElementId = templateElement.get("elementId");
          if (templateElementId != null && ((ElementId) templateElementId).equals(gmdEId)){
            found = true; break; // it is enough, that _one_ templateElement is available
          }
        }
        if (!found){
          _logger.warn( getClass().getSimpleName() + LOG_MSG_CHECK_PRESENCE
              + gmdStationTemplate.getTypeName() + "::" + gmdEId + "> not found.");
          allFine = false;
          // An entry whose element is missing gets no further checks, so it yields only one
          // warning.
          continue;
        }        
      }
      if (gmdStationTemplate.getTypeName() == null) {
        _logger.warn( getClass().getSimpleName() + ".checkPresence: "
            + "element without name found");
        allFine = false;
        continue;
      }
      Set<Integer> bdvStationTemplateIds = _tmdStationTemplates.get(gmdStationTemplate.getTypeName());
      // A type name absent from the map is handled like a type with an empty id set.
      if (bdvStationTemplateIds == null) {
        bdvStationTemplateIds = Collections.emptySet();
      }
      if (bdvStationTemplateIds.isEmpty()) {
        _logger.warn( getClass().getSimpleName() + LOG_MSG_CHECK_PRESENCE
            + gmdStationTemplate.getTypeName() + "> no stationtemplate found");
        allFine = false;
        continue;
      }
      // A template id of 0 needs no match, so only nonzero ids are checked: with the type's set
      // {5, 7}, ids 0 and 5 pass and 9 is logged.
      if (gmdStationTemplate.getTemplateId() != 0 && !bdvStationTemplateIds.contains(Integer.valueOf(gmdStationTemplate.getTemplateId()))) {
        _logger.warn( getClass().getSimpleName() + LOG_MSG_CHECK_PRESENCE
            + gmdStationTemplate.getTypeName() + "::" + gmdStationTemplate.getTemplateId() + "> no templates found");
        allFine = false;
      }
    }
    bdv.setMode(oldMode);
    return allFine;
  }
  
  /**
   * Builds the criteria text as the name followed by "/value" for each value, e.g. name "color"
   * with values red and blue gives "color/red/blue"; with no name the text starts with "no
   * criteria".
   */
  String getCriteriInfo(GmdElementTemplate gmdElementTemplate) {
    StringBuffer ret = new StringBuffer ("no criteria");
    if (gmdElementTemplate.getPropertyCriteriaName() != null) {
      ret = new StringBuffer (gmdElementTemplate.getPropertyCriteriaName());
    }
    if (gmdElementTemplate.getPropertyCriteriaValue() != null){
      for (String value : gmdElementTemplate.getPropertyCriteriaValue()){
        ret.append("/");
        ret.append(value);
      }
    }
    return ret.toString();
  }

}
