/*
 * Builds Executor objects for editing, loading, saving, exporting and closing configuration items,
 * so callers get a ready-configured executor without calling the executor constructors and setters
 * themselves. Callers reach the factory through getInstance, which hands out one shared instance,
 * and then call a get method. Each get method creates a fresh executor, applies the optional
 * settings its overload carries, and returns it; none of the methods here invoke the executor. The
 * factory holds no state besides the shared instance, so calls are independent and may come in any
 * order. Only the counted station-creation overload can build more than one executor, and it
 * combines them into a compound executor.
 */
package com.siemens.fsp.f20.fu20.executor.executors.factory;

import com.siemens.fsp.f20.fu20.commands.core.AssignElementCommand;
import com.siemens.fsp.f20.fu20.commands.core.ConvertHostElementCommand;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateStationUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.AssignElement;
import com.siemens.fsp.f20.fu20.executor.executors.BDVSaveAs;
import com.siemens.fsp.f20.fu20.executor.executors.ChangeBDVEditingMode;
import com.siemens.fsp.f20.fu20.executor.executors.ChangeSiteProperties;
import com.siemens.fsp.f20.fu20.executor.executors.CloseItem;
import com.siemens.fsp.f20.fu20.executor.executors.ConfigMetadataComparator;
import com.siemens.fsp.f20.fu20.executor.executors.ConfigurationExporter;
import com.siemens.fsp.f20.fu20.executor.executors.ConfigurationToZippedCFGExporter;
import com.siemens.fsp.f20.fu20.executor.executors.ConvertHostElement;
import com.siemens.fsp.f20.fu20.executor.executors.CopyToClipboard;
import com.siemens.fsp.f20.fu20.executor.executors.CreateElement;
import com.siemens.fsp.f20.fu20.executor.executors.CreateMandatoryChildren;
import com.siemens.fsp.f20.fu20.executor.executors.CreatePanel;
import com.siemens.fsp.f20.fu20.executor.executors.CreateReference;
import com.siemens.fsp.f20.fu20.executor.executors.CreateSite;
import com.siemens.fsp.f20.fu20.executor.executors.CreateSiteByCopy;
import com.siemens.fsp.f20.fu20.executor.executors.DeleteElement;
import com.siemens.fsp.f20.fu20.executor.executors.DeleteElementExtended;
import com.siemens.fsp.f20.fu20.executor.executors.DeleteReference;
import com.siemens.fsp.f20.fu20.executor.executors.DragAndDrop;
import com.siemens.fsp.f20.fu20.executor.executors.DragAndFill;
import com.siemens.fsp.f20.fu20.executor.executors.ExportBDV;
import com.siemens.fsp.f20.fu20.executor.executors.FindDanglingReferences;
import com.siemens.fsp.f20.fu20.executor.executors.FixHWAddress;
import com.siemens.fsp.f20.fu20.executor.executors.GenerateCAPNetworkConfiguration;
import com.siemens.fsp.f20.fu20.executor.executors.LoadBDV;
import com.siemens.fsp.f20.fu20.executor.executors.LoadSite;
import com.siemens.fsp.f20.fu20.executor.executors.LoadSiteByBCID;
import com.siemens.fsp.f20.fu20.executor.executors.ModelOnlineConverterChecker;
import com.siemens.fsp.f20.fu20.executor.executors.MoveAddress;
import com.siemens.fsp.f20.fu20.executor.executors.MoveToClipboard;
import com.siemens.fsp.f20.fu20.executor.executors.PasteElementsFromClipboard;
import com.siemens.fsp.f20.fu20.executor.executors.Redo;
import com.siemens.fsp.f20.fu20.executor.executors.ReplaceElement;
import com.siemens.fsp.f20.fu20.executor.executors.ResetNetworkConfiguration;
import com.siemens.fsp.f20.fu20.executor.executors.SaveItem;
import com.siemens.fsp.f20.fu20.executor.executors.SaveToIBASyncFolder;
import com.siemens.fsp.f20.fu20.executor.executors.SetBanner;
import com.siemens.fsp.f20.fu20.executor.executors.SetFeature;
import com.siemens.fsp.f20.fu20.executor.executors.UnassignElement;
import com.siemens.fsp.f20.fu20.executor.executors.Undo;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.base.CompoundCommandExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionCompoundCommandExecutor;
import com.siemens.fsp.f20.fu20.executor.validator.Validator;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Declared final with only a private constructor, so no code outside this class can create another
 * instance or a subclass; all behaviour is reached through the CommandsExecutorFactory interface
 * methods below.
 */
public final class CommandsExecutorFactoryImpl implements CommandsExecutorFactory
{
	/**
	 * Shared factory instance; it stays null until the first getInstance call and is then reused
	 * for every later call.
	 */
	private static CommandsExecutorFactory _executorFactory = null;

	/**
	 * Returns the shared factory, creating it on first use; a later call finds the field already
	 * set and returns the same object.
	 */
	public static CommandsExecutorFactory getInstance()
	{
		if (_executorFactory == null)
		{
			_executorFactory = new CommandsExecutorFactoryImpl();
		}

		return _executorFactory;
	}

