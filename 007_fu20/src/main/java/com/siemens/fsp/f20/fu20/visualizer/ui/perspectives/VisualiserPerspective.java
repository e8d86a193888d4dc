/*
 * Defines a fixed perspective that shows only the visualizer view. The editor area is hidden, and
 * the view cannot be closed or moved. ALL_PERSPECTIVES_IDS holds its one ID as a read-only list.
 */
package com.siemens.fsp.f20.fu20.visualizer.ui.perspectives;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class VisualiserPerspective implements IPerspectiveFactory {
	public static final String VISUALIZERPERSPECTIVEID = "FU20VisualizerPerspective";

	public static final List<String> ALL_PERSPECTIVES_IDS = Collections.unmodifiableList(Arrays.asList(VISUALIZERPERSPECTIVEID));
	
	/**
	 * Creates the initial layout for a page. 
	 */
	@Override
	public void createInitialLayout(IPageLayout layout) {
		layout.setEditorAreaVisible(false);
		// A ratio of 1.0f gives this view the whole page above the hidden editor area.
		layout.addView("VisualizerViewID", IPageLayout.TOP, 1.0f, IPageLayout.ID_EDITOR_AREA);
		layout.getViewLayout("VisualizerViewID").setCloseable(false);
		layout.getViewLayout("VisualizerViewID").setMoveable(false);
		layout.setFixed(true);
	}
}
