/*
 * An item listener that relays most item lifecycle events to listeners contributed through an
 * extension point, which are loaded once on first use and kept in a static set. When an item
 * closes, the contributed listeners are notified first and the item's executor services are
 * disposed afterwards. When an item is saved, its dirty status is cleared and the command stack of
 * each of its root elements is marked as saved. Before a panel is disposed, a station flagged
 * dirty is logged, allocated and given updated host IDs, and the executed commands are undone if
 * any step throws.
 */
package com.siemens.fsp.f20.fu20.executor.status.listeners;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.CoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.Allocator;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorResourceKeys;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.ToolCommandStack;
import com.siemens.fsp.f20.fu20.executor.status.session.SessionIDManager;
import com.siemens.fsp.f20.fu20.executor.utils.CommandContextUtils;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseInfo;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemListener;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.common.command.Command;

/**
 * an <code>ItemListener</code> implementation monitoring the lifecycle of <code>BaseItem</code>s during executing.
 *
 */
@SuppressWarnings("deprecation")
public class ExecutorStatusItemListener implements ItemListener {
	
	/** Default log object for this class */
	private static final Log LOGGER = LogFactory.getLog(
			ExecutorPlugin.getDefault(), ExecutorStatusItemListener.class);
	
	/** name of the attribute defining the class extensions */
	private static final String ATTRIBUTE_CLASS = "class"; //$NON-NLS-1$
	
	/** ID of the extension point for propagation of the item listener events */
	private static final String EXTENSION_POINT_ITEM_LISTENER_EVENTS_PROPAGATOR =
			"com.siemens.fsp.f20.fu20.executor.itemListenerEventsPropagator"; //$NON-NLS-1$
	
	/**
	 * Stores the item listeners to which the item listener events are propagated.
	 */
	private static Collection<ItemListener> _itemListenerEventsPropagators = null;
	
	/**
	 * Returns the <code>ItemListener</code>'s providers which are contributed to the related extension
	 * point.
	 *
	 * @return a Collection of <code>ItemListener</code>s, never <code>null</code>
	 */
	private static synchronized Collection<ItemListener> getItemListenerEventsPropagators() {
		
		// The method is static synchronized, so it locks on the class and concurrent first callers
		// build the set only once.
		if (ExecutorStatusItemListener._itemListenerEventsPropagators == null) {
			
			// The LinkedHashSet keeps contribution order for every relayed event and holds equal
			// listener objects only once.
			ExecutorStatusItemListener._itemListenerEventsPropagators = new LinkedHashSet<ItemListener>();
			
			IConfigurationElement[] hooks = ExtensionService.getInstance().
					getConfigurationElements(EXTENSION_POINT_ITEM_LISTENER_EVENTS_PROPAGATOR);
			
			for (IConfigurationElement element : hooks) {
				try {
					// Instantiates the class named by the "class" attribute and keeps it only if
					// it implements ItemListener; other objects are dropped without a log entry.
					Object object = element.createExecutableExtension(ATTRIBUTE_CLASS);
					if (object instanceof ItemListener) {
						ExecutorStatusItemListener._itemListenerEventsPropagators.add((ItemListener) object);
					}
				} catch (CoreException coreException) {
					// A contribution that fails to instantiate is logged at debug level and
					// skipped while the rest still load. It is never retried, because the field is
					// already non-null on later calls.
					LOGGER.debug(".getItemListenerEventsPropagator: Exception thrown during retrieval of the extension for the item listener events propagator!", coreException); //$NON-NLS-1$
				}
			}
		}
		
		// Every caller gets the same cached set, and with no contributions it is empty. In that
		// case each relaying loop below does nothing.
		return ExecutorStatusItemListener._itemListenerEventsPropagators;
	}
	
	/**
	 * Called when a BDV has been loaded.
	 */
	public void bdvLoaded(BDV bdv) {
		//Currently does nothing
	}

