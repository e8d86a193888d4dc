package com.siemens.fsp.f20.fu20.bdvedit.executors;

import com.siemens.fsp.f20.fu20.bdvedit.plugin.BDVEditPlugin;
import com.siemens.fsp.f20.fu20.bdvedit.plugin.BDVEditResourceKeys;
import com.siemens.fsp.f20.fu20.bdvedit.validator.TMXValidator;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.NamingException;

import org.eclipse.core.runtime.Assert;

/**
 * <i>BDVTMXExchange</i> - Executor exchanging the TMX files of a BDV within a newly created BDV version.
 */
public class BDVTMXExchange extends AuthorizedExecutor
{

	/**
	 * Logger
	 */
	private static final Log LOGGER = LogFactory.getLog(ExecutorPlugin.getDefault(), BDVTMXExchange.class);

	/** used Constants */
	private static final String EXTENSION_SEPARATOR = ".";
	/**
	 * The separator that marks the end of the version-free prefix of the BDV ID.
	 */
	private static final String BDV_NAME_SEPARATOR = "_";
	private static final String TMX_FILE_EXTENSION = ".tmx";
	private static final String ZERO = "0";
	private static final String BDV_TMX_EXCHANGE_GUARD_ID = "BDVTMXExchange";
	private static final String EMPTY_STRING = "";

	private BDV _bdv;
	private File _tmxArchive;
	private TMXValidator _tmxValidator;
	private Set<String> _result = new HashSet<>();

	/**
	 * Constructor
	 * 
	 * @param bdv
	 *            the BDV whose TMX files are exchanged
	 * @param textsToAdd
	 *            the directory containing the TMX files
	 * @param tmxValidator
	 *            the validator for the TMX files, may be null
	 */
	public BDVTMXExchange(final BDV bdv, final File textsToAdd, final TMXValidator tmxValidator)
	{
		Assert.isNotNull(bdv);
		Assert.isNotNull(textsToAdd);
		_bdv = bdv;
		_tmxArchive = textsToAdd;
		_tmxValidator = tmxValidator;
	}

	/**
	 * Creates a new BDV version, exchanges its TMX files with the ones of the directory and saves it.
	 */
	@Override
	public void perform() throws ExecutorException
	{
		// Records whether the new BDV exists on disk, so only a file this executor actually wrote
		// is deleted on error.
		boolean newBDVCreated = false;
		try
		{
			// A false result means nothing was saved. The method then returns normally with an
			// empty result and leaves the fields uncleared.
			if (createNewBDV(_bdv))
			{
				newBDVCreated = true;
				List<String> exchangeMessages = exchangeTmxFiles(_tmxArchive);

				// The BDV was re-pointed to the new file by the earlier save-as, so this save
				// writes the exchanged texts into the new version.
				if (!saveBDV(_bdv, new File(_bdv.getBDVInfo().getStorageLocation().getPath())))
				{
					throw new ExecutorException(new IllegalStateException("Saving of the new BDV failed."));
				}
				_result.addAll(exchangeMessages);

				closeBDV(_bdv);

				clean();
			}
		}
		catch (final ArchiveException | NamingException | ExecutorException e)
		{
			if (newBDVCreated)
			{
				deleteNewBDVBecauseError(_bdv);
			}
			clean();
			throw new ExecutorException(e);
		}
		finally
		{
			// The model is closed on every path, including success, failure and the no-op case.
			ModelHolder.getInstance().closeModel(true, false, true, true, false);
		}

	}

	protected void closeBDV(final BDV bdv) throws ExecutorException
	{
		if (bdv != null)
		{
			AbstractCommandsExecutorFactory.getFactory().getCloseItem(bdv, false).perform();
		}
	}

	private void clean()
	{
		_bdv = null;
		_tmxArchive = null;
		_tmxValidator = null;
	}

	/**
	 * @return the tmxArchive
	 */
	public File getTmxArchive()
	{
		return _tmxArchive;
	}

	/**
	 * @return the new BDV
	 */
	public BDV getBdv()
	{
		return _bdv;
	}

