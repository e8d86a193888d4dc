package com.siemens.fsp.f20.fu20.sibx.context;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.xmlexporter.context.GlobalContext;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.constants.EnumName;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.sibx.collector.FS20SiteElementCollector;
import com.siemens.fsp.f20.fu20.sibx.collector.RuleEngine;
import com.siemens.fsp.f20.fu20.sibx.exceptions.SibxException;
import com.siemens.fsp.f20.fu20.sibx.plugin.BACnetModelVersion;
import com.siemens.fsp.f20.fu20.sibx.plugin.SibxPlugin;
import com.siemens.fsp.f20.fu20.sibx.sibxmap.CommandTypeMapEntry;
import com.siemens.fsp.f20.fu20.sibx.sibxmap.ElementTypeMapEntry;
import com.siemens.fsp.f20.fu20.sibx.sibxmap.ExportElementEntry;
import com.siemens.fsp.f20.fu20.sibx.sibxmap.IncidentTypeMapEntry;
import com.siemens.fsp.f20.fu20.sibx.sibxmap.SibxMapCollector;
import com.siemens.fsp.f20.fu20.sibx.utils.BACnetHelper;
import com.siemens.fsp.f20.fu20.sibx.utils.SibxUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.plugin.XMLExporterProperties;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EEnumLiteral;

@SuppressWarnings("nls")
public final class SibxGlobalContext extends GlobalContext
{
    private static final Log LOGGER = LogFactory.getLog( SibxPlugin.getDefault (), SibxGlobalContext.class );

    private final static String ASSERTION_FORMAT_STRING_1 = "ElementCategory <%s> is not available";

    public static final String ELEMENT_CATEGORY_DETECTION = "DETECTION";

    public static final String ELEMENT_CATEGORY_CONTROL = "CONTROL";

    public static final String ELEMENT_CATEGORY_CHANNEL_LOG = "CHANNEL_LOG";

    public static final String HARDWARE_HIERARCHY_TYPE = "Hardware";

    public static final String DETECTION_HIERARCHY_TYPE = "Detection";

    public static final String CONTROL_HIERARCHY_TYPE = "Control";

    public static final String OPERATION_HIERARCHY_TYPE = "Operation";

    public static final String NETWORK_HIERARCHY_TYPE = "Network";

    public static final String BACNET_HIERARCHY_TYPE = "BACnet";

    public static final String PRIVATE_HIERARCHY_TYPE = "Private";

    public static enum SplitExportStatus
    {
        NONE, // No split export in progress
        EXPORT_SPLIT_OBJECT, // Split export - object part
        EXPORT_SPLIT_SUB_OBJECT // Split export - sub-object part
    }

    private static final String RELATIVE_RESOURCE_PATH = File.separatorChar + BDV.Resource.TOOL.toString();
    private static final Version STRICT_MISSING_INCIDENT_HANDLING_MD = new Version ( 50, 21, 26 );
    private static final Version EXPORT_EVENT_OBJECT_NAME_MD = new Version ( 50, 21, 16 );
    private static final int EXPORT_EVENT_OBJECT_NAME_BDV_VERSION = 5;
    private static final String FALLBACK_BACNET_OBJ_VERSION = "1";

    /**
     * This holds the keys of missing sibx_map definitions that have already been logged. It is
     * scoped to this context, so each export warns once per missing item.
     */
    private final Set<String> _missingSibXMapDefinitions = new HashSet<> ();

    private SibxMapCollector _sibxMap = null;

    private FS20SiteElementCollector _siteElementCollector = null;

    private ConfigElement _siteInfo = null;
    private List<ConfigElement> _panelElements = null;
    private BDV _bdv = null;

    private BACnetHelper _bacnetHelper = null;

    /**
     * The default is V1. The constructor always overwrites it with the variant passed in, which
     * selects the readFromFile branch. A variant other than V1, V2 or V3 reads nothing.
     */
    private BACnetModelVersion _bacnetModelVersion = BACnetModelVersion.V1;

