/*
 * Runs the six localization sub-checks of a BDV in a fixed sequence and returns the highest
 * severity they report. Each run method builds one check object, hands it the running
 * _maxSeverity, and merges the returned value back through BDVCheckerUtils.getMaxSeverity. As a
 * result, each later check starts from everything reported before it. All checks share the logger,
 * the BDV and the ConfigMetadata fetched once in the constructor.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.localizationchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.AbstractBDVChecker;
import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.BDVCheckerUtils;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.turia.common.problem.Severity;

public class LocalizationChecker extends AbstractBDVChecker {

    private ConfigMetadata _cmd = null;
    /**
     * Starts as null before the first sub-check. check() never resets it, so a second check() on
     * the same instance starts from the previous result.
     */
    private Severity _maxSeverity = null;

    /**
     * The Constructor.
     * 
     * @param logger -
     *        the logger to write the problems.
     * @param bdv -
     *        the family which is to be checked.
     */
    public LocalizationChecker(BDVCheckLogger logger, BDV bdv) {
        super(logger, bdv);
        // Read once here; every sub-check that takes metadata receives this same instance.
        this._cmd = bdv.getConfigMetadata();
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.AbstractBDVChecker#check()
     */
    @Override
    public Severity check() {
        // The order only affects the starting severity each check receives, since every check
        // writes its own findings to the shared logger.
        runEOITypesCheck();
        runLocalizationPropertiesCheck();
        runITDefinitionFileCheck();
        runCSVImporterTranslationsCheck();
        runIconDefinitionsCheck();
        runReferencesCheck();

        return _maxSeverity;
    }

    private void runEOITypesCheck() {
        LocalizationEOITypesCheck eoiTypesCheck = new LocalizationEOITypesCheck(this.getLogger(), this._maxSeverity,
                this.getBdv(), this._cmd);
        Severity severity = eoiTypesCheck.checkEOITypesLocalization();
        this._maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, this._maxSeverity);
    }

    private void runReferencesCheck() {
        LocalizationReferencesCheck referencesCheck = new LocalizationReferencesCheck(this.getLogger(), this._maxSeverity,
                this.getBdv(), this._cmd);
        Severity severity = referencesCheck.checkReferencesLocalization();
        this._maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, this._maxSeverity);
    }

    private void runLocalizationPropertiesCheck() {
        // Unlike the other checks, this one also receives the BDV's tool metadata services.
        LocalizationPropertiesCheck localizationPropertiesCheck = new LocalizationPropertiesCheck(this.getLogger(), this._maxSeverity,
                this.getBdv(), this._cmd, this.getBdv().getToolMetadataServices());
        Severity severity = localizationPropertiesCheck.checkProperties();
        this._maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, this._maxSeverity);
    }

    private void runITDefinitionFileCheck() {
        InterfaceTypesDefinitionFileCheck itDefinitionFileCheck = new InterfaceTypesDefinitionFileCheck(this.getLogger(),
                this._maxSeverity, this.getBdv(), this._cmd);
        Severity severity = itDefinitionFileCheck.checkInterfaceTypesLocalizationDefinitionFile();
        this._maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, this._maxSeverity);
    }

    private void runCSVImporterTranslationsCheck() {
        // The CSV check works from the BDV's resource bundles alone and takes no ConfigMetadata.
        CSVImporterTranslationsCheck csvImporterCheck = new CSVImporterTranslationsCheck(this.getLogger(), this._maxSeverity, this.getBdv());
        Severity severity = csvImporterCheck.checkCSVImporterTranslations();
        this._maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, this._maxSeverity);
    }

    private void runIconDefinitionsCheck() {
        IconDefinitionsCheck iconDefsCheck = new IconDefinitionsCheck(this.getLogger(), this._maxSeverity, this.getBdv(), this._cmd);
        Severity severity = iconDefsCheck.checkIconDefinitions();
        this._maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, this._maxSeverity);
    }

    @Override
    public BDVCheckers getID() {
        // The sub-checks in this package log under this same ID, so all their findings are grouped
        // under this checker.
        return BDVCheckers.LOCALIZATION_CHECKER;
    }

}
