/*
 * Builds the dynamic create-element context-menu entries each time the menu is filled. The active
 * perspective id supplies both the selected tree elements and a category. Element templates for
 * the selection are gathered for that category only, and the type names are sorted against the
 * real config element behind the first selected node. A type with exactly one template becomes a
 * single action labelled with the type text. Any other type becomes a submenu with one action per
 * template. Every action is made by UIActionFactory.CONFIG_ELEMENTS_CREATE for all selected nodes.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TemplateHelperElement;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationModelUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationTemplatesUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.actions.CompoundContributionItem;

/**
 * This class implements action for filling context menu with operations (for new element).<br>
 */
public class DynamicCreateElementsSubMenu extends CompoundContributionItem {

	/**
	 * @return the list of {@link IContributionItem}
	 */
	@Override
    protected IContributionItem[] getContributionItems() {
		final List<IContributionItem> result = new ArrayList<IContributionItem>();
		final List<?> selectedElements = UIUtils.getSelectedTreeElements(CoreUIUtils.getActivePerspectiveId());
		// An empty selection returns an empty array, so no create entries appear.
		if(!selectedElements.isEmpty()) {
			final SECategory category = AbstractPerspective.toCategory(CoreUIUtils.getActivePerspectiveId());
			final Map<String, TemplateHelperElement> templatesMap = PresentationTemplatesUtils.getAllElementTemplates(selectedElements, Collections.singleton(category));
            // Only the first selected node decides the sort order, even when several parents are
            // selected.
            final ConfigElement parentElementForSorting = PresentationUtils.getRealElement(selectedElements.get(0));
            final PresentationModelUtils modelUtils = ModelHolder.getInstance().getPresentationModelUtils();
            final List<String> sortedTemplateMapKeySet = modelUtils.sortElementTemplatesMapKeySet(templatesMap, parentElementForSorting);
			// Iterating the sorted key list rather than the map fixes menu order. Each key must
			// exist in templatesMap, since the helper dereferences the looked-up entry.
			for (final String typeName : sortedTemplateMapKeySet) {
			    result.add(addCreateActionToContextMenu(selectedElements, templatesMap, typeName));
			}
		}
		return result.toArray(new IContributionItem[0]);
	}

	private static IContributionItem addCreateActionToContextMenu(final Collection<?> parentNodes,
			final Map<String, TemplateHelperElement> templatesMap, final String typeName) {
		IContributionItem contextMenu = null;

		final TemplateHelperElement templateHelperElement = templatesMap.get(typeName);
		final List<ConfigElement> templates = PresentationTemplatesUtils.getTemplates(typeName, templateHelperElement.getTemplates());
		// Any count other than one leads here, including zero, which gives an empty submenu
		// labelled with the type text.
		if(templates.size() != 1) {
			contextMenu = new MenuManager(PresentationFilteringUtils.getElementTypeText(typeName));
			for (final ConfigElement singleTemplate : templates) {
				((MenuManager)contextMenu).add(UIActionFactory.CONFIG_ELEMENTS_CREATE.create(parentNodes, singleTemplate, 1, null));
			}
		}else {
			// In the flat case the type text is passed as the action label, while actions inside a
			// submenu get null and rely on the submenu label.
			contextMenu = new ActionContributionItem(UIActionFactory.CONFIG_ELEMENTS_CREATE.create(parentNodes, templates.get(0), 1, PresentationFilteringUtils.getElementTypeText(typeName)));
		}
		return contextMenu;
	}

}