    private ConfigMetadata _configMetadata = null;

    private String _bdvResourcePath = null;

    private List<ConfigElement> _splitSubElements = null;

    /**
     * This tracks which part of a split export is being written. It stays NONE unless a caller
     * sets it, and this class never resets it.
     */
    private SplitExportStatus _splitExportStatus = SplitExportStatus.NONE;
    /**
     * This stays null until the first call to getCommandWithNoAccess.
     */
    private Map<String, String> _noAccessCommandNames;

    /**
     * construction of the context
     * @param site the site (root element)
     * @param panelElements the panel elements to export
     * @param props XML exporter properties
     * @param bacNetVar the BACnet model variant
     * @throws XMLExporterException
     */
    public SibxGlobalContext( Site site, List<ConfigElement> panelElements, XMLExporterProperties props,
        BACnetModelVersion bacNetVar ) throws XMLExporterException
    {
        super ( site, props );
        _panelElements = panelElements;
        _bdv = site.getBDV ();
        _bacnetModelVersion = bacNetVar;
    }

    /**
     * initialization of the context
     * @throws XMLExporterException
     */
    public void initialize() throws XMLExporterException
    {
        // The order of these steps matters. _configMetadata and _bdvResourcePath must be set
        // before the SIBX map is initialized. The collector needs the export rules from that map.
        // collectAllConfigData of the base class runs last, once everything it may consult is
        // ready.
        _siteInfo = (ConfigElement) SiteElementUtils.getGlobalConfigElement ( getSite () ).get ( "info" );
        _configMetadata = _bdv.getConfigMetadata ();
        _bacnetHelper = BACnetHelper.createBACnetHelper ( getSite (), getBACnetModelVersion () );
        _sibxMap = new SibxMapCollector ( _bdv );
        // setBDVResourcePath must be called before initialize for the relocated path to reach the
        // SIBX map. A later call only affects readFromFile.
        _sibxMap.setBDVResourcePath ( _bdvResourcePath );
        _sibxMap.initialize ();
        _siteElementCollector = new FS20SiteElementCollector ( getSite (), _sibxMap.getExportRuleMap () );
        // The base implementation is called explicitly here. The override below is empty, which
        // keeps the base constructor or any other caller from collecting data before this context
        // is initialized.
        super.collectAllConfigData ();
    }

    /**
     * This is intentionally empty. The real collection runs from initialize, after the SIBX map
     * and the collector exist.
     */
    @Override
    protected void collectAllConfigData() throws XMLExporterException
    {
        // Do nothing
    }

    /**
     * get list of exportable elements found when traversing the given element
     * @param element the element to start from
     * @return list of configuration elements found
     * @throws XMLExporterException
     */
    public ArrayList<ConfigElement> getEOList( ConfigElement element ) throws XMLExporterException
    {
        return _siteElementCollector.getEOList ( element );
    }

    /**
     * returns true if the given element should be exported
     * @param element the element to check
     * @return true if export
     * @throws XMLExporterException
     */
    public boolean shouldExport( ConfigElement element ) throws XMLExporterException
    {
        return _siteElementCollector.shouldExport ( element );
    }

    /**
     * get the panel root element of the given element
     * @param element the element
     * @return the panel root element
     */
    public ConfigElement getPanelRootElement( ConfigElement element, String hierarchyType )
    {
        return _siteElementCollector.getPanelRootElement ( element, hierarchyType );
    }

    /**
     * get the eo type map
     * @return the eo type map
     */
    public Map<String, ConfigElement> getEOTypeMap()
    {
        return _siteElementCollector.getEOTypeMap ();
    }

    /**
     * get the element type map from sibx_map
     * @return the element type map
     */
    public Map<String, ElementTypeMapEntry> getElementTypeMap()
    {
        return _sibxMap.getElementTypeMap ();
    }

