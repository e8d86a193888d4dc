/*
 * Lazily creates one shared factory and, on each request, builds a new executor for generating
 * properties, renaming or deleting tmd type nodes, passing the given node collection straight to
 * that executor's constructor. Callers get the shared instance through getInstance.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.executors.factory;

import com.siemens.fsp.f20.fu20.common.toolmodel.ExtendedBaseNode;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.tmdeditor.executors.DeleteTMDElementsExecutor;
import com.siemens.fsp.f20.fu20.tmdeditor.executors.GenerateProperties;
import com.siemens.fsp.f20.fu20.tmdeditor.executors.RenameTMDElementsExecutor;

import java.util.Collection;

public class TmdEditorExecutorFactoryImpl implements TmdEditorExecutorFactory {
	/**
	 * singleton instance of factory.
	 */
	private static TmdEditorExecutorFactory executorFactory = null;

	/**
	 * Get the instance for the factory.
	 * 
	 * @return TmdEditorExecutorFactory the factory to create executors.
	 */
	public static synchronized TmdEditorExecutorFactory getInstance() {
		// Because getInstance is synchronized, concurrent first calls cannot both see null, so
		// only one instance is ever created.
		if (executorFactory == null) {
			executorFactory = new TmdEditorExecutorFactoryImpl();
		}

		return executorFactory;
	}

	@Override
	public Executor getGeneratePropetries() {
		// No state is shared between calls, since every request builds a new executor.
		return new GenerateProperties();
	}

	@Override
	public Executor getRenameElementsExecutor(Collection<ExtendedBaseNode> renameElements) {
		return new RenameTMDElementsExecutor(renameElements);
	}

	@Override
	public Executor getDeleteElementsExecutor(Collection<ExtendedBaseNode> deleteElements) {

		return new DeleteTMDElementsExecutor(deleteElements);
	}

}
