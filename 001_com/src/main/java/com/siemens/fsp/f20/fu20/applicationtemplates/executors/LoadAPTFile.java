package com.siemens.fsp.f20.fu20.applicationtemplates.executors;

import com.siemens.fsp.f20.fu20.applicationtemplates.plugin.ApplicationTemplatesResourceKeys;
import com.siemens.fsp.f20.fu20.applicationtemplates.utils.APTUtils;
import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.common.archive.CommonArchiveFactory;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.EomCffReader;
import com.siemens.fsp.f20.fu20.models.streaming.exception.StreamingException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import lombok.SneakyThrows;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EPackage;

/**
 * Executor to load a given APT archive into a site.
 */
public class LoadAPTFile extends TransactionExecutor {
	private static final String LOAD_APT_FILE_GUARD_ID = "LoadAPTFile";
	private File _file;
	private Site _site;
	/**
	 * Collects the elements read from the file. A second run adds to the list instead of replacing
	 * it.
	 */
	private List<ConfigElement> _result = new LinkedList<>();

	/**
	 * Creates a new {@link LoadAPTFile} instance.
	 * 
	 * @param file The file that contains the APT archive.
	 * @param site The {@link Site} that contains the {@link ApplicationTemplateHost}.
	 */
	public LoadAPTFile(File file, Site site) {
		Assert.isNotNull(file);
		Assert.isNotNull(site);
		Assert.isTrue(APTUtils.isAPTSupported(site));
		this._file = file;
		this._site = site;
	}

	/** {@inheritDoc} */
	@SneakyThrows
	@SuppressWarnings("resource")
	@Override
	protected void transactionPerform() throws ExecutorException {
		// A missing file is reported as a load error, not as an assertion failure.
		if (!_file.exists()) {
			throw new ExecutorException(ApplicationTemplatesResourceKeys.ERROR_LOAD_CANNOT_LOAD_APT.getLocalizationKey());
		}

		Archive archive = CommonArchiveFactory.createArchive(_file, APTUtils.ENCRYPTED_DETECTOR);
		try {
			// A file without a config.xml entry fails the assertion. The archive is unmounted when
			// this method ends.
			Assert.isTrue(archive.contains("config.xml"), "Incorrect APT file!");

			// Elements are read against the site's own EPackage, so the file must match the site's
			// metadata model.
			EPackage ePackage = _site.getRootElement().getConfigMetadata().getEPackage();

			try {
				// This stream is not in the try-with-resources header. Closing the reader in the next
				// statement is what ends its use.
				InputStream in = archive.get("config.xml").getInputStream();
				try (EomCffReader reader = new EomCffReader(in, ePackage)) {
					_result.addAll(reader.read());
				}
			} catch (IOException | ArchiveException | StreamingException e) {
				throw new ExecutorException(e);
			}
		} finally {
			archive.umount();
		}
	}

	/**
	 * Returns the result of the load operation. After a successful execution, the
	 * {@link Collection} contains the loaded {@link ConfigElement}s.
	 * 
	 * @return The resulting elements.
	 */
	public Collection<?> getResult() {
		// Returns the live internal list, not a copy. It is empty until transactionPerform has
		// succeeded.
		return _result;
	}

	/** {@inheritDoc} */
	@Override
	protected String getDefaultIdentification() {
		return LOAD_APT_FILE_GUARD_ID;
	}
}
