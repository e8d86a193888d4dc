/*
 * Marks the elements reported dirty by each root's DirtyProvider with dirty = true, and can also
 * stamp them with a last-change time. execute walks each root and its context, builds every set
 * command through DomainService and runs it inside one lazily created CompoundCommand. undo, redo
 * and canUndo delegate to that compound. If any step fails, the work done so far is undone and the
 * exception rethrown.
 */
package com.siemens.fsp.f20.fu20.commands.core;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDirectDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementSet;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces.DirtyProvider;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.Map;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;

/**
 * A command to set the dirty attribute of one or more elements to true.
 */
public class DirtyCommand extends CommandDirectDataImpl {

    /**
     * Collects every command run by the last execute; recreated on demand and cleared by dispose.
     */
    private CompoundCommand _internalCommand = null;
    private Map<ConfigElement, CommandContext> _rootElementsToHandle;
    
    // indicates whether the attribute lastTimeChange should be set or not
    private boolean _setLastTimeChanged;



    /**
     * The constructor.
     * 
     * @param rootElementsToHandle
     *            A Map of root element with their CommandContext.
     * @param setLastTimeChanged
     *            True if lastTimeChange attribute should be set at dirty elements.
     */
    public DirtyCommand(final Map<ConfigElement, CommandContext> rootElementsToHandle, final boolean setLastTimeChanged) {

        initialize(rootElementsToHandle, setLastTimeChanged);
    }

    @Override
    public boolean canUndo() {
        return getInternalCommand().canUndo();
    }

    @Override
    public void dispose() {
        // After dispose the map is gone, so execute must not run again on this instance.
        this._rootElementsToHandle = null;
        disposeInternalCommand();
    }

    @Override
    public void execute() throws ToolBaseException {
        // Starts from an empty compound so undo covers only this run.
        disposeInternalCommand();

        try {
            for (Map.Entry<ConfigElement, CommandContext> entry : getRootElementsToHandle().entrySet()) {
                ConfigElement rootElement = entry.getKey();
                CommandContext context = entry.getValue();

                DirtyProvider dirtyProvider = context.getDirtyProvider();
                // Wraps the provider's dirty elements with the context's model manager, giving a
                // set that is checked and edited below.
                LinkedConfigElementSet dirtyElements = new LinkedConfigElementSet(context.getModelManager(), dirtyProvider.getDirtyElements());

                // The root is flagged dirty only when at least one element of its context is
                // dirty, and the root itself counts.
                if (!dirtyElements.isEmpty()) {                    
                    Command command = DomainService.getAddOrSetCommand(rootElement, "dirty", Boolean.TRUE, context);                                        
                    getInternalCommand().appendAndExecute(command);
                }
                
                // Removing the root keeps it out of the loop below, so it is not flagged twice and
                // never gets a last-change time.
                dirtyElements.remove(rootElement);

                // Taken once per root, so all elements of that root share the same millisecond
                // value.
                long lastTimeChanged = CommonUtils.getCalendarInstance().getTimeInMillis();
                
                for (ConfigElement dirtyElement : dirtyElements) {
                    
                    // set flag dirty
                    final Command command = DomainService.getAddOrSetCommand(
                        dirtyElement, "dirty", Boolean.TRUE, context);                  
                    getInternalCommand().appendAndExecute(command);
                    
                    // The flag is fixed at construction, so either every dirty element of every
                    // root gets a time or none does.
                    if(isSetLastTimeChanged()){
                        
                        // The helper may return several properties; each gets its own set command,
                        // run after the dirty flag.
                        final Map<Property,Object> parameters = ModelOnlineConverter.prepareLastTimeChangedUTCParameters(dirtyElement, lastTimeChanged);
                        for(final Map.Entry<Property,Object> parameter: parameters.entrySet()){
                            Command setLastTimeChangedCommand = DomainService.getAddOrSetCommand(dirtyElement, parameter.getKey(), parameter.getValue(), context);                  
                            getInternalCommand().appendAndExecute(setLastTimeChangedCommand);
                        }
                        
                    }
                }
            }
        } catch (CommandException | RuntimeException exception) {
            // Reverts the commands that already ran, then drops them so later undo calls do
            // nothing more.
            getInternalCommand().undo();
            disposeInternalCommand();
            throw exception;
        }
    }

    @Override
    public boolean prepare() throws ToolBaseException {
        return true;
    }

    @Override
    public void redo() {
        getInternalCommand().redo();
    }
    
    @Override
    public String toString() {

        final StringBuilder stringResult = new StringBuilder(super.toString());
        stringResult.append(String.format(" (rootElementsToHandle:%s)", getRootElementsToHandle()));
        stringResult.append(String.format(" (setLastTimeChanged:%b)", isSetLastTimeChanged()));
        // getInternalCommand creates an empty compound if none exists, so toString can allocate
        // one.
        stringResult.append(String.format(" (internalCommand:%s)", getInternalCommand()));
        return stringResult.toString();
    }
    
    @Override
    public void undo() {
        getInternalCommand().undo();
    }

    private void disposeInternalCommand() {
        if (_internalCommand != null) {
            _internalCommand.dispose();
            _internalCommand = null;
        }
    }

    private CompoundCommand getInternalCommand() {
        if (_internalCommand == null) {
            _internalCommand = new CompoundCommand();
        }

        return _internalCommand;
    }

    private Map<ConfigElement, CommandContext> getRootElementsToHandle() {
        return _rootElementsToHandle;
    }

    /**
     * Only stores the arguments; nothing is read from the map until execute.
     */
    private void initialize(Map<ConfigElement, CommandContext> rootElementsToHandle, boolean setLastTimeChanged) {
        

        _rootElementsToHandle = rootElementsToHandle;
        _setLastTimeChanged = setLastTimeChanged;
    }

    private boolean isSetLastTimeChanged(){
        return _setLastTimeChanged;
        
    }
      
}
