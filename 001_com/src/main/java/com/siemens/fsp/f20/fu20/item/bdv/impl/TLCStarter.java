/*
 * Creates a text length checker from resources of a BDV. create() reads the BDV's metadata version
 * once to fix both the fonts directory path and whether starting is possible at all. start() then
 * asks the resource provider, which create() sets to the BDV itself, for URLs of the TLC config,
 * font info and fonts directory, turns them into decoded file paths and passes them to
 * TLC.createTLC. When resolving or starting fails, the error is logged and an Eclipse assertion is
 * raised, while a BDV too old for TLC resources only yields a trace message and null.
 */
package com.siemens.fsp.f20.fu20.item.bdv.impl;

import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.tlc3.checker.TLC;
import com.siemens.fsp.f20.fu20.tlc3.exceptions.TLCException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.Assert;

/**
 * Class responsible for starting the TLC for a bdv extract location
 */
public final class TLCStarter
{
  /**
   * Logger of this class.
   */
  private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), TLCStarter.class);
  private static final String EMBEDDED_COMMON_DIR = "embedded" + File.separator + "common";
  /**
   * The following constants define the relative paths of TLC data resources
   */
  public static final String TLC_CONFIG_FILENAME = EMBEDDED_COMMON_DIR + File.separator + "TLCData.xml";
  private static final String TLC_FONT_FILENAME = EMBEDDED_COMMON_DIR + File.separator + "TLCFontInfo.xml";
  private static final Version TLC_OLD_RESOURCES_BDV_VERSION = new Version("34.10.0");
  private static final Version TLC_NO_RESOURCES_BDV_VERSION = new Version("14.0.0");
  private final String _tlcFontsRelativePath;
  private final ResourceProvider _resourceProvider;
  private boolean _isStartPossible;


  /**
   * Versions are compared with a strict isGreaterThan, so metadata 14.0.0 itself is not startable
   * and 34.10.0 itself keeps the plain fonts path. For example, version 20.0.0 gives embedded,
   * separator, fonts, and starting is allowed.
   */
  static TLCStarter create(BDVImpl bdv)
  {
    // Metadata at or below 14.0.0 has no TLC resources, so the starter gets an empty fonts path
    // and refuses to start.
    if (!bdv.getBDVInfo().getMetadataVersion().isGreaterThan(TLC_NO_RESOURCES_BDV_VERSION))
    {
      return new TLCStarter("", bdv, false);
    }
    StringBuilder fontsDirectory = new StringBuilder("embedded");
    fontsDirectory.append(File.separator);
    // Versions above 34.10.0 keep their fonts under a standard subdirectory of embedded.
    if (bdv.getBDVInfo().getMetadataVersion().isGreaterThan(TLC_OLD_RESOURCES_BDV_VERSION))
    {
      fontsDirectory.append(new StringBuilder("standard").append(File.separator).toString());
      fontsDirectory.append(File.separator);
    }
    fontsDirectory.append("fonts");
    return new TLCStarter(fontsDirectory.toString(), bdv, true);
  }


  private TLCStarter(String relativeFontPath, ResourceProvider resourceProvider, boolean isStartPossible)
  {
    _isStartPossible = true;

    _tlcFontsRelativePath = relativeFontPath;
    _resourceProvider = resourceProvider;
    _isStartPossible = isStartPossible;
  }


  public TLC start()
  {
    if (_isStartPossible)
    {
      try
      {
        String configTlcFilename = this.getFilename(TLC_CONFIG_FILENAME);
        String fontInfoTlcFilename = this.getFilename(TLC_FONT_FILENAME);
        String fontDirTlcFilename = this.getFilename(_tlcFontsRelativePath);
        // All three paths must resolve before the checker is created.
        return TLC.createTLC(configTlcFilename, fontInfoTlcFilename, fontDirTlcFilename, true);
      }
      catch (ItemException e)
      {
        LOGGER.error(".start: failed to get a resource from BDV extract.", e);
      }
      catch (IOException e)
      {
        LOGGER.error(".start: failed to read from an extracted resource.", e);
      }
      catch (TLCException e)
      {
        LOGGER.error(".start: failed to start TLC service.", e);
      }
      // Eclipse Assert.isTrue with false throws an assertion failure, so after any caught error
      // start() does not return null.
      Assert.isTrue(false, "TLC Service not started");
    }
    else
    {
      // The cast relies on the provider also being a BDV, which holds for starters built by
      // create().
      LOGGER.trace(new StringBuilder(".start: TLC cannot be started with bdv ").append(((BDV)_resourceProvider).getBDVInfo().getDirectoryName()).toString());
    }
    return null;
  }


  private String getFilename(String resourceFileName) throws ItemException, IOException
  {
    // Passes true so the provider propagates lookup errors as exceptions, which start() catches.
    URL resourceURL = _resourceProvider.getResource(resourceFileName, true);
    // The URL is converted to a decoded file system path because TLC.createTLC takes file names.
    return FileUtils.getDecodedPath(resourceURL);
  }
}
