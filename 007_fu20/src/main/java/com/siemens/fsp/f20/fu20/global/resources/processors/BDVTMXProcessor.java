package com.siemens.fsp.f20.fu20.global.resources.processors;

import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceDocument;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.xml.sax.Attributes;

/**
 * This class controls the specific tasks for the BDVTMXProcessor.
 */
public class BDVTMXProcessor extends ToolTMXProcessor {
    
	/** The name of the bundle that is currently worked on as TMX data. */
	private String _bundleName = null;
    
	/** The map that assigns a bundle name to a key set as value. */
	private Map<String, Set<String>> _bundles = new HashMap<String, Set<String>>();
	
	/** The last actual resource. */
	private ResourceDocument _lastActualResource = null;
    
	/**
     * Instantiates a new bDV tmx processor.
     */
    public BDVTMXProcessor() {
        super();
    }
    
    /**
     * Instantiates a new bDV tmx processor.
     *
     * @param parameterAccessor		Access to String parameter
     */
    public BDVTMXProcessor(final ParameterAccessor parameterAccessor) {
        super(parameterAccessor);
    }
    
    /**
     * Gets the keys of the TMX resource document with the specified bundle name. Returns null if there is no mapping for the
     * bundle name.
     *
     * @param bundleName The name of the bundle, e.g. Common.tmx maps to Common
     * @return The keys of the bundle, or null if there is none
     */
    public Set<String> getBundleKeys(final String bundleName) {
    	return _bundles.get(bundleName);
    }
    
    /**
     * Adds the key to a bundle with name bundle. If there is no mapping with that bundle name the mapping is created.
     *
     * @param bundleName The Name of the bundle where to put the key, e.g. Common.tmx maps to Common
     * @param key        The key that is to be added to the bundle
     */
    private void addToBundle(final String bundleName, final String key) {
        // Bundle sets are created lazily and keep growing across documents; duplicate tuids
        // collapse in the set.
        Set<String> bundleKeys = _bundles.get(bundleName);
        if (bundleKeys == null) {
        	bundleKeys = new HashSet<String>();
        	_bundles.put(bundleName, bundleKeys);
        }
        
        bundleKeys.add(key);
    }
    
    /**
     * Creates and returns a key prefixed with the bundle name, in the form bundleName:tuid.
     * 
     * @param uri			The namespace URI
     * @param localName		The local name
     * @param qName			The qualified name
     * @param attributes	TMX attributes
     * @return the key
     */
	protected Key createKeyAtTMXStartElementTU(final String uri, final String localName, final String qName,
            final Attributes attributes) {
    	
    	// Identity comparison: the bundle name is recomputed only when the processor moves to
    	// another resource document, not for every unit.
    	if (_lastActualResource != getActualResource()) {
	        String location = getActualResource().getLocation();
	        // Falls back to a backslash separator for Windows-style paths; with neither, index
	        // stays -1 and the name starts at position 0.
	        int index = location.lastIndexOf('/');
	        if (index < 0) {
	            index = location.lastIndexOf('\\');
	        }
	        
	        // A location without ".tmx" gives -1 here, so substring throws; the suffix match is
	        // case-sensitive.
	        int indexTo = location.lastIndexOf(".tmx");
	        /* get the name of the file as name of the bundle */
	        _bundleName = location.substring(index + 1, indexTo);
	        // Recorded only after the name is derived, so a failed substring leaves the old bundle
	        // name and resource in place.
	        _lastActualResource = getActualResource();
    	}
        /* store all TUI in a set with their corresponding bundle name */
        addToBundle(_bundleName, attributes.getValue("tuid"));
        
        // Example: location "res/Common.tmx" with tuid "ok" gives "Common:ok"; a missing tuid
        // gives "Common:null".
        String prefixedKey = new StringBuilder(String.valueOf(_bundleName)).append(":").append(attributes.getValue("tuid")).toString();
        
        return getKeyFactory().createKey(prefixedKey); // to create prefixed resource doc!
    }
    
}
