/*
 * Creates checkers from their string IDs through one lazily created shared instance. getBDVChecker
 * compares the requested ID with each BDVCheckers ID in turn and builds the matching
 * implementation with the given logger and BDV. Only the content checker also receives the checker
 * service.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.cmdchecker.BDVContentChecker;
import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.constraintschecker.ConstraintsChecker;
import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.converterchecker.ConverterTableChecker;
import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.localizationchecker.LocalizationChecker;
import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.localizationchecker.PhysicalElemTemplatePropertyChecker;
import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.tmdchecker.TMDChecker;
import com.siemens.fsp.f20.fu20.bdvchecker.interfaces.BDVCheckerService;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;

public final class BDVCheckerFactory
{
	private static BDVCheckerFactory _instance = null;

	private BDVCheckerFactory()
	{
	}

	public static BDVCheckerFactory getInstance()
	{
		// The instance is created on the first call and reused for every later call.
		if (_instance == null)
		{
			_instance = new BDVCheckerFactory();
		}
		return _instance;
	}

	/**
	 * checkerType must not be null, since equals is called on it. An ID matching none of the ten
	 * known IDs yields null, which callers must handle. Example: "parameterset.checker" matches
	 * PARAMETER_SET_CHECKER and returns a new BdvParameterSetChecker.
	 */
	public BDVChecker getBDVChecker(final String checkerType, final BDV bdv, BDVCheckLogger logger, BDVCheckerService bdvCheckerService)
	{
		BDVChecker checker = null;
		if (checkerType.equals(BDVCheckers.TMD_CHECKER.getID()))
		{
			checker = new TMDChecker(logger, bdv);
		}
		else if (checkerType.equals(BDVCheckers.CMD_CHECKER.getID()))
		{
			// This is the only branch that passes bdvCheckerService on.
			checker = new BDVContentChecker(logger, bdv, bdvCheckerService);
		}
		else if (checkerType.equals(BDVCheckers.CONVERTER_TABLE_CHECKER.getID()))
		{
			checker = new ConverterTableChecker(logger, bdv);
		}
		else if (checkerType.equals(BDVCheckers.ET_CHECKER.getID()))
		{
			checker = new ElementTemplatesChecker(logger, bdv);
		}
		else if (checkerType.equals(BDVCheckers.STATION_TEMPLATES_CHECKER.getID()))
		{
			checker = new StationTemplatesChecker(logger, bdv);
		}
		else if (checkerType.equals(BDVCheckers.PARAMETER_SET_CHECKER.getID()))
		{
			checker = new BdvParameterSetChecker(logger, bdv);
		}
		else if (checkerType.equals(BDVCheckers.CONSTRAINTS_CHECKER.getID()))
		{
			checker = new ConstraintsChecker(logger, bdv);
		}
		else if (checkerType.equals(BDVCheckers.LOCALIZATION_CHECKER.getID()))
		{
			checker = new LocalizationChecker(logger, bdv);
		}
		else if (checkerType.equals(BDVCheckers.METADATA_COMPARISON.getID()))
		{
			checker = new MetaDataComparison(logger, bdv);
		}
		else if (checkerType.equals(BDVCheckers.PHIYSICAL_ELEM_PROPERTY_CHECK.getID()))
		{
			checker = new PhysicalElemTemplatePropertyChecker(logger, bdv);
		}
		return checker;
	}

}
