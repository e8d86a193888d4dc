package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.preferences.plugin.PhoenixPreferencesPlugin;
import com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor;
import com.siemens.fsp.turia.devicemodel.base.DSV;

import java.io.File;
import java.io.IOException;

/**
 * Import a new DSV by copying it to the DSV folder.
 */
public class ImportNewDSVExecutor extends BaseServiceExecutor{
	private static final String DEFAULT_IDENTIFICATION = "importNewDSV";
	
	/**
	 * The path of the new DSV file.
	 */
	private String _dsvPath= null;
	
	/**
	 * Create a new Executor to import a new DSV.
	 * 
	 * @param dsvPath
	 *        The path of the new DSV file.
	 */
	public ImportNewDSVExecutor(String dsvPath) {
		super();
		this._dsvPath=dsvPath;
	}

	/*
	 * (non-Javadoc)
	 * @see com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor#perform()
	 */
	@Override
	public void perform() throws ExecutorException {
		// Falls back to DSV.DEFAULT_ARCHIVE_DIRECTORY when the DSV_PATH preference is not set.
		final String dsvDirectory = PhoenixPreferencesPlugin.getDefault().getString("DSV_PATH", DSV.DEFAULT_ARCHIVE_DIRECTORY); //$NON-NLS-1$
		final File sourceFile = new File(this._dsvPath);
		// The copy keeps the source file name, so an existing file of that name in the folder is
		// the target.
		final File destFile = new File(dsvDirectory, sourceFile.getName() );
		
		// Skips the copy when the source already lies in the DSV folder, since copying a file onto
		// itself is not needed.
		if (!sourceFile.equals(destFile)) {
			try {
				FileUtils.copyFile(sourceFile, destFile);
			} catch (IOException e) {
				throw new ExecutorException(e);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.core.executor.AbstractExecutor#getDefaultIdentification()
	 */
	@Override
	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}


}