    /**
     * get the hierarchy type map from sibx_map
     * @return the hierarchy type map
     */
    public Map<String, String> getHierarchyTypeMap()
    {
        return _sibxMap.getHierarchyTypeMap ();
    }

    /**
     * Get the profile version
     * @param typeName type name
     * @return profile version for given typeName
     * @throws SibxException
     */
    public String getProfileVersion( String typeName ) throws SibxException
    {
        Map<String, String> profileVersionMap = _sibxMap.getProfileVersionMap ();
        // A null map means sibx_map.xml gave no profile versions at all, which is treated as an
        // error. An unknown type on its own only falls back to version 1.
        if ( profileVersionMap == null )
        {
            LOGGER.error ( ".getProfileVersion(): ProfileVersions from sibx_map.xml is empty" );
            throw SibxException.createSibxMapNotFoundException ();
        }
        String profileVersion = profileVersionMap.get ( typeName );

        // use Version 1 as fallback profile version
        if ( profileVersion == null )
        {
            // in case of missing profile versions for a type; we will use the version 1 as fallback
            // log only once per type
            String key = new StringBuilder ( "getProfileVersion." ).append ( typeName ).toString ();

            // Each missing type name is recorded once, under a key prefixed with the method name.
            // This keeps repeated lookups from flooding the log. The fallback value is returned
            // whether or not warn logging is enabled.
            if ( LOGGER.isWarnEnabled () && !_missingSibXMapDefinitions.contains ( key ) )
            {
                LOGGER.warn ( new StringBuilder ( ".getProfileVersion: " ).append ( "The profile version for type " )
                    .append ( typeName ).append ( " is not defined in the sibx_map.xml! Using fallback value " )
                    .append ( FALLBACK_BACNET_OBJ_VERSION ).append ( "." ).toString () );
                _missingSibXMapDefinitions.add ( key );
            }
            profileVersion = FALLBACK_BACNET_OBJ_VERSION;
        }
        return profileVersion;
    }

    public IncidentTypeMapEntry getIncidentEntry( String categoryName ) throws XMLExporterException
    {
        IncidentTypeMapEntry eventEntry =
            _sibxMap.getIncidentTypeMap ().get ( categoryName );

        if ( eventEntry == null )
        {
            // up to metadata version STRICT_MISSING_INCIDENT_HANDLING_MD a missing incident is an error,
            // otherwise a warning is logged and a dummy entry is used
            if ( STRICT_MISSING_INCIDENT_HANDLING_MD.compareTo ( _configMetadata.getMetadataVersion () ) >= 0 )
            {
                LOGGER.error ( new StringBuilder ( ".getIncidentEntry: " ).append ( "The event category " )
                    .append ( categoryName ).append ( " does not exist in sibx_map.xml!" ).toString () );
                throw SibxException.createSibxMapNotFoundException ();
            }

            // warn
            // log only once per category
            String key = new StringBuilder ( "getIncidentEntry." ).append ( categoryName ).toString ();

            if ( LOGGER.isWarnEnabled () && !_missingSibXMapDefinitions.contains ( key ) )
            {
                LOGGER.warn ( new StringBuilder ( ".getIncidentEntry: " ).append ( "The event category " )
                    .append ( categoryName ).append ( " is not defined in the sibx_map.xml!" ).toString () );
                _missingSibXMapDefinitions.add ( key );
            }

            // create dummy entry
            String tmpTypeName = new StringBuilder ( "?! " ).append ( categoryName ).append ( " !?" ).toString ();
            // The placeholder uses "0" for both numeric fields and "ALARM" as its kind. Each call
            // builds a new entry, and the entry is never put back into the incident map.
            eventEntry =
                new IncidentTypeMapEntry ( tmpTypeName, tmpTypeName, "0", tmpTypeName,
                    "0", "ALARM" );
        }

        return eventEntry;
    }

