package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.tmdchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.AbstractBDVChecker;
import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.BDVCheckerUtils;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.turia.common.problem.Severity;

/**
 * BDV checker object which performs all TMD checks listed below :
 * - TmdIdChecker : Check if TMD contains duplicate IDs.
 * - TmdElementTypesChecker : Check if TMD elementType definition is correct.
 * - TmdPropertyChecker : Check if TMD property definition is correct.
 * - TmdReferenceChecker : Check if TMD RELATIVE reference is inconsistent (with PROPERTY description).
 * - TmdAssignDialogTypeChecker : Check if TMD assign dialog definition is incorrect.
 * - TmdReportsChecker : Check if TMD reports definition is incorrect.
 * - TmdExpressionChecker : Check if TMD expression definition is incorrect.
 * - TmdVirtualPropertyChecker : Check if TMD virtual property definition (with PROPERTY description)
 * is correct.
 * - TmdDummyPropertiesChecker : Check if TMD property definition (with PROPERTY description)
 * is correct.
 * - TmdPropertiesWithInterfacesChecker : Check if TMD property and interface definition (with PROPERTY description)
 * is correct.
 * - TmdCategoryChecker : Check if TMD property
 * is correct.
 */
public class TMDChecker extends AbstractBDVChecker {

    /**
     * Starts as null, so a check run in which no sub-checker reports anything returns null rather
     * than a severity.
     */
    private Severity _maxSeverity = null;
    private TmdServices _services;
    private ConfigMetadata _cmd = null;

    /**
     * Public constructor for the checker.
     *
     * @param logger
     * the logger
     * @param bdv
     * the bdv
     */
    public TMDChecker(final BDVCheckLogger logger, final BDV bdv) {
        // Config metadata and TMD services are read once from the BDV here and passed to every
        // sub-checker, so each sub-checker sees the same instances.
        super(logger, bdv);
        _cmd = bdv.getConfigMetadata();
        _services = bdv.getToolMetadataServices();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Severity check() {
        // Each sub-checker is seeded with the severity accumulated so far. Reordering these calls
        // changes what each one starts from, but not the combined result, because every result
        // goes through getMaxSeverity.
        runIdChecker();
        runElementTypesChecker();
        runPropertyChecker();
        runReferenceChecker();
        runAssignDialogTypeChecker();
        runReportsChecker();
        runExpressionChecker();
        runVirtualPropertyChecker();
        runDummyPropertiesChecker();
        runPropertiesWithInterfacesChecker();
        runTmdCategoryChecker();
        // This is the highest severity reported by any sub-checker, or null if none reported one.
        return _maxSeverity;
    }
    
    /**
     * Runs last. It receives the running maximum, and its result is merged back in with
     * getMaxSeverity.
     */
    private void runTmdCategoryChecker() {
        TmdCategoryChecker tmdCategory = new TmdCategoryChecker(getLogger(), _maxSeverity, _cmd, _services);
        Severity severity = tmdCategory.checkTmdCategory();
        _maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, _maxSeverity);
    }

    /**
     * The same pattern is used by every run method: build the helper with the current maximum, run
     * it, then merge its result into _maxSeverity.
     */
    private void runIdChecker() {
        TmdIdChecker idChecker = new TmdIdChecker(getLogger(), _maxSeverity, _services);
        Severity severity = idChecker.checkTmdIdsAreUnique();
        _maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, _maxSeverity);
    }

    private void runElementTypesChecker() {
        TmdElementTypesChecker etChecker = new TmdElementTypesChecker(getLogger(), _maxSeverity, getBdv(), _cmd,
                _services);
        Severity severity = etChecker.checkTmdElementTypes();
        _maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, _maxSeverity);
    }

    private void runPropertyChecker() {
        TmdPropertyChecker propChecker = new TmdPropertyChecker(getLogger(), _maxSeverity, getBdv(), _services);
        Severity severity = propChecker.checkTmdProperties();
        _maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, _maxSeverity);
    }

    private void runReferenceChecker() {
        TmdReferenceChecker refChecker = new TmdReferenceChecker(getLogger(), _maxSeverity, getBdv(), _services);
        Severity severity = refChecker.checkTmdReferences();
        _maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, _maxSeverity);
    }
    
    private void runAssignDialogTypeChecker() {
        TmdAssignDialogTypeChecker adTypeChecker = new TmdAssignDialogTypeChecker(getLogger(), _maxSeverity, _cmd,
                getBdv(), _services);
        Severity severity = adTypeChecker.checkTmdAssignDialogType();
        _maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, _maxSeverity);
    }
    
    private void runReportsChecker() {
        TmdReportsChecker reportsChecker = new TmdReportsChecker(getLogger(), _maxSeverity, _cmd, _services);
        Severity severity = reportsChecker.checkTmdReports();
        _maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, _maxSeverity);
    }
    
    private void runExpressionChecker() {
        TmdExpressionChecker tmdExpressionChecker = new TmdExpressionChecker(getLogger(), _maxSeverity, _services,
                _cmd);
        Severity severity = tmdExpressionChecker.checkTmdExpression();
        _maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, _maxSeverity);
    }
    
    private void runVirtualPropertyChecker() {
        TmdVirtualPropertyChecker virtualPropertyChecker = new TmdVirtualPropertyChecker(getLogger(), _maxSeverity,
                _cmd, _services);
        Severity severity = virtualPropertyChecker.checkTmdVirtualProperty();
        _maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, _maxSeverity);
    }
    
    private void runDummyPropertiesChecker() {
        TmdDummyPropertiesChecker dummyPropertiesChecker = new TmdDummyPropertiesChecker(getLogger(), _maxSeverity,
                _services);
        Severity severity = dummyPropertiesChecker.checkDummyTmdProperties();
        _maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, _maxSeverity);
    }
    
    private void runPropertiesWithInterfacesChecker() {
        TmdPropertiesWithInterfacesChecker propertiesWithInterfacesChecker = new TmdPropertiesWithInterfacesChecker(
                getLogger(), _maxSeverity, _cmd, _services);
        Severity severity = propertiesWithInterfacesChecker.checkTmdPropertiesWithInterfaces();
        _maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, _maxSeverity);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public BDVCheckers getID() {
        return BDVCheckers.TMD_CHECKER;
    }
}
