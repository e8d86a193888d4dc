/*
 * Shifts one configuration element's address by a signed delta through a transaction command built
 * by the move-address use case factory. canPerform checks only a downward move: it compares the
 * shifted addresses with the sibling addresses and throws on a result below 1 or on a collision.
 * transactionPerform locks the element's panel and skips elements whose address type is none. For
 * an element-category-unique address it asks the user to confirm when a sibling at the same or a
 * higher address sits on another panel or under another parent. It then runs the command through
 * the superclass, which obtains it from getBaseCommand.
 */
package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.AddressService;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ConfigElementStore;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.Command;
import org.eclipse.swt.SWT;

/**
 * {@link MoveAddress} offers the functionality to change the address of the given element by the given delta.
 */
public class MoveAddress extends CommandExecutor {

	/**
	 * Lowest address a move may produce; it also acts as the ceiling of the stable range when no
	 * sibling sits below the moved element.
	 */
	private static final int MIN_VALID_ADDRESS = 1;

	private static final String MOVE_ADDRESS_GUARD_ID = "MoveAddress";

	/** The delta, by which the address shall be changed */
	private int _delta;

	/** The element to execute the changes for */
	private ConfigElementStore _inputElementStore;

	/**
	 * Creates an instance of {@link MoveAddress} so that the given delta can be applied to the address of the given
	 * element.
	 *
	 * @param inputElement
	 *        the element to alter the address for
	 * @param delta
	 *        the delta by which the address shall be changed
	 *
	 * @pre inputElement != null
	 */
	public MoveAddress(BaseItem item, ConfigElement inputElement, int delta) {
		super(item);
		// The element is held in a store tied to the model manager of the item's root element, and
		// each use fetches it with getElement.
		_inputElementStore = ConfigElementStore.getConfigElementStore(inputElement, item.getModelManager(item.getRootElement()));
		_delta = delta;
	}

	@Override
	public boolean canPerform() throws ExecutorException {
		boolean result = true;
		// Only a downward move can reach lower siblings or go below the minimum, so a zero or
		// positive delta passes unchecked.
		if (_delta < 0) {
			ConfigElement inputElement = _inputElementStore.getElement();
			Integer inputElementAddress = Integer.valueOf(inputElement.get("address").toString());

			AddressService addressService = getCommandContext().getModelManager().getAddressService();
			List<Integer> sortedAddresses = new ArrayList<Integer>(addressService.getAddressSiblings(inputElement).values());
			Collections.sort(sortedAddresses);

			// Addresses before this index count as stable; the loop treats the address at this
			// index and each higher one as shifted by the delta.
			int splittingIndex = sortedAddresses.indexOf(inputElementAddress);
			List<Integer> stableAddresses = sortedAddresses.subList(0, splittingIndex);
			// For sorted siblings 2, 5, 6, 9 with the element at 5, the stable list is [2] and the
			// ceiling is 2. With delta -3, 5 becomes 2 and fails the conflict check. With delta
			// -1, 5 becomes 4, which exceeds 2 and ends the loop at once.
			int maxStableAddress = (splittingIndex == 0) ? MIN_VALID_ADDRESS : sortedAddresses.get(splittingIndex - 1);
			for (int index = splittingIndex; index < sortedAddresses.size(); index++) {
				int newAddress = sortedAddresses.get(index) + _delta;

				// The shifted values rise with the sorted list, so once one lies above the highest
				// stable address, none of the rest can fall into the stable range or below 1.
				if (newAddress > maxStableAddress) {
					break;
				}

				if (newAddress < MIN_VALID_ADDRESS) {
					Map<String, String> properties = new HashMap<String, String>();
					properties.put("TARGET_ADDRESS", Integer.toString(newAddress));
					throw new ExecutorException(ExecutorExceptionResourceKeys.MOVE_INVALID_TARGET_ADDRESS.getLocalizationKey(), properties);
				}

				if (stableAddresses.contains(newAddress)) {
					Map<String, String> properties = new HashMap<String, String>();
					properties.put("CONFLICTING_ADDRESS", Integer.toString(newAddress));
					throw new ExecutorException(ExecutorExceptionResourceKeys.MOVE_ADDRESS_CONFLICT.getLocalizationKey(), properties);
				}
			}
		}
		// Reaching this line always yields true; a failed check is reported by exception, not by
		// false.
		return result;
	}