	/**
	 * Private so that other classes cannot call new on this type and must go through getInstance.
	 */
	private CommandsExecutorFactoryImpl()
	{
		// private constructor
	}

	/**
	 * Builds an AssignElement from a collection of assignment members; the three overloads below
	 * build the same executor type from a link source plus a collection of elements, a single
	 * element, or a map from element to value.
	 */
	@Override
	public Executor getAssignElement(BaseItem item, Collection<AssignElementCommand.AssignElementMember> assignElementMembers)
	{
		Executor executor = new AssignElement(item, assignElementMembers);

		return executor;
	}

	@Override
	public Executor getAssignElement(BaseItem item, AssignElementCommand.LinkElement sourceElement, Collection<ConfigElement> destinationElements)
	{
		Executor executor = new AssignElement(item, sourceElement, destinationElements);

		return executor;
	}

	@Override
	public Executor getAssignElement(BaseItem item, AssignElementCommand.LinkElement sourceElement, ConfigElement destinationElement)
	{
		Executor executor = new AssignElement(item, sourceElement, destinationElement);

		return executor;
	}

	/**
	 * The map gives each destination element its own value; the factory passes the map reference
	 * on as given, without reading it.
	 */
	@Override
	public Executor getAssignElement(BaseItem item, AssignElementCommand.LinkElement sourceElement, Map<ConfigElement, Object> destinationMap)
	{
		Executor executor = new AssignElement(item, sourceElement, destinationMap);

		return executor;
	}

	/**
	 * BDVSaveAs takes only the item in its constructor, so the target file is applied with a
	 * setter afterwards and the returned executor already holds saveAsFile.
	 */
	@Override
	public Executor getBDVSaveAs(BaseItem item, File saveAsFile)
	{
		BDVSaveAs executor = new BDVSaveAs(item);
		executor.setSaveAsFile(saveAsFile);

		return executor;
	}

	/**
	 * Closes with FULL_WITHOUT_USER_INTERACTION, which makes this overload equivalent to
	 * getCloseItem(item, false).
	 */
	@Override
	public Executor getCloseItem(BaseItem item)
	{
		Executor executor = new CloseItem(item, UseCaseType.FULL_WITHOUT_USER_INTERACTION);

		return executor;
	}

	/**
	 * The flag selects the use-case type: true gives FULL, false gives
	 * FULL_WITHOUT_USER_INTERACTION. For example, getCloseItem(item, true) yields a CloseItem
	 * built with FULL, the same type the default save and load overloads use.
	 */
	@Override
	public Executor getCloseItem(BaseItem item, boolean useSaveCallback)
	{
		Executor executor = new CloseItem(item, useSaveCallback ? UseCaseType.FULL : UseCaseType.FULL_WITHOUT_USER_INTERACTION);

		return executor;
	}

	/**
	 * Argument order matters: the first metadata is passed as the base and the second as the one
	 * compared against it.
	 */
	@Override
	public Executor getConfigMetadataComparator(ConfigMetadata baseConfigMetadata, ConfigMetadata configMetadataToCompare)
	{
		Executor executor = new ConfigMetadataComparator(baseConfigMetadata, configMetadataToCompare);

		return executor;
	}

	@Override
	public Executor getConfigurationExporter(Site configuration)
	{
		Executor executor = new ConfigurationExporter(configuration);

		return executor;
	}

	@Override
	public Executor getConvertHostElement(BaseItem item, ConfigElement hostElem, ConvertHostElementCommand.HostConvertType convertType)
	{
		Executor executor = new ConvertHostElement(item, hostElem, convertType);

		return executor;
	}

	/**
	 * Clipboard copy executors get setUseCaseDirty(false) before they are returned; the copy and
	 * move-to-clipboard overloads are the only places in this factory that set this flag, so every
	 * other executor keeps whatever value its own class starts with.
	 */
	@Override
	public Executor getCopyToClipboard(BaseItem item, ConfigElement element)
	{
		CopyToClipboard executor = new CopyToClipboard(item, element);
		executor.setUseCaseDirty(false);

		return executor;
	}

	/**
	 * Same setup as the single-element overload, with the list of elements passed to the executor
	 * instead of one element.
	 */
	@Override
	public Executor getCopyToClipboard(BaseItem item, List<ConfigElement> elements)
	{
		CopyToClipboard executor = new CopyToClipboard(item, elements);
		executor.setUseCaseDirty(false);

		return executor;
	}

	/**
	 * Base CreateElement overload with owner and template only; each overload that follows
	 * constructs the same executor and calls one setter per extra argument, so any setting not
	 * among an overload's parameters stays at the executor's own default.
	 */
	@Override
	public Executor getCreateElement(BaseItem item, ConfigElement owner, ConfigElement template)
	{
		Executor executor = new CreateElement(item, owner, template);

		return executor;
	}

	/**
	 * panelCreation is passed to setStationCreation; the parameter and setter names differ but
	 * carry the same flag here.
	 */
	@Override
	public Executor getCreateElement(BaseItem item, ConfigElement owner, ConfigElement template, boolean panelCreation)
	{
		CreateElement executor = new CreateElement(item, owner, template);
		executor.setStationCreation(panelCreation);

		return executor;
	}

