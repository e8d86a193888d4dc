package com.siemens.fsp.f20.fu20.core.ui.perspectives;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * Perspective without any view or editor. Used as default values if the startup
 * of the tool has to happen in a predefined perspective depending on the
 * configuration
 * 
 */
public class EmptyPerspective implements IPerspectiveFactory {

	/**
	 * Must match the id this perspective is registered under, because callers look it up by this
	 * id.
	 */
	public static final String DEFAULT_EMPTY_PERSPECTIVE_ID = "DefaultEmptyPerspective";

	@Override
	public void createInitialLayout(final IPageLayout layout) {
		// Hiding the editor area leaves the page empty, since no views are added either.
		layout.setEditorAreaVisible(false);
	}
}
