/*
 * Builds one compound command that shifts the stored address of a config element, and of each
 * address sibling sorted at or after it, by a fixed signed delta. getCommand locks the element's
 * panel and checks that the element has a parent and an address category whose type is not the
 * "none" address type. It then gets the sibling addresses from the address service, sorts them
 * with the input-priority comparator and splits the list at the input element. Elements before the
 * split keep their addresses. Each element from the split on is locked, given its new address
 * through an executed set-feature command, and unlocked. If anything fails, the command holder
 * undoes what already ran and the exception is rethrown.
 */
package com.siemens.fsp.f20.fu20.commands.core;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.AddressService;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ConfigElementStore;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ElementIdList;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * Command to move address values of a given element, forwards or backwards, as specified.
 */
public class MoveAddressCommand extends CommandDelegationDataImpl {

    private static final Log LOGGER = LogFactory.getLog(CommandsPlugin.getDefault(), MoveAddressCommand.class);

    private CommandContext _commandContext;
    /**
     * Signed amount added to every moved address. Zero is accepted at construction and rejected
     * only inside getCommand.
     */
    private int _delta = 0;
    /**
     * Holds the input element for getCommand and for the affected-objects and result collections.
     */
    private ConfigElementStore _inputElementStore = null;

    /**
     * Creates an instance of this class using the given input parameter.
     * 
     * @param inputElement
     *            the config element, which should receive another address assignment
     * @param delta
     *            the value, which should be added to all addresses; where negative values result in decreased values
     * @param commandContext
     *            the command context
     */
    public MoveAddressCommand(final ConfigElement inputElement, final int delta, final CommandContext commandContext) {
        super();
        initialize(inputElement, delta, commandContext);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl#getAffectedObjects(java.util.Collection)
     */
    @Override
    public Collection<?> getAffectedObjects(final Collection<?> commandAffectedObjects) {
        // Ignores the collection passed in and reports the stored input element collection
        // instead.
        return _inputElementStore.getConfigElementCollection();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl#getCommand()
     */
    @Override
    public Command getCommand() throws ToolBaseException {
        // Collects every set-address command as it is executed, so a failure can undo them all and
        // success can wrap them into one compound command.
        final CommandHolder commandHolder =
                new CommandHolder();
        // Set only by the catch blocks; the finally block undoes the holder only when this is
        // non-null.
        Throwable exception = null;
        // Both locks live outside the try so the finally block can release whichever is still
        // held.
        LockItem panelLock = null;
        LockItem moveElementLock = null;
        try {
            final ConfigElement inputElement = _inputElementStore.getElement();
            ElementId elementId = null;
            // elementId stays null when the element type defines no "elementId" property.
            Property elementProperty = inputElement.getElementType().getProperty("elementId");
            if (elementProperty != null) {
                elementId = (ElementId) inputElement.get(elementProperty.getName());
            }
            // The panel lock is taken before any validation, so the finally block releases it even
            // when a check below throws.
            panelLock = SiteManager.getDefault().getPanelsLoader().acquireLock(inputElement);
            // Rejects an element that has no parent, or whose address type equals the model's
            // "none" address type; both cases throw MOVE_ADDRESS_NOT_ALLOWED.
            if (inputElement.getParent() == null
                    || ConfigDataUtils.compareValue(inputElement.getElementType().getAddressRelevantCategory().getAddressType(),
                            inputElement.getConfigMetadata().getElementAddressTypeNone())) {
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(String.format(
                            ".getCommand: Element >>%s<< not in configuration or element address category is other than expected.",
                            inputElement));
                }
                final Map<String, Object> properties =
                        new HashMap<String, Object>();
                properties.put("ELEMENT", LocalizationUtils.getElementIdentification(inputElement,
                        getCommandContext().getBDVResourceManager()));
                throw new CommandException(CommandExceptionResourceKeys.MOVE_ADDRESS_NOT_ALLOWED.getLocalizationKey(), properties);
            }
            final AddressService addressService =
                    getCommandContext().getModelManager().getAddressService();
            // Maps each sibling's id to its current address; the input element must be one of the
            // keys or the move is refused.
            final Map<ElementId, Integer> addressSiblings =
                    addressService.getAddressSiblings(inputElement);
            if (!addressSiblings.containsKey(elementId)) {
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(new StringBuilder(".getCommand: Element >>").append(inputElement).append(
                            "<< not found in collected elements in same element category. ").append("Element probably "
                            + "not in configuration or element address category is other than expected.").toString());
                }
                final Map<String, Object> properties =
                        new HashMap<String, Object>();
                properties.put("ELEMENT", LocalizationUtils.getElementIdentification(inputElement,
                        getCommandContext().getBDVResourceManager()));
                throw new CommandException(CommandExceptionResourceKeys.MOVE_ADDRESS_NOT_ALLOWED.getLocalizationKey(), properties);
            }
            final List<ElementId> sortedElementIdList =
                    new ArrayList<ElementId>(addressSiblings.keySet());
            // The comparator is given the input id and the address map, and its order decides
            // which siblings move.
            Collections.sort(sortedElementIdList, new BaseUtils.InputElementPriorityAddressComparator(elementId, addressSiblings));
            // Address change must be done from input element to the last one
            final int splittingIndex = sortedElementIdList.indexOf(elementId);
            // A subList view of the sorted list; it stays valid because the sorted list is not
            // changed afterwards.
            final List<ElementId> constantElementIds =
                    sortedElementIdList.subList(0, splittingIndex);
            final ElementIdList addressChangeElementIdList =
                    new ElementIdList(getCommandContext().getModelManager());
            addressChangeElementIdList.addAllElementIds(sortedElementIdList.subList(splittingIndex, sortedElementIdList.size()));
            // The zero check comes after the sibling lookup, but the panel lock is still released
            // by the finally block.
            if (_delta == 0) {
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(new StringBuilder(".getCommand: Invalid delta  >>").append(_delta).append("<< for address moving.").toString());
                }
                final Map<String, String> properties =
                        new HashMap<String, String>();
                properties.put("DELTA", Integer.toString(_delta));
                throw new CommandException(CommandExceptionResourceKeys.INVALID_ADDRESS_MOVING_NUMBER.getLocalizationKey(), properties);
            }
            // Addresses of the elements that do not move; only a decreasing move checks new
            // addresses against them.
            final Set<Integer> constantAddresses =
                    new HashSet<Integer>();
            for (final ElementId constantElementId : constantElementIds) {
                constantAddresses.add(addressSiblings.get(constantElementId));
            }
            // Iterating the ElementIdList yields the ConfigElement for each id, in the sorted
            // order from the split onward.
            for (final ConfigElement changeAddressElement : addressChangeElementIdList) {
                // The lock is taken on changeAddressElement and released
                // after each element. The variable is cleared so the outer finally does not
                // release it a second time.
                moveElementLock = SiteManager.getDefault().getPanelsLoader().acquireLock(changeAddressElement);
                try {
                    // A CommandException here ends the loop; commands already in the holder are
                    // undone by the outer finally block.
                    changeAndCheckAddress(inputElement, changeAddressElement, constantAddresses, commandHolder);
                } finally {
                    unlock(moveElementLock);
                    moveElementLock = null;
                }
            }
        } catch (final ToolBaseException toolBaseException) {
            // Checked and runtime failures are both recorded for the undo and rethrown unchanged.
            exception = toolBaseException;
            throw toolBaseException;
        } catch (final RuntimeException runtimeException) {
            exception = runtimeException;
            throw runtimeException;
        } finally {
            if (exception != null) {
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(".getCommand: Cannot move address.", exception);
                }
                // Reverts every address change already executed, so a failed move leaves no
                // partial shift behind.
                commandHolder.undo();
            }
            // unlock ignores null, so releasing both locks is harmless when one was never taken or
            // was already released.
            unlock(panelLock);
            panelLock = null;
            unlock(moveElementLock);
            moveElementLock = null;
        }
        // Reached only without an exception; the commands in the holder have already been executed
        // and are wrapped here as one compound command.
        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(
                commandHolder.getCommandList(), getCommandContext());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl#getResult(java.util.Collection)
     */
    @Override
    public Collection<?> getResult(final Collection<?> commandResult) {
        // Like getAffectedObjects, ignores the given result and returns the stored input element
        // collection.
        return _inputElementStore.getConfigElementCollection();
    }

    /**
     * The current address plus delta is computed as a long, so the sum cannot wrap before it is
     * checked. Example: address 5 with delta -3 gives 2, and with delta -5 gives 0, which is
     * rejected.
     */
    private void changeAndCheckAddress(final ConfigElement inputElement, final ConfigElement changeAddressElement, final Set<Integer> constantAddresses,
            final CommandHolder commandHolder)
                    throws CommandException {
        // The "address" value is read through toString and parsed. A non-numeric value throws
        // NumberFormatException, which getCommand records as a runtime failure and undoes.
        long addressToSet = Long.parseLong(changeAddressElement.get("address").toString()) + _delta;
        if (isDecreasing()) {
            // For a decreasing move, any result of zero or below fails with
            // INVALID_RESULT_ADDRESS, reporting the address, the element and the delta.
            if (addressToSet <= 0) {
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(String.format(".getCommand: Invalid result address  >>%d<< for element >>%s<< in address moving.", addressToSet,
                            changeAddressElement));
                }

                final Map<String, Object> properties =
                        new HashMap<String, Object>();
                properties.put("INVALID_ADDRESS", addressToSet);
                properties.put("ELEMENT", LocalizationUtils.getElementIdentification(changeAddressElement,
                        getCommandContext().getBDVResourceManager()));
                properties.put("DELTA", _delta);
                throw new CommandException(CommandExceptionResourceKeys.INVALID_RESULT_ADDRESS.getLocalizationKey(), properties);
            } else if (constantAddresses.contains(Integer.valueOf(Long.toString(addressToSet)))) {
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(String.format(".getCommand: Address  >>%d<< for element >>%s<< already assigned in address moving.", addressToSet,
                            changeAddressElement));
                }
                final Map<String, Object> properties =
                        new HashMap<String, Object>();
                properties.put("ELEMENT", LocalizationUtils.getElementIdentification(changeAddressElement,
                        getCommandContext().getBDVResourceManager()));
                properties.put("ADDRESS", addressToSet);
                throw new CommandException(CommandExceptionResourceKeys.ADDRESS_ALREADY_ASSIGNED.getLocalizationKey(), properties);
            }
        } else {
            // An increasing move is only clamped and is not checked against the constant
            // addresses. Example: 2147483640 plus 10 becomes 2147483647, so the int cast below
            // does not wrap.
            if (addressToSet > Integer.MAX_VALUE) {
                addressToSet = Integer.MAX_VALUE;
            }
        }
        final Feature addressFeature = changeAddressElement.getElementType().getFeature("address");
        // The new value is set on the element type's "address" feature through the set-feature
        // use-case factory.
        final Command setNewAddressCommand =
                AbstractCoreUseCaseFactory.getFactory().getSetFeatureUseCaseFactory().createBaseCommand(changeAddressElement, addressFeature,
                        Integer.valueOf((int) addressToSet), getCommandContext());
        // Executed at once and kept in the holder, both for undo on failure and for the final
        // compound command.
        commandHolder.appendAndExecute(setNewAddressCommand);

    }

    /**
     * Gets the value of the commandContext property.
     * 
     * @return the commandContext
     */
    private CommandContext getCommandContext() {
        return _commandContext;
    }

    /**
     * Initializes the command with the given parameters.
     * 
     * @param inputElement
     *            the config element, which should receive another address assignment
     * @param delta
     *            the value, which should be added to all addresses; where negative values result
     *            in decreased values
     * @param commandContext
     *            the command context
     */
    private void initialize(final ConfigElement inputElement, final int delta, final CommandContext commandContext) {
        // Eclipse asserts reject a null element or context; delta is not validated here.
        Assert.isNotNull(inputElement);
        Assert.isNotNull(commandContext);
        // The element is wrapped in a store tied to the context's model manager.
        _inputElementStore = ConfigElementStore.getConfigElementStore(inputElement, commandContext.getModelManager());
        _delta = delta;
        _commandContext = commandContext;
    }

    /**
     * True only for a negative delta; zero never reaches this check because getCommand rejects it
     * first.
     */
    private boolean isDecreasing() {
        if (_delta < 0) {
            return true;
        }
        return false;
    }

    /**
     * Do the unlock.
     * 
     * @param lock
     *            the lock
     */
    private void unlock(final LockItem lock) {
        // Null locks are skipped. A failed release is only traced and swallowed, so it cannot hide
        // the original exception or stop the other lock from being released.
        if (lock != null) {
            try {
                SiteManager.getDefault().getPanelsLoader().releaseLock(lock);
            } catch (final ItemException itemException) {
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(".unlock: >><<", itemException);
                }
            }
        }
    }
}
