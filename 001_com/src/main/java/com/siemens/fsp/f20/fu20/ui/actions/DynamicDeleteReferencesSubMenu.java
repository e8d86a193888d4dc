/*
 * Builds a context submenu that offers to delete a selected element's primary references, grouped
 * by reference type. getContributionItems runs when the menu is filled and reads the tree
 * selection of the active perspective. It acts only when exactly one ConfigElement is selected.
 * Each primary entry of that element's linked-elements map becomes one action: the first entry of
 * a type creates a MenuManager titled with the type's display text, and later entries of the same
 * type are added to it. Running an action builds a delete-reference executor for the model's base
 * item and runs it asynchronously under a monitor.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.ui.actions.BaseAction;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.utils.CommandContextUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.actions.CompoundContributionItem;

/**
 * Sub menu for delete reference e.g target.
 * Find all existing references.
 *
 */
public class DynamicDeleteReferencesSubMenu extends CompoundContributionItem {
    /**
     * logger.
     */
    private static final Log LOGGER = LogFactory.getLog(UIPlugin.getDefault(),
            DynamicDeleteReferencesSubMenu.class);

    /**
     * {@inheritDoc}
     */
    @Override
    protected IContributionItem[] getContributionItems() {
        // Keyed by reference type name so that references of one type share a single submenu; as a
        // HashMap it gives no fixed order of the submenus.
        final Map<String, IContributionItem> result = new HashMap<String, IContributionItem>();

        final List<?> selectedElements = UIUtils.getSelectedTreeElements(CoreUIUtils.getActivePerspectiveId());

        // check and act on selected elements
        if (selectedElements.size() == 1) {
            final Object selectedElement = selectedElements.get(0);
            if (selectedElement instanceof ConfigElement) {
                final ConfigElement configElement = (ConfigElement) selectedElement;

                // one sub menu per primary reference type name
                for (final Map.Entry<ConfigElement, Reference> reference: configElement.getLinkedElementsMap()
                        .entrySet()) {

                    // Non-primary references are skipped and add nothing to the menu.
                    if (reference.getValue().isPrimary()) {
                        final String referenceTypeName = reference.getValue().getType().getTypeName();
                        // For example, primary references of types "T", "T" and "U" give two
                        // submenus: the first "T" creates a submenu, the second "T" is appended to
                        // it, and "U" gets its own.
                        if (result.containsKey(referenceTypeName)) {
                            addMenuItem(configElement, reference, result.get(referenceTypeName));
                        } else {
                            result.put(referenceTypeName, addDeleteActionToContextMenu(configElement, reference));
                        }
                    }
                }
            }
        }
        // The array is empty when the selection is not a single ConfigElement or it has no primary
        // references, so no submenu appears.
        return result.values().toArray(new IContributionItem[0]);
    }

    /**
     * Creates the sub menu for the reference type and adds the first item.
     * @param sourceElement
     * @param reference
     * @return the sub menu
     */
    private IContributionItem addDeleteActionToContextMenu(final ConfigElement sourceElement,
            final Map.Entry<ConfigElement, Reference> reference) {
        IContributionItem contextMenu = null;

        // create sub menu
        contextMenu = new MenuManager(PresentationFilteringUtils.getElementTypeText(reference.getValue().getType()
                .getTypeName()));
        // Only the first item of a type is added here; later items of that type go straight to
        // addMenuItem with the stored submenu.
        addMenuItem(sourceElement, reference, contextMenu);
        return contextMenu;
    }

    /**
     * Add menu item to contributor.
     * @param sourceElement
     * @param reference
     * @param contextMenu
     */
    private void addMenuItem(final ConfigElement sourceElement, final Map.Entry<ConfigElement, Reference> reference,
            final IContributionItem contextMenu) {
        // add sub menu entry
        // unnamed BaseAction implementation
        ((MenuManager) contextMenu).add(new BaseAction() {
            /**
             * {@inheritDoc}
             */
            @Override
            protected void doRun() throws ToolBaseException {
                // The base item is read when the action runs, not when the menu is built.
                final BaseItem item = ModelHolder.getInstance().getBaseItem();

                final CommandContext commandContext = CommandContextUtils.getCommandContext(item);

                // The entry's key is the referenced element and its value is the reference
                // metadata; both come from the map entry captured when the menu was built.
                final Executor deleteExecutor = AbstractCommandsExecutorFactory.getFactory()
                        .getDeleteReference(item, sourceElement, reference.getKey(), reference.getValue(),
                                commandContext);
                // Runs asynchronously with the empty post-work runnable, so nothing follows the
                // delete in this handler.
                UIUtils.asyncPerformMonitoredExecutor(deleteExecutor, CoreUIUtils.EMPTY_POST_WORK_RUNNABLE,
                        true, false);
            }

            /**
             *@return text
             */
            @Override
            public String getText() {
                // The label is the referenced element's type text, followed, for a proxy, by its
                // converted reference descriptor in parentheses.
                final StringBuilder buffer = new StringBuilder();

                // A ConvertException is only logged and the text built so far is returned, so the
                // label can end at the opening parenthesis.
                try {
                    final ConfigElement referencedElement = reference.getKey();
                    if (referencedElement.getElementType() != null) {
                        buffer.append(ModelHolder.getInstance().getCurrentBDV().getResourceManager()
                                .getEOITypeText(referencedElement.getElementType().getTypeName(), false));
                    }
                    if (referencedElement.isProxy()) {
                        final String referenceString = ProxyUtils.getReferenceDescriptor(referencedElement)
                                .toString();
                        buffer.append('(');
                        buffer.append(TypeConverterService.getInstance().convertToType(referenceString, ""));
                        buffer.append(')');
                    }
                } catch (final ConvertException e) {
                    // logging
                    LOGGER.warn("ConvertException:", e);
                }
                return buffer.toString();
            }

            /**
             * @return true, enabled
             */
            @Override
            public boolean isInitiallyEnabled() {
                // The action is enabled without any check of the element or reference.
                return true;
            }
        });
    }
}
