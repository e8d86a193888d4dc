/*
 * Chooses the elements that a GMD update works on, based on the single object selected in the
 * metadata tree view of the active perspective. The selected element, or the children of a
 * selected list node, is paired with the matching list in the tool metadata root. That pair is
 * returned to the superclass UpdateGMDHandler as the map's only entry.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.actions;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelectorList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainGroupSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainSelectorList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypeList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdPropertyList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCard;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCardList;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class UpdateGMDElementHandler.
 */
public class UpdateGMDElementHandler extends UpdateGMDHandler {

	/**
	 * Returns a map with at most one entry, whose key is the GMD-side list and whose value is the
	 * tool metadata list of the same kind; the map is empty when the selection gives nothing to
	 * update.
	 */
	@Override
	protected Map<List<? extends TmdElement>, List<? extends TmdElement>> createRelatedListsMap(GmdRoot gmdRoot) {

		// The tool metadata root supplies the reference lists that each branch pairs against.
		TmdRoot tmdRoot = GMDModelHolder.getInstance().getToolMetadata();

		// map of TMD elements to update:
		// key: list of GMD elements
		// value: list of corresponding TMD elements
		Map<List<? extends TmdElement>, List<? extends TmdElement>> relatedListsMap = new HashMap<List<? extends TmdElement>, List<? extends TmdElement>>();

		// The selection is read from the view by its fixed ID with the active perspective as
		// secondary ID, the same pair that the paste handler uses.
		List<?> selectedElements = UIUtils.getSelectedViewElements("GMDEditorTreeMetadataViewID", CoreUIUtils.getActivePerspectiveId());

		// A missing selection, or more than one selected object, leaves the map empty.
		if ((selectedElements != null) && (selectedElements.size() == 1)) {
			Object selectedObj = selectedElements.get(0);
			List<? extends TmdElement> gmdList = null;
			List<? extends TmdElement> tmdList = null;
			// Each element kind has two branches: a single element is wrapped in a one-item list,
			// while a selected list node contributes all its children, and both are paired with
			// the whole matching TMD list. For example, selecting one TmdProperty gives the key
			// [that property] and, as value, every property of the tool metadata.
			if (selectedObj instanceof TmdAssignDialogTypeMainSelector) {
				gmdList = Collections.singletonList((TmdElement) selectedObj);
				tmdList = tmdRoot.getAssignDialogDefs().getMainSelectorList().getMainSelectors();
			} else if (selectedObj instanceof TmdAssignDialogTypeMainSelectorList) {
				gmdList = ((TmdAssignDialogTypeMainSelectorList) selectedObj).getMainSelectors();
				tmdList = tmdRoot.getAssignDialogDefs().getMainSelectorList().getMainSelectors();
			} else if (selectedObj instanceof TmdCreateAndAssignDialogTypeMainGroupSelector) {
				gmdList = Collections.singletonList((TmdElement) selectedObj);
				tmdList = tmdRoot.getAssignDialogDefs().getTmdCreateAndAssignDialogTypeMainSelectorList().getTmdCreateAndAssignDialogTypeMainGroupSelector();
			} else if (selectedObj instanceof TmdCreateAndAssignDialogTypeMainSelectorList) {
				gmdList = ((TmdCreateAndAssignDialogTypeMainSelectorList) selectedObj).getTmdCreateAndAssignDialogTypeMainGroupSelector();
				tmdList = tmdRoot.getAssignDialogDefs().getTmdCreateAndAssignDialogTypeMainSelectorList().getTmdCreateAndAssignDialogTypeMainGroupSelector();
			} else if (selectedObj instanceof TmdElementType) {
				gmdList = Collections.singletonList((TmdElement) selectedObj);
				tmdList = tmdRoot.getElementTypeList().getElementTypes();
			} else if (selectedObj instanceof TmdElementTypeList) {
				gmdList = ((TmdElementTypeList) selectedObj).getElementTypes();
				tmdList = tmdRoot.getElementTypeList().getElementTypes();
			} else if (selectedObj instanceof TmdProperty) {
				gmdList = Collections.singletonList((TmdElement) selectedObj);
				tmdList = tmdRoot.getPropertyList().getProperties();
			} else if (selectedObj instanceof TmdPropertyList) {
				gmdList = ((TmdPropertyList) selectedObj).getProperties();
				tmdList = tmdRoot.getPropertyList().getProperties();
			} else if (selectedObj instanceof TmdReport) {
				gmdList = Collections.singletonList((TmdElement) selectedObj);
				tmdList = tmdRoot.getReportList().getReports();
			} else if (selectedObj instanceof TmdReportList) {
				gmdList = ((TmdReportList) selectedObj).getReports();
				tmdList = tmdRoot.getReportList().getReports();
			} else if (selectedObj instanceof TmdTaskCard) {
				gmdList = Collections.singletonList((TmdElement) selectedObj);
				tmdList = tmdRoot.getTaskCardList().getTaskCards();
			} else if (selectedObj instanceof TmdTaskCardList) {
				gmdList = ((TmdTaskCardList) selectedObj).getTaskCards();
				tmdList = tmdRoot.getTaskCardList().getTaskCards();
			}

			// A selected object of any other type leaves both lists null, and an empty list on
			// either side, such as a list node with no children, also adds no entry.
			if ((gmdList != null) && (tmdList != null) && !gmdList.isEmpty() && !tmdList.isEmpty()) {
				relatedListsMap.put(gmdList, tmdList);
			}
		}
		return relatedListsMap;
	}
}