	/**
	 * @param bdv
	 *            the newly created BDV to remove because of an error
	 */
	private void deleteNewBDVBecauseError(final BDV bdv) throws ExecutorException
	{
		if (bdv != null)
		{
			// The path is captured before closing, because the close may release the BDV info.
			File bdvFile = new File(bdv.getBDVInfo().getTechnicalStorageLocation());
			AbstractCommandsExecutorFactory.getFactory().getCloseItem(bdv, false).perform();
			if (bdvFile.exists())
			{
				if (!bdvFile.delete())
				{
					LOGGER.error(".deleteNewBDVBecauseError: Deleting of the new BDV ".concat(bdvFile.getAbsolutePath()).concat(" failed."));
				}
			}
			bdv.close();
		}
	}

	/**
	 * Creates a new BDV first, to exchange TMX files of an existing bdv. If the new BDV already exists an ExecutorException will be thrown.
	 * 
	 * @param bdv
	 *            The "old" bdv to copy
	 * @return true, if the new BDV was saved
	 * @throws ExecutorException
	 */
	protected boolean createNewBDV(final BDV bdv) throws NamingException, ExecutorException
	{
		boolean result = false;

		String oldName = bdv.getInfo().getDirectoryName();
		String newName = getNewBDVName(oldName);
		// The extension is taken from the last "."; a name with no dot would make substring throw.
		String extension = oldName.substring(oldName.lastIndexOf(EXTENSION_SEPARATOR));
		String newBdvPath = bdv.getBDVInfo().getStorageLocation().getPath();

		if (newBdvPath != null)
		{
			// Keeps the parent directory, trailing separator included, and swaps in the new name.
			// For example, with a new name of X_04A, ".../dir/X_03A.bdv" becomes
			// ".../dir/X_04A.bdv".
			newBdvPath = newBdvPath.substring(0, newBdvPath.lastIndexOf(File.separator) + 1).concat(newName).concat(extension);

			File newBDVFile = new File(newBdvPath);
			// The check refuses to overwrite an existing next version rather than replacing it.
			if (newBDVFile.exists())
			{
				Map<String, String> map = new HashMap<String, String>();
				map.put("NAME", newBdvPath);

				throw new ExecutorException(BDVEditResourceKeys.BDV_ALREADY_EXIST.getLocalizationKey(), map);
			}
			setSiteName(bdv.getPanelTemplates(), newName);
			setSiteName(bdv.getElementTemplates(), newName);
			bdv.getPanelTemplates().set("dirty", Boolean.TRUE);

			// set localisation description
			List<ConfigElement> elements = _bdv.getPanelTemplates().getElementsOfElementType(
					bdv.getPanelTemplates().getConfigMetadata().getElementType("LocalisationElem"));
			// Assumes at least one LocalisationElem exists; an empty list throws
			// IndexOutOfBoundsException.
			elements.get(0).set("localisationDescription",
					BDVEditPlugin.getDefault().getResourceString(BDVEditResourceKeys.BDV_MUST_NOT_BE_USED_IN_THE_FIELD.getLocalizationKey()));

			result = saveBDV(bdv, newBDVFile);
		}
		return result;
	}

	/**
	 * @param bdv
	 * @param newBDVFile
	 * @return true, if operation was successful
	 * @throws ExecutorException
	 */
	protected boolean saveBDV(final BDV bdv, final File newBDVFile) throws ExecutorException
	{
		boolean result = false;
		Executor bdvSaveAs = AbstractCommandsExecutorFactory.getFactory().getBDVSaveAs(bdv, newBDVFile);
		bdvSaveAs.perform();
		// Assumes the save-as result holds a Boolean as its first element.
		result = ((Boolean) bdvSaveAs.getResult().iterator().next()).booleanValue();
		return result;
	}

	protected String getNewBDVName(final String directoryName) throws NamingException
	{
		BDVNameDecoder bdvNameDecoder = new BDVNameDecoder(directoryName);
		int version = bdvNameDecoder.getVersion();
		version++;
		String newVersion = String.valueOf(version);
		// Pads the version to two digits. Version 9 becomes "10" and version 3 becomes "04";
		// three-digit versions are not padded.
		if (newVersion.length() == 1)
		{
			newVersion = ZERO.concat(newVersion);
		}
		String newVersionAndVariant = newVersion.concat(bdvNameDecoder.getVariant());
		// Keeps the ID up to and including its last "_", then appends the new version and the
		// variant. An ID with no "_" keeps nothing of the ID.
		return bdvNameDecoder.getId().substring(0, bdvNameDecoder.getId().lastIndexOf(BDV_NAME_SEPARATOR) + 1).concat(newVersionAndVariant);
	}

