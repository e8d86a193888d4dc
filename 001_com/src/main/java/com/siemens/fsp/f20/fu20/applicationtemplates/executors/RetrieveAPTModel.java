package com.siemens.fsp.f20.fu20.applicationtemplates.executors;

import com.siemens.fsp.f20.fu20.applicationtemplates.model.impl.APTModelManager;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.migration.model.MigrationModel;
import com.siemens.fsp.f20.fu20.migration.model.MigrationModelUtils;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import org.eclipse.core.runtime.Assert;

/**
 * This executor is responsible of initiating the loading of the APT model.
 * 
 */
public class RetrieveAPTModel extends TransactionExecutor {

	/**
	 * Call identifier to disable this operation.
	 */
	private static final String RETRIEVE_APT_MODEL_GUARD_ID = "RetrieveAPTModel"; //$NON-NLS-1$

	/** The category of the model. */
	private final ModelCategory _category;

	/** The source nodes, may be null. */
	private final Collection<SourceNode> _sourceNodes;

	/** The target node, may be null. */
	private TargetNode _targetNode;

	/** Model for the loaded APT file. */
	private MigrationModel _model;

	/** Comparator for the source and target nodes */
	private final Comparator<Node> _nodeComparator;

	/**
	 * Ctor.
	 * 
	 * @param category the category of the model.
	 * @param sourceNodes the source nodes if any, else null
	 * @param targetNode the target node if any, else null
	 * @param nodeComparator the kimponent comparator to use to compare source and target nodes
	 */
	public RetrieveAPTModel(ModelCategory category, Collection<SourceNode> sourceNodes, TargetNode targetNode,
			Comparator<Node> nodeComparator) {
		super();
		Assert.isNotNull(category);
		_category = category;
		_sourceNodes = sourceNodes;
		_targetNode = targetNode;
		_nodeComparator = nodeComparator;
	}

	@Override
	protected void transactionPerform() throws ExecutorException {
		APTModelManager manager = APTModelManager.getInstance();
		// The comparator is set statically on Node before the manager is initialized, so it
		// affects every node comparison, not just this executor's.
		Node.setComparator(_nodeComparator);
		manager.initialize(_category);

		// set source root if it is only one source node and it is a
		// SiteElem
		if (_sourceNodes != null && _sourceNodes.size() == 1) {
			ConfigElement element = _sourceNodes.iterator().next().getElement();
			if (element != null) {
				ConfigElement element1 = element;
				if (element1.isInstanceOf("SiteElem")) { //$NON-NLS-1$
					manager.setSourceRoot(element1);
				}
			}
		}

		// start migration initialization
		try {
			// Loader failures are wrapped in ExecutorException so the transaction reports them
			// through the executor contract.
			_model = manager.getModel();
		} catch (ToolBaseException e) {
			throw new ExecutorException(e);
		}

		// update target nodes

		if (_targetNode != null) {
			// The target node is replaced by the manager's updated instance, and that instance
			// decides the use case type below.
			_targetNode = manager.updateModel(_targetNode);
		}

		// update source nodes
		if (_sourceNodes != null && !_sourceNodes.isEmpty()) {
			manager.updateModel(_sourceNodes);
		}

		// This runs even when the target node is null, so getUseCaseType receives null in that
		// case.
		_model.setUseCaseType(MigrationModelUtils.getUseCaseType(_targetNode));

	}

	@Override
	public Collection<?> getResult() {
		// The result always holds exactly one entry, which is null if transactionPerform has not
		// run or failed before the model was set.
		return Collections.singletonList(_model);
	}

	@Override
	protected String getDefaultIdentification() {
		return RETRIEVE_APT_MODEL_GUARD_ID;
	}

}
