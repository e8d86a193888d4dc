package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.localizationchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.List;

/**
 * This class contains a method to check that the interface types defined in the interfaces.tmx file are used in the ConfigMetadata.
 * 
 */
public class InterfaceTypesDefinitionFileCheck {

    private final ConfigMetadata _cmd;
    private Severity _maxSeverity;
    private final BDV _bdv;
    private final BDVCheckLogger _logger;

    /**
     * The Constructor.
     * 
     * @param logger -
     *        the logger to write the problems.
     * @param maxSeverity -
     *        the maxSeverity occurred until a specific point of time.
     * @param bdv -
     *        the family which is to be checked.
     * @param cmd -
     *        the ConfigMetadata of which is to be checked.
     */
    public InterfaceTypesDefinitionFileCheck(BDVCheckLogger logger, Severity maxSeverity, BDV bdv, ConfigMetadata cmd) {
        this._cmd = cmd;
        this._maxSeverity = maxSeverity;
        this._bdv = bdv;
        this._logger = logger;
    }

    /**
     * Checks if the interface types defined in the interfaces.tmx file are used in the ConfigMetadata.
     * 
     * @return the Maximum Severity occurred while running the check.
     */
    public Severity checkInterfaceTypesLocalizationDefinitionFile() {
        // Keys of the interfaces bundle are compared directly with EOI type names. Unlike the icon
        // check, they are not trimmed and child groups are not considered.
        List<String> keys = _bdv.getResourceManager().getBundleKeys("interfaces");

        for (String key : keys) {
            // for each interface from interface file
            boolean found = false;
            // There is no break after a match, so every EOI type is visited even once the key has
            // been found.
            for (EOIType eoi : _cmd.getEOITypes()) {
                // Check if it's used in the cmd
                if (key.equals(eoi.getTypeName())) {
                    found = true;
                }
            }

            if (!found) {
                // Add problem to logger
                _logger.log(Severity.WARNING.toString(), BDVCheckers.LOCALIZATION_CHECKER.getID(), "interfaces.tmx",
                        "The InterfaceType <" + key + "> in the interfaces.tmx is not used in the configmetadata.");
                // A warning may raise the severity but must not replace an earlier ERROR.
                if (!Severity.ERROR.equals(this._maxSeverity)) {
                    this._maxSeverity = Severity.WARNING;
                }
            }

        }

        return _maxSeverity;
    }
}
