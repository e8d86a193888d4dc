/*
 * Defines a checker identified as METADATA_COMPARISON, built like the other BDV checkers from a
 * check logger and a BDV passed to AbstractBDVChecker.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.turia.common.problem.Severity;

public class MetaDataComparison extends AbstractBDVChecker{

    public MetaDataComparison(BDVCheckLogger logger, BDV bdv) {
        super(logger, bdv);
    }

    @Override
    public BDVCheckers getID() {
        return BDVCheckers.METADATA_COMPARISON;
    }

    @Override
    public Severity check() {
        return null;
    }
}
