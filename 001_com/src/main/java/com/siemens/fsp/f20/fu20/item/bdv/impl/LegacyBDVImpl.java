/*
 * Serves a BDV stored as classic XML files inside an archive. The constructor wraps the archive in
 * an item archive handler, derives the BDV info from its locations and sets the mode, but loads
 * nothing, so load() must run before templates, root element or problem manager are usable. load()
 * builds a resource manager and reads the CMD document into the config data package. It then
 * initializes the constraints manager from that metadata and loads element and panel templates
 * before creating the model manager. The mode decides which template set is the root element and
 * which problem manager applies; saving, resource access, localization, CSV import and converter
 * tables throw instead.
 */
package com.siemens.fsp.f20.fu20.item.bdv.impl;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveEntry;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.f20.fu20.constraints.ProblemManager;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.exceptions.DefectBDVException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.exceptions.OperationCancelledException;
import com.siemens.fsp.f20.fu20.item.internal.filesystem.ItemArchiveHandlerImpl;
import com.siemens.fsp.f20.fu20.item.internal.util.FileFormatHandler;
import com.siemens.fsp.f20.fu20.item.modelmanager.AbstractItemModelManager;
import com.siemens.fsp.f20.fu20.item.plugin.ItemJobsFWHelper;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.item.site.impl.FsmLoadPolicy;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.exceptions.IncompatibleMetadataException;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.CSVTemplatesDefinitionsRoot;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteValueConverterRoot;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.EomCffReaderPolicy;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.impl.BDVResourceManagerFactory;
import com.siemens.fsp.f20.fu20.services.configappendix.AppendixData;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.f20.fu20.tlc3.checker.TLC;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.naming.NamingException;

import org.apache.commons.lang3.NotImplementedException;

/**
 * Legacy BDV implementation using classic "XML" files and model classes.
 */
