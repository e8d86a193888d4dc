/*
 * Singleton implementation of ImportResourceExecutorFactory. getInstance creates the instance on
 * its first call and returns the same one afterwards. Each getImportResource call builds a new
 * ImportResource executor from its arguments as given.
 */
package com.siemens.fsp.f20.fu20.externals.resources.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.ConfirmOverwriteHandler;
import com.siemens.fsp.f20.fu20.externals.resources.executors.ImportResource;

import java.io.File;
import java.util.Collection;

public final class ImportResourceExecutorFactoryImpl implements ImportResourceExecutorFactory {

	private static ImportResourceExecutorFactory _executorFactory = null;

	/**
	 * @return the Singleton
	 */
	public static ImportResourceExecutorFactory getInstance() {
		if (_executorFactory == null) {
			_executorFactory = new ImportResourceExecutorFactoryImpl();
		}
		return _executorFactory;
	}

	/**
	 * Private constructor
	 */
	private ImportResourceExecutorFactoryImpl() {

	}

	/**
	 * A new executor is returned on every call, so executors do not share source, types or
	 * handler.
	 */
	@Override
	public Executor getImportResource(final File source, final Collection<String> resourceTypes,
			final ConfirmOverwriteHandler overwriteHandler) {
		return new ImportResource(source, resourceTypes, overwriteHandler);
	}
}