	/**
	 * count goes to setCount unchanged; no range check is made here, so a zero or negative count
	 * reaches the executor as given.
	 */
	@Override
	public Executor getCreateElement(BaseItem item, ConfigElement owner, ConfigElement template, boolean panelCreation, int count)
	{
		CreateElement executor = new CreateElement(item, owner, template);
		executor.setStationCreation(panelCreation);
		executor.setCount(count);

		return executor;
	}

	/**
	 * customerText is forwarded with setCustomerText; a null value is passed on too, since nothing
	 * here checks it.
	 */
	@Override
	public Executor getCreateElement(BaseItem item, ConfigElement owner, ConfigElement template, boolean panelCreation, String customerText)
	{
		CreateElement executor = new CreateElement(item, owner, template);
		executor.setStationCreation(panelCreation);
		executor.setCustomerText(customerText);

		return executor;
	}

	@Override
	public Executor getCreateElement(BaseItem item, ConfigElement owner, ConfigElement template, boolean panelCreation, String customerText,
			int count)
	{
		CreateElement executor = new CreateElement(item, owner, template);
		executor.setStationCreation(panelCreation);
		executor.setCustomerText(customerText);
		executor.setCount(count);

		return executor;
	}

	/**
	 * The ChildGroup overloads always set the group first, then station creation, customer text
	 * and count in that fixed order, each only when the overload has that argument.
	 */
	@Override
	public Executor getCreateElement(BaseItem item, ConfigElement owner, ConfigElement template, ChildGroup childGroup)
	{
		CreateElement executor = new CreateElement(item, owner, template);
		executor.setChildGroup(childGroup);

		return executor;
	}

	@Override
	public Executor getCreateElement(BaseItem item, ConfigElement owner, ConfigElement template, ChildGroup childGroup, boolean panelCreation)
	{
		CreateElement executor = new CreateElement(item, owner, template);
		executor.setChildGroup(childGroup);
		executor.setStationCreation(panelCreation);

		return executor;
	}

	@Override
	public Executor getCreateElement(BaseItem item, ConfigElement owner, ConfigElement template, ChildGroup childGroup, boolean panelCreation,
			int count)
	{
		CreateElement executor = new CreateElement(item, owner, template);
		executor.setChildGroup(childGroup);
		executor.setStationCreation(panelCreation);
		executor.setCount(count);

		return executor;
	}

	@Override
	public Executor getCreateElement(BaseItem item, ConfigElement owner, ConfigElement template, ChildGroup childGroup, boolean panelCreation,
			String customerText)
	{
		CreateElement executor = new CreateElement(item, owner, template);
		executor.setChildGroup(childGroup);
		executor.setStationCreation(panelCreation);
		executor.setCustomerText(customerText);

		return executor;
	}

	/**
	 * Fullest single-owner form, calling all four setters: (item, owner, template, group, true,
	 * "text", 3) configures the group, station creation on, customer text "text" and count 3.
	 */
	@Override
	public Executor getCreateElement(BaseItem item, ConfigElement owner, ConfigElement template, ChildGroup childGroup, boolean panelCreation,
			String customerText, int count)
	{
		CreateElement executor = new CreateElement(item, owner, template);
		executor.setChildGroup(childGroup);
		executor.setStationCreation(panelCreation);
		executor.setCustomerText(customerText);
		executor.setCount(count);

		return executor;
	}

	@Override
	public Executor getCreateElement(BaseItem item, ConfigElement owner, ConfigElement template, ChildGroup childGroup, int count)
	{
		CreateElement executor = new CreateElement(item, owner, template);
		executor.setChildGroup(childGroup);
		executor.setCount(count);

		return executor;
	}

	@Override
	public Executor getCreateElement(BaseItem item, ConfigElement owner, ConfigElement template, ChildGroup childGroup, String customerText)
	{
		CreateElement executor = new CreateElement(item, owner, template);
		executor.setChildGroup(childGroup);
		executor.setCustomerText(customerText);

		return executor;
	}

	@Override
	public Executor getCreateElement(BaseItem item, ConfigElement owner, ConfigElement template, ChildGroup childGroup, String customerText, int count)
	{
		CreateElement executor = new CreateElement(item, owner, template);
		executor.setChildGroup(childGroup);
		executor.setCustomerText(customerText);
		executor.setCount(count);

		return executor;
	}

	@Override
	public Executor getCreateElement(BaseItem item, ConfigElement owner, ConfigElement template, int count)
	{
		CreateElement executor = new CreateElement(item, owner, template);
		executor.setCount(count);

		return executor;
	}

	/**
	 * Only overload that calls setControlled; the controlled flag is applied after the count.
	 */
	@Override
	public Executor getCreateElement(BaseItem item, ConfigElement owner, ConfigElement template, int count, boolean controlled)
	{
		CreateElement executor = new CreateElement(item, owner, template);
		executor.setCount(count);
		executor.setControlled(controlled);

		return executor;
	}

