package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.localizationchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class contains a method to check if there is a duplicated value in the tmx file to define the csv importer messages.
 * 
 */
public class CSVImporterTranslationsCheck {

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
     */
    public CSVImporterTranslationsCheck(BDVCheckLogger logger, Severity maxSeverity, BDV bdv) {
        super();
        this._maxSeverity = maxSeverity;
        this._bdv = bdv;
        this._logger = logger;
    }

    /**
     * Checks if there are duplicated values in the csvimporter file.
     * 
     * @return the Maximum Severity occurred while running the check.
     */
    public Severity checkCSVImporterTranslations() {
        // Each key of the csvimporter bundle is read once. An empty bundle logs nothing and
        // returns the incoming severity unchanged.
        List<String> csvKeys = _bdv.getResourceManager().getBundleKeys("csvimporter");

        Set<String> localizationsSet = new HashSet<>();
        for (String key : csvKeys) {
            String localizedText = _bdv.getResourceManager().getBundleText("csvimporter", key);
            // The set holds translated texts, not keys, so two different keys with the same text
            // are reported. Only the second and later keys of such a pair are logged.
            if (!localizationsSet.add(localizedText)) {
                _logger.log(Severity.ERROR.toString(), BDVCheckers.LOCALIZATION_CHECKER.getID(), "csvimporter.tmx",
                        "The translation <" + localizedText + "> " + "for the key <" + key
                                + "> in the csvimporter.tmx must be unique.");
                // ERROR is the highest level here, so it is assigned directly without comparing
                // against the incoming value.
                _maxSeverity = Severity.ERROR;
            }
        }

        return _maxSeverity;
    }
}
