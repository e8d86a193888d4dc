package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CommonUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.UnassignUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.modelmanager.adapters.utils.ModelAdapterMonitor;
import com.siemens.fsp.f20.fu20.modelmanager.transactions.TransactionManager;
import com.siemens.fsp.f20.fu20.modelmanager.transactions.interfaces.TransactionToken;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElemMap;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces.AdapterControl;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * This executor class is the start point of the unassign element use case.
 */
public class UnassignElement extends CommandExecutor {

	/**
	 * The guard identifier of this executor.
	 */
	private static final String UNASSIGN_ELEMENT_GUARD_ID = "UnassignElement";

	private Map<ConfigElement, UnassignUseCaseFactoryUtils.ElementHolder> _elementsToUnassign;

	/**
	 * Constructor.
	 * 
	 * @param item
	 *            the partial item hosting the configuration to operate on
	 * @param sourceElement
	 *            the element of the partial item hosting the configuration that
	 *            should be unassigned
	 */
	public UnassignElement(BaseItem item, ConfigElement sourceElement) {
		// Passing null as the proxy filter, where the later calls pass Boolean.FALSE or
		// Boolean.TRUE, yields the destination collection that this constructor then hands to
		// getUnassignMap.
		this(item, sourceElement, UnassignUseCaseFactoryUtils.prepareDestinationElements(sourceElement, null));
	}

	/**
	 * Constructor.
	 * 
	 * @param item
	 *            the partial item hosting the configuration to operate on
	 * @param sourceElement
	 *            the element of the partial item hosting the configuration that
	 *            should be unassigned
	 * @param destinationElements
	 *            the container with the elements of the host item that the
	 *            source element should be unassigned
	 */
	public UnassignElement(BaseItem item, ConfigElement sourceElement, Collection<ConfigElement> destinationElements) {
		// All single-source constructors end up here, so each one goes through the same parameter
		// check and proxy split.
		this(item, UnassignUseCaseFactoryUtils.getUnassignMap(sourceElement, destinationElements));
	}

	/**
	 * Constructor.
	 * 
	 * @param item
	 *            the partial item hosting the configuration to operate on
	 * @param sourceElement
	 *            the element of the partial item hosting the configuration that
	 *            should be unassigned
	 * @param destinationElement
	 *            the element of the host item hosting the configuration that
	 *            this source element should be unassigned
	 */
	public UnassignElement(BaseItem item, ConfigElement sourceElement, ConfigElement destinationElement) {
		this(item, sourceElement, CommonUseCaseFactoryUtils.getElementsCollection(destinationElement));
	}

	/**
	 * Constructor.
	 * 
	 * @param item
	 *            the partial item hosting the configuration to operate on
	 * @param elementsToUnassign
	 *            a map containing the source and destination elements
	 */
	public UnassignElement(BaseItem item, Map<ConfigElement, Collection<ConfigElement>> elementsToUnassign) {
		super(item);

		// The parameters are checked before any map is built, so invalid input fails before the
		// command context is created through getCommandContext().
		UnassignUseCaseFactoryUtils.checkParameters(elementsToUnassign);

		// The map is bound to the model manager of this command context, so getCommandContext()
		// must already work on the item given to super.
		_elementsToUnassign = new LinkedConfigElemMap(getCommandContext().getModelManager());

		for (Map.Entry<ConfigElement, Collection<ConfigElement>> entry : elementsToUnassign.entrySet()) {

			ConfigElement sourceElement = entry.getKey();
			Collection<ConfigElement> originalDestinationElements = entry.getValue();

			Collection<ConfigElement> destinationElements = new LinkedConfigElementList(getCommandContext()
					.getModelManager());
			Collection<ConfigElement> proxyDestinationElements = new LinkedList<ConfigElement>();

			// A null or empty destination collection does not mean "nothing to unassign". It
			// expands to every destination of the source, fetched twice: once for normal elements
			// and once for proxies.
			if ((originalDestinationElements == null) || originalDestinationElements.isEmpty()) {
				// no destination elements given: all available destination
				// elements of the source element are assumed

				// normal destination elements
				destinationElements.addAll(UnassignUseCaseFactoryUtils.prepareDestinationElements(sourceElement,
						Boolean.FALSE));

				// proxy destination elements
				proxyDestinationElements.addAll(UnassignUseCaseFactoryUtils.prepareDestinationElements(sourceElement,
						Boolean.TRUE));

			} else {
				// original destinations are set
				for (ConfigElement originalDestinationElement : originalDestinationElements) {
					// Given destinations are split by isProxy() into two lists, because the holder
					// keeps normal and proxy destinations apart.
					if (originalDestinationElement.isProxy()) {
						proxyDestinationElements.add(originalDestinationElement);
					} else {
						destinationElements.add(originalDestinationElement);
					}
				}
			}
			// new ElementHolder, which contains all normal and proxy elements
			UnassignUseCaseFactoryUtils.ElementHolder elementHolder = new UnassignUseCaseFactoryUtils.ElementHolder(
					destinationElements, proxyDestinationElements);
			// A source that appears more than once in the input keeps only the holder put last, as
			// with any Map.put.
			_elementsToUnassign.put(sourceElement, elementHolder);
		}
	}

	@Override
	public boolean canPerform() throws ExecutorException {
		boolean returnValue = false;
		ConfigElement rootElement = null;

		TransactionToken token = null;
		AdapterControl adapterControl = null;

		try {
			rootElement = getItem().getRootElement();

			// The business transaction and adapter processing are opened only when a root element
			// exists. The finally block closes them under the same condition, so the two stay
			// paired.
			if (rootElement != null) {
				token = TransactionManager.getInstance().startBusinessTransaction();
				adapterControl = ModelAdapterMonitor.startProcessing(getItem().getRootElement());
			}

			// canExecute() builds the business command lazily, so the transaction opened above
			// also covers the building of that command.
			returnValue = canExecute();

		} catch (RuntimeException runtimeException) {
			CoreExecutorUtils.processRuntimeException(runtimeException);
		} finally {
			if (rootElement != null) {
				ModelAdapterMonitor.endProcessing(adapterControl);
				TransactionManager.getInstance().stopBusinessTransaction(token);
			}
		}

		return returnValue;
	}

	@Override
	public void transactionPerform() throws ExecutorException {
		try {
			boolean executed = performInternal();

			// The business clipboard is compacted only after a run that performInternal reports as
			// executed.
			if (executed) {
				getCommandContext().getBusinessClipboard().compact();
			}
		} catch (RuntimeException runtimeException) {
			CoreExecutorUtils.processRuntimeException(runtimeException);
		} finally {
			// The command context is released even on failure, so the next getCommandContext()
			// call fetches a fresh one.
			releaseCommandContext();
		}
	}

	@Override
	protected Command getBaseCommand() throws CommandException {
		// The command is built from the destination map prepared in the constructor. Changes to
		// the input map made after construction are not seen.
		return AbstractCoreUseCaseFactory.getFactory().getUnassignUseCaseFactory().createBaseCommand(_elementsToUnassign,
				getCommandContext());
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * Identifies:
	 * <ul>
	 * <li>{@link #UNASSIGN_ELEMENT_GUARD_ID}</li>
	 * </ul>
	 */
	protected String getDefaultIdentification() {
		return UNASSIGN_ELEMENT_GUARD_ID;
	}

}