	@Override
	public Executor getCreateElement(BaseItem item, ConfigElement owner, ConfigElement template, String customerText)
	{
		CreateElement executor = new CreateElement(item, owner, template);
		executor.setCustomerText(customerText);

		return executor;
	}

	/**
	 * Sits among the CreateElement overloads but builds a CreateReference executor; source,
	 * destination, the xPath string and the Reference metadata all go straight to its constructor.
	 */
	@Override
	public Executor getCreateReference(BaseItem item, ConfigElement sourceElement, ConfigElement destinationElement, String xPath, Reference reference)
	{
		Executor executor = new CreateReference(item, sourceElement, destinationElement, xPath, reference);

		return executor;
	}

	@Override
	public Executor getCreateElement(BaseItem item, ConfigElement owner, ConfigElement template, String customerText, int count)
	{
		CreateElement executor = new CreateElement(item, owner, template);
		executor.setCustomerText(customerText);
		executor.setCount(count);

		return executor;
	}

	/**
	 * Uses the CreateElement constructor that takes a list of owners instead of one owner, then
	 * applies customer text and count as the single-owner form does.
	 */
	@Override
	public Executor getCreateElement(BaseItem item, List<ConfigElement> multipleOwners, ConfigElement template, String customerText, int count)
	{
		CreateElement executor = new CreateElement(item, multipleOwners, template);
		executor.setCustomerText(customerText);
		executor.setCount(count);

		return executor;
	}

	/**
	 * The properties, BDV info and business channel ID go to the constructor with use-case type
	 * FULL, while the site file and the item to close are applied afterwards through setters.
	 */
	@Override
	public Executor getCreateSite(File siteFile, Map<String, Object> siteProperties, BDVInfo bdvInfo, String businessChannelID, BaseItem itemToClose)
	{
		CreateSite executor = new CreateSite(siteProperties, bdvInfo, businessChannelID, UseCaseType.FULL);
		executor.setSiteFile(siteFile);
		executor.setItemToClose(itemToClose);
		// Every CreateSite, CreateSiteByCopy, LoadSite and LoadSiteByBCID executor from this
		// factory is marked cancelable before it is returned.
		executor.setCancelable(true);

		return executor;
	}

	/**
	 * Same as the previous overload, except the caller chooses the use-case type instead of FULL.
	 */
	@Override
	public Executor getCreateSite(File siteFile, Map<String, Object> siteProperties, BDVInfo bdvInfo, String businessChannelID, BaseItem itemToClose,
			UseCaseType useCaseType)
	{
		CreateSite executor = new CreateSite(siteProperties, bdvInfo, businessChannelID, useCaseType);
		executor.setSiteFile(siteFile);
		executor.setItemToClose(itemToClose);
		executor.setCancelable(true);

		return executor;
	}

	/**
	 * Without a file argument setSiteFile is not called, so the executor keeps its default site
	 * file.
	 */
	@Override
	public Executor getCreateSite(Map<String, Object> siteProperties, BDVInfo bdvInfo, String businessChannelID, BaseItem itemToClose)
	{
		CreateSite executor = new CreateSite(siteProperties, bdvInfo, businessChannelID, UseCaseType.FULL);
		executor.setItemToClose(itemToClose);
		executor.setCancelable(true);

		return executor;
	}

	/**
	 * Temporary sites use CORE_WITHOUT_SAVE and set no item to close; only cancelable is applied.
	 * The other CreateSite overloads use FULL or a type the caller supplies.
	 */
	@Override
	public Executor getCreateTemporarySite(Map<String, Object> siteProperties, BDVInfo bdvInfo, String businessChannelID)
	{
		CreateSite executor = new CreateSite(siteProperties, bdvInfo, businessChannelID, UseCaseType.CORE_WITHOUT_SAVE);
		executor.setCancelable(true);

		return executor;
	}

	/**
	 * Copies a site from a source file with use-case type FULL; lrcServerAuthentication is handed
	 * on through a setter, not the constructor.
	 */
	@Override
	public Executor getCreateSiteByCopy(File sourceFile, BaseItem itemToClose, ServerAuthentication lrcServerAuthentication)
	{
		CreateSiteByCopy executor = new CreateSiteByCopy(sourceFile, UseCaseType.FULL);
		executor.setItemToClose(itemToClose);
		executor.setLrcServerAuthentication(lrcServerAuthentication);
		executor.setCancelable(true);

		return executor;
	}

	/**
	 * Station creation is carried out by a CreatePanel executor; owner, template, creation mode
	 * and network element go straight to its constructor.
	 */
	@Override
	public Executor getCreateStation(BaseItem item, ConfigElement owner, ConfigElement template, CreateStationUseCaseFactory.CreationMode creationMode,
			ConfigElement networkElement)
	{
		Executor executor = new CreatePanel(item, owner, template, creationMode, networkElement);

		return executor;
	}

