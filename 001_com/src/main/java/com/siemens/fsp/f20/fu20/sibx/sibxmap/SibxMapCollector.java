/*
 * Finds the SIBx map XML, either inside the BDV's tool resources or under a directory set from
 * outside, parses it into a DOM document and hands that document to SibxMapParser to build six
 * lookup maps, which the getters then return. The optional setBDVResourcePath call must come
 * before initialize, because initialize picks the source at call time. Every getter returns null
 * until initialize has finished, and a later initialize replaces all six maps.
 */
package com.siemens.fsp.f20.fu20.sibx.sibxmap;

import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;
import com.siemens.fsp.f20.fu20.security.cryptoservice.utils.SecurityUtils;
import com.siemens.fsp.f20.fu20.sibx.exceptions.SibxException;
import com.siemens.fsp.f20.fu20.sibx.plugin.SibxPlugin;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Document;

/**
 * Collects all relevant data from SIBx map.
 *
 */
public final class SibxMapCollector {

    /**
     * Logger tied to the SIBx plugin instance; used only to record why reading the map failed
     * before the exception is thrown.
     */
    private static final Log LOGGER = LogFactory
            .getLog(SibxPlugin.getDefault(), SibxMapCollector.class);


    /** SIBxMap path relative to bdv/<toolID> */
    private static final String SIBX_MAP_RELATIVE_PATH = new StringBuilder(
            "metadata").append(File.separatorChar).append("sibx_map.xml")
            .toString();

    /**
     * Never null; the constructor asserts this.
     */
    private final BDV _bdv;
    /**
     * All six maps stay null until collectSibxMapData assigns them, and they are all built from
     * the same parsed document.
     */
    private Map<String, String> _hierarchyTypeMap = null;
    private Map<String, IncidentTypeMapEntry> _incidentTypeMap = null;
    private Map<String, ElementTypeMapEntry> _elementTypeMap = null;
    private Map<String, CommandTypeMapEntry> _commandTypeMap = null;

    private Map<String, ExportElementEntry> _exportRuleMap = null;
    private Map<String, String> _profileVersionMap = null;

    // if not null SibxMap is located at dir <_bdvResourcePath>/<toolId>
    private String _bdvResourcePath = null;

    public SibxMapCollector(BDV bdv) {
        Assert.isNotNull(bdv, "bdv must not be null");
        _bdv = bdv;
    }

    /**
     * Initializes this object and extracts relevant data from SIBx map.
     *
     * @throws XMLExporterException
     *             if SIBx map is inconsistent.
     */
    public void initialize() throws XMLExporterException {
        // A null resource path means the map is read through the BDV; otherwise it is read as a
        // plain file under that path.
        if (_bdvResourcePath != null) {
            readSibxMapFromBDVResources();
        } else {
            readSibxMapFromBDV();
        }
    }

    /**
     * Reads SIBx map from BDV.
     *
     * @throws XMLExporterException
     */
    private void readSibxMapFromBDV() throws XMLExporterException {
        // try-with-resources accepts a null resource, so a missing BDV resource reaches
        // collectSibxMapData as null and raises the SIBx not-found exception there.
        try (InputStream inputStream =
                _bdv.getResourceInputStream(BDV.Resource.TOOL, SIBX_MAP_RELATIVE_PATH)) {
            collectSibxMapData(inputStream);
        } catch (IOException ioe) {
            LOGGER.error(new StringBuilder(".readSibxMapFromBDV: Failed to get input stream for ")
                    .append(BDV.Resource.TOOL).append(SIBX_MAP_RELATIVE_PATH).toString());
            throw XMLExporterException.createExportError(ioe);
        }
    }

    /**
     * Reads SIBx map localized in folder _bdvResourcePath/<ToolId>/metadata.
     *
     * @throws XMLExporterException
     */
    private void readSibxMapFromBDVResources() throws XMLExporterException {
        // The location is built from the resource path, a separator, the string form of
        // BDV.Resource.TOOL and then the relative map path, in that order.
        String location =
                new StringBuilder(_bdvResourcePath).append(File.separatorChar)
                        .append(BDV.Resource.TOOL).append(SIBX_MAP_RELATIVE_PATH)
                        .toString();
        final File bdvResourcesFile = new File(location);
        // A missing file makes FileInputStream throw FileNotFoundException, which is an
        // IOException, so this path ends in an export error rather than the SIBx not-found
        // exception.
        try (InputStream inputStream = new FileInputStream(bdvResourcesFile)) {
            collectSibxMapData(inputStream);
        } catch (IOException ioe) {
            LOGGER.error(new StringBuilder(".readSibxMapFromBDVResources(): could not resolve ")
                    .append(location).toString());
            throw XMLExporterException.createExportError(ioe);
        }
    }

    /**
     * Collects data from SibxMap by parsing it.
     *
     * @param sibxMapStrm
     * @throws XMLExporterException
     */
    private void collectSibxMapData(InputStream sibxMapStrm) throws XMLExporterException {
        // Only the BDV path can pass null here, because FileInputStream never yields null.
        if (sibxMapStrm == null) {
            LOGGER.error(".collectSibxMapData: sibxMapFile is not found in BDV");
            throw SibxException.createSibxMapNotFoundException();
        }

        Document sibxMap = null;
        try {
            sibxMap = SecurityUtils.readDocument(sibxMapStrm);
        } catch (FS20CryptoServiceException e) {
            throw XMLExporterException.createExportError(e);
        }
        Assert.isNotNull(sibxMap, "sibxMap==null");

        // The maps are assigned one after another, so if a parser call throws partway, the maps
        // assigned before it already hold new data while the rest keep their old values.
        _elementTypeMap = SibxMapParser.INSTANCE.getElementTypeMap(sibxMap);
        _hierarchyTypeMap = SibxMapParser.INSTANCE.getHierarchyTypeMap(sibxMap);
        _incidentTypeMap = SibxMapParser.INSTANCE.getIncidentTypeMap(sibxMap);
        _commandTypeMap = SibxMapParser.INSTANCE.getCommandTypeMap(sibxMap);
        _exportRuleMap = SibxMapParser.INSTANCE.getExportRuleMap(sibxMap);
        _profileVersionMap = SibxMapParser.INSTANCE.getProfileVersionMap(sibxMap);
    }

    /**
     * Returns the field itself, so callers share the parser's map, and it is null before
     * initialize.
     */
    public Map<String, ElementTypeMapEntry> getElementTypeMap() {
        return _elementTypeMap;
    }

    public Map<String, String> getHierarchyTypeMap() {
        return _hierarchyTypeMap;
    }

    public Map<String, String> getProfileVersionMap() {
        return _profileVersionMap;
    }

    public Map<String, ExportElementEntry> getExportRuleMap() {
        return _exportRuleMap;
    }

    public Map<String, IncidentTypeMapEntry> getIncidentTypeMap() {
        return _incidentTypeMap;
    }

    public Map<String, CommandTypeMapEntry> getCommandTypeMap() {
        return _commandTypeMap;
    }

    /**
     * Has no effect until the next initialize call; passing null switches reading back to the BDV.
     */
    public void setBDVResourcePath(String bdvResourcePath) {
        _bdvResourcePath = bdvResourcePath;
    }

}
