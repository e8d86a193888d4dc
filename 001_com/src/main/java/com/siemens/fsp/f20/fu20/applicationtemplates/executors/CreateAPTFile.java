/*
 * Writes an application template host out to a .apt archive under the directory set in the
 * preferences. transactionPerform first derives the target file from the host's customerText and
 * the site's BDV id through generateFile and deletes any file already there. It then creates an
 * archive, opens output streams on an entry named after the BDV storage location and on
 * config.xml, and writes into config.xml a minimal site structure built around a copy of the host.
 * The archive is unmounted whether writing succeeds or fails.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.executors;

import com.siemens.fsp.f20.fu20.applicationtemplates.plugin.ApplicationTemplatesPlugin;
import com.siemens.fsp.f20.fu20.applicationtemplates.plugin.ApplicationTemplatesResourceKeys;
import com.siemens.fsp.f20.fu20.applicationtemplates.utils.APTUtils;
import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveEntry;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.common.archive.CommonArchiveFactory;
import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.impl.ConfigElementImpl;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriter;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterFactory;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterPolicy;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lombok.SneakyThrows;

import org.eclipse.core.runtime.Assert;

/**
 * Executor to create a new APT File. All mandatory information is needed (Customer Text of the
 * host).
 */
public class CreateAPTFile extends TransactionExecutor {

	private static final Log logger = LogFactory.getLog(ApplicationTemplatesPlugin.getDefault(),
			CreateAPTFile.class);

	/**
	 * Only its length is used: that many characters are cut off the front of the BDV id, so
	 * "F-FXS2004-42" gives "42"; an id shorter than the prefix makes substring throw.
	 */
	private static final String BDV_PREFIX = "F-FXS2004-";
	private static final String CREATE_APT_FILE_GUARD_ID = "CreateAPTFile";
	private ConfigElement _host;
	private Site _site;

	/**
	 * Creates a new {@link CreateAPTFile} instance.
	 * 
	 * @param host The host that will be the root element of the APT.
	 * @param site The {@link Site} from which the APT is created.
	 */
	public CreateAPTFile(ConfigElement host, Site site) {
		// These checks run at construction, so a null host or site, or a site without APT support,
		// fails before any transaction starts.
		Assert.isNotNull(host);
		Assert.isNotNull(site);
		Assert.isTrue(APTUtils.isAPTSupported(site));
		this._site = site;
		this._host = host;
	}

	/** {@inheritDoc} */
	@SneakyThrows
	@Override
	protected void transactionPerform() throws ExecutorException {
		// IOException and ArchiveException from any step become an ExecutorException with the
		// cannot-create key; ExecutorExceptions thrown inside pass through unchanged.
		try {
			File archiveFile = generateFile(_host, _site);

			if (archiveFile.exists()) {
				if (logger.isDebugEnabled()) {
					logger.debug(".transactionPerform: Target archive already exists and will be deleted!");
				}

				// If the old file cannot be deleted the method stops before any archive is
				// created, leaving that file in place.
				if (!archiveFile.delete()) {
					throw new ExecutorException(
							ApplicationTemplatesResourceKeys.ERROR_CREATE_CANNOT_DELETE_APT.getLocalizationKey());
				}
			}

			Archive archive = CommonArchiveFactory.createArchive(archiveFile,
					APTUtils.ENCRYPTED_DETECTOR);
			ArchiveEntry bdvArchiveEntry = archive.get(
					_site.getBDV().getBDVInfo().getStorageLocation().getName());
			ArchiveEntry configXMLEntry = archive.get("config.xml");

			// Try-with-resources closes both streams before the finally block unmounts the
			// archive.
			try (OutputStream configXMLOutputStream = configXMLEntry.getOutputStream();
					OutputStream bdvOutputStream = bdvArchiveEntry.getOutputStream()) {
				EomWriter writer = EomWriterFactory.getInstance()
						.createEomCffWriter(configXMLOutputStream, "UTF-8");
				ConfigMetadata configMetadata = _site.getRootElement().getConfigMetadata();
				EomWriterPolicy policy = EomWriterPolicy.createDefaultEomWriterPolicy(configMetadata);
				policy.setWriteCeid(false);
				policy.setWritePuid(false);
				// Writes the built structure, not the live site, so only the copied host and its
				// scaffold reach config.xml.
				writer.write(createAdditionalStructure(_site, _host), policy);
			} finally {
				archive.umount();
			}
		} catch (IOException | ArchiveException e) {
			throw new ExecutorException(e,
					ApplicationTemplatesResourceKeys.ERROR_CREATE_CANNOT_CREATE_APT.getLocalizationKey());
		}
	}

