/*
 * Builds the presentation entries for the cancel, replace all, replace, find all and find next
 * buttons, then recomputes which replace buttons are active from the main model's current
 * criterion and the last element found. updateModel works on the functions model already stored in
 * the main model, so getModel's result must be set there first.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.model;

import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIFeature;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.TmdBlPropertiesService;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.ElementCollectorCriteria;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.IDialogConstants;

public class FaRFunctionsModelBuilder {

	public FaRFunctionsModelBuilder() {
	}

	public FaRFunctionsModel getModel() {
		FaRFunctionsModel functionsModel = new FaRFunctionsModel();
		List<PresentationElemNode> presentation = new ArrayList<>();
		FaRModelUtils.addPresentationToList(IDialogConstants.CANCEL_ID, true, true, false, GlobalResourceKeys.BUTTON_CANCEL_RESOURCE_KEY,
				presentation);
		// Replace (1028) is the only entry added with its third flag false; every other entry
		// passes true, true, false.
		FaRModelUtils.addPresentationToList(1029, true, true, false, GlobalResourceKeys.BUTTON_REPLACE_ALL_RESOURCE_KEY,
				presentation);
		FaRModelUtils.addPresentationToList(1028, true, false, false, GlobalResourceKeys.BUTTON_REPLACE_RESOURCE_KEY,
				presentation);
		FaRModelUtils.addPresentationToList(1025, true, true, false, GlobalResourceKeys.BUTTON_FIND_ALL_RESOURCE_KEY,
				presentation);
		FaRModelUtils.addPresentationToList(1027, true, true, false, GlobalResourceKeys.BUTTON_FIND_NEXT_RESOURCE_KEY,
				presentation);
		functionsModel.setPresentation(presentation);
		return functionsModel;
	}

	/**
	 * The main model must be non-null and must hold both a functions model and a criteria model,
	 * or the lookups below throw.
	 */
	public FaRFunctionsModel updateModel(FaRModel mainModel, ConfigElementID lastElementCEID) {
		Assert.isTrue(mainModel != null);
		FaRFunctionsModel functionsModel = mainModel.getFunctionsModel();
		ElementCollectorCriteria currentCriterion = mainModel.getCriteriaModel().getCurrentCriterion();
		PresentationElemNode replaceAll = FaRModelUtils.getNodeForId(functionsModel.getPresentation(),
				1029);
		PresentationElemNode replaceOne = FaRModelUtils.getNodeForId(functionsModel.getPresentation(),
				1028);
		// Criteria of type 1 or 2 deactivate both replace buttons; any other type or a null
		// criterion goes to the else branch, where replace all is always activated.
		if ((currentCriterion != null)
				&& ((currentCriterion.getType() == 2) || (currentCriterion.getType() == 1))) {
			// replacing is not available for this criterion type
			replaceAll = FaRModelUtils.getNodeForId(functionsModel.getPresentation(),
					1029);
			if (replaceAll != null) {
				replaceAll.setIsActive(false);
			}
			if (replaceOne != null) {
				replaceOne.setIsActive(false);
			}
		}
		else {
			if (replaceOne != null) {
				// Single replace is active only when there is a last element and a criterion, the
				// element's type has the criterion's feature, a properties service exists and that
				// feature is editable; any missing piece leaves it inactive.
				boolean isReplaceOneActive = false;
				if ((lastElementCEID != null) && (currentCriterion != null)) {
					Feature feature = lastElementCEID.getElementType().getFeature(
							currentCriterion.getFeatureModelName());
					if (feature != null) {
						// The service is looked up through getCurrentBDV, which subclasses can
						// override.
						TmdBlPropertiesService propertiesService = FaRModelUtils.getPropertiesService(getCurrentBDV());
						if (propertiesService != null) {
							SIFeature siFeature = propertiesService.getSIFeature(lastElementCEID
									.getElementType().getTypeName(), feature.getName());
							isReplaceOneActive = PresentationFilteringUtils.isEditable(siFeature);
						}
					}

				}

				replaceOne.setIsActive(isReplaceOneActive);

			}
			if (replaceAll != null) {
				replaceAll.setIsActive(true);
			}

		}

		return functionsModel;
	}

	/**
	 * @return the current active BDV
	 */
	protected BDV getCurrentBDV() {
		return ModelHolder.getInstance().getCurrentBDV();
	}

}
