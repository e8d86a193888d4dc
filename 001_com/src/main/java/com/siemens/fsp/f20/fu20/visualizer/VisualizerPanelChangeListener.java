/*
 * Callbacks for a new panel type, a change in PMI display state and a change of connected station.
 */
package com.siemens.fsp.f20.fu20.visualizer;

import com.siemens.fsp.f20.fu20.visualizer.layout.PanelInfo;

public interface VisualizerPanelChangeListener {
	
	public void newPMIType(PanelInfo panel);
	public void displayPMI(boolean status);
	public void changedConnectedStation(VisStationInfo stationInfo);
}