	/**
	 * @throws ExecutorException
	 * @see com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor#transactionPerform()
	 */
	public void transactionPerform() throws ExecutorException {
		LockItem panelLock = null;
		try {
			ConfigElement inputElement = _inputElementStore.getElement();
			ElementId inputElementID = null;
			Property elementIDProperty = inputElement.getElementType().getProperty(
					"elementId");
			if (elementIDProperty != null) {
				inputElementID = (ElementId) inputElement.get(elementIDProperty.getName());
			}

			// The lock is taken before any address data is read, and the finally block releases it
			// on every exit, including the early returns below.
			panelLock = SiteManager.getDefault().getPanelsLoader().acquireLock(inputElement);

			ElementCategory elementCategory = inputElement.getElementType().getAddressRelevantCategory();
			EnumValue elementAddressType = elementCategory.getAddressType();

			// Elements with no address type have nothing to move, so the method returns without
			// running a command.
			if (ConfigDataUtils.compareValue(elementAddressType,
					inputElement.getConfigMetadata().getElementAddressTypeNone())) {
				return;
			} else {

				boolean runCallback = false;

				if (ConfigDataUtils.compareValue(elementAddressType,
						inputElement.getConfigMetadata().getElementAddressTypeElcatUnique())) {
					int inputElementAddress = Integer.parseInt(inputElement.get(
							"address").toString());

					AddressService addressService = getCommandContext().getModelManager().getAddressService();
					for (Map.Entry<ElementId, Integer> entry : addressService.getAddressSiblings(inputElement).entrySet()) {
						ElementId hintElementID = entry.getKey();
						Integer address = entry.getValue();

						// Ignore lower addresses: lowering is always OK.
						if (address.intValue() >= inputElementAddress) {
							if (hintElementID.getPanelId() != CommonUtils.assertIsNotNull(inputElementID).getPanelId()) {
								// Different Panel -> trigger callback
								runCallback = true;
								break;
							} else {
								ConfigElement hintElement = getCommandContext().getModelManager()
										.getElementForElementId(hintElementID);
								// A sibling under a different parent also needs confirmation, and
								// a null parent counts as different from any non-null one; the
								// first such sibling ends the search.
								runCallback = (inputElement.getParent() == null) ? hintElement.getParent() != null : !inputElement
										.getParent().equals(hintElement.getParent());
								if (runCallback) {
									break;
								}
							}
						}
					}
				}
				// Only an element-category-unique address can set this flag; any answer other than
				// SWT.YES cancels the move without running the command.
				if (runCallback) {
					CallbackHandler callback = CallbackHandlerProvider.getInstance().getCallbackHandler();
					int result = callback.moveAddressConfirmation();
					if (result != SWT.YES) {
						return;
					}
				}

				super.transactionPerform();
			}
		} catch (ItemException itemException) {
			throw new ExecutorException(itemException);
		} finally {
			// Releasing the command context here covers success, cancellation and exceptions
			// alike.
			releaseCommandContext();
			if (panelLock != null) {
				ExecutorUtils.releaseLocks(Collections.singleton(panelLock));
				panelLock = null;
			}
		}
	}

	/**
	 * @throws CommandException
	 * @see com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor#getBaseCommand()
	 */
	protected Command getBaseCommand() throws CommandException {
		// The element is fetched from the store when the command is created and is passed together
		// with the delta and the current command context.
		ConfigElement element = _inputElementStore.getElement();
		return AbstractCoreUseCaseFactory.getFactory().getMoveAddressUseCaseFactory()
				.createBaseCommand(element, _delta, getCommandContext());
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.executor.executors.base.AbstractExecutor#getDefaultIdentification()
	 */
	protected String getDefaultIdentification() {
		return MOVE_ADDRESS_GUARD_ID;
	}
}