public class LegacyBDVImpl extends AbstractBDVImpl
{
  /***  logger instance */
  private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), LegacyBDVImpl.class);

  /**
   * Progress ticks reported once the resource manager has been created in load().
   */
  private static final int WORKED_TICKS = 3;
  /**
   * Total sub-work announced by load(): 3 ticks for the resource manager plus 6 more, 9 in all,
   * against which the later single-tick steps are counted.
   */
  private static final int LOAD_TICKS = WORKED_TICKS + 6;

  /**
   * Creates a new {@link LegacyBDVImpl} instance.
   *
   * @param archive  an existing archive containing the BDV data.
   * @param mode   the desired mode of the new instance.
   * @param writable <code>true</code> if the BDV shall be writable.
   *
   * @throws ItemException if the BDV could not be created.
   * @throws NamingException if the archive handler could not be created.
   */
  public LegacyBDVImpl(Archive archive, ItemMode mode, boolean writable) throws NamingException, ItemException
  {
    // The archive handler must be set first, because the BDV info on the next line is built from
    // its original and editable locations.
    setVfs(new ItemArchiveHandlerImpl(archive, writable));
    internalSetInfo(new BDVInfoImpl(getVfs().getOriginalLocation(),
                                    getVfs().getEditableLocation()));
    internalSetMode(mode);
  }

  private LegacyBDVImpl()
  {
  }

  /**
   * Closes the BDV.
   *
   * @param removeFromCache <code>true</code> if the BDV shall be closed in any case
   *                        (writable and read-only one).
   */
  private void close(boolean removeFromCache)
  {
    if (isClosed())
    {
      return;
    }

    // With removeFromCache false, a read-only BDV that BDVManager still holds in its in-memory
    // cache stays open; it is released when it is writable, not cached, or the caller forces
    // removal.
    if (removeFromCache || isWritable() || !BDVManager.getDefault().isInMemoryCache(getBDVInfo()))
    {
      super.close();
      // The resource manager and both template sets are null if load() never ran or stopped before
      // reaching them, hence each null check.
      if (this.getBdvResourceManager() != null)
      {
        this.getBdvResourceManager().dispose();
      }

      BDVManager.getDefault().close(getBDVInfo());
      if (this.getElementTemplates() != null)
      {
        this.getElementTemplates().setStatus(ConfigElement.Status.INVALID);
      }
      if (this.getPanelTemplates() != null)
      {
        this.getPanelTemplates().setStatus(ConfigElement.Status.INVALID);
      }
      // The archive handler is closed last, after everything built from its content has been
      // released or invalidated.
      this.getVfs().close();
    }
  }

  @Override
  public void close()
  {
    // Never forces removal, so a cached read-only instance survives this call.
    close(false);
  }

  @Override
  public ConfigDataEPackage getConfigDataEPackage()
  {
    return this.internalGetConfigDataEPackage();
  }

  @Override
  public ConfigMetadata getLocalizedConfigMetadata() throws ItemException
  {
    throw new UnsupportedOperationException(); // Not supported in LegacyBDVs
  }

  /**
   * Not supported for {@link LegacyBDVImpl}
   */
  @Override
  public void loadLocalizedConfigMetadata() throws ItemException
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public Collection<Locale> getSupportedLanguages()
  {
    return null; // Not supported/applicable for legacy BDVs
  }

  @Override
  public TmdRoot getToolMetadata()
  {
    return null; // Not supported/applicable for legacy BDVs
  }

  @Override
  public void load() throws ItemException, OperationCancelledException
  {
    // Set up progress monitoring (so the user can follow the loading process).
    ItemJobsFWHelper.wantTicks(LOAD_TICKS);
    // Opens a sub-work unit that the finally block always closes, whether loading succeeds, is
    // cancelled or fails.
    ItemJobsFWHelper.startSubWork(LOAD_TICKS);
    try
    {
      // Create resource manager.
      ItemJobsFWHelper.wantTicks(LOAD_TICKS);
      // The temp directory only yields a placeholder image URL; legacy BDVs pass an empty TMX list
      // to the resource manager factory.
      File file = new File(System.getProperty("java.io.tmpdir"), ".");

      try
      {
        URL dummyURL = FileUtils.getEncodedURL(file);
        Collection<URL> imageURLs = new ArrayList<URL>();
        imageURLs.add(dummyURL);
        Collection<URL> dummyTmxResources = new ArrayList<URL>();
        this.setBdvResourceManager(BDVResourceManagerFactory.getBDVResourceManager(this.getInfo().getId(),
                                                                                   dummyTmxResources,
                                                                                   imageURLs));
      }
      catch (BaseException e)
      {
        // A factory failure aborts loading as a defect BDV, while a malformed URL below is only
        // logged at debug level and loading continues without a resource manager being set.
        throw ItemException.createDefectBDVException("Could not create BDVResourceManager", e);
      }
      catch (MalformedURLException e)
      {
        LOGGER.debug(new StringBuilder(".load: cannot create URL from ").append(file.getPath()).toString(), e);
      }

      ItemJobsFWHelper.worked(WORKED_TICKS);

      // Load "CMD" (and update the constraints manager with its exclusions).
      ItemJobsFWHelper.checkCancel();
      ItemJobsFWHelper.setSubTaskName(ItemPlugin.getLoadingProgressInformation(CONFIG_METADATA_FILENAME));
      // The CMD document must be loaded before the next step, since the constraints manager is
      // initialized from the metadata it contains.
      internalSetConfigDataEPackage(this.loadConfigMetadata(CONFIG_METADATA_FILENAME));
      ItemJobsFWHelper.checkCancel();
      ItemJobsFWHelper.worked(1);

      super.initializeConstraintsManager(this.internalGetConfigDataEPackage().getConfigMetadata(), this.getBdvResourceManager());

      // Load the element templates.
      ItemJobsFWHelper.checkCancel();
      ItemJobsFWHelper.setSubTaskName(ItemPlugin.getLoadingProgressInformation(ELEMENT_TEMPLATES_FILENAME));
      // Load problems for each template set are collected in the list the superclass provides for
      // it, and a load that cannot succeed raises DefectBDVException.
      this.setElementTemplates(this.loadElementTemplates());
      ItemJobsFWHelper.worked(1);

      // Load the panel templates.
      ItemJobsFWHelper.checkCancel();
      ItemJobsFWHelper.setSubTaskName(ItemPlugin.getLoadingProgressInformation(PANEL_TEMPLATES_FILENAME));
      this.setPanelTemplates(this.loadPanelTemplates());
      ItemJobsFWHelper.worked(1);

      // Set up model manager.
      ItemJobsFWHelper.checkCancel();
      ItemJobsFWHelper.setSubTaskName("");
      // The model manager is created only after both template sets exist, as it receives this
      // fully loaded BDV.
      this.setModelManager(AbstractItemModelManager.getModelManager(this));
      ItemJobsFWHelper.worked(1);

      this.setMode(this.getMode()); // set root element
      ItemJobsFWHelper.worked(1);
    }
    catch (OperationCancelledException e)
    {
      LOGGER.info(".load: operation cancelled.");
      // Cancelling releases whatever was built so far through the normal close path, then rethrows
      // so the caller sees the cancellation.
      this.close();
      throw e;
    }
    finally
    {
      ItemJobsFWHelper.finishSubWork();
    }
  }

  /**
   * Not supported for legacy BDVs.
   *
   * @param skipDirtyFlag unused.
   * @throws ItemException never.
   */
  @Override
  protected void saveTemporary(boolean skipDirtyFlag) throws ItemException
  {
    // Temporary saving is not available for this format.
    throw new UnsupportedOperationException();
  }

  /**
   * Loads the "CMD" XML document.
   *
   * @param fileName the document file name.
   * @param archive  the BDV archive.
   * @return the {@link ConfigDataEPackage} object.
   * @throws ItemException for all errors.
   */
  @Override
  protected ConfigDataEPackage doLoadConfigMetadata(String fileName, Archive archive) throws ItemException
  {
    try
    {
      // The entry for the given file name is read through a stream that try-with-resources closes
      // even when parsing fails.
      ArchiveEntry relevantEntry = archive.get(fileName);
      try (InputStream is = relevantEntry.getInputStream())
      {
        {
          FileFormatHandler handler = new FileFormatHandler();
          return handler.loadCmdFile(is, null, this.getResourceManager());
        }
      }
    }
    catch (ArchiveException e)
    {
      // Archive failures are reported as a defect BDV at the original location, plain I/O failures
      // as a file error on the archive path, and incompatible metadata as an incompatible BDV
      // named by its directory.
      LOGGER.error(new StringBuilder(".loadConfigMetadata: archive handling failed! ").append(archive.getName()).append(" ").toString(), e);
      throw ItemException.createDefectBDVException(getVfs().getOriginalLocation().getAbsolutePath(), e);
    }
    catch (IOException e)
    {
      throw ItemException.createFileIOError(archive.getAbsolutePath(), e);
    }
    catch (IncompatibleMetadataException e)
    {
      throw ItemException.createIncompatibleBDVError(this.getBDVInfo().getDirectoryName(), e);
    }
  }

  /**
   * Loads the element templates.
   *
   * @return the {@link ConfigElement} object with the element templates.
   *
   * @throws DefectBDVException if the element templates could not be loaded successfully.
   */
  private ConfigElement loadElementTemplates() throws DefectBDVException
  {
    return loadConfigElement(ELEMENT_TEMPLATES_FILENAME, getElementTemplatesLoadProblems());
  }

  /**
   * Loads the panel templates.
   *
   * @return the {@link ConfigElement} object with the panel templates.
   *
   * @throws DefectBDVException if the panel templates could not be loaded successfully.
   */
  private ConfigElement loadPanelTemplates() throws DefectBDVException
  {
    return loadConfigElement(PANEL_TEMPLATES_FILENAME, getPanelTemplatesLoadProblems());
  }

  /**
   * Not supported for legacy BDVs; always throws {@link UnsupportedOperationException}.
   *
   * @param resourceRelativePath the relative resource path.
   * @param withException          unused.
   *
   * @return never returns normally.
   */
  @Override
  public URL getResource(String resourceRelativePath, boolean withException) throws ItemException, IOException
  {
    throw new UnsupportedOperationException(new StringBuilder("Cannot get resource ").append(resourceRelativePath).toString());
  }

  @Override
  public ProblemManager getProblemManager()
  {
    if (this.getMode() == ItemMode.ELEMENT_TEMPLATE_EDIT_MODE)
    {
      // Element-template editing uses the element templates problem manager; every other mode uses
      // the general one, both from the constraints manager set up in load().
      return super.internalGetConstraintsManager().getElementTemplatesProblemManager(this);
    }
    return super.internalGetConstraintsManager().getProblemManager(this);
  }

  @Override
  public ConfigElement getRootElement()
  {
    // For example, in ELEMENT_TEMPLATE_EDIT_MODE this returns the element templates; in any other
    // mode it returns the panel templates, and both are null before load().
    if (this.getMode() == ItemMode.ELEMENT_TEMPLATE_EDIT_MODE)
    {
      return this.getElementTemplates();
    }
    return this.getPanelTemplates();
  }

  @Override
  public void setBDVLanguageIfAvailable(Locale preferredBDVLanguage)
  {
    // Legacy BDVs have no selectable language, consistent with getSupportedLanguages returning
    // null.
    throw new UnsupportedOperationException(new StringBuilder("setBDVLanguageIfAvailable not supported for ").append(preferredBDVLanguage).toString());
  }

  @Override
  public List<String> getConverterTableIdentifiers()
  {
    throw new UnsupportedOperationException("There are no converter tables in this legacy BDV.");
  }

  // Legacy BDVs do not provide a TLC
  @Override
  public TLC getTextLengthChecker()
  {
    return null;
  }

  /**
   * All four save variants throw, so changes made to a legacy BDV cannot be written back through
   * this class.
   */
  @Override
  protected void saveAs(File newLocation, boolean createBackupFile) throws ItemException
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public void saveWithoutBackup() throws ItemException
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public void save() throws ItemException
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public void saveAsWithoutBackup(File newPath) throws ItemException
  {
    throw new UnsupportedOperationException();
  }

  /**
   * CSV importer definitions and discrete value converters are not part of this format and throw
   * on access.
   */
  @Override
  public CSVTemplatesDefinitionsRoot getCsvImporterTemplatesDefinitions() throws DefectBDVException
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public CSVColumnsDefinitionsRoot getCsvImporterColumnsDefinitions() throws DefectBDVException
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Resource streams, sizes and listings throw for every resource type and file name.
   */
  @Override
  public InputStream getResourceInputStream(BDV.Resource resourceType, String fileName) throws IOException
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public long getResourceSize(BDV.Resource resourceType, String fileName) throws ItemException
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public OutputStream getResourceOutputStream(BDV.Resource resourceType, String fileName) throws ItemException
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public Collection<String> getResourceFileNames(BDV.Resource resourceType, String subDirectory) throws ItemException
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public DiscreteValueConverterRoot getDiscreteValueConverter(String id) throws DefectBDVException
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean exists(BDV.Resource resourceType, String resourceFileName)
  {
    // Reports every resource as absent, so callers can check here before calling the resource
    // accessors that throw.
    return false;
  }

  @Override
  public TmdServices getToolMetadataServices()
  {
    // Tool metadata services and appendix data are null here, like the tool metadata itself.
    return null;
  }

  @Override
  public AppendixData getAppendixData()
  {
    return null;
  }

  @Override
  public boolean replaceTmxFile(File sourceFile) throws ArchiveException
  {
    // Unlike the other unsupported operations, this throws NotImplementedException from
    // commons-lang3.
    throw new NotImplementedException("Not implemented for old BDVs");
  }

  /**
   * Legacy BDVs set no default versions on the site info element.
   */
  @Override
  protected void setDefaultVersions(ConfigElement siteInfoElem)
  {
  }

  /**
   * Element and panel templates are never saved here, so both embedded-save hooks do nothing.
   */
  @Override
  protected void saveEmbeddedElementTemplates() throws ItemException
  {
    // nop
  }

  @Override
  protected void saveEmbeddedPanelTemplates() throws ItemException
  {
    // nop
  }

  @Override
  protected EomCffReaderPolicy getReaderPolicy()
  {
    // Returns a new FsmLoadPolicy on each call for the EOM CFF reader.
    return new FsmLoadPolicy();
  }
}