    public CommandTypeMapEntry getCommandEntry( String command ) throws XMLExporterException
    {
        CommandTypeMapEntry commandEntry = _sibxMap.getCommandTypeMap ().get ( command );
        
        if ( commandEntry == null && LOGGER.isTraceEnabled() )
        {
            LOGGER.error ( new StringBuilder ( ".getCommandEntry: " )
                .append ( "sibx_map.xml" )
                .append ( " is not yet complete, command " )
                .append ( command )
                .append ( " is missing" ).toString() );
            throw XMLExporterException.createExportError ();
        }
        
        return commandEntry;
    }

    /**
     * get the site info element
     * @return the site info element
     */
    public ConfigElement getSiteInfo()
    {
        return _siteInfo;
    }

    /**
     * get the complete list of panel elements (FS20 or Juno PE-Panels)
     * @return the panel elements
     */
    public List<ConfigElement> getPanelElements()
    {
        return _panelElements;
    }

    /**
     * get the global configuration element
     * @return the global configuration element
     */
    public ConfigElement getGlobalConfigElement()
    {
        return SiteElementUtils.getGlobalConfigElement ( getSite () );
    }

    /**
     * Get export rule map Entrys
     * @return the export rule map Entrys
     */
    public Map<String, ExportElementEntry> getExportRuleMap()
    {
        return _sibxMap.getExportRuleMap ();
    }

    public BACnetHelper getBACnetHelper()
    {
        return _bacnetHelper;
    }

    /**
     * get the rule engine
     * 
     * @return the rule engine
     */
    public RuleEngine getRuleEngine()
    {
        return _siteElementCollector.getRuleEngine ();
    }

    /**
     * get the bdv
     * @return the bdv
     */
    public BDV getBdv()
    {
        return _bdv;
    }

    public ConfigMetadata getConfigMetadata()
    {
        return _configMetadata;
    }

    protected void readFromFile( String fileName ) throws XMLExporterException
    {
        if ( fileName == null )
        {
            LOGGER.error ( ".readFromFile: unexpected: filename is null" );
            throw XMLExporterException.createExportError ();
        }
        if ( _bdv == null )
        {
            LOGGER.error ( ".readFromFile: bdv == null" );
            throw XMLExporterException.createExportError ();
        }
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        try
        {
            String expandedFileName;
            if ( this._bacnetModelVersion == BACnetModelVersion.V1 )
            {
                // file name relative to the resource directory of the BACnet model version
                expandedFileName = _bacnetModelVersion.getResourceIdentifier() + File.separatorChar + fileName;

                File f = new File ( getProperties ().getFileLocation ( expandedFileName ) );
                bufferedReader = java.nio.file.Files.newBufferedReader ( f.toPath (), Charsets.STANDARD_UTF_8_CHARSET );
                if ( bufferedReader.markSupported () )
                {
                    // The mark limit is the file's byte count, plus one. For a file whose whole
                    // content is buffered, this lets a later reset rewind the reader to the start
                    // and read the template again. A limit smaller
                    // than the content would make reset fail after reading past it.
                    bufferedReader.mark ( (int) f.length () + 1 );
                }
                // The reader is stored open under the bare file name, not the expanded one.
                // Lookups in the template map therefore use the name the caller passed in, and the
                // reader must stay open after this method returns.
                this.getTemplateMap ().put ( fileName, bufferedReader );
            }
            else if ( this._bacnetModelVersion == BACnetModelVersion.V2 || this._bacnetModelVersion == BACnetModelVersion.V3 )
            {

                File f;
                // With no relocation path set, the resource is streamed straight out of the BDV.
                // Both an IOException and a null stream are reported as a missing resource file.
                if ( this._bdvResourcePath == null )
                {
                    // get input stream directly from BDV
                    try
                    {
                        inputStream = this._bdv.getResourceInputStream ( BDV.Resource.TOOL, fileName );
                    }
                    catch ( IOException e )
                    {
                        LOGGER.debug ( new StringBuilder ( ".readFromFile: " ).append ( BDV.Resource.TOOL )
                            .append ( fileName ).append ( " not found in BDV" ).toString () );    //$NON-NLS-1$
                        throw SibxException.createSibxResourceFileNotFoundException ();
                    }

                    if ( inputStream == null )
                    {
                        LOGGER.debug ( new StringBuilder ( ".readFromFile: " ).append ( fileName )
                            .append ( "not found in BDV" ).toString () );
                        throw SibxException.createSibxResourceFileNotFoundException ();
                    }

                    bufferedReader = new BufferedReader ( new InputStreamReader ( inputStream,
                        Charsets.STANDARD_UTF_8_CHARSET ) );

                    if ( bufferedReader.markSupported () )
                    {
                        int fileSize;
                        try
                        {
                            fileSize =
                                (int) ( this._bdv.getResourceSize ( BDV.Resource.TOOL, fileName ) );
                            // The resource size comes as a long and is cast to int before the one
                            // is added. The mark limit covers the whole resource, so the stored
                            // reader can be reset and reread from the beginning.
                            bufferedReader.mark ( fileSize + 1 );
                        }
                        catch ( ToolBaseException e )
                        {
                            throw new SibxException ( e );
                        }

                    }

                    // This is keyed by the bare file name, like the other branches, so callers see
                    // no difference between resources read from the BDV and those read from a
                    // directory.
                    this.getTemplateMap ().put ( fileName, bufferedReader );
                }
                else
                {
                    // get the file directly from the given directory path
                    expandedFileName = this._bdvResourcePath + RELATIVE_RESOURCE_PATH + fileName;
                    f = new File ( expandedFileName );
                    bufferedReader = java.nio.file.Files.newBufferedReader ( f.toPath (), Charsets.STANDARD_UTF_8_CHARSET );
                    if ( bufferedReader.markSupported () )
                    {
                        bufferedReader.mark ( (int) f.length () + 1 );
                    }
                    this.getTemplateMap ().put ( fileName, bufferedReader );
                }
            }
        }
        catch ( IOException ex )
        {
            SibxUtils.close ( inputStream );
            SibxUtils.close ( bufferedReader );
            throw SibxException.createSibxResourceFileNotFoundException ();
        }
    }

