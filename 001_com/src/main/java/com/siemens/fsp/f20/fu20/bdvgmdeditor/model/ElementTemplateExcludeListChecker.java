package com.siemens.fsp.f20.fu20.bdvgmdeditor.model;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTemplate;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.logging.log.MultiFileLog;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Checks the element templates of a GMD exclude list against the current BDV and the TMD element
 * template cache, logging a warning for each entry that cannot be matched.
 */
public class ElementTemplateExcludeListChecker { 

	private MultiFileLog _logger = null;
	private List<GmdElementTemplate> _gmdElementTemplates;
	private Map<String, Set<Integer>> _tmdElementTemplates;

	public ElementTemplateExcludeListChecker(MultiFileLog logger, List<GmdElementTemplate> gmdElementTemplates){
		_gmdElementTemplates = gmdElementTemplates;
		// The cache maps a type name to the template ids known for that type; it is read, never
		// changed here.
		_tmdElementTemplates = GMDModelHolder.getInstance().getElementTemplatesCache();
		_logger = logger;
	}

	/**
	 * Check all elementtemplates in exclude list if a corresponding element
	 * template is available in TMD and if a matching element is available in
	 * the current BDV.
	 * 
	 * @return false - if some problems found (some information is logged to
	 *         the console)
	 *         true - if no problem found  
	 */
	public boolean check () {
		boolean ret = true;
		ret = checkTempaltePresence();
		return ret;		

	}

	/**
	 * Check if there is a matching template in tmd and a matching element in current BDV
	 * @return true -if matching element and elementType are available
	 */
	private boolean checkTempaltePresence () {
		boolean allFine = true;
		for (GmdElementTemplate gmdElementTemplate : _gmdElementTemplates){
			//check given instances
			if (gmdElementTemplate.getElementId() != null){
				ConfigElement bdvRoot = ModelHolder.getInstance().getCurrentBDV().getRootElement();
				ElementId gmdEId = new ElementId (gmdElementTemplate.getElementId());

				boolean found = checkTemplate(gmdElementTemplate, bdvRoot, gmdEId);
				if (!found){
					_logger.warn( getClass().getSimpleName() + ".checkPresence: <"
							+ gmdElementTemplate.getTypeName() + "::" + gmdEId + "> not found.");
					allFine = false;
					// A missing instance already fails this entry, so the template id check is
					// skipped to avoid a second warning for it.
					continue;
				}
			}

			//check given template-names
			Integer templateId = gmdElementTemplate.getTemplateId();
			String typeName = gmdElementTemplate.getTypeName();
			// A missing type name key and a known type without this template id are both reported
			// the same way.
			if (!(  _tmdElementTemplates.containsKey(typeName) ) || 
					!( _tmdElementTemplates.get(typeName).contains(templateId))) {
				// no templates found for the templateId or no tmdeltemplates found
				_logger.warn( getClass().getSimpleName() + ".checkPresence: <"
						+ typeName + "> with templateId=" + templateId + " not found in current BDV Criteria:" + getCriteriInfo(gmdElementTemplate));
				allFine = false;
			}

		}
		return allFine;
	}

	/**
	 * Returns true as soon as one element of the template's type carries an element id equal to
	 * gmdEId; elements with no element id are passed over.
	 */
	private boolean checkTemplate(GmdElementTemplate gmdElementTemplate, ConfigElement bdvRoot, ElementId gmdEId) {
		boolean found = false;
		for (ConfigElement template : bdvRoot.getElementsOfElementType(bdvRoot.getConfigMetadata().getElementType(gmdElementTemplate.getTypeName()))){
			Object templateElementId = template.get("elementId");
			if (templateElementId != null && ((ElementId) templateElementId).equals(gmdEId)){
				found = true;
				break;
			}
		}
		return found;
	}

	/**
	 * Builds the criteria text for a log line, e.g. name "color" with values "red" and "blue"
	 * gives "color/red/blue"; with no name but values "red", it gives "no criteria/red".
	 */
	String getCriteriInfo(GmdElementTemplate gmdElementTemplate) {
		StringBuilder ret = new StringBuilder ("no criteria");
		if (gmdElementTemplate.getPropertyCriteriaName() != null) {
			ret = new StringBuilder (gmdElementTemplate.getPropertyCriteriaName());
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
