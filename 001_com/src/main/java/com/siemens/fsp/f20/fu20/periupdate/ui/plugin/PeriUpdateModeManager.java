/*
 * Puts the workbench into peripheral update mode. It queues a close-all effect followed by a show
 * effect for the peripheral update perspective, then enables the standalone activity on top of
 * those already enabled. The two effects are stored on the shared ConfigurePerspectivesEffect
 * instance and then run through that same instance, so they must be set before run is called. The
 * list keeps the close effect ahead of the show effect.
 */
package com.siemens.fsp.f20.fu20.periupdate.ui.plugin;

import com.siemens.fsp.f20.fu20.common.plugin.ModeManager;
import com.siemens.fsp.f20.fu20.core.ui.perspectives.effects.CloseAllPerspectivesEffect;
import com.siemens.fsp.f20.fu20.core.ui.perspectives.effects.ConfigurePerspectivesEffect;
import com.siemens.fsp.f20.fu20.core.ui.perspectives.effects.ShowPerspectivesEffect;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.periupdate.ui.perspectives.PeriUpdatePerspective;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.activities.IWorkbenchActivitySupport;

public class PeriUpdateModeManager implements ModeManager
{
    /** Activity enabled by this mode manager */
    public static final String  COM_SIEMENS_FSP_F20_FU20_PERIFIX_STANDALONE_ACTIVITY = "com.siemens.fsp.f20.fu20.perifix.standalone.perifix";

    @Override
    public final void setUpDefaultMode()
    {
        final Collection<Runnable> effects = new ArrayList<Runnable>();

        effects.add(new CloseAllPerspectivesEffect());
        effects.add(new ShowPerspectivesEffect(Collections.singletonList(PeriUpdatePerspective.PERSPECTIVE_ID), true));
        ConfigurePerspectivesEffect.getInstance().setEffects(effects);
        ConfigurePerspectivesEffect.getInstance().run();
        
        setupActivities();
    }

    /**
     * This method enable activities used by the current mode manager.
     */
    private void setupActivities()
    {
        final IWorkbenchActivitySupport workbenchActivitySupport = PlatformUI.getWorkbench().getActivitySupport();

        // Starts from the IDs already enabled because setEnabledActivityIds replaces the whole
        // set, and passing only the new ID would turn the others off. Adding an ID that is already
        // present leaves the set unchanged.
        final Set<String> enabledActivityIds = CoreUIUtils.getEnabledActivities(workbenchActivitySupport);
        enabledActivityIds.add(COM_SIEMENS_FSP_F20_FU20_PERIFIX_STANDALONE_ACTIVITY);
        workbenchActivitySupport.setEnabledActivityIds(enabledActivityIds);
    }
}