	/**
	 * Wraps requiredAddress in a one-entry map keyed by the template, so template T with address
	 * 12 becomes {T=12}. HashMap accepts null values, so a null requiredAddress is stored rather
	 * than rejected.
	 */
	@Override
	public Executor getCreateStation(BaseItem item, ConfigElement owner, ConfigElement template, CreateStationUseCaseFactory.CreationMode creationMode,
			ConfigElement networkElement, Integer requiredAddress)
	{
		Map<ConfigElement, Integer> templateToRequiredAddress = new HashMap<>();
		templateToRequiredAddress.put(template, requiredAddress);

		CreatePanel executor = new CreatePanel(item, owner, template, creationMode, networkElement);
		executor.setTemplateToRequiredAddress(templateToRequiredAddress);

		return executor;
	}

	/**
	 * Builds count identical CreatePanel executors that share the same item, owner, template, mode
	 * and network element, then combines them into one TransactionCompoundCommandExecutor. With
	 * count 3 the list holds three executors in creation order; with count 0 or less the loop
	 * never runs and the compound executor receives an empty list.
	 */
	@Override
	public Executor getCreateStation(BaseItem item, ConfigElement owner, ConfigElement template, int count, CreateStationUseCaseFactory.CreationMode creationMode,
			ConfigElement networkElement)
	{
		List<CommandExecutor> createStationExecutors = new LinkedList<>();

		for (int index = 0; index < count; index++)
		{
			CreatePanel executor = new CreatePanel(item, owner, template, creationMode, networkElement);
			createStationExecutors.add(executor);
		}

		// The compound executor is built from the list and the item; because the list is typed as
		// CommandExecutor, CreatePanel must be assignable to CommandExecutor for this to compile.
		CompoundCommandExecutor executor = new TransactionCompoundCommandExecutor(createStationExecutors, item);

		// The value returned is whatever unwrap() yields, which need not be the compound executor
		// object created above.
		return executor.unwrap();
	}

	/**
	 * Passes either a collection or a single element to the matching DeleteElement constructor;
	 * the Extended variants below have the same shape but build DeleteElementExtended.
	 */
	@Override
	public Executor getDeleteElement(BaseItem item, Collection<ConfigElement> deletedElements)
	{
		Executor executor = new DeleteElement(item, deletedElements);

		return executor;
	}

	@Override
	public Executor getDeleteElement(BaseItem item, ConfigElement deletedElement)
	{
		Executor executor = new DeleteElement(item, deletedElement);

		return executor;
	}

	@Override
	public Executor getDeleteElementExtended(BaseItem item, Collection<ConfigElement> deletedElements)
	{
		Executor executor = new DeleteElementExtended(item, deletedElements);

		return executor;
	}

	@Override
	public Executor getDeleteElementExtended(BaseItem item, ConfigElement deletedElement)
	{
		Executor executor = new DeleteElementExtended(item, deletedElement);

		return executor;
	}

	/**
	 * Deleting an item reuses CloseItem with FULL_WITHOUT_USER_INTERACTION and turns on
	 * setCloseAndDelete, so the result matches getCloseItem(item) except for that flag.
	 */
	@Override
	public Executor getDeleteItem(BaseItem item)
	{
		CloseItem executor = new CloseItem(item, UseCaseType.FULL_WITHOUT_USER_INTERACTION);
		executor.setCloseAndDelete(true);

		return executor;
	}

	/**
	 * The CommandContext is passed to DeleteReference as given, together with source, destination
	 * and Reference.
	 */
	@Override
	public Executor getDeleteReference(BaseItem item, ConfigElement sourceElement, ConfigElement destinationElement, Reference reference,
			CommandContext commanContext)
	{
		Executor executor = new DeleteReference(item, sourceElement, destinationElement, reference, commanContext);

		return executor;
	}

	/**
	 * Single source and destination elements are wrapped with Collections.singleton into immutable
	 * one-element sets, so every DragAndDrop overload reaches a constructor that takes
	 * collections; one source dropped on one destination becomes ({source}, {destination}).
	 */
	@Override
	public Executor getDragAndDrop(BaseItem item, ConfigElement sourceElement, boolean copy, boolean excludeChildren, ConfigElement destinationElement)
	{
		Executor executor = new DragAndDrop(item, Collections.singleton(sourceElement), copy, excludeChildren, Collections.singleton(destinationElement));

		return executor;
	}

	@Override
	public Executor getDragAndDrop(BaseItem item, ConfigElement sourceElement, boolean copy, boolean excludeChildren, List<ConfigElement> destinationElements)
	{
		Executor executor = new DragAndDrop(item, Collections.singleton(sourceElement), copy, excludeChildren, destinationElements);

		return executor;
	}

	/**
	 * These ChildGroup overloads build the same DragAndDrop and then call setChildGroup. In their
	 * signatures childGroup comes before excludeChildren, while the constructor takes copy and
	 * then excludeChildren.
	 */
	@Override
	public Executor getDragAndDrop(BaseItem item, ConfigElement sourceElement, boolean copy, ChildGroup childGroup, boolean excludeChildren,
			ConfigElement destinationElement)
	{
		DragAndDrop executor = new DragAndDrop(item, Collections.singleton(sourceElement), copy, excludeChildren, Collections.singleton(destinationElement));
		executor.setChildGroup(childGroup);

		return executor;
	}

