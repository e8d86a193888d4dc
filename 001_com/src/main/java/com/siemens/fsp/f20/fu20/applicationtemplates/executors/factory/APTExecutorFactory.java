package com.siemens.fsp.f20.fu20.applicationtemplates.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.migration.commands.MigrationInformation;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.io.File;
import java.util.Collection;
import java.util.Comparator;
import java.util.Set;

/**
 * Factory to create APT executors, which are also used within the application
 * templates commands.
 * 
 */
public interface APTExecutorFactory {

	/**
	 * Creates an executor for creating an Application Template file.
	 * 
	 * @param host
	 *            select the application, which should be the root for the file,
	 *            if this is NULL, then all inspection workstations will be under
	 *            root
	 * @param site
	 *            the site item.
	 * @return the created executor or null
	 */
	public Executor getCreateAPTFile(ConfigElement host, Site site);

	/**
	 * Create a point in APT folder for adding new copied configuration elements.
	 * 
	 * @param site
	 *            the site item.
	 * @return the created executor or null
	 */
	public Executor getCreateAPTHost(Site site);

	/**
	 * Copies config elements into the given container copied element.
	 * 
	 * @param parent
	 *            the container to which the element will be copied
	 * @param elements
	 *            which elements to copy.
	 * @param item
	 *            the item of the container node
	 * @return the created executor or null
	 */
	public Executor getCopyToContainer(ConfigElement parent, Set<ConfigElement> elements, BaseItem item);

	/**
	 * Copies elements from the given container copied element back into the
	 * configuration.
	 * 
	 * @param parent
	 *            the container from which the elements will be copied
	 * @param target
	 *            the parent in the configuration into which elements will be copied
	 * @param item
	 *            the item of the container node
	 * @return the created executor or null
	 */
	public Executor getCopyFromContainer(ConfigElement parent, ConfigElement target, BaseItem item);

	/**
	 * Loads the data from the APT file.
	 * 
	 * @param file
	 *            the file to open.
	 * @param site
	 *            the site item.
	 * @return the created executor or null
	 */
	public Executor getLoadAPTFile(File file, Site site);

	/**
	 * Creates an APT Container element within APT.
	 * 
	 * @param element
	 *            existing APT element in which the container gets embedded
	 * @param site
	 *            the site item.
	 * @return the created executor or null
	 */
	public Executor getCreateAPTContainer(ConfigElement element, Site site);

	/**
	 * 
	 * Creates an executor which migrates the APT node to latest version related to SC
	 * template.
	 * 
	 * @param migrationInformation
	 *            the basic migration information including mappings.
	 * @return the created executor or null
	 */
	public Executor getMigrateAPT(MigrationInformation migrationInformation);

	/**
	 * Opens the APT Model.
	 * 
	 * @param category
	 *            type of migration
	 * @param sourceNodes
	 *            selected configuration nodes
	 * @param targetNode
	 *            selected template node
	 * @param nodeComparator
	 *            the kimponent comparator to compare source and target nodes
	 * @return the created executor or null
	 */
	public Executor getRetrieveAPTModel(ModelCategory category, Collection<SourceNode> sourceNodes, TargetNode targetNode,
			Comparator<Node> nodeComparator);

	/**
	 * Clears the APT Model.
	 * 
	 * 
	 * @return the created executor or null
	 */
	public Executor getClearAPTModel();
}
