/*
 * Runs the constraint checks on a BDV's config metadata as one checker. check calls five
 * sub-checkers in a fixed order, each constructed with the shared logger, the severity gathered so
 * far and the metadata. After each sub-checker runs, its returned severity is merged into the
 * running value through BDVCheckerUtils.getMaxSeverity, and the final value is returned. Because
 * all sub-checkers write to the same logger, their messages appear in the order that check calls
 * them.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.constraintschecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.AbstractBDVChecker;
import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.BDVCheckerUtils;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.turia.common.problem.Severity;

/**
 * Constraints Type checker
 */
public class ConstraintsChecker extends AbstractBDVChecker {

  private ConfigMetadata _cmd = null;
  /**
   * Starts null and is handed to the first sub-checker as its starting severity; afterwards it
   * holds the merged result of the sub-checkers run so far.
   */
  private Severity _maxSeverity = null;

  public ConstraintsChecker(final BDVCheckLogger logger, final BDV bdv) {
    super(logger, bdv);
    // The metadata is read once here and shared by every sub-checker.
    _cmd = bdv.getConfigMetadata();
  }

  @Override
  public Severity check() {   
  	// Each step reads and then replaces _maxSeverity, so this order decides which starting
  	// severity each sub-checker receives and the order of log entries.
  	checkEqualAndAlternateKeyConstraints();
  	checkFeatureConstraints();
  	checkConstraintsOnElementTypes();
  	checkConstraintConditions();
  	checkGlobalConstraints();
  	return _maxSeverity; 
  }

  private void checkGlobalConstraints() {
  	GlobalConstraintChecker gcc = new GlobalConstraintChecker(getLogger(), _maxSeverity, _cmd);
  	Severity tempSeverity = gcc.checkConstraints();
  	_maxSeverity = BDVCheckerUtils.getMaxSeverity(tempSeverity, _maxSeverity);
  }

	private void checkEqualAndAlternateKeyConstraints() {
		ConstraintEqualAndAlternateKeyChecker ceaakc = new ConstraintEqualAndAlternateKeyChecker(this.getLogger(), _maxSeverity,_cmd);
		Severity tempSeverity = ceaakc.checkConstraints();
		_maxSeverity = BDVCheckerUtils.getMaxSeverity(tempSeverity, _maxSeverity);
	}
  
  private void checkFeatureConstraints() {
  	ConstraintFeatureChecker cfc = new ConstraintFeatureChecker(this.getLogger(), _maxSeverity, _cmd);
  	Severity tempSeverity = cfc.checkConstraints();
  	_maxSeverity = BDVCheckerUtils.getMaxSeverity(tempSeverity, _maxSeverity);
  }
	
	private void checkConstraintsOnElementTypes() {
		ConstraintsOnElementTypesChecker cocc = new ConstraintsOnElementTypesChecker(this.getLogger(),  _maxSeverity, _cmd);
		Severity tempSeverity = cocc.checkConstraints();
		_maxSeverity = BDVCheckerUtils.getMaxSeverity(tempSeverity, _maxSeverity);
	}
	

  /*
   * check conditions of constraints.
   */
  private void checkConstraintConditions() {
    ConstraintConditionChecker eoiconst = new ConstraintConditionChecker(this.getLogger(), _maxSeverity,_cmd);
    Severity tempSeverity = eoiconst.checkConstraintConditions();
    _maxSeverity = BDVCheckerUtils.getMaxSeverity(tempSeverity, _maxSeverity);
  }

  @Override
  public BDVCheckers getID() {
    // ConstraintFeatureChecker tags its log entries with this same ID.
    return BDVCheckers.CONSTRAINTS_CHECKER;
  }

}