	@Override
	public Executor getDragAndDrop(BaseItem item, ConfigElement sourceElement, boolean copy, ChildGroup childGroup, boolean excludeChildren,
			List<ConfigElement> destinationElements)
	{
		DragAndDrop executor = new DragAndDrop(item, Collections.singleton(sourceElement), copy, excludeChildren, destinationElements);
		executor.setChildGroup(childGroup);

		return executor;
	}

	/**
	 * The list of sources is passed as given; only the single destination is wrapped in a
	 * singleton.
	 */
	@Override
	public Executor getDragAndDrop(BaseItem item, List<ConfigElement> sourceElements, boolean copy, boolean excludeChildren,
			ConfigElement destinationElement)
	{
		Executor executor = new DragAndDrop(item, sourceElements, copy, excludeChildren, Collections.singleton(destinationElement));

		return executor;
	}

	/**
	 * Both lists are passed to the constructor unchanged, with no wrapping.
	 */
	@Override
	public Executor getDragAndDrop(BaseItem item, List<ConfigElement> sourceElements, boolean copy, boolean excludeChildren,
			List<ConfigElement> destinationElements)
	{
		Executor executor = new DragAndDrop(item, sourceElements, copy, excludeChildren, destinationElements);

		return executor;
	}

	@Override
	public Executor getDragAndDrop(BaseItem item, List<ConfigElement> sourceElements, boolean copy, ChildGroup childGroup, boolean excludeChildren,
			ConfigElement destinationElement)
	{
		DragAndDrop executor = new DragAndDrop(item, sourceElements, copy, excludeChildren, Collections.singleton(destinationElement));
		executor.setChildGroup(childGroup);

		return executor;
	}

	@Override
	public Executor getDragAndDrop(BaseItem item, List<ConfigElement> sourceElements, boolean copy, ChildGroup childGroup, boolean excludeChildren,
			List<ConfigElement> destinationElements)
	{
		DragAndDrop executor = new DragAndDrop(item, sourceElements, copy, excludeChildren, destinationElements);
		executor.setChildGroup(childGroup);

		return executor;
	}

	/**
	 * One source element, the Feature involved and the target collection are all forwarded to
	 * DragAndFill.
	 */
	@Override
	public Executor getDragAndFill(BaseItem item, ConfigElement sourceElement, Feature feature, Collection<ConfigElement> targetElements)
	{
		Executor executor = new DragAndFill(item, sourceElement, feature, targetElements);

		return executor;
	}

	/**
	 * ExportBDV gets its mode in the constructor and then, through a setter, either an item (this
	 * overload) or a file (next overload); neither overload sets both.
	 */
	@Override
	public Executor getExportBDV(BDVManager.ExportMode exportMode, BaseItem item)
	{
		ExportBDV executor = new ExportBDV(exportMode);
		executor.setItem(item);

		return executor;
	}

	@Override
	public Executor getExportBDV(BDVManager.ExportMode exportMode, File file)
	{
		ExportBDV executor = new ExportBDV(exportMode);
		executor.setFile(file);

		return executor;
	}

	@Override
	public Executor getFindDanglingReferences(BaseItem item)
	{
		Executor executor = new FindDanglingReferences(item);

		return executor;
	}

	@Override
	public Executor getGenerateCAPNetworkConfiguration(BaseItem item, ConfigElement station)
	{
		Executor executor = new GenerateCAPNetworkConfiguration(item, station);

		return executor;
	}

	/**
	 * The target ItemMode is forwarded to ChangeBDVEditingMode as given.
	 */
	@Override
	public Executor getChangeBDVEditingMode(BaseItem item, ItemMode itemModeSwitchTo)
	{
		Executor executor = new ChangeBDVEditingMode(item, itemModeSwitchTo);

		return executor;
	}

	@Override
	public Executor getCreateMandatoryChildren(BaseItem item, Collection<ConfigElement> elements)
	{
		Executor executor = new CreateMandatoryChildren(item, elements);

		return executor;
	}

	@Override
	public Executor getFixHWAddress(BaseItem item, ConfigElement element)
	{
		FixHWAddress executor = new FixHWAddress(item, element);

		return executor;
	}

	@Override
	public Executor getChangeSiteProperties(BaseItem item, Map<String, Object> siteProperties)
	{
		Executor executor = new ChangeSiteProperties(item, siteProperties);

		return executor;
	}

	/**
	 * LoadBDV executors get an item to close but, unlike the site loaders, are not marked
	 * cancelable here; this overload fixes the use-case type to FULL.
	 */
	@Override
	public Executor getLoadBDV(File file, ItemMode itemMode, BaseItem itemToClose)
	{
		LoadBDV executor = new LoadBDV(file, itemMode, UseCaseType.FULL);
		executor.setItemToClose(itemToClose);

		return executor;
	}

	/**
	 * Same as the previous overload, but the caller chooses the use-case type.
	 */
	@Override
	public Executor getLoadBDV(File file, ItemMode itemMode, BaseItem itemToClose, UseCaseType useCaseType)
	{
		LoadBDV executor = new LoadBDV(file, itemMode, useCaseType);
		executor.setItemToClose(itemToClose);

		return executor;
	}