    public BACnetModelVersion getBACnetModelVersion()
    {
        return _bacnetModelVersion;
    }

    /**
     * @param splitSubElements the splitSubElements to set
     */
    public void setSplitSubElements( List<ConfigElement> splitSubElements )
    {
        _splitSubElements = splitSubElements;
    }

    /**
     * @return the splitSubElements
     */
    public List<ConfigElement> getSplitSubElements()
    {
        return _splitSubElements;
    }

    /**
     * @return the splitExportStatus
     */
    public SplitExportStatus getSplitExportStatus()
    {
        return _splitExportStatus;
    }

    /**
     * @param splitExportStatus the splitExportStatus to set
     */
    public void setSplitExportStatus( SplitExportStatus splitExportStatus )
    {
        _splitExportStatus = splitExportStatus;
    }

    /**
     * set Path to relocate BDV files in output folder (like sibx_map and its referenced resources)
     * @param bdvResourcePath
     */
    public void setBDVResourcePath( String bdvResourcePath )
    {
        _bdvResourcePath = bdvResourcePath;
    }

    public ElementCategory getElementCategoryDetection()
    {
        ElementCategory entry =
            _configMetadata.getElementCategory ( ELEMENT_CATEGORY_DETECTION );
        // Each of these category lookups requires the category to exist in the config metadata. A
        // missing one fails with an Eclipse assertion naming the category, rather than returning
        // null.
        Assert.isNotNull ( entry, String.format ( ASSERTION_FORMAT_STRING_1, ELEMENT_CATEGORY_DETECTION ) );
        return entry;
    }

    public ElementCategory getElementCategoryControl()
    {
        ElementCategory entry =
            _configMetadata.getElementCategory ( ELEMENT_CATEGORY_CONTROL );
        Assert.isNotNull ( entry, String.format ( ASSERTION_FORMAT_STRING_1, ELEMENT_CATEGORY_CONTROL ) );
        return entry;
    }

