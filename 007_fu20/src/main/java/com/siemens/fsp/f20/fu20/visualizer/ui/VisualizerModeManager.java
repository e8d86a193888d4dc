/*
 * Sets up the default visualizer mode with two perspective effects kept in order: first closing
 * all perspectives, then showing the FU20VisualizerPerspective. The list is handed to the shared
 * ConfigurePerspectivesEffect instance, which is then run at once.
 */
package com.siemens.fsp.f20.fu20.visualizer.ui;

import com.siemens.fsp.f20.fu20.common.plugin.ModeManager;
import com.siemens.fsp.f20.fu20.core.ui.perspectives.effects.CloseAllPerspectivesEffect;
import com.siemens.fsp.f20.fu20.core.ui.perspectives.effects.ConfigurePerspectivesEffect;
import com.siemens.fsp.f20.fu20.core.ui.perspectives.effects.ShowPerspectivesEffect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class VisualizerModeManager implements ModeManager {
    @Override
    public void setUpDefaultMode() {

        Collection<Runnable> effects = new ArrayList<Runnable>();
        effects.add(new CloseAllPerspectivesEffect());
        effects.add(new ShowPerspectivesEffect(Collections.singletonList("FU20VisualizerPerspective"), true));
        // setEffects must come before run so that the shared instance runs this list of effects.
        ConfigurePerspectivesEffect.getInstance().setEffects(effects);
        ConfigurePerspectivesEffect.getInstance().run();

    }
}