	/**
	 * Site loading with FULL, the item to close, and cancelable set.
	 */
	@Override
	public Executor getLoadSite(File file, BaseItem itemToClose)
	{
		LoadSite executor = new LoadSite(file, UseCaseType.FULL);
		executor.setItemToClose(itemToClose);
		executor.setCancelable(true);

		return executor;
	}

	@Override
	public Executor getLoadSite(File file, BaseItem itemToClose, UseCaseType useCaseType)
	{
		LoadSite executor = new LoadSite(file, useCaseType);
		executor.setItemToClose(itemToClose);
		executor.setCancelable(true);

		return executor;
	}

	/**
	 * Like LoadSite but built as LoadSiteByBCID, with lrcServerAuthentication given to the
	 * constructor rather than to a setter as in getCreateSiteByCopy.
	 */
	@Override
	public Executor getLoadSiteByBCID(File file, BaseItem itemToClose, ServerAuthentication lrcServerAuthentication)
	{
		LoadSiteByBCID executor = new LoadSiteByBCID(file, lrcServerAuthentication, UseCaseType.FULL);
		executor.setItemToClose(itemToClose);
		executor.setCancelable(true);

		return executor;
	}

	@Override
	public Executor getLoadSiteByBCID(File file, BaseItem itemToClose, ServerAuthentication lrcServerAuthentication, UseCaseType useCaseType)
	{
		LoadSiteByBCID executor = new LoadSiteByBCID(file, lrcServerAuthentication, useCaseType);
		executor.setItemToClose(itemToClose);
		executor.setCancelable(true);

		return executor;
	}

	@Override
	public Executor getModelOnlineConverterChecker(ConfigMetadata configMetadata)
	{
		Executor executor = new ModelOnlineConverterChecker(configMetadata);

		return executor;
	}

	/**
	 * delta is forwarded unchanged; nothing here checks its sign or size.
	 */
	@Override
	public Executor getMoveAddress(BaseItem item, ConfigElement element, int delta)
	{
		Executor executor = new MoveAddress(item, element, delta);

		return executor;
	}

	/**
	 * Move-to-clipboard mirrors the copy overloads, including setUseCaseDirty(false).
	 */
	@Override
	public Executor getMoveToClipboard(BaseItem item, ConfigElement element)
	{
		MoveToClipboard executor = new MoveToClipboard(item, element);
		executor.setUseCaseDirty(false);

		return executor;
	}

	@Override
	public Executor getMoveToClipboard(BaseItem item, List<ConfigElement> elements)
	{
		MoveToClipboard executor = new MoveToClipboard(item, elements);
		executor.setUseCaseDirty(false);

		return executor;
	}

	/**
	 * excludeChildren goes to the constructor; the next overload also applies a child group
	 * through setChildGroup.
	 */
	@Override
	public Executor getPasteElementsFromClipboard(BaseItem item, Collection<ConfigElement> elements, boolean excludeChildren)
	{
		Executor executor = new PasteElementsFromClipboard(item, elements, excludeChildren);

		return executor;
	}

	@Override
	public Executor getPasteElementsFromClipboard(BaseItem item, Collection<ConfigElement> elements, ChildGroup childGroup, boolean excludeChildren)
	{
		PasteElementsFromClipboard executor = new PasteElementsFromClipboard(item, elements, excludeChildren);
		executor.setChildGroup(childGroup);

		return executor;
	}

	/**
	 * Redo and Undo executors need only the item they act on.
	 */
	@Override
	public Executor getRedo(BaseItem item)
	{
		Executor executor = new Redo(item);

		return executor;
	}

	@Override
	public Executor getReplaceElement(BaseItem item, Collection<ConfigElement> elementsToReplace, ConfigElement template)
	{
		Executor executor = new ReplaceElement(item, elementsToReplace, template);

		return executor;
	}

	@Override
	public Executor getReplaceElement(BaseItem item, ConfigElement elementToReplace, ConfigElement template)
	{
		Executor executor = new ReplaceElement(item, elementToReplace, template);

		return executor;
	}

	/**
	 * Without a subnet argument setSubnet is not called, so the executor keeps its default subnet;
	 * the next overload sets it.
	 */
	@Override
	public Executor getResetNetworkConfiguration(BaseItem item)
	{
		ResetNetworkConfiguration executor = new ResetNetworkConfiguration(item);

		return executor;
	}

	@Override
	public Executor getResetNetworkConfiguration(BaseItem item, ConfigElement subnet)
	{
		ResetNetworkConfiguration executor = new ResetNetworkConfiguration(item);
		executor.setSubnet(subnet);

		return executor;
	}

	/**
	 * Every save overload builds SaveItem. The ones without a use-case type use FULL, and backup
	 * skipping and a save-as file are applied through setters only when passed.
	 */
	@Override
	public Executor getSaveConfiguration(BaseItem item)
	{
		Executor executor = new SaveItem(item, UseCaseType.FULL);

		return executor;
	}

	@Override
	public Executor getSaveConfiguration(BaseItem item, boolean saveWithoutBackup, UseCaseType useCaseType)
	{
		SaveItem executor = new SaveItem(item, useCaseType);
		executor.setSaveWithoutBackup(saveWithoutBackup);

		return executor;
	}