	/**
	 * @see ItemListener#bdvChanged(BaseItem, BDV, BDV)
	 */
	@Override
	public void bdvChanged(BaseItem item, BDV oldBDV, BDV newBDV) {
		// Each contributed listener receives the call in set order, with the same arguments this
		// method received.
		for (ItemListener listener : ExecutorStatusItemListener.getItemListenerEventsPropagators()) {
			listener.bdvChanged(item, oldBDV, newBDV);
		}
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.item.ItemListener#bdvLanguageChanged(com.
	 * siemens.fsp.f20.fu20.item.BaseItem, java.util.Locale, java.util.Locale)
	 */
	@Override
	public void bdvLanguageChanged(BaseItem item, Locale oldLanguage, Locale newLanguage) {
		// This is a plain relay with no handling of its own, like the other relay methods here.
		for (ItemListener listener : ExecutorStatusItemListener.getItemListenerEventsPropagators()) {
			listener.bdvLanguageChanged(item, oldLanguage, newLanguage);
		}
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.item.ItemListener#infoChanged(com.siemens.fsp.f20.fu20.item.BaseItem, com.siemens.fsp.f20.fu20.item.BaseInfo, com.siemens.fsp.f20.fu20.item.BaseInfo)
	 */
	@Override
	public void infoChanged(BaseItem item, BaseInfo oldInfo, BaseInfo newInfo) {
		for (ItemListener listener : ExecutorStatusItemListener.getItemListenerEventsPropagators()) {
			listener.infoChanged(item, oldInfo, newInfo);
		}
	}

	/** The <code>itemClosed</code> of the underlying implementation is called, then the related services are disposed */
	@Override
	public void itemClosed(BaseItem item) {
		// The contributed listeners run before any disposal, so they see the item before its
		// services are released.
		for (ItemListener listener : ExecutorStatusItemListener.getItemListenerEventsPropagators()) {
			listener.itemClosed(item);
		}
		
		// Disposal comes last and runs only if no contributed listener threw.
		ExecutorUtils.disposeServices(item);
	}

	/**
	 * The <code>itemSaved</code> of the underlying implementation is called, then clears operation
	 * related <code>ToolCommandStack</code> dirty status
	 */
	@Override
	public void itemSaved(BaseItem item) {
		for (ItemListener listener : ExecutorStatusItemListener.getItemListenerEventsPropagators()) {
			listener.itemSaved(item);
		}
		
		// Cleared once for the whole item, before the per-root command stacks are updated.
		ExecutorUtils.clearDirtyStatus(item, false);
		
		// getEditingDomain creates and caches a domain for any root element that has none yet, so
		// this loop can register new stacks. The cast holds because EditingDomainManager builds
		// every domain on a ToolCommandStack, and saveIsDone then notifies that stack's listeners.
		for (ConfigElement rootElement : ExecutorUtils.getAllRootElements(item)) {
			((ToolCommandStack) EditingDomainManager.getInstance().getEditingDomain(rootElement).
					getCommandStack()).saveIsDone();
		}
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.item.ItemListener#modeChanged(com.siemens.fsp.f20.fu20.item.BaseItem, com.siemens.fsp.f20.fu20.item.ItemMode, com.siemens.fsp.f20.fu20.item.ItemMode)
	 */
	@Override
	public void modeChanged(BaseItem item, ItemMode oldItemMode, ItemMode newItemMode) {
		for (ItemListener listener : ExecutorStatusItemListener.getItemListenerEventsPropagators()) {
			listener.modeChanged(item, oldItemMode, newItemMode);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void panelIsDisposed(BaseItem item, ElementId elementId) {
		for (ItemListener listener : ExecutorStatusItemListener.getItemListenerEventsPropagators()) {
			listener.panelIsDisposed(item, elementId);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void panelReady(BaseItem item, ElementId elementId) {
		for (ItemListener listener : ExecutorStatusItemListener.getItemListenerEventsPropagators()) {
			listener.panelReady(item, elementId);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void panelToBeDisposed(BaseItem item, ElementId elementId) {
		
		// Step #1: call the underlying panel listeners
		for (ItemListener listener : ExecutorStatusItemListener.getItemListenerEventsPropagators()) {
			listener.panelToBeDisposed(item, elementId);
		}
		
		// The station is resolved through the model manager of the item's current root element. A
		// null result, meaning the id is unknown there, skips the save steps.
		ConfigElement affectedStation = item.getModelManager(item.getRootElement()).getElementForElementId(elementId);
		// The "dirty" value is compared as text: only "true", in any letter case, starts the save,
		// and "false" or any other text leaves the panel to close unsaved.
		if ((affectedStation != null) && (Boolean.parseBoolean((affectedStation.get("dirty").toString())))) { //$NON-NLS-1$
			// #2: the modified station shall be logged and saved simultaneously
			final LogEntry logEntry = new LogEntry(LogEntry.CommandType.SAVE, 
					LogEntry.LoggingType.STATION, 
					ExecutorPlugin.getDefault().getResourceString(ExecutorResourceKeys.SAVE_ITEM_LOG_MESSAGE.getLocalizationKeyPostfix()));
			logEntry.setStation(affectedStation);
			
			// All three later steps share this per-root context map, the session ID and the BDV
			// ID.
			Map<ConfigElement, CommandContext> context = CommandContextUtils.getCommandContext(item, true);
			String sessionID = SessionIDManager.getInstance().getSessionID(item);
			String bdvID = ExecutorUtils.getBdvID(item);
			
			// The holder collects the commands executed below so that the finally block can undo
			// them together.
			CommandHolder commandHolder = new CommandHolder();
			Exception exceptionContext = null;
			
			try {
				
				// The result supplies both the log command and the history-entries provider that
				// the host ID step needs, so the log command is built first.
				final CoreCommandsFactory.LogCommandFactoryResult result = AbstractCoreCommandsFactory.getFactory().
						getLogCommand(context, Collections.singletonList(logEntry), sessionID, bdvID);
				
				// #2.1: execute log command
				Command actualCommand = result.getCommand();
				// Executed at once rather than queued, so the allocation and the host ID step run
				// after the log entry is in place.
				commandHolder.appendAndExecute(actualCommand);
				
				// #2.2: allocate the station
				Allocator allocator = AbstractCoreCommandsFactory.getFactory().getAllocator(context);
				// The dirty station is allocated against the same model manager used to find it,
				// with an empty collection as the last argument.
				allocator.allocate(affectedStation,
						true,
						item.getModelManager(item.getRootElement()),
						Collections.emptyList());
				
				// #2.3: update the host IDs
				actualCommand = AbstractCoreCommandsFactory.getFactory().getHostIDCommand(context, result.getHistoryEntriesProvider());
				// Built from the log result's history entries, so it only makes sense after the
				// log command has run.
				commandHolder.appendAndExecute(actualCommand);
				
			}
			catch (RuntimeException runtimeException) {
				// Failures are recorded rather than rethrown, so the panel disposal that triggered
				// this event still goes ahead.
				exceptionContext = runtimeException;
			}
			catch (ToolBaseException toolBaseException) {
				exceptionContext = toolBaseException;
			}
			finally {
				// Undo happens only on failure; after a successful run the log and host ID
				// commands stay executed.
				if (exceptionContext != null) {
					LOGGER.trace(".panelToBeDisposed", exceptionContext); //$NON-NLS-1$
					
					commandHolder.undo();
				}
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public void rootElementChanged(BaseItem item, ConfigElement oldRootElement, ConfigElement newRootElement) {
		for (ItemListener listener : ExecutorStatusItemListener.getItemListenerEventsPropagators()) {
			listener.rootElementChanged(item, oldRootElement, newRootElement);
		}
	}
}
