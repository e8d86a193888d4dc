package com.siemens.fsp.f20.fu20.bdvgmdeditor.actions;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GmdModelUtils;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.perspectives.GMDPropertyView;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.editors.model.EditorModelInfo;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypeList;
import com.siemens.fsp.f20.fu20.tmdeditor.plugin.TMDEditorPlugin;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * This class provides a handler to update the life cycle behavior.
 *
 */
public class UpdateLifecycleBehaviorHandler extends BaseAbstractHandler {


    /**
     * The newest lifecycle behavior version. GMDs at or above this version have nothing to
     * convert.
     */
    private static final int MAXIMUM_LIFE_CYCLE_VERSION = 2;

    /**
     * The Log object for logging.
     */
    public static final Log logger = LogFactory.getLog(TMDEditorPlugin.getDefault(),
            UpdateLifecycleBehaviorHandler.class);

    @Override
    protected void doExecute(final ExecutionEvent aExecutionEvent) throws BaseException {

        // get the current edited GMD
        final String perspectiveID = CoreUIUtils.getActivePage().getPerspective().getId();
        // gmdInfo and its root are used without null or type checks, so this handler assumes an
        // open GMD whose root is a GmdRoot with an element type list.
        final EditorModelInfo gmdInfo = GMDModelHolder.getInstance().getGmdInfo(perspectiveID);

        // get TMD element list, which contains the life cycle behavior version
        final TmdElementTypeList elementList = GmdModelUtils.getGmdTmdReplaceList(
                (GmdRoot) gmdInfo.getEditorRoot())
                .getTmdelementtypelist();

        // check life cycle behavior version. If the version is still the newest one, inform
        // user and log issue
        if (elementList.getLifecycleBehaviorVersion() >= MAXIMUM_LIFE_CYCLE_VERSION) {
            // Reaching the newest version only informs the user. The update below still runs and
            // is reported as done.
            logger.warn(". Conversion from version 2 to version 2");
            UserInteractionDialog.openInformation(CommonUIPlugin.getDefault().getResourceString(
                    CommonUIResourceKeys.ERROR_UPDATE_LIFE_CYCLE_BEHAVIOR));
        }

        // update life cycle behavior version
        GmdModelUtils.updateLifecycleBehaviour(GmdModelUtils.getGmdTmdReplaceList(
                (GmdRoot) gmdInfo.getEditorRoot()).getTmdelementtypelist(),
                perspectiveID);

        // refresh that view
        refreshPropertyView();

        // inform user that version was updated
        UserInteractionDialog.openInformation("Life cycle behavior version was updated");
    }

    /**
     * Refreshes the property view.
     */
    private static void refreshPropertyView() {
        IViewPart treeView = null;
        final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        // There may be no active window, for example while the workbench is shutting down, so the
        // refresh is skipped then.
        if (window != null) {
            treeView = window.getActivePage().findView("GMDEditorPropertyViewID");
            // findView returns null when the view is not open, which the instanceof check also
            // covers.
            if (treeView instanceof GMDPropertyView) {
                ((GMDPropertyView) treeView).refresh();
            }
        }
    }

}
