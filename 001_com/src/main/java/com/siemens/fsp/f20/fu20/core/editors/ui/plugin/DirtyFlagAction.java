package com.siemens.fsp.f20.fu20.core.editors.ui.plugin;

/**
 * This DirtyFlagAction defines the reaction of the editor in case of 
 * pressing the save button. 
 * Possible actions are:
 * DO_NOTHING: The model is not updated and the data will be read from the file.
 * UPDATE: The model is updated with the value from the text widget.
 * RESET: Reset the model. The model will be always new created and the content 
 * of the file will be not read.   
 */

public final class DirtyFlagAction
{
  public static final DirtyFlagAction DO_NOTHING= new DirtyFlagAction( "Do nothing"); //$NON-NLS-1$
  public static final DirtyFlagAction RESET= new DirtyFlagAction( "Reset"); //$NON-NLS-1$
  public static final DirtyFlagAction UPDATE= new DirtyFlagAction( "Update"); //$NON-NLS-1$

  private final String _name;

  /**
   * Private so the three constants are the only instances, which makes comparing with ==
   * sufficient.
   */
  private DirtyFlagAction( final String aName)
  {
	_name= aName;
  }

  /**
   * The name is for display only and is not a lookup key.
   */
  @Override
public String toString()
  {
	return _name;
  }
}
