package com.siemens.fsp.f20.fu20.item.lazyloading.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

public abstract class LazyLoadingHelper {

	
	private static final String PANEL_FILE_EXTENSION = ".xml";
	private static final String PANEL_FILE_PREFIX = "PANEL_FILE_";
	private static final String PANEL_SWAP_FILE_EXTENSION= ".swp";

	
	/*
	 * Builds an identifier out of the element type name and, if present, the element id.
	 * It is used to build the panel file names.
	 */
	public static String uniqueIdentifier(ConfigElement element) {
		// For example, a type name "Panel" with an element id whose underscore form is "1_2" gives
		// "Panel_1_2"; without an element id it is just the type name.
		String identifier = element.getElementType().getTypeName();
		ElementId ei = (ElementId) element.get("elementId");
		if (null != ei) {
			identifier += "_" + ei.toStringUnderscore();
		}

		return identifier;
	}
	
	
	/**
	 * @return true if the file name has the form of a panel file
	 */
	public static boolean isPanelFile(String fileName) {
		// Both the prefix and the extension must match; swap files ending in ".swp" do not count.
		if ( fileName.endsWith(PANEL_FILE_EXTENSION) && fileName.startsWith(PANEL_FILE_PREFIX) ) {
			return true;
		}
		return false;
	}
	
	public static String getFileName(ConfigElement panelElement) {
		return PANEL_FILE_PREFIX + uniqueIdentifier( panelElement ) + PANEL_FILE_EXTENSION;
	}
	
	static String getSwapFileName(ConfigElement panelElement) {
		return PANEL_FILE_PREFIX + uniqueIdentifier( panelElement ) + PANEL_SWAP_FILE_EXTENSION;
	}

	/*
	 * Walks up to the enclosing panel; unless onlyPanel is set it also stops at the
	 * global config or site element. Falls back to the given element if none is found.
	 */
	static ConfigElement findTopLevelElement(ConfigElement configElement, boolean onlyPanel) {
		ConfigElement topLevelElement = configElement;
		while ( null != topLevelElement ){
			// A panel always ends the walk; the global config and site end it only when onlyPanel
			// is false.
			if ( topLevelElement.isInstanceOf( "PanelInterface")) {
				break;
			}
			if (!onlyPanel) {
				if ( topLevelElement.isInstanceOf( "GlobalConfigElem") ||  topLevelElement.isInstanceOf( "SiteElem") ) {
					break;
				}
			}
			topLevelElement = topLevelElement.getParent();
		}
		// If no matching ancestor is found, the walk runs off the root, and the starting element
		// itself is returned.
		topLevelElement = topLevelElement == null ? configElement : topLevelElement;
		
		return topLevelElement;
	}
	
}
