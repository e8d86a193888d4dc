/*
 * Defines the panel contract on top of BaseInterface: three long values whose names end in Utc and
 * two int sequence numbers, each with a getter and with a setter that returns boolean. Its
 * Commands interface adds nothing to DsElement.Commands.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
 * Declares values only; how a setter decides its boolean result is left to each implementing
 * class.
 */
public interface PanelInterface
extends
	BaseInterface
{

	// Commands ************************	
	public static interface Commands extends DsElement.Commands {
	}


	// Properties ************************
	// ConfigChangeOnPanelUtc
	public long getConfigChangeOnPanelUtc();

				
	// ConfigChangeOnToolUtc
	public long getConfigChangeOnToolUtc();

				
	// PersistentProcessDataChangeOnPanelUtc
	public long getPersistentProcessDataChangeOnPanelUtc();

				
	// NextSequenceNbrTool
	public int getNextSequenceNbrTool();

				
	// NextSequenceNbrPanel
	public int getNextSequenceNbrPanel();

				
	// set ConfigChangeOnPanelUtc value
	public boolean setConfigChangeOnPanelUtc( long configChangeOnPanelUtc );

	
	// set ConfigChangeOnToolUtc value
	public boolean setConfigChangeOnToolUtc( long configChangeOnToolUtc );

	
	// set PersistentProcessDataChangeOnPanelUtc value
	public boolean setPersistentProcessDataChangeOnPanelUtc( long persistentProcessDataChangeOnPanelUtc );

	
	// set NextSequenceNbrTool value
	public boolean setNextSequenceNbrTool( int nextSequenceNbrTool );

	
	// set NextSequenceNbrPanel value
	public boolean setNextSequenceNbrPanel( int nextSequenceNbrPanel );

	
}
