package com.siemens.fsp.f20.fu20.visualizer.layout;

import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * This holds the process-wide registry of panel layouts keyed by panel type. It is not
 * synchronized.
 */
@SuppressWarnings("nls")
public final class Layout {

	/** Logger */
	private final static Log LOGGER = LogFactory.getLog(VisualizerPlugin.getDefault(),
            Layout.class);

	/** An instance of this class */
	private static Layout _instance = null;

	/** A map with all available Panels */
	private final Map<String, PanelInfo> panels = new HashMap<String, PanelInfo>();

	/**
	 * Get Instance
	 * 
	 * @return instance of this class
	 */
	public static Layout getInstance() {
		// Lazy creation without locking, so it relies on all access coming from a single thread.
		if (_instance == null) {
			_instance = new Layout();
		}
		return _instance;
	}

	/**
	 * Default constructor.
	 */
	private Layout() {
		// do nothing
	}

	/**
	 * Check if this panelType is already created
	 * 
	 * @param panelType
	 *            String panel type
	 * @return true if this panel type was already initialized
	 */
	boolean isPanelAvailable(String panelType) {
		return panels.containsKey(panelType);
	}

	/**
	 * Add a new panel to the panels list
	 * 
	 * @param panelType
	 *            String panel type
	 * @param inheritsFrom
	 *            The panel from which this panel inherits.
	 * @return <code>true</code> if the new panel was added.
	 */
	boolean addNewPanel(String panelType, String inheritsFrom) {

		// The first definition of a panel type wins. A duplicate is rejected and leaves the
		// existing panel untouched.
		if (panels.containsKey(panelType)) {
			return false;
		}

		PanelInfo panel = null;

		// A parent must already be registered before its child is added. An unknown parent name
		// silently produces an empty panel instead of an error.
		if ((inheritsFrom == null) || (panels.containsKey(inheritsFrom) == false)) {
			// no inheritsFrom panel
		} else {
			PanelInfo parentPanel = panels.get(inheritsFrom);
			if (parentPanel != null) {
				try {
					panel = new PanelInfo(panelType, parentPanel);
					LOGGER.trace(".addNewPanel: the panel was created and inherited from his parent");
				} catch (CloneNotSupportedException exception) {
					LOGGER.error(".addNewPanel: error when creating a panel copy", exception);
				}
			}
		}
		// This is also the fallback when copying the parent failed.
		if (panel == null) {
			panel = new PanelInfo(panelType);
			LOGGER.trace(".addNewPanel: the new empty panel was created");
		}
		panels.put(panelType, panel);
		return true;
	}

	/**
	 * Get the panel instance
	 * 
	 * @param panelType
	 *            String panelType
	 * @return the panel info
	 */
	public PanelInfo getPanel(String panelType) {
		return panels.get(panelType);
	}

	/**
	 * Remove all panels
	 */
	void removeAllPanels() {

		// Any PanelInfo already handed out stays usable, but a later lookup returns null until the
		// panels are loaded again.
		panels.clear();
	}

}
