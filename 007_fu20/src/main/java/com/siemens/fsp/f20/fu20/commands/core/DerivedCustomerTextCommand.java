/*
 * Copies the customerText of each chain's source element onto the other elements of that chain,
 * for every panel touched by another command. execute first maps the original command's affected
 * objects to panels through findChanges and findCorrectPanel. It then asks
 * DerivedCustomerTextService for the chains of each panel and records every needed set command in
 * one lazily created CompoundCommand. undo, redo and canUndo all delegate to that compound, so
 * they act only on what the last execute changed. A failing execute undoes its partial work before
 * rethrowing.
 */
package com.siemens.fsp.f20.fu20.commands.core;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDirectDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ConfigElementStore;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.services.utils.customertext.DerivedCustomerTextChain;
import com.siemens.fsp.f20.fu20.services.utils.customertext.DerivedCustomerTextService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;

/**
* A command that adjust customerText attributes of the derived elements
* 
*/
public class DerivedCustomerTextCommand extends CommandDirectDataImpl {
    
    /**
     * Holds every set command run by the last execute; null until first needed and reset to null
     * on dispose.
     */
    private CompoundCommand _internalCommand = null;

    /**
     * Root elements with their contexts; only the contexts are read, to find which model knows an
     * affected element.
     */
    private Map<ConfigElement, CommandContext> _rootElementsToHandle;
    private Command _originalCommand;
     
    /**
     * Constructor.
     * @param rootElementsToHandle
     * @param originalCommand
     */
    public DerivedCustomerTextCommand(final Map<ConfigElement, CommandContext> rootElementsToHandle, final Command originalCommand) {
        this._rootElementsToHandle = rootElementsToHandle;
        this._originalCommand = originalCommand;
    }
    
    @Override
    public void execute() throws ToolBaseException {
        
        // Drops commands from an earlier run so undo and redo act only on this run's changes.
        disposeInternalCommand();
        
        try {
            
            // Keyed by panel so each panel is processed once, with the context that first claimed
            // it.
            final Map<ConfigElement, CommandContext> affectedPanels = new HashMap<ConfigElement, CommandContext>();
            
            // collect the panels affected by the original command
            findChanges(affectedPanels);
            
            // per affected panel collect all customer text chains
            for (final Map.Entry<ConfigElement, CommandContext> panelEntry : affectedPanels.entrySet()) {
                
                final ConfigElement panel = panelEntry.getKey();
                final CommandContext context = panelEntry.getValue();
                
                final ModelManager modelManager =  context.getModelManager();
                modelManager.queryModelLoad(panel);
                
                final List<DerivedCustomerTextChain> chains = DerivedCustomerTextService.getCustomerTextChains(panel, modelManager);
                
                for (final DerivedCustomerTextChain customerTextChain : chains) {
                    // get source text
                    final ConfigElement sourceElement = customerTextChain.getSourceElement();
                    final String sourceCustomerText = (String) sourceElement.get("customerText");
                    
                    for (final ConfigElement chainElement : customerTextChain.getChain()) {
                        // The source keeps its own text; only the other chain members are compared
                        // and updated.
                        if (!chainElement.equals(sourceElement)) {
                            
                            String chainElementCustomerText = (String) chainElement.get("customerText");
                            
                            // Compared null-safely, so an unset text differs only from a set
                            // one.
                            if (!Objects.equals(chainElementCustomerText, sourceCustomerText)) {
                                // customerText of element differs from source
                                
                                // set customerText to sourceCustomerText
                                final Command actualCommand = DomainService.getAddOrSetCommand(chainElement, "customerText", sourceCustomerText, context); 
                                // Runs the set command now and keeps it in the compound, so undo
                                // reverts all copies in reverse order.
                                getInternalCommand().appendAndExecute(actualCommand);
                                
                            }
                        }
                    }
                    
                }
                
            }

        } catch (CommandException | RuntimeException exception) {
            // Reverts whatever copies already ran before the failure, then clears the compound so
            // a later undo does nothing more.
            getInternalCommand().undo();
            disposeInternalCommand();
            throw exception;
        }
    }

    /**
     * Turns each affected object of the original command into an element ID. Plain elements, IDs
     * and ConfigElementStore wrappers are accepted, and anything else is ignored. IDs of type
     * SiteElem are skipped before any panel lookup.
     */
    private void findChanges(final Map<ConfigElement, CommandContext> affectedPanels) throws ModelManagerException {
        
        for (final Object affectedObject : _originalCommand.getAffectedObjects()) {
            
            ConfigElementID ceid = null;
            
            if (affectedObject instanceof ConfigElement) {
                ceid = ((ConfigElement) affectedObject).getID();
            } else if (affectedObject instanceof ConfigElementID) {
                ceid = (ConfigElementID) affectedObject;
            } else if (affectedObject instanceof ConfigElementStore) {
                ceid = ((ConfigElementStore) affectedObject).getElement().getID();
            }
            
            if (ceid != null) {
                
                if (!ceid.getElementType().getTypeName().equals("SiteElem")) {
                    
                    findCorrectPanel(affectedPanels, ceid);
                    
                }
                
            }
        }
    }

    /**
     * Tries the contexts in the map's iteration order and stops at the first one that has derived
     * customer text enabled and whose model manager does not reject the ID with
     * IllegalArgumentException. That context wins even if it finds no panel. Example: with
     * contexts A (disabled), B (throws), C and D, the ID is looked up in C, and D is never tried.
     */
    private void findCorrectPanel(
            final Map<ConfigElement, CommandContext> affectedPanels,
            final ConfigElementID ceid) throws ModelManagerException {
        for (final CommandContext context : _rootElementsToHandle.values()) {
            
            if (!context.getCommandInformationProvider().isDerivedCustomerTextEnabled()) {
                // not for the processed root element
                continue;
            }

            try {
                    
                final ModelManager modelManager =  context.getModelManager();

                final ConfigElement panel = modelManager.getPanelForId(ceid);
                
                // A panel already claimed by an earlier ID keeps its first context.
                if ((panel != null) && (!affectedPanels.containsKey(panel))) {
                    // remember
                    affectedPanels.put(panel, context);
                }
                 
            } catch (final IllegalArgumentException e) {
                // the element is unknown to this context's model, try the next one
                continue;
            }
            break;

        }
    }

    /**
     * Lazy creation means every caller gets a compound, even before the first execute.
     */
    private CompoundCommand getInternalCommand() {
        if (_internalCommand == null) {
            _internalCommand = new CompoundCommand();
        }
        return _internalCommand;
    }

    private void disposeInternalCommand() {
        if (_internalCommand != null) {
            _internalCommand.dispose();
            _internalCommand = null;
        }
    }

    @Override
    public boolean prepare() throws ToolBaseException {
        return true;
    }

    @Override
    public boolean canUndo() {
        return getInternalCommand().canUndo();
    }

    @Override
    public void dispose() {
        // Also releases the compound, so a later undo or redo works on a fresh, empty one.
        super.dispose();
        disposeInternalCommand();
    }

    @Override
    public void redo() {
        getInternalCommand().redo();
    }

    @Override
    public void undo() {
        getInternalCommand().undo();
    }
}
