package com.siemens.fsp.f20.fu20.models.configmetadata.importer.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.CompatibilityChecker;

/**
 * Accepts metadata language versions by major.minor match against the listed versions, and
 * metadata versions from 12.0.0 upward.
 */
public class ConfigMetadataCompatibilityChecker implements CompatibilityChecker
{
	/**
	 * Array containing version numbers of metadata model language that were considered "end of maintenance"
	 * at one or more timepoints in the past. However the metadata model language is compatible in all the
	 * listed versions. Therefore arbitrary patch versions are considered compatible, as well. 
	 */
    private static final Version[] EOM_MDL_VERSIONS = {
    	new Version(4,0,0),
    	new Version(4,0,1),
    	new Version(4,1,0),
    	new Version(4,1,1),
    	new Version(4,3,0),
    	new Version(4,3,1),
    	new Version(4,3,2),
    	new Version(4,3,6),
    	new Version(4,4,0),
    	new Version(4,5,0),
    	new Version(4,6,0),
    	new Version(4,7,0)
    };
    
    /**
     * Oldest compatible version of the meta data version number, represented by that certain class
     */
    private static final Version OLDEST_ACCEPTED_MD_VERSION = new Version(12,0,0);

    
    @Override
    public boolean isCompatibleWithMetadataLanguageVersion(Version mdlVersion)
    {
    	// any mdl version considered to be "end of maintenance" at a certain timepoint in the past is OK
    	if(mdlVersion != null)
    	{
	    	for(int i=0; i<EOM_MDL_VERSIONS.length; i++)
	    	{
	    		// Only major and minor are compared, so 4.3.9 matches the 4.3.x entries; 4.2.x is
	    		// rejected because no 4.2 entry exists.
	    		if( mdlVersion.getMajorComponent()==EOM_MDL_VERSIONS[i].getMajorComponent() &&
	    			mdlVersion.getMinorComponent()==EOM_MDL_VERSIONS[i].getMinorComponent())
	    		{
	    			return true;
	    		}
	    	}
	    	return false;
    	}
    	else
    	{
    		// A null language version is never compatible.
    		return false;
    	}
    }

    
    /**
     * Passes mdVersion straight to isGreaterThan without a null check, so null handling depends on
     * Version.
     */
    @Override
    public boolean isCompatibleWithMetadataVersion(Version mdVersion)
    {
    	/* Versions of the meta data models are considered compatible if they are equal or newer than the oldest
    	 * compatible version.
    	 */
    	return !OLDEST_ACCEPTED_MD_VERSION.isGreaterThan(mdVersion);
    }
    
}
