/*
 * Runs the configuration metadata checks of a BDV as a single checker. Six sub-checks are created
 * in a fixed order, and each is given the logger, the metadata and the severity gathered so far.
 * Each result is merged back into _maxSeverity with BDVCheckerUtils.getMaxSeverity, and check
 * returns the merged value. Only the resources check also receives the BDV and the checker
 * service.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.cmdchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.AbstractBDVChecker;
import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.BDVCheckerUtils;
import com.siemens.fsp.f20.fu20.bdvchecker.interfaces.BDVCheckerService;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.turia.common.problem.Severity;

public class BDVContentChecker extends AbstractBDVChecker {

    private ConfigMetadata _cmd = null;
    private Severity _maxSeverity = null;
    /**
     * Passed only to ResourcesCheck; this class makes no calls on it.
     */
    private final BDVCheckerService _service;

    public BDVContentChecker(BDVCheckLogger logger, BDV bdv, BDVCheckerService service) {
        super(logger, bdv);
        _cmd = bdv.getConfigMetadata();
        _service = service;
    }

    @Override
    public BDVCheckers getID() {
        return BDVCheckers.CMD_CHECKER;
    }

    @Override
    public Severity check() {
        checkCmd();
        return _maxSeverity;
    }

    /**
     * Each sub-check starts from the severity the earlier ones produced, so reordering these calls
     * changes the starting value each one receives.
     */
    private void checkCmd() {
        runFeatureCheck();
        runUniqueFeatureNamesCheck();
        runEOITypesCheck();
        runFeatureNamesCheck();
        runEnumsCheck();
        runResourcesCheck();
    }

    private void runFeatureCheck() {
        // The current severity is passed in as the sub-check's starting value, and its result is
        // merged with getMaxSeverity once more on return.
        FeatureCheck featureCheck = new FeatureCheck(getLogger(), _maxSeverity, _cmd);
        final Severity severity = featureCheck.checkFeatures();
        _maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, _maxSeverity);
    }

    private void runUniqueFeatureNamesCheck() {
        UniqueFeatureNameCheck featureNameCheck = new UniqueFeatureNameCheck(getLogger(), _maxSeverity, _cmd);
        final Severity severity = featureNameCheck.checkFeatureNameIsUnique();
        _maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, _maxSeverity);
    }

    private void runEOITypesCheck() {
        EOITypesCheck eoiTypesCheck = new EOITypesCheck(getLogger(), _maxSeverity, _cmd);
        final Severity severity = eoiTypesCheck.checkEOITypes();
        _maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, _maxSeverity);
    }

    private void runFeatureNamesCheck() {
        FeatureNamesCheck featureNamesCheck = new FeatureNamesCheck(getLogger(), _maxSeverity, _cmd);
        final Severity severity = featureNamesCheck.checkFeatureNamesExistInCmd();
        _maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, _maxSeverity);
    }

    private void runEnumsCheck() {
        EnumsCheck enumsCheck = new EnumsCheck(getLogger(), _maxSeverity, _cmd);
        final Severity severity = enumsCheck.checkEnums();
        _maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, _maxSeverity);
    }

    private void runResourcesCheck() {
        ResourcesCheck resourcesCheck = new ResourcesCheck(getLogger(), _maxSeverity, _cmd, getBdv(), _service);
        final Severity severity = resourcesCheck.checkCmdResources();
        _maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, _maxSeverity);
    }
}
