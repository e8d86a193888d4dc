/*
 * Builds a fixed layout with the editor area hidden and a single untitled standalone background
 * view placed against that editor area.
 */
package com.siemens.fsp.f20.fu20.periupdate.ui.perspectives;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class PeriUpdatePerspective implements IPerspectiveFactory
{
    
    /** Peripheral update perspective ID */
    public static final String  PERSPECTIVE_ID                  = "FU20PeripheryPerspective";
    
    /** Background view ID */
    public static final String  BACKGROUD_VIEW_ID               = "FU20PeripheryPerspectiveBackgroudViewID";

    public final void createInitialLayout(IPageLayout layout)
    {
        layout.setEditorAreaVisible(false);
        // Fixed, so the user cannot rearrange this layout.
        layout.setFixed(true);

        // The false argument hides the view's title bar.
        layout.addStandaloneView(BACKGROUD_VIEW_ID, false, IPageLayout.TOP, -2, IPageLayout.ID_EDITOR_AREA);
    }

}
