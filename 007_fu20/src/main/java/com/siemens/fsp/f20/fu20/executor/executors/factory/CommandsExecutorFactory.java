/*
 * Declares the factory contract that callers use to obtain Executor objects for operations on a
 * BaseItem and its ConfigElement tree, such as creating, deleting, moving, assigning, loading,
 * saving and exporting. Each method only builds and returns an Executor, so a caller must still
 * run it. Most operations come as overload families that take the same core inputs but differ in
 * whether targets are single or collections, and in optional position, ChildGroup, member key or
 * batch flags. Callers reach the instance returned by AbstractCommandsExecutorFactory.getFactory,
 * which is the implementation wrapped by AuthorizationControlProxy. Overloads with a UseCaseType
 * argument let the caller pick one of that enum's four values.
 */
package com.siemens.fsp.f20.fu20.executor.executors.factory;

import com.siemens.fsp.f20.fu20.commands.core.AssignElementCommand;
import com.siemens.fsp.f20.fu20.commands.core.ConvertHostElementCommand;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateStationUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface CommandsExecutorFactory {
	
	/**
	 * Passed only to the getCreateSite, getLoadBDV, getLoadSite, getLoadSiteByBCID and
	 * getSaveConfiguration overloads that take a type; their shorter overloads leave the choice to
	 * the implementation.
	 */
	public enum UseCaseType {CORE,CORE_WITHOUT_SAVE,FULL,FULL_WITHOUT_USER_INTERACTION};
	
	/**
	 * The getAssignElement overloads differ in how the elements arrive: a collection sharing one
	 * LinkElement flag, a collection of AssignElementMember values, a single element, or a map
	 * giving each element its own Object value under one LinkElement.
	 */
	Executor getAssignElement(BaseItem item, AssignElementCommand.LinkElement linkElementFlag, Collection<ConfigElement> configElementsToAssign);

	Executor getAssignElement(
			BaseItem item,
			Collection<AssignElementCommand.AssignElementMember> configElementsToAssign);

	Executor getAssignElement(BaseItem item, AssignElementCommand.LinkElement linkElement, ConfigElement publicAreaChildElement);

	Executor getAssignElement(BaseItem item, AssignElementCommand.LinkElement linkElement, Map<ConfigElement, Object> configElementsToAssign);

	/**
	 * Takes the destination as a File, whereas getExportBDV takes an ExportMode plus either the
	 * item or a path.
	 */
	Executor getBDVSaveAs(BaseItem item, File file);

	/**
	 * Single-element form; the List overloads below copy or move several elements in one Executor.
	 */
	Executor getCopyToClipboard(BaseItem item,ConfigElement configElement);
	
	Executor getMoveToClipboard(BaseItem item,ConfigElement configElement);

	Executor getMoveAddress(BaseItem item, ConfigElement configElement, int position);
	
	/**
	 * The kind of conversion comes from ConvertHostElementCommand.HostConvertType rather than a
	 * flag or string.
	 */
	Executor getConvertHostElement(BaseItem item, ConfigElement configElement,ConvertHostElementCommand.HostConvertType hostType);

	Executor getCopyToClipboard(BaseItem item, List<ConfigElement> configElements);

	Executor getMoveToClipboard(BaseItem item, List<ConfigElement> configElements);
	
	/**
	 * The getCreateElement family adds optional recursiveAdd, ChildGroup, memberKey and an int
	 * position or index to the parent and new element; overload choice follows the static argument
	 * types, so a fourth argument of null is ambiguous between the ChildGroup form and the String
	 * cloneName form and will not compile.
	 */
	Executor getCreateElement(BaseItem item, ConfigElement parentConfigElement, ConfigElement configElement);

	Executor getCreateElement(BaseItem item, ConfigElement parentConfigElement, ConfigElement configElement,
			boolean recursiveAdd);
	
	Executor getCreateElement(BaseItem item, ConfigElement parentConfigElement, ConfigElement configElement,
			boolean recursiveAdd, int position);
	
	/**
	 * memberKey is reachable only after recursiveAdd or a ChildGroup; a bare String as the fourth
	 * argument binds to the cloneName overload instead.
	 */
	Executor getCreateElement(BaseItem item, ConfigElement parentConfigElement, ConfigElement configElement,
			boolean recursiveAdd, String memberKey);
	
	Executor getCreateElement(BaseItem item, ConfigElement parentConfigElement, ConfigElement configElement,
			boolean recursiveAdd, String memberKey, int position);
	
	Executor getCreateElement(BaseItem item, ConfigElement parentConfigElement, ConfigElement configElement,
			ChildGroup childGroup);

	Executor getCreateElement(BaseItem item, ConfigElement parentConfigElement, ConfigElement configElement,
			ChildGroup childGroup, boolean recursiveAdd);
	
	Executor getCreateElement(BaseItem item, ConfigElement parentConfigElement, ConfigElement configElement,
			ChildGroup childGroup, int index);

	Executor getCreateElement(BaseItem item, ConfigElement parentConfigElement, ConfigElement configElement,
			ChildGroup childGroup, String memberKey);

	Executor getCreateElement(BaseItem item, ConfigElement parentConfigElement, ConfigElement configElement,
			ChildGroup childGroup, boolean recursiveAdd, int position);

	Executor getCreateElement(BaseItem item, ConfigElement parentConfigElement, ConfigElement configElement, int index);

	/**
	 * Same inputs as the boolean-then-int overload but with the index first; both orders exist, so
	 * argument order alone decides which one is called.
	 */
	Executor getCreateElement(BaseItem item, ConfigElement parentConfigElement, ConfigElement configElement, int index,
			boolean recursiveAdd);

	Executor getCreateElement(BaseItem item, ConfigElement parentConfigElement, ConfigElement configElement,
			ChildGroup childGroup, String memberKey, int index);

	Executor getCreateElement(BaseItem item, ConfigElement parentConfigElement, ConfigElement configElement,
			ChildGroup childGroup, boolean recursiveAdd, String memberKey);

	Executor getCreateElement(BaseItem item, ConfigElement parentConfigElement, ConfigElement configElement,
			ChildGroup childGroup, boolean recursiveAdd, String memberKey, int position);

	/**
	 * Creation names the reference with refName, while getDeleteReference identifies it by source,
	 * destination and tag plus a CommandContext, with no name.
	 */
	Executor getCreateReference(BaseItem item, 
			ConfigElement sourceElement,
			ConfigElement destinationElement,
            String refName,
            Reference referenceTag);

	/**
	 * Among the site-creation methods, this is the only one without a BaseItem argument.
	 */
	Executor getCreateTemporarySite(Map<String, Object> properties, BDVInfo bdvInfo, String bdvName);
	
	Executor getCreateSite(Map<String, Object> properties,
			BDVInfo bdvInfo,
			String bdvName,
			BaseItem baseComponent);
	
	/**
	 * Takes the source File and a ServerAuthentication, the same connection type used by
	 * getLoadSiteByBCID.
	 */
	Executor getCreateSiteByCopy(File source, 
			BaseItem siteTarget,
			ServerAuthentication connection);
	
	Executor getCreateSite(File bdvFile, 
                           Map<String, Object> properties,
                           BDVInfo bdvInfo,
                           String bdvName,
                           BaseItem baseComponent);
	
	Executor getCreateSite(File bdvFile, 
            Map<String, Object> properties,
            BDVInfo bdvInfo,
            String bdvName,
            BaseItem baseComponent,
            UseCaseType useCaseType);
	
	Executor getConfigurationExporter(Site site);

	/**
	 * The only method here whose signature declares ExecutorException, so callers must handle
	 * failure when requesting the Executor, not just when running it; a Set holds each distributor
	 * ID at most once.
	 */
	Executor getConfigurationToZippedCFGExporter(Site site,String path,Set<Integer> hwDistributorIDs) throws ExecutorException;

    Executor getCloseItem(BaseItem baseComponent);

    /**
     * The one-argument overload leaves saving to the implementation; this one makes it explicit
     * with isSave.
     */
    Executor getCloseItem(BaseItem baseComponent, boolean isSave);

	Executor getDeleteElement(BaseItem item,
			ConfigElement configElement);

	Executor getDeleteElement(BaseItem item, Collection<ConfigElement> configElements);

	Executor getDeleteItem(BaseItem item);

	Executor getDeleteReference(BaseItem item, 
			ConfigElement sourceElement,
			ConfigElement destinationElement,
            Reference referenceTag,
            CommandContext context);

	/**
	 * Mirrors the single and collection forms of getDeleteElement under a separate name.
	 */
	Executor getDeleteElementExtended(BaseItem item,
			ConfigElement configElement);

	Executor getDeleteElementExtended(BaseItem item,
			Collection<ConfigElement> configElements);

	/**
	 * getDragAndDrop has eight overloads covering every mix of single or List source, single or
	 * List target, and with or without a target ChildGroup; isCopyOperation and toBePlacedAfter
	 * are always passed, and a ChildGroup goes between them, while a null source or target is
	 * ambiguous between the single and List forms.
	 */
	Executor getDragAndDrop(BaseItem item,
			ConfigElement sourceConfigElement, 
			boolean isCopyOperation, 
			boolean toBePlacedAfter,
			ConfigElement targetConfigElement);

	Executor getDragAndDrop(BaseItem item,
			List<ConfigElement> sourceConfigElement, 
			boolean isCopyOperation, 
			boolean toBePlacedAfter,
			ConfigElement targetConfigElement);

	Executor getDragAndDrop(BaseItem item,
	        ConfigElement sourceConfigElement, 
            boolean isCopyOperation, 
            boolean toBePlacedAfter,
            List<ConfigElement> targetConfigElement);

	Executor getDragAndDrop(BaseItem item,
			ConfigElement sourceConfigElement, 
			boolean isCopyOperation, 
			ChildGroup targetChildGroup,
			boolean toBePlacedAfter,
			ConfigElement targetConfigElement);

	Executor getDragAndDrop(BaseItem item,
	        ConfigElement sourceConfigElement, 
            boolean isCopyOperation, 
            ChildGroup targetChildGroup,
            boolean toBePlacedAfter,
            List<ConfigElement> targetConfigElement);

	Executor getDragAndDrop(BaseItem item,
	        List<ConfigElement> sourceConfigElement, 
            boolean isCopyOperation, 
            boolean toBePlacedAfter,
            List<ConfigElement> targetConfigElement);

	Executor getDragAndDrop(BaseItem item,
	        List<ConfigElement> sourceConfigElement, 
            boolean isCopyOperation, 
            ChildGroup targetChildGroup,
            boolean toBePlacedAfter,
            ConfigElement targetConfigElement);

	Executor getDragAndDrop(BaseItem item,
	        List<ConfigElement> sourceConfigElement, 
            boolean isCopyOperation, 
            ChildGroup targetChildGroup,
            boolean toBePlacedAfter,
            List<ConfigElement> targetConfigElement);

	/**
	 * One source element and Feature are applied against many targets; getSetFeature instead takes
	 * the value itself.
	 */
	Executor getDragAndFill(BaseItem item,
			ConfigElement sourceConfigElement, 
			Feature feature,
			Collection<ConfigElement> targetConfigElements);

	Executor getExportBDV(BDVManager.ExportMode exportMode, BaseItem item);

	/**
	 * The path form exports without naming a BaseItem; the other takes the item to export.
	 */
	Executor getExportBDV(BDVManager.ExportMode exportMode, File path);

	Executor getFindDanglingReferences(BaseItem baseComponent);

	Executor getCreateMandatoryChildren(BaseItem baseComponent, Collection<ConfigElement> configElements);

	Executor getFixHWAddress(BaseItem item, ConfigElement configElement);

	Executor getChangeBDVEditingMode(BaseItem baseComponent, ItemMode itemMode);

	Executor getChangeSiteProperties(BaseItem site, Map<String, Object> properties);

	/**
	 * The overloads without UseCaseType leave the choice to the implementation, a pattern shared
	 * with getLoadSite, getLoadSiteByBCID and getSaveConfiguration.
	 */
	Executor getLoadBDV(File path, ItemMode mode,BaseItem site);

	Executor getLoadBDV(File path, ItemMode mode,BaseItem site, UseCaseType type);
	
	Executor getLoadSite(File path, BaseItem site);

	Executor getLoadSite(File path, BaseItem site, UseCaseType type);

	Executor getLoadSiteByBCID(File path,
			BaseItem site,
			ServerAuthentication connection);

	Executor getLoadSiteByBCID(File path,
			BaseItem site,
			ServerAuthentication connection,
			UseCaseType type);
	
	/**
	 * Works on a ConfigMetadata alone rather than on an item's element tree;
	 * getConfigMetadataComparator does the same with two of them.
	 */
	Executor getModelOnlineConverterChecker(ConfigMetadata configMetadata);

	Executor getPasteElementsFromClipboard(BaseItem item,
			Collection<ConfigElement> configElements,
			boolean sameOptionsFlag);

	/**
	 * Adds a target ChildGroup to the plain paste form; both forms carry sameOptionsFlag.
	 */
	Executor getPasteElementsFromClipboard(BaseItem item,
			Collection<ConfigElement> configElements, 
			ChildGroup targetChildGroup,
			boolean sameOptionsFlag);

	Executor getRedo(BaseItem baseComponent);

	Executor getReplaceElement(BaseItem item,
			ConfigElement configElementToReplace,
			ConfigElement configElementRelaced);

	/**
	 * Several elements are replaced by one replacement; the overload above handles a single
	 * element.
	 */
	Executor getReplaceElement(BaseItem item,
			Collection<ConfigElement> configElementsToReplace,
			ConfigElement configElementRelaced);

	Executor getResetNetworkConfiguration(BaseItem item);

	/**
	 * The connection element narrows the reset; the one-argument form passes only the item.
	 */
	Executor getResetNetworkConfiguration(BaseItem item, ConfigElement connection);

	/**
	 * getSaveConfiguration has five overloads: only the File forms name a target, isConf comes
	 * only with a File, and forceFullSave comes only together with a UseCaseType.
	 */
	Executor getSaveConfiguration(BaseItem component);

	Executor getSaveConfiguration(BaseItem component, File target);

	Executor getSaveConfiguration(BaseItem component, File target, boolean isConf);

	Executor getSaveConfiguration(BaseItem component, UseCaseType type);

	Executor getSetBanner(Site site);

	/**
	 * The one-argument form supplies neither a banner file nor a Validator; this form gives the
	 * PNG file and the Validator.
	 */
	Executor getSetBanner(Site site, File bannerPng, Validator validator);

	Executor getSetFeature(BaseItem item,
			ConfigElement targetConfigElement, 
			Feature feature,
			Object value);

	/**
	 * One value is applied to every element in the collection; the Map overload below gives each
	 * element its own value.
	 */
	Executor getSetFeature(BaseItem item,
	        Collection<ConfigElement> targetConfigElements, 
            Feature feature,
            Object value);

	Executor getSetFeature(BaseItem item, Map<ConfigElement, Object> configuration, Feature feature);

	/**
	 * The isBatch flag exists only on this single-target overload.
	 */
	Executor getSetFeature(BaseItem item,
			ConfigElement targetConfigElement, 
			Feature feature,
			Object value, 
            boolean isBatch);

	Executor getUndo(BaseItem baseComponent);

	/**
	 * getUnssignElement takes a single element, a target plus a collection, an element plus its
	 * parent, or a map from each element to the collection to unassign from it.
	 */
	Executor getUnssignElement(BaseItem item, ConfigElement configElementsToUnassign);

	Executor getUnssignElement(BaseItem item,
			ConfigElement targetConfigElement,
			Collection<ConfigElement> configElementsToUnassign);

	Executor getUnssignElement(BaseItem item, ConfigElement configElementsToUnassign, ConfigElement parentConfigElement);

	Executor getUnssignElement(BaseItem item,
			Map<ConfigElement, Collection<ConfigElement>> unassignOperations);

	Executor getConfigMetadataComparator(ConfigMetadata configMetadata,
			ConfigMetadata configMetadata2);

	/**
	 * The only create overload taking a List of parent elements, each with the same cloneName and
	 * position.
	 */
	Executor getCreateElement(BaseItem item,
			List<ConfigElement> targetParentConfigElement,
			ConfigElement configElementToBeAdded, String cloneName,
			int position);

	Executor getCreateElement(BaseItem item,
			ConfigElement targetParentConfigElement,
			ConfigElement configElementToBeAdded, String cloneName);

	Executor getCreateElement(BaseItem item,
			ConfigElement targetParentConfigElement,
			ConfigElement configElementToBeAdded, String cloneName,
			int position);

	Executor getSaveConfiguration(BaseItem component, boolean forceFullSave,
			UseCaseType type);

	/**
	 * The target here is a String path, unlike the File targets of getSaveConfiguration; the
	 * shorter overload omits forceSave.
	 */
	Executor getSaveToIBASyncFolder(BaseItem baseComponent, boolean forceSave,
            boolean isBatchMode, String path);

	Executor getSaveToIBASyncFolder(BaseItem baseComponent, boolean isBatchMode, String path);
	
	Executor getCreateStation(BaseItem item, ConfigElement targetParentConfigElement,
            ConfigElement newStation, CreateStationUseCaseFactory.CreationMode creationMode, ConfigElement referenceElement);

	/**
	 * sAddress is a boxed Integer, so the signature accepts null, while the index overload below
	 * uses a primitive int that cannot be null.
	 */
	Executor getCreateStation(BaseItem item, ConfigElement targetParentConfigElement,
			            ConfigElement newStation, CreateStationUseCaseFactory.CreationMode creationMode, ConfigElement referenceElement, Integer sAddress);
	
	Executor getCreateStation(BaseItem item, ConfigElement targetParentConfigElement,
            ConfigElement newStation, int index, CreateStationUseCaseFactory.CreationMode creationMode, ConfigElement referenceElement);
	
	/**
	 * Takes one ConfigElement rather than a collection, so several elements need one Executor
	 * each.
	 */
	Executor getGenerateCAPNetworkConfiguration(BaseItem baseComponent, ConfigElement configElements);

}
