/*
 * Switches the model between element-template and panel-template edit modes and keeps the checked
 * state of the command's menu and tool items in sync. getItemMode maps the "templateMode"
 * parameter to an ItemMode. doExecute applies that mode to ModelHolder under a busy cursor only
 * when it differs from the current one, then asks the command service to refresh the command's
 * elements. That refresh calls updateElement for each element, which checks the element whose
 * parameter matches the current mode.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ForceEndOfEditingEffect;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.menus.UIElement;

public class SetTemplatesModeHandler
    extends BaseAbstractHandler
    implements IElementUpdater
{

    private static final String PARAMETER_TEMPLATE_MODE = "templateMode";
    private static final String PANEL_TEMPLATE = "panel_template";
    private static final String ELEMENT_TEMPLATE = "element_template";

    public SetTemplatesModeHandler()
    {
        super(new ForceEndOfEditingEffect());
        // Refreshing at construction makes the initial check marks reflect the mode that is
        // current when the handler is created.
        ICommandService commandService = PlatformUI.getWorkbench().getService(ICommandService.class);
        commandService.refreshElements("settemplatesaction.id", null);
    }
    
    @Override
    protected void doExecute(ExecutionEvent event)
        throws ToolBaseException
    {
        // A missing or unknown parameter maps to null, and then nothing happens.
        final ItemMode itemMode = getItemMode(event.getParameter(PARAMETER_TEMPLATE_MODE));
        final ModelHolder modelHolder = ModelHolder.getInstance();
        // Re-selecting the active mode is skipped, so no mode switch and no refresh happen.
        if ((itemMode != null) && !itemMode.equals(modelHolder.getItemMode())) {
            BusyIndicator.showWhile(PlatformUI.getWorkbench().getDisplay(), new Runnable()
            {

                @Override
                public void run()
                {
                    try
                    {
                        modelHolder.setItemMode(itemMode);
                    }
                    catch (ExecutorException executorException)
                    {
                        // The checked executor failure is wrapped so it can leave run().
                        throw new RuntimeException(executorException);
                    }
                }
            });
            // The refresh runs after the switch so the check mark moves to the newly active mode.
            ICommandService commandService = PlatformUI.getWorkbench().getService(ICommandService.class);
            commandService.refreshElements(event.getCommand().getId(), null);
        }
    }

    @Override
    public void updateElement(UIElement element, Map parameters)
    {
        final ItemMode itemMode = getItemMode(parameters.get(PARAMETER_TEMPLATE_MODE));
        if (itemMode != null) {
            // Elements whose parameter maps to no mode keep their current check state.
            element.setChecked(itemMode.equals(ModelHolder.getInstance().getItemMode()));
        }
    }
    
    /**
     * The constant is the receiver of equals, so null is safe: "panel_template" gives
     * PANEL_TEMPLATE_EDIT_MODE, while null or any other value gives null.
     */
    private static ItemMode getItemMode(Object obj) {
        ItemMode result = null;
        if (ELEMENT_TEMPLATE.equals(obj)) {
            result = ItemMode.ELEMENT_TEMPLATE_EDIT_MODE;
        }
        else if (PANEL_TEMPLATE.equals(obj)) {
            result = ItemMode.PANEL_TEMPLATE_EDIT_MODE;
        }
        return result;
    }

}
