/*
 * Lists the checkers, each with a string ID. BDVCheckerFactory matches these IDs to build
 * checkers, and checkers pass them to the logger to tag their entries.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers;

public enum BDVCheckers
{
	TMD_CHECKER("tmd.checker"), CMD_CHECKER("cmd.checker"), CONVERTER_TABLE_CHECKER("convertertable.checker"), ET_CHECKER("elementtemplates.checker"), STATION_TEMPLATES_CHECKER(
			"stationtemplates.checker"), PARAMETER_SET_CHECKER("parameterset.checker"), CONSTRAINTS_CHECKER("constraints.checker"), LOCALIZATION_CHECKER("localization.checker"), METADATA_COMPARISON(
			"metadata.comparison"), PHIYSICAL_ELEM_PROPERTY_CHECK("metadata.physical_elem_properties.checker");

	private String _id;

	BDVCheckers(String id)
	{
		_id = id;
	}

	public String getID()
	{
		return _id;
	}

}
