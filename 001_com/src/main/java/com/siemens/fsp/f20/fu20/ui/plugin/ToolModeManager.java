/*
 * Sets the registry's element hierarchy behavior and rebuilds the open perspectives whenever a new
 * tool mode is set up. setUpMode first runs the mode's registry initializer, if there is one. It
 * then picks a hierarchy behavior and a list of perspective effects by mode group, and finally
 * hands the effects to the shared ConfigurePerspectivesEffect instance and runs it. Subclasses
 * supply the extra perspective ids through the two abstract methods. Modes outside the three
 * groups still run the initializer and the configure effect, but with an empty effect list.
 */
package com.siemens.fsp.f20.fu20.ui.plugin;

import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.core.ui.perspectives.effects.CloseAllPerspectivesEffect;
import com.siemens.fsp.f20.fu20.core.ui.perspectives.effects.ConfigurePerspectivesEffect;
import com.siemens.fsp.f20.fu20.core.ui.perspectives.effects.ShowPerspectivesEffect;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.BaseModeManager;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.ToolMode;
import com.siemens.fsp.f20.fu20.services.presentation.registry.PresentationStrategyRegistry;
import com.siemens.fsp.f20.fu20.services.presentation.registry.RegistryInitializerFactory;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationAuthorizationUtils;
import com.siemens.fsp.f20.fu20.ui.adapters.SwitchableElementGroupingBehavior;
import com.siemens.fsp.f20.fu20.ui.model.behaviors.GroupElementHierarchy;
import com.siemens.fsp.f20.fu20.ui.model.behaviors.TypeGroupElementHierarchy;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Switches between the different perspectives
 * as reaction on the transition between ToolModes.
 */
public abstract class ToolModeManager extends BaseModeManager {
	/** Logging */
	private static final Log LOGGER = LogFactory.getLog(UIPlugin.getDefault(), ToolModeManager.class);

	/**detail views to be opened together with the perspectives*/
	public static final List<String> VIEWS_TO_BE_OPENED = Collections.unmodifiableList(
			Arrays.asList( 
					"FU20NetworkPerspectiveDetailsViewID",
					"FU20PMIPerspectiveDetailsViewID",
					"FU20ControlPerspectiveDetailsViewID",
					"FU20DetectionPerspectiveDetailsViewID",
					"FU20HardwarePerspectiveDetailsViewID",
					"FU20ETPerspectiveDetailsViewID") 
	);
    

	/**
	 * Set up the new mode.
	 * @param mode the new tool mode
	 */
	@Override
	protected void setUpMode(final ToolMode mode) {
		if(LOGGER.isDebugEnabled()) {
			LOGGER.debug(".setUpMode New mode: <" + mode + ">");
		}
		PresentationStrategyRegistry registry = PresentationStrategyRegistry.getInstance();
		Collection<Runnable> effects = new ArrayList<>();

		// The initializer is optional: a null result for a mode skips this step.
		Runnable initializer = RegistryInitializerFactory.getInitializer(mode);
		if (initializer != null) {
			initializer.run();
		}

		// Site edit modes close all perspectives, then show the subclass's additional
		// perspectives, then the base perspectives together with the detail views in
		// VIEWS_TO_BE_OPENED; the effects keep the order in which they are added.
		if (ToolMode.SiteEditMode.equals(mode)
				|| ToolMode.EngineeringSiteEditMode.equals(mode)) {
			registry.setVirtualElementHierarchyBehavior(new GroupElementHierarchy());
			effects.add(new CloseAllPerspectivesEffect());
			effects.add(new ShowPerspectivesEffect(getAdditionalPerspectives(), true));
			effects.add(new ShowPerspectivesEffect(AbstractPerspective.BASE_PERSPECTIVES, VIEWS_TO_BE_OPENED, false));
		}
		else if (ToolMode.ElementTemplateEditMode.equals(mode)
				|| ToolMode.EngineeringElementTemplateEditMode.equals(mode)
				|| ToolMode.CustomerTextElementTemplateEditMode.equals(mode)) {
			// Element template modes let the hierarchy switch between group-based and type-based
			// grouping, and show only the ET perspective besides any additional editor
			// perspectives.
			registry.setVirtualElementHierarchyBehavior(
					new SwitchableElementGroupingBehavior(
							new GroupElementHierarchy(),
							new TypeGroupElementHierarchy()));
			setPerspectives(effects, Collections.singletonList("FU20ETPerspective"));
		}
		else if (ToolMode.PanelTemplateEditMode.equals(mode)
				|| ToolMode.EngineeringPanelTemplateEditMode.equals(mode)
				|| ToolMode.CustomerTextPanelTemplateEditMode.equals(mode)) {
			registry.setVirtualElementHierarchyBehavior(
					new GroupElementHierarchy());
			setPerspectives(effects, AbstractPerspective.BASE_PERSPECTIVES);
		}

		// The effects are set on the shared instance before it is run, in the order built above.
		ConfigurePerspectivesEffect.getInstance().setEffects(effects);
		ConfigurePerspectivesEffect.getInstance().run();
	}

	private void setPerspectives(Collection<Runnable> effects, List<String> perspectives) {
		effects.add(new CloseAllPerspectivesEffect());
		// In RC mode the additional BDV editor perspectives are left out, so only the close effect
		// and the given perspectives remain.
		if (!PresentationAuthorizationUtils.isInRCMode()) {
			effects.add(new ShowPerspectivesEffect(getAdditionalBDVEditorPerspectives(), true));
		}
		effects.add(new ShowPerspectivesEffect(perspectives, VIEWS_TO_BE_OPENED, false));
	}

	protected abstract List<String> getAdditionalBDVEditorPerspectives();

	protected abstract List<String> getAdditionalPerspectives();
}
