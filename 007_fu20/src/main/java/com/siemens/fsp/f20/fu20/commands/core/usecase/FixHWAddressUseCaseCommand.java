/*
 * Repairs duplicate hardware addresses among the DeviceP2Elem elements of one element by giving
 * every duplicate except one a free address. getCommand first executes a result command that holds
 * the log list, groups devices by their hwAddress value, collects unused addresses from 1 up to
 * the property's maximum, and issues one set command per reassigned device, logging an INFO
 * problem for each. All executed commands are wrapped into a compound command that also receives
 * the result command's position. setCommandContext must be called before getCommand.
 */
package com.siemens.fsp.f20.fu20.commands.core.usecase;

import com.siemens.fsp.f20.fu20.commands.core.ResultCommand;
import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsResourceKeys;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import org.eclipse.emf.common.command.Command;

public class FixHWAddressUseCaseCommand extends CommandDelegationDataImpl {
    
    private static final Log LOGGER = LogFactory.getLog(CommandsPlugin.getDefault(), FixHWAddressUseCaseCommand.class);

    private ConfigElement _element;

    /**
     * Passed to the result command at construction; getCommand appends one INFO entry per
     * reassigned device after that command has been executed.
     */
    private List<ModelProblem> _logMessages;

    private CommandContext _commandContext;

    private Command _resultCommand;

    public FixHWAddressUseCaseCommand(final ConfigElement element) {
        this._element = element;
        this._logMessages = new LinkedList<ModelProblem>();

        // The anonymous subclass reports the repaired element as the only affected object.
        this._resultCommand = new ResultCommand(this._logMessages) {
            @Override
            public Collection<?> getAffectedObjects() {
                return Collections.singleton(_element);
            }
        };
    }

    public Command getCommand() throws ToolBaseException {
        final CommandHolder holder = new CommandHolder();

        // Appended first, so it sits at the front of the holder's list, and its index there is
        // what the compound command is given.
        holder.appendAndExecute(this._resultCommand);

        boolean executionFailed = false;
        try {
            final ElementType deviceP2ET = this._element.getConfigMetadata()
                    .getElementType("DeviceP2Elem");

            final List<ConfigElement> p2DevicesInOneModule = this._element.getElementsOfElementType(deviceP2ET);

            // Maps each used address to the devices holding it; devices without an address are
            // left out, so they are neither repaired nor counted as using an address.
            final Map<Integer, Set<ConfigElement>> hwAddress2ElemenMap = findDuplicateDevices(p2DevicesInOneModule);
            final Queue<Integer> freeAddresses = getFreeAddresses(hwAddress2ElemenMap.keySet());

            entries:
            for (final Map.Entry<Integer, Set<ConfigElement>> entry: hwAddress2ElemenMap.entrySet()) {
                // Example: devices A and B share address 2, C has 4, maximum 5; free addresses are
                // 1, 3, 5, so whichever of A and B the set iterator returns second receives
                // address 1, and the other keeps 2.
                if (entry.getValue().size() > 1) { // Duplicate -> Repair !!
                    final Iterator<ConfigElement> elementIterator = entry.getValue().iterator();
                    // Which device keeps the address depends on the HashSet's iteration order, not
                    // on the order of the device list.
                    elementIterator.next(); // Skip the first element

                    while(elementIterator.hasNext()) {
                        final ConfigElement nextElement = elementIterator.next();

                        final Integer address = freeAddresses.poll();
                        if (address == null) {
                            LOGGER.error(".getCommand: There are no available free hardware addresses!");
                            // When the free addresses run out, the error is logged and the whole
                            // repair stops; the set commands already executed stay in the holder
                            // and are returned, because no exception is raised.
                            break entries;
                        }
                        final Property addressProperty = nextElement.getElementType().getProperty("hwAddress");
                        final Command actualCommand = DomainService.getSetCommand(nextElement, addressProperty, address, this._commandContext);
                        holder.appendAndExecute(actualCommand);

                        final ModelProblem logEntry = new ModelProblem(nextElement,
                                addressProperty,
                                Severity.INFO,
                                null,
                                CommandsResourceKeys.FIX_HARDWARE_ADDRESS_LOG_MEESAGE.getLocalizationKey(),
                                new HashMap<>(),
                                null);
                        this._logMessages.add(logEntry);
                    }
                }
            }
        } catch (final RuntimeException runtimeException) {
            // Only runtime exceptions trigger the undo of everything the holder executed,
            // including the result command.
            executionFailed = true;
            throw runtimeException;
        } finally {
            if (executionFailed) {
                holder.undo();
            }
        }

        final List<Command> commandList = holder.getCommandList();
        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(commandList,
                commandList.indexOf(this._resultCommand),
                this._commandContext);
    }

    private Queue<Integer> getFreeAddresses(final Collection<Integer> usedAddresses) {
        final ElementType deviceP2ET = this._element.getConfigMetadata().getElementType("DeviceP2Elem");
        final Property hwAddressProperty = deviceP2ET.getProperty("hwAddress");

        final Queue<Integer> freeAddresses = new ArrayDeque<>();

        // The maximum is cast to int and addresses start at 1, so 0 is never handed out and a
        // maximum below 1 yields an empty queue.
        final int hwAddressMaxValue = (int)hwAddressProperty.getMaxValue();
        for (int address = 1; address <= hwAddressMaxValue; address++) {
            final Integer addressObj = Integer.valueOf(address);
            // Used addresses come from the map's key set, so the queue holds the unused ones in
            // ascending order.
            if (!usedAddresses.contains(addressObj)) {
                freeAddresses.add(addressObj);
            }
        }

        return freeAddresses;
    }

    private Map<Integer, Set<ConfigElement>> findDuplicateDevices(final List<ConfigElement> devices) {
        final Map<Integer, Set<ConfigElement>> hwAddress2ElemenMap = new HashMap<>();

        for (final ConfigElement device: devices) {
            final Integer hwAddress = (Integer)device.get("hwAddress");
            if (hwAddress != null) {
                Set<ConfigElement> elementSet = hwAddress2ElemenMap.get(hwAddress);

                if (elementSet == null) {
                    // A new set is created only the first time an address is seen; for later
                    // devices the same set is put back under that address.
                    elementSet = new HashSet<>();
                }

                elementSet.add(device);
                hwAddress2ElemenMap.put(hwAddress, elementSet);
            }
        }

        return hwAddress2ElemenMap;
    }

    public void setCommandContext(final CommandContext commandContext) {
        this._commandContext = commandContext;

    }

}
