/*
 * Runs a pre-migration check on a site: each "DeviceElem" element under the site root needs at
 * least one element template of its own element type in the site's BDV. check collects the device
 * types that have no template and logs each one. If any are missing, it throws an
 * incompatible-device exception that names them.
 */
package com.siemens.fsp.f20.fu20.importlines.workflow;

import com.siemens.fsp.f20.fu20.importlines.commands.MissingLegacyInfoElementException;
import com.siemens.fsp.f20.fu20.importlines.exceptions.ImportLinesException;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelUtils;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.List;

public class ImportLinesChecker
{

  private static final Log LOGGER = LogFactory.getLog(ImportLinesPlugin.getDefault(), ImportLinesChecker.class);

  private List<ElementType> hasAllDevicesAsTemplates(BaseItem site)
  {

    ConfigElement root = site.getRootElement();
    ConfigElement elementTemplateRoot = site.getBDV().getElementTemplates();
    ElementType deviceElementET = root.getConfigMetadata().getElementType("DeviceElem");
    List<ElementType> missingTypes = new ArrayList<>();

    for ( ConfigElement device : root.getElementsOfElementType( deviceElementET))
    {
      ElementType deviceElementType = device.getElementType();
      // The lookup uses the device's own element type, not the "DeviceElem" type used to find the
      // devices.
      List<ConfigElement> templates = elementTemplateRoot.getElementsOfElementType( deviceElementType );
      if ( templates.isEmpty() )
      {
        // A type is added once for each device that lacks a template, so the list can hold the
        // same type more than once.
        missingTypes.add( deviceElementType );

        try
        {
          // The message includes the device's legacy ID. If that lookup throws
          // MissingLegacyInfoElementException, no error is logged at all, but the type stays
          // recorded.
          LOGGER.error( String.format(
              ".hasAllDevicesAsTemplates: The device type %s (%s) is not supported by this BDV (%s). Template is not present." ,
              deviceElementType.getTypeName() ,
              ImportLinesModelUtils.getLegacyID( device, false ),
              site.getBDV().getBDVInfo().getDirectoryName() ) );
        }
        catch ( MissingLegacyInfoElementException e )
        {
          // do nothing, just ignore and do not log legacyID
        }
      }
    }
    return missingTypes;

  }

  /**
   * Encapsulates the pre-migration checks.
   *
   * @throws ImportLinesException
   */
  public void check(BaseItem site) throws ImportLinesException
  {

    List<ElementType> missingTypes = hasAllDevicesAsTemplates( site );
    // An empty list means every device has a template, so check returns without throwing.
    if ( !missingTypes.isEmpty() )
    {
      throw ImportLinesException.createIncompatibleDeviceException( site.getBDV() ,
          missingTypes );
    }

  }
}
