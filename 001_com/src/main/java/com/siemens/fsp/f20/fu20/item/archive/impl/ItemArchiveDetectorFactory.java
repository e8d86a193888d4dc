package com.siemens.fsp.f20.fu20.item.archive.impl;

import com.siemens.fsp.f20.fu20.common.archive.CommonArchiveDetector;
import com.siemens.fsp.f20.fu20.item.archive.security.ItemKeyProvider;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Factory for the {@link CommonArchiveDetector} objects used for item archives.
 * The detectors are created lazily and shared afterwards.
 * 
 */
public abstract class ItemArchiveDetectorFactory {

    /**
     * Counted among the unprotected extensions of the default detector.
     */
    private static final String LEGACY_EXTENSION = ".fsm";
    /**
     * Generated workbench archive names end with this, and the default detector lists ".tmp" as
     * protected, so workbench archives are handled as protected.
     */
    public static final String WORKBENCH_EXTENSION = ".tmp";
    
    private static CommonArchiveDetector _bdvAsDirectoryArchiveDetector = null;    
    private static CommonArchiveDetector _defaultArchiveDetector = null;   
    
    
    /**
     * Archive detector that only knows unprotected ".fsc" archives.
     * 
     * @return archive detector
     */
    public static CommonArchiveDetector getBDVAsDirectoryItemArchiveDetector() {
        // Built on the first call; every later call returns that same instance.
        if (_bdvAsDirectoryArchiveDetector == null) {
            _bdvAsDirectoryArchiveDetector = new CommonArchiveDetector(Collections.singleton(".fsc"), Collections.<String>emptyList(), new ItemKeyProvider());
        }
        return _bdvAsDirectoryArchiveDetector;
    }
    
    /**
     * Default archive detector for BDVs.
     * 
     * Unprotected extensions: .fsc, .BDV, .BDV.tmp, .fsm
     * Protected extensions: .eBDV, .tmp, .eBDV.tmp
     * 
     * @return archive detector
     */
    public static CommonArchiveDetector getDefaultItemArchiveDetector() {
        // Built once on the first call; later calls return the same detector, so edits to the
        // lists below only take effect before that first call.
        if (_defaultArchiveDetector == null) {
        	
        	List<String> unProtectedExtensions = new LinkedList<String>();
			unProtectedExtensions.add(".fsc");
			unProtectedExtensions.add(".BDV");
			unProtectedExtensions.add(".BDV.tmp");
			unProtectedExtensions.add(LEGACY_EXTENSION);
			
			List<String> protectedExtensions = new LinkedList<>();
			protectedExtensions.add(".eBDV");
			// Matches names produced by ItemArchiveFactory.createWorkbenchArchive.
			protectedExtensions.add(".tmp");
			protectedExtensions.add(".eBDV.tmp");
        	
            _defaultArchiveDetector = new CommonArchiveDetector(
            		unProtectedExtensions,
            		protectedExtensions,
            		new ItemKeyProvider());
        }
        return _defaultArchiveDetector;
    }
}
