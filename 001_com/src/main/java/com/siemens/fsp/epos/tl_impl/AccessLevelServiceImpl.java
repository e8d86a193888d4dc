/*
 * Reads the current access level from a fixed state file on each call, taking only its first line
 * as an integer and mapping it to an AccessLevel; a missing or empty file, or any read or parse
 * failure, yields LEVEL1, and the empty and failure cases are logged as warnings.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.AccessLevelService;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class AccessLevelServiceImpl implements AccessLevelService {
    private static Logger log = Logging.getLogger(com.siemens.fsp.epos.tl.TypeLibrary.class.getName());
    private static final String ACCESS_LEVEL_FILE = "/opt/fs20/var/state/access_level";
    private static final String GETACCESSLEVELSTATE = "getAccessLevelState";
    
    public AccessLevel getAccessLevelState() {
        File accessLevelFile = new File(ACCESS_LEVEL_FILE);
        // A missing file is not logged; control drops straight to the LEVEL1 default below.
        if( accessLevelFile.exists() ) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader( new FileReader(accessLevelFile) );
                String accessLevelValue = reader.readLine();
                reader.close();
                if ( accessLevelValue != null) {
                    // A non-numeric first line such as "abc" throws NumberFormatException, which
                    // the catch below logs before falling back to LEVEL1.
                    return (AccessLevel)com.siemens.fsp.quickstep.types.Enum.valueOf(AccessLevel.class, Integer.parseInt(accessLevelValue) );
                } else {
                    log.logp( Level.WARN, this.getClass().toString(), GETACCESSLEVELSTATE, "No value set in the access level file. Using LEVEL1.");
                }
            } catch( Exception e) {
                log.logp( Level.WARN, this.getClass().toString(), GETACCESSLEVELSTATE, "Exception in reading the access level from file. Using LEVEL1.", e);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        log.logp( Level.ERROR, this.getClass().toString(), GETACCESSLEVELSTATE, "Cannot close the access level file correctly. Using LEVEL1.", e);
                    }
                }
            }
        }
        // Reached on every path that did not return a parsed level.
        return AccessLevel.LEVEL1;
    }
}
