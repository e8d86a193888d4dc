package com.siemens.fsp.f20.fu20.applicationtemplates.resource;

import com.siemens.fsp.f20.fu20.applicationtemplates.plugin.ApplicationTemplatesPlugin;
import com.siemens.fsp.f20.fu20.applicationtemplates.utils.APTUtils;
import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveEntry;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.common.archive.CommonArchiveFactory;
import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceDescriptor;
import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceServices;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeSet;

/** Represents the Manager of APT files. */
public class APTManager {
	
  /** Diagnostic. */
	private static final Log logger = LogFactory.getLog(ApplicationTemplatesPlugin.getDefault(), APTManager.class);

	/** Singleton instance of this manager. */
	private static final APTManager INSTANCE = new APTManager();

	/** Defines the APT data file extension. */
	private static final String APT_DATA_EXTENSION = ".apt";

	/** Defines the resource type of imported APT packages. */
	private static final String APT_DATA_TYPE = "APT";

	/** Comparator for the collection of APT files. */
	private static final Comparator<File> COMPARATOR = new Comparator<File>() {

		/* Compares the files by name.
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		public int compare(File o1, File o2) {
			// Ordering by name alone means the TreeSet keeps only one of two APT files with equal
			// names from different packages.
			return o1.getName().compareTo(o2.getName());
		}
	};

	/** Protected constructor. */
	protected APTManager() {
		// EMPTY
	}

	/**
	 * Provides the access to singleton instance of this manager.
	 *
	 * @return <code>APTManager</code> instance
	 */
	public static APTManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Obtains the valid APT files of all imported APT packages, sorted by name.
	 *
	 * @param site the site whose BDV the APT files must match - <code>null</code> skips the BDV check
	 *
	 * @return the compatible APT files
	 */
	public Collection<File> getCompatibleAPTFiles(Site site) {
		// Only a single package type is queried, so packages of other resource types never reach
		// the BDV check below.
		Map<ResourceDescriptor, Collection<File>> packages = null;

		// -- 1) Obtain special imported packages.
		try {
			packages = getImportedPackages(Collections.singletonList(APT_DATA_TYPE));
		} catch (ImportResourceException e) {
			logger.error(".getAPTEntries: Failed to access imported packages! Skipping ...");
			// An empty list rather than null, so callers can iterate without a check.
			return Collections.emptyList();
		}

		// -- 2) Proceed each imported package.
		Collection<File> result = new TreeSet<File>(COMPARATOR);

		// -- 2.1) Take each package.
		for (Collection<File> files : packages.values()) {
			// -- 2.2) The package may contain only one APT.
			for (File file : files) {
				// -- 2.2.1) Check existance of APT file.
				String fileName = file.getName() + APT_DATA_EXTENSION;
				// The APT file is expected inside the package directory and named after it, e.g.
				// directory "foo" gives "foo/foo.apt".
				File aptFile = new File(file, fileName);
				// A file that exists but fails validation is logged with the same message as a
				// missing file.
				if (aptFile.exists() && validate(aptFile, site)) {
					// -- 2.2.2) Add APT entry to result.
					result.add(aptFile);
				} else {
					// -- 2.2.3) Diagnostic.
					logger.error(String.format(".getAPTEntries: Imported APT resource <%s> has no APT file!", file.getName()));
				}
			}
		}

		return result;
	}
	 
	/** Validate the APT: an non-empty archive which contains a selected BDV and a config.xml file. */
	public static boolean validate(File aptFile, Site site) {
		// The archive is opened with the encrypted detector, so plain ".apt" archives are read as
		// encrypted ones.
		Archive archive = CommonArchiveFactory.createArchive(aptFile, APTUtils.ENCRYPTED_DETECTOR);
		try {
			Collection<ArchiveEntry> entries = archive.getListOfEntries();
			// the APT should not be empty
			if (entries.isEmpty()) {
				// An empty archive is rejected without a log entry, unlike the other failures.
				return false;
			}
			
			// the APT should contain the config.xml
			if (!archive.contains(APTUtils.CONFIG_FILE_NAME)) {
				logger.error(String.format(".validate: APT file <%s> doesn't contain a <%s> file!", aptFile.getName(), APTUtils.CONFIG_FILE_NAME));
				return false;
			}
			
			// the APT should contain a BDV; the first one found has to be compatible with the current one
			boolean isBDVFound = false;
			// Only the first BDV entry is checked; later BDV entries in the same archive are
			// ignored.
			for (ArchiveEntry entry : entries) {
				String entryName = entry.getName();
				if (entryName.endsWith(".eBDV") || entryName.endsWith(".BDV")) {
					// check compatibility with the current BDV by its ID prefix
					if (site!=null) {
						String bdvID = site.getBDV().getBDVInfo().getId();
						// Compatibility is a prefix match of the entry name against the site's BDV
						// id, so any entry name starting with that id passes.
						if (!entryName.startsWith(bdvID)) {
							logger.error(String.format(".validate: APT file <%s> is not compatible with current BDV!", aptFile.getName()));
							return false;						
						}
					}
					isBDVFound = true;
					break;
				}
			}
			if (!isBDVFound) {
				logger.error(String.format(".validate: APT file <%s> doesn't contain a BDV!", aptFile.getName()));
				return false;
			}
						
			return true;
			
		} catch (ArchiveException e1) {
			// Archive read errors are treated as an invalid APT and are not logged.
			return false;
		} finally {
			try {
				// Unmounting runs on every path, including the early returns; a failure while
				// unmounting is ignored so it cannot override the result.
				archive.umount();
			} catch (ArchiveException e2) {}			
		}
	}
	
	/**
	 * Obtain imported packages.
	 *
	 * @param resourceTypes the list of query resource types - <code>null</code> will obtain all imported packages
	 *
	 * @return the imported packages
	 */
	protected Map<ResourceDescriptor, Collection<File>> getImportedPackages(Collection<String> resourceTypes) throws ImportResourceException {
		return ResourceServices.getInstance().getImportedPackages(resourceTypes);
	}
}
