/*
 * Extends the base tool mode manager through two overridden hooks. One hook supplies two editor
 * perspective identifiers for the BDV case, and the other supplies a single visualizer
 * perspective.
 */
package com.siemens.fsp.f20.fu20.xsconfigurix.standalone.configuration;

import com.siemens.fsp.f20.fu20.ui.plugin.ToolModeManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class XSConfigurixToolModeManager extends ToolModeManager {

	/**
	 * Additional BDV editor perspectives.
	 */
	public static final List<String> BDV_EDITOR_PERSPECTIVES = Collections.unmodifiableList(Arrays.asList(
			"TMDEditorPerspective",
			"ConverterEditorPerspective"));		
	
	@Override
	protected List<String> getAdditionalBDVEditorPerspectives() {
		// Returns the same shared unmodifiable list on every call, so callers cannot add or remove
		// entries.
		return BDV_EDITOR_PERSPECTIVES;
	}
	
	/**
	 * {@inheritDoc}
	 * This implementation adds the visualizer perspective.
	 */
	@Override
	protected List<String> getAdditionalPerspectives() {
		return Collections.singletonList("FU20VisualizerPerspective");
	}
}
