/*
 * Checks the panel templates of a BDV against themselves. References are resolved with the panel
 * templates as both source and target, and then their template types are checked. Both results are
 * folded into _maxSeverity through BDVCheckerUtils.getMaxSeverity. The panel template root is
 * captured once, at construction.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.common.problem.Severity;

public class StationTemplatesChecker extends AbstractBDVChecker {

    private Severity _maxSeverity = null;
    private ConfigElement _panelTemplates = null;

    public StationTemplatesChecker(BDVCheckLogger logger, BDV bdv) {
        super(logger, bdv);
        _panelTemplates = bdv.getPanelTemplates();
    }

    @Override
    public BDVCheckers getID() {
        return BDVCheckers.STATION_TEMPLATES_CHECKER;
    }

    @Override
    public Severity check() {
        Severity severity = BDVCheckerUtils.checkReferences(this.getBdv().getModelManager(_panelTemplates), _panelTemplates, _panelTemplates,
                this.getLogger());
        _maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, _maxSeverity);
        severity = BDVCheckerUtils.checkTemplateTypes(this._panelTemplates, _panelTemplates, this.getLogger());
        _maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, _maxSeverity);
        // _maxSeverity is a field, so a second call to check starts from the result of the first.
        return _maxSeverity;
    }

}
