/*
 * Forwards the single selected tree element to the command "openaptviewaction.id", passing it as
 * the "addElement" parameter. Before forwarding, it checks that exactly one ConfigElement is
 * selected. It also checks that some known element type equal to the element's type, or a super
 * type of it, defines at least one category. If the category check fails, an error dialog is shown
 * instead. If the forwarded command fails, the failure is logged and not rethrown.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.ui.handlers;

import com.siemens.fsp.f20.fu20.applicationtemplates.ui.plugin.ApplicationTemplatesUIPlugin;
import com.siemens.fsp.f20.fu20.applicationtemplates.ui.plugin.ApplicationTemplatesUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.CategoryFilter;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIElementType;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.NotEnabledException;
import org.eclipse.core.commands.NotHandledException;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;

public class AddElementToAPTHandler extends BaseAbstractHandler {
    private static final Log logger = LogFactory.getLog(ApplicationTemplatesUIPlugin.getDefault(),
            AddElementToAPTHandler.class);

    /**
     * This method checks whether an element type matching the given element offers categories useful for the APT
     * Template.
     * 
     * @param element
     *            {@link ConfigElement} which should be checked
     * @return {@code true} if a matching element type (same type or super type) has at least one category defined,
     *         {@code false} otherwise
     */
    private boolean hasTMDCategoryDefined(final ConfigElement element) {
        // This is the set of all element types known to the current BDV's tool metadata services;
        // each one is tested against the element.
        final Set<SIElementType> setOfElement =
                ModelHolder.getInstance().getCurrentBDV().getToolMetadataServices().getTmdBlService()
                        .getTmdBlElementTypesService().getElementTypes();

        boolean categoryFound = false;

        for (final Iterator<SIElementType> iterator = setOfElement.iterator(); iterator.hasNext();) {
            final SIElementType entry = iterator.next();
            // Resolves the entry's name to an ElementType through the element's own metadata, so
            // the two types can be compared.
            final ElementType eType = element.getConfigMetadata().getElementType(entry.getName());

            // Entries unrelated to the element are skipped. For example, an element of type X
            // whose super type is Y matches an entry for Y, but not an entry for an unrelated type
            // Z.
            if (!eType.isSuperTypeOf(element.getElementType()) && !eType.equals(element.getElementType())) {
                continue;
            }

            final CategoryFilter filter = entry.getCategoryFilter();

            // A missing filter and an empty category list both count as no category.
            if (filter == null || filter.getCategories().isEmpty()) {
                continue;
            }

            // The first matching entry ends the search. An empty type set leaves the result false.
            categoryFound = true;
            break;
        }

        return categoryFound;
    }

    @SuppressWarnings("javadoc")
    @Override
    protected void doExecute(final ExecutionEvent executionEvent) throws BaseException {

        final ICommandService commandService =
                PlatformUI.getWorkbench().getService(ICommandService.class);

        // Without a command service, nothing can be forwarded, so the handler quietly does
        // nothing.
        if (commandService == null) {
            return;
        }

        final List<?> selectedElements = UIUtils.getSelectedTreeElements(CoreUIUtils.getActivePerspectiveId());

        // No selection, several selections, or a selection that is not a ConfigElement are all
        // ignored without a message.
        if (selectedElements.size() != 1 || !(selectedElements.get(0) instanceof ConfigElement)) {
            return;
        }

        final ConfigElement selectedElement = (ConfigElement) selectedElements.get(0);

        if (!hasTMDCategoryDefined(selectedElement)) {
            // popup dialog to show that element chosen has no TMDCategory defined

            final String errorMessageNoCategory =
                    ApplicationTemplatesUIResourceKeys.APPLICATION_TEMPLATES_USE_ELEMENT_WITHOUT_CATEGORY
                            .getResourceString();

            UserInteractionDialog.openError(errorMessageNoCategory);
            return;
        }

        // CreateAPTContainerHandler.doExecute looks up this key to take its add-element path
        // instead of opening the view.
        Map<String, ConfigElement> eventParameters = new HashMap<String, ConfigElement>();
        eventParameters.put("addElement", selectedElement); //$NON-NLS-1$

        final Command command = commandService.getCommand("openaptviewaction.id"); //$NON-NLS-1$

        // The event carries this handler as its trigger and has no application context.
        final ExecutionEvent event = new ExecutionEvent(command, eventParameters, this, null);
        try {
            // executeWithChecks throws when the command is not defined, not enabled or has no
            // handler; all of these are caught below.
            command.executeWithChecks(event);
        } catch (ExecutionException | NotDefinedException | NotEnabledException | NotHandledException e) {
            logger.error("Cannot add element to APT template", e); //$NON-NLS-1$
        }
    }
}
