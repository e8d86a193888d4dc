/*
 * Declares access to an element's ConfigurationAppendixElem and LegacyInfoElem collections as
 * arrays, plus add and remove operations for each collection that return an int.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

/**
 * Generated code for interface ConfigurationAppendixableInterface
 */
public interface ConfigurationAppendixableInterface extends BaseInterface {
	ConfigurationAppendixElem[] getConfigurationAppendix();
	LegacyInfoElem[] getLegacyInfo();
	/**
	 * Every add and remove operation declares the same three exceptions,
	 * NotInConfigurationModeException among them.
	 */
	int addToConfigurationAppendix(ConfigurationAppendixElem element) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;
	int removeFromConfigurationAppendix(ConfigurationAppendixElem element) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;
	int addToLegacyInfo(LegacyInfoElem element) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;
	int removeFromLegacyInfo(LegacyInfoElem element) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;

 
	public interface Commands extends DsElement.Commands {
	}


}
