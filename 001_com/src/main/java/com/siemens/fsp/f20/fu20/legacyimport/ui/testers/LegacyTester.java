package com.siemens.fsp.f20.fu20.legacyimport.ui.testers;

import com.siemens.fsp.f20.fu20.common.ui.actions.testers.BaseConsolidatedTester;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Tester for enabling Commands according to the content of the current
 * selection for legacy import and removal.
 * 
 */
public class LegacyTester extends BaseConsolidatedTester {

	public static final String LEGACY_IMPORT_SUPPORTED = "legacyImportSupported";
	public static final String LEGACY_REMOVE_SUPPORTED = "legacyRemoveSupported";

	@Override
	public boolean doTest(Object receiver, String property, Object[] args, Object expectedValue) {
		boolean result = false;
		ModelHolder modelHolder = ModelHolder.getInstance();
		// Fails closed: a non-selection receiver, no loaded base item or too many selected items
		// all give false.
		if (receiver instanceof IStructuredSelection && modelHolder.getBaseItem() != null
				&& !PresentationFilteringUtils.isMaxLoadCountExceeded((IStructuredSelection) receiver)) {
			// Non-writable elements are dropped first, so the single-element check counts only
			// writable ones.
			List<Object> selection = filterElements(receiver);
			// Only handle single selection of elements
			if (selection.size() == 1) {
				Object selectedObject = selection.get(0);
				if (selectedObject instanceof ConfigElement) {
					ConfigElement selectedElement = (ConfigElement) selectedObject;
					if (selectedElement.isInstanceOf("PanelElem")) {
						if (LEGACY_IMPORT_SUPPORTED.equals(property)) {
							result = testImport(selectedElement);
						} else if (LEGACY_REMOVE_SUPPORTED.equals(property)) {
							// Removal is offered only when the panel already holds a
							// configGatewayLegacy node.
							result = hasGateway(selectedElement);
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Method that retrieves only the elements from the expected selection that
	 * are properly handled
	 * 
	 * @param receiver
	 *            the selection to filter
	 * @return the list of properly handled element from the selection
	 */
	private List<Object> filterElements(Object receiver) {
		List<Object> selection = new ArrayList<Object>();
		Iterator<?> selectionIt = ((IStructuredSelection) receiver).iterator();
		while (selectionIt.hasNext()) {
			Object singleElement = selectionIt.next();
			// Keeps elements of any type; the type check happens later in doTest.
			if (!PresentationFilteringUtils.isNotWritableConfigElement(singleElement)) {
				selection.add(singleElement);
			}
		}
		return selection;
	}

	/**
	 * Verifies if the selected panel can be used for importing a legacy
	 * configuration
	 * 
	 * @param element
	 *            the selected Panel
	 * @return {@code true} if the panel supports a legacy import, {@code false}
	 *         otherwise
	 */
	private boolean testImport(ConfigElement element) {
		// At most one panel in the model may carry a legacy gateway; import is still allowed on
		// the panel that already has it, so it can be re-imported.
		if (isGatewayAllowed(element)) {
			// if another panel already has a configGatewayLegacy,
			// no legacy import is possible on the selected panel
			for (final ConfigElement legacyPanel : getLegacyPanels()) {
				// Comparison uses equals, so the selected panel itself never blocks its own
				// import.
				if (hasGateway(legacyPanel) && !legacyPanel.equals(element)) {
					return false;
				}
			}
			return true;
		}
		return false;		
	}

	/**
	 * Identifies all the panels from the model that allow a
	 * configGatewayLegacy node
	 * 
	 * @return the list of legacy panels
	 */
	private List<ConfigElement> getLegacyPanels() {
		List<ConfigElement> legacyPanels = new LinkedList<ConfigElement>();
		ConfigElement root = ModelHolder.getInstance().getModel();
		// Only stations reachable from the model root are scanned.
		for (final ConfigElement panel : SiteElementUtils.getStations(root)) {
			if (isGatewayAllowed(panel)) {
				legacyPanels.add(panel);
			}
		}
		return legacyPanels;
	}

	/**
	 * Verifies if a legacy import can be done with the given panel
	 * 
	 * @param element
	 *            the reference panel
	 * @return {@code true} if the panel supports a legacy import, {@code false}
	 *         otherwise
	 */
	private boolean isGatewayAllowed(ConfigElement element) {
		// Checks that the element type defines the property before reading it, so types without it
		// give false instead of failing.
		Property gatewayAllowed = element.getElementType().getProperty("isLegacyGatewayAllowed");
		if (gatewayAllowed != null) {
			// Unboxing assumes the value is a Boolean and non-null once the property is defined.
			return (Boolean) element.get("isLegacyGatewayAllowed");
		}
		return false;
	}

	/**
	 * Checks if the panel has an already configured configGatewayLegacy
	 * 
	 * @param element
	 *            the reference panel
	 * @return {@code true} if the panel has a configGatewayLegacy,
	 *         {@code false} otherwise
	 */
	private boolean hasGateway(ConfigElement element) {
		ConfigElement legacyGateway = (ConfigElement) element.get("configGatewayLegacy");
		if (legacyGateway != null) {
			return true;
		}
		return false;
	}
}