	private File generateFile(ConfigElement host, Site site) throws ExecutorException {
		// customerText must be a non-empty String; it becomes part of both the directory and the
		// file name.
		String targetFileName = (String) host.get("customerText");
		if (targetFileName == null || targetFileName.isEmpty()) {
			throw new ExecutorException(
					ApplicationTemplatesResourceKeys.ERROR_CUSTOMER_TEXT_MISSING.getLocalizationKey());
		}
		// Spaces become underscores: "My Template" with id "F-FXS2004-42" gives name
		// "42_My_Template", directory <aptPath>/42_My_Template and file 42_My_Template.apt.
		targetFileName = targetFileName.replace(' ', '_');

		String bdvId = site.getBDV().getBDVInfo().getId();
		String name = String.format("%s_%s", bdvId.substring(BDV_PREFIX.length()), targetFileName);

		String aptPath = getAPTPath();
		// The preference defaults to null, so an unset path fails this assertion.
		Assert.isNotNull(aptPath, "APT path is missing from the preferences!");
		File dir = new File(getAPTPath(), name);
		// The boolean result of mkdirs is not checked here.
		dir.mkdirs();

		return new File(dir, name.concat(".apt"));
	}

	/**
	 * Reads the preference with a null default; subclasses may override this to change where
	 * archives go.
	 */
	protected String getAPTPath() {
		return ConfigurixPreferencesPlugin.getDefault()
				.getString("APPLICATIONTEMPLATES_APT_PATH", null);
	}

	/**
	 * Creates a minimal structure which is needed for a proper stream of the EOM.
	 * This will create the following structure.
	 * 
	 * <pre>
	 * Site
	 * - GlobalConfig
	 * -- Info
	 * - ApplicationTemplateContainers
	 * -- copy of the host
	 * </pre>
	 * 
	 * @param item The {@link BaseItem}
	 * @param host The existing application template host to use as prototype.
	 * @return The minimal structure.
	 */
	protected List<ConfigElement> createAdditionalStructure(BaseItem item, ConfigElement host) {
		// All three scaffold elements come from the same metadata that transactionPerform hands to
		// the writer policy.
		ConfigMetadata metadata = item.getRootElement().getConfigMetadata();
		ConfigElement testSite = (ConfigElement) metadata
				.createInstance("SiteElem");
		ConfigElement testGlobalConfig = (ConfigElement) metadata
				.createInstance("GlobalConfigElem");
		ConfigElement testInfo = (ConfigElement) metadata
				.createInstance("SiteInfoElem");

		testSite.set("globalConfig", testGlobalConfig);
		testGlobalConfig.set("info", testInfo);

		// Working on a copy keeps the renumbering below from touching the live host.
		ConfigElement clone = host.copy();
		testSite.set("applicationTemplateContainers",
				Collections.singletonList(clone));

		// Renumber the element ids of the copied elements starting at 1.
		int ceid = 0;
		// Elements without an elementId feature are skipped and use up no number, so of three
		// elements where the second lacks it, the others get (0,1) and (0,2).
		for (Iterator<ConfigElement> allContents = clone.getAllContents(); allContents.hasNext();) {
			ConfigElementImpl current = (ConfigElementImpl) allContents.next();
			if (ConfigDataUtils.hasElementIdFeature(current)) {
				current.set("elementId", new ElementId(0, ++ceid));
			}
		}

		// Only the site is returned; the cloned host is reached through its
		// applicationTemplateContainers feature.
		return Collections.singletonList(testSite);
	}

	/** {@inheritDoc} */
	@Override
	protected String getDefaultIdentification() {
		return CREATE_APT_FILE_GUARD_ID;
	}
}