	@Override
	public Executor getSaveConfiguration(BaseItem item, File saveAsFile)
	{
		SaveItem executor = new SaveItem(item, UseCaseType.FULL);
		executor.setSaveAsFile(saveAsFile);

		return executor;
	}

	/**
	 * The save-as file is set before the backup flag; (item, file, true) gives a FULL SaveItem
	 * with that file and saveWithoutBackup true.
	 */
	@Override
	public Executor getSaveConfiguration(BaseItem item, File saveAsFile, boolean saveWithoutBackup)
	{
		SaveItem executor = new SaveItem(item, UseCaseType.FULL);
		executor.setSaveAsFile(saveAsFile);
		executor.setSaveWithoutBackup(saveWithoutBackup);

		return executor;
	}

	@Override
	public Executor getSaveConfiguration(BaseItem item, UseCaseType useCaseType)
	{
		Executor executor = new SaveItem(item, useCaseType);

		return executor;
	}

	/**
	 * Without banner arguments SetBanner gets only the site; the next overload also sets the
	 * banner file and the Validator for it.
	 */
	@Override
	public Executor getSetBanner(Site site)
	{
		SetBanner executor = new SetBanner(site);

		return executor;
	}

	@Override
	public Executor getSetBanner(Site site, File banner, Validator bannerValidator)
	{
		SetBanner executor = new SetBanner(site);
		executor.setBanner(banner);
		executor.setBannerValidator(bannerValidator);

		return executor;
	}

	/**
	 * SetFeature overloads differ in how targets and values are given: many elements with one
	 * value, one element with one value, or a map giving each element its own value.
	 */
	@Override
	public Executor getSetFeature(BaseItem item, Collection<ConfigElement> editedElements, Feature feature, Object value)
	{
		Executor executor = new SetFeature(item, editedElements, feature, value);

		return executor;
	}

	@Override
	public Executor getSetFeature(BaseItem item, ConfigElement editedElement, Feature feature, Object value)
	{
		Executor executor = new SetFeature(item, editedElement, feature, value);

		return executor;
	}

	@Override
	public Executor getSetFeature(BaseItem item, Map<ConfigElement, Object> editedElementsToValue, Feature feature)
	{
		Executor executor = new SetFeature(item, editedElementsToValue, feature);

		return executor;
	}

	/**
	 * Only SetFeature overload that passes setLastTimeChanged; the others leave that choice to the
	 * constructor they call.
	 */
	@Override
	public Executor getSetFeature(BaseItem item, ConfigElement editedElement, Feature feature, Object value, boolean setLastTimeChanged)
	{
		Executor executor = new SetFeature(item, editedElement, feature, value, setLastTimeChanged);

		return executor;
	}

	@Override
	public Executor getUndo(BaseItem item)
	{
		Executor executor = new Undo(item);

		return executor;
	}

	/**
	 * UnassignElement overloads forward a source alone, a source with one or many destinations, or
	 * a map from each source to its destinations.
	 */
	@Override
	public Executor getUnssignElement(BaseItem item, ConfigElement sourceElement)
	{
		Executor executor = new UnassignElement(item, sourceElement);

		return executor;
	}

	@Override
	public Executor getUnssignElement(BaseItem item, ConfigElement sourceElement, Collection<ConfigElement> destinationElements)
	{
		Executor executor = new UnassignElement(item, sourceElement, destinationElements);

		return executor;
	}

	@Override
	public Executor getUnssignElement(BaseItem item, ConfigElement sourceElement, ConfigElement destinationElement)
	{
		Executor executor = new UnassignElement(item, sourceElement, destinationElement);

		return executor;
	}

	@Override
	public Executor getUnssignElement(BaseItem item, Map<ConfigElement, Collection<ConfigElement>> elementsToUnassign)
	{
		Executor executor = new UnassignElement(item, elementsToUnassign);

		return executor;
	}

	/**
	 * askUser is forwarded as given; the three-argument overload below always passes true in its
	 * place.
	 */
	@Override
	public Executor getSaveToIBASyncFolder(BaseItem item, boolean askUser, boolean isStructuredSiteNameEnabled, String iBAFileName)
	{
		Executor executor = new SaveToIBASyncFolder(item, askUser, isStructuredSiteNameEnabled, iBAFileName);

		return executor;
	}

	@Override
	public Executor getSaveToIBASyncFolder(BaseItem item, boolean isStructuredSiteNameEnabled, String iBAFileName)
	{
		Executor executor = new SaveToIBASyncFolder(item, true, isStructuredSiteNameEnabled, iBAFileName);

		return executor;
	}

	/**
	 * The body only constructs ConfigurationToZippedCFGExporter from the site, the zip file path
	 * and the activeStations set, and returns it; the throws clause is part of the declared
	 * signature.
	 */
	@Override
	public Executor getConfigurationToZippedCFGExporter(Site configuration, String zipFilePath, Set<Integer> activeStations) throws ExecutorException
	{
		Executor executor = new ConfigurationToZippedCFGExporter(configuration, zipFilePath, activeStations);

		return executor;
	}

}