    public ElementCategory getElementCategoryChannelLog()
    {
        ElementCategory entry =
            _configMetadata.getElementCategory ( ELEMENT_CATEGORY_CHANNEL_LOG );
        Assert.isNotNull ( entry, String.format ( ASSERTION_FORMAT_STRING_1, ELEMENT_CATEGORY_CHANNEL_LOG ) );
        return entry;
    }

    /**
     * Event object names are exported for metadata version 50/21/16 together with a BDV of
     * version 5 or later, and for any later metadata version.
     * @return - true if export with props.
     */
    public boolean shouldExportEventObjectName()
    {
        // Event object names are exported in two cases. The first is when the metadata version
        // equals EXPORT_EVENT_OBJECT_NAME_MD exactly and the BDV version is at least
        // EXPORT_EVENT_OBJECT_NAME_BDV_VERSION. The second is when the metadata version is newer
        // than EXPORT_EVENT_OBJECT_NAME_MD, whatever the BDV version. For example, metadata
        // 50.21.16 with BDV 4 gives false, 50.21.16 with BDV 5 gives true, and 50.21.17 with any
        // BDV gives true.
        if ( ( EXPORT_EVENT_OBJECT_NAME_MD.compareTo ( _configMetadata.getMetadataVersion () ) == 0
            && _bdv.getBDVInfo ().getVersion () >= EXPORT_EVENT_OBJECT_NAME_BDV_VERSION )
            || EXPORT_EVENT_OBJECT_NAME_MD.compareTo ( _configMetadata.getMetadataVersion () ) < 0 )
        {
            return true;
        }
        return false;
    }

    public Map<String, String> getCommandWithNoAccess()
    {
        // If the map created for the first time commands with accessLevel "NO_ACCESS" are put in the map
        // in all other calls returns the map, and avoid the traversal of the command list
        if ( _noAccessCommandNames == null )
        {
            _noAccessCommandNames = new HashMap<> ();
            ConfigElement globalBehavior = (ConfigElement) getGlobalConfigElement ().get ( "globalBehaviour" ); //$NON-NLS-1$
            List<ConfigElement> commands = globalBehavior.getChildren ( "commands" ); //$NON-NLS-1$
            for ( ConfigElement command : commands )
            {
                // Every command must carry both an accessLevel and a commandName enum literal. A
                // missing value fails with a NullPointerException.
                if ( ( (EEnumLiteral) command.get ( "accessLevel" ) ).getName ()
                    .equals ( EnumName.AccessLevel.NO_ACCESS.name () ) )
                {
                    String commandName =
                        ( (EEnumLiteral) command.get ( "commandName" ) ).getName (); //$NON-NLS-1$
                    _noAccessCommandNames.put ( commandName, commandName );
                }
            }
        }
        return _noAccessCommandNames;
    }

    public boolean shouldExportLineSummary()
    {
        ConfigElement globalBehavior = (ConfigElement) getGlobalConfigElement ().get ( "globalBehaviour" ); //$NON-NLS-1$
        Boolean exportLineSummary = (Boolean) globalBehavior.get ( "enableBACnetLineSummary" ); //$NON-NLS-1$
        // A missing flag (null) counts as disabled, so only an explicit true enables the line
        // summary.
        if ( exportLineSummary != null && exportLineSummary == true )
            return true;
        else
            return false;
    }

    public boolean shouldExportSectionSummary()
    {
        ConfigElement globalBehavior = (ConfigElement) getGlobalConfigElement ().get ( "globalBehaviour" ); //$NON-NLS-1$
        Boolean exportSectionSummary = (Boolean) globalBehavior.get ( "enableBACnetSectionSummary" ); //$NON-NLS-1$
        // A missing flag (null) counts as disabled, so only an explicit true enables the section
        // summary.
        if ( exportSectionSummary != null && exportSectionSummary == true )
            return true;
        else
            return false;
    }
}