	/**
	 * Reads the content of the defined directory. All files that have a "tmx" extension replace the matching TMX files of the set BDV and the result to display to the user.
	 * 
	 * @param sourceArchive
	 *            the directory containing the TMX files to import
	 * @return a list of all exchanged files
	 * @throws ArchiveException
	 * @throws ExecutorException
	 */
	protected List<String> exchangeTmxFiles(final File sourceArchive) throws ArchiveException, ExecutorException
	{
		String absolutePath = EMPTY_STRING;
		List<String> lresult = new ArrayList<String>();
		List<File> files = new ArrayList<File>();
		if (sourceArchive != null)
		{
			absolutePath = sourceArchive.getAbsolutePath();
			// listFiles returns null when the path is not a directory, which ends up in the
			// empty-directory error.
			File[] listFiles = sourceArchive.listFiles();

			if (listFiles != null && listFiles.length > 0)
			{
				for (int i = 0; i < listFiles.length; ++i)
				{
					File file = listFiles[i];
					if (file.exists() && file.isFile() && file.getName().endsWith(TMX_FILE_EXTENSION))
					{
						files.add(file);
					}
				}
			}
		}
		if (!files.isEmpty())
		{
			for (File sourceTmxEntry : files)
			{
				// A single invalid file aborts the whole exchange, but files replaced earlier in
				// the loop stay replaced in the BDV.
				if (!sourceTmxEntry.exists() || (_tmxValidator != null && !_tmxValidator.isValid(sourceTmxEntry)))
				{
					Map<String, String> map = new HashMap<String, String>();
					map.put("PATH", absolutePath);
					throw new ExecutorException(BDVEditResourceKeys.NOT_VALID_TMX_FILE.getLocalizationKey(), map);
				}
				else
				{
					// A false return means the BDV has no TMX file of that name; the file is
					// reported but not treated as an error.
					if (_bdv.replaceTmxFile(sourceTmxEntry))
					{
						String exchangedKey = BDVEditResourceKeys.EXCHANGED.getLocalizationKey();
						LOGGER.info(".exchangeTmxFiles: ".concat(sourceTmxEntry.getName()).concat(
								BDVEditPlugin.getDefault().getResourceString(exchangedKey)));
						lresult.add(sourceTmxEntry.getName().concat(BDVEditPlugin.getDefault().getResourceString(exchangedKey)));

					}
					else
					{
						String notExchangedNotPartOfBDVKey = BDVEditResourceKeys.NOT_EXCHANGED_BECAUSE_NOT_PART_OF_THE_BDV.getLocalizationKey();
						LOGGER.info(".exchangeTmxFiles: ".concat(sourceTmxEntry.getName()).concat(
								BDVEditPlugin.getDefault().getResourceString(notExchangedNotPartOfBDVKey)));
						lresult.add(sourceTmxEntry.getName().concat(BDVEditPlugin.getDefault().getResourceString(notExchangedNotPartOfBDVKey)));
					}
				}
			}
		}
		else
		{
			Map<String, String> map = new HashMap<String, String>();
			map.put("PATH", absolutePath);
			throw new ExecutorException(BDVEditResourceKeys.SOURCE_DIRECTORY_IS_EMPTY.getLocalizationKey(), map);
		}
		// The messages are sorted so that the output order does not depend on the listFiles order,
		// which is unspecified.
		Collections.sort(lresult);
		return lresult;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.f20.fu20.core.executor.Executor#getResult()
	 */
	@Override
	public Collection<?> getResult()
	{
		return _result;
	}

	protected String getDefaultIdentification()
	{
		return BDV_TMX_EXCHANGE_GUARD_ID;
	}

	/**
	 * @param root
	 * @param newName
	 */
	protected void setSiteName(final ConfigElement root, String newName)
	{
		// Only the first SiteInfoElem is renamed; a null or empty list leaves the root unchanged.
		List<ConfigElement> elements = root.getElementsOfElementType(root.getConfigMetadata().getElementType("SiteInfoElem"));
		if (elements != null && !elements.isEmpty())
		{
			elements.get(0).set("siteName", newName);
		}
	}

	/**
	 * @param bdv
	 *            the bdv to set
	 */
	public void setBdv(final BDV bdv)
	{
		_bdv = bdv;
	}

	/**
	 * @param tmxArchive
	 *            the tmxArchive to set
	 */
	protected void setTmxArchive(final File tmxArchive)
	{
		_tmxArchive = tmxArchive;
	}

}
