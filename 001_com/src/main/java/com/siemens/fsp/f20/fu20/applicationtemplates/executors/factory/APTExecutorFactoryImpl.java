/*
 * Builds the application-template executors on request. Each factory method constructs a new
 * executor from its arguments, and three of them also set whether the executor can be cancelled
 * before returning it. getInstance hands out one shared instance, which
 * AbstractAPTExecutorFactory.getFactory wraps in an AuthorizationControlProxy before clients
 * receive it.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.executors.factory;

import com.siemens.fsp.f20.fu20.applicationtemplates.executors.ClearAPTModel;
import com.siemens.fsp.f20.fu20.applicationtemplates.executors.CopyFromContainer;
import com.siemens.fsp.f20.fu20.applicationtemplates.executors.CopyToContainer;
import com.siemens.fsp.f20.fu20.applicationtemplates.executors.CreateAPTContainer;
import com.siemens.fsp.f20.fu20.applicationtemplates.executors.CreateAPTFile;
import com.siemens.fsp.f20.fu20.applicationtemplates.executors.CreateAPTHost;
import com.siemens.fsp.f20.fu20.applicationtemplates.executors.LoadAPTFile;
import com.siemens.fsp.f20.fu20.applicationtemplates.executors.MigrateAPT;
import com.siemens.fsp.f20.fu20.applicationtemplates.executors.RetrieveAPTModel;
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
 * Implementation of the APT executor factory.
 * 
 */
public class APTExecutorFactoryImpl implements APTExecutorFactory {

	/** The singleton instance. */
	private static APTExecutorFactory _executorFactory = null;

	/**
	 * Gets a reference to the singleton instance.
	 * 
	 * @return the single instance of this class
	 */
	public static APTExecutorFactory getInstance() {
		// The instance is created on the first call, and every later call returns that same
		// object.
		if (_executorFactory == null) {
			_executorFactory = new APTExecutorFactoryImpl();
		}
		return _executorFactory;
	}

	@Override
	public Executor getCreateAPTFile(ConfigElement host, Site site) {
		// Each factory method builds a new executor per call; no executor is cached or reused
		// between calls.
		return new CreateAPTFile(host, site);
	}
	
	@Override
	public Executor getCopyToContainer(ConfigElement parent, Set<ConfigElement> elements, BaseItem item) {
		return new CopyToContainer(parent, elements, item);
	}
	
	@Override
	public Executor getCopyFromContainer(ConfigElement parent, ConfigElement target, BaseItem item) {
		return new CopyFromContainer(parent, target, item);
	}

	@Override
	public Executor getLoadAPTFile(File file, Site site) {
		return new LoadAPTFile(file, site);
	}

	@Override
	public Executor getCreateAPTHost(Site site) {
		return new CreateAPTHost(site);
	}

	@Override
	public Executor getCreateAPTContainer(ConfigElement element, Site site) {
		return new CreateAPTContainer(element, site);
	}

	@Override
	public Executor getRetrieveAPTModel(ModelCategory category, Collection<SourceNode> sourceNodes,
			TargetNode targetNode, Comparator<Node> nodeComparator) {
		// The constructor asserts that category is not null, while sourceNodes and targetNode may
		// be null. When run, the executor passes the comparator to the static Node.setComparator,
		// so later node comparisons use it too.
		RetrieveAPTModel executor = new RetrieveAPTModel(category, sourceNodes, targetNode, nodeComparator);
		// The model-retrieval and model-clearing executors are both marked cancelable.
		executor.setCancelable(true);
		return executor;
	}

	@Override
	public Executor getClearAPTModel() {
		ClearAPTModel executor = new ClearAPTModel();
		executor.setCancelable(true);
		return executor;
	}

	@Override
	public Executor getMigrateAPT(MigrationInformation migrationInformation) {
		// The constructor calls migrationInformation.getItem(), so a null argument fails here with
		// a NullPointerException rather than when the executor runs.
		MigrateAPT executor = new MigrateAPT(migrationInformation);
		// Unlike the two model executors above, the migration executor is marked as not
		// cancelable.
		executor.setCancelable(false);
		return executor;
	}
}
