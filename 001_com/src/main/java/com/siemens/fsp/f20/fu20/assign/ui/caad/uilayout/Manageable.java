package com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout;

import com.siemens.fsp.f20.fu20.assign.ui.caad.interfaces.ChannelMapper;
import com.siemens.fsp.f20.fu20.assign.ui.caad.interfaces.Navigable;
import com.siemens.fsp.f20.fu20.assign.ui.caad.interfaces.Optional;
import com.siemens.fsp.f20.fu20.common.ui.interfaces.Controlable;
import com.siemens.fsp.f20.fu20.common.ui.interfaces.Executable;

/**
 * Access point for the parts of the dialog layout: selection controls, optional components,
 * navigation, execution, control and channel mapping, plus the current mode.
 */
public interface Manageable {
	/**
	 * MODETYPE_ACTIVE and MODETYPE_PASIVE are the mode values; the spelling is part of the string
	 * and must match wherever it is compared.
	 */
	public static final String MODETYPE_ACTIVE = "modetype_active"; //$NON-NLS-1$
	public static final String MODETYPE_PASIVE = "modetype_pasive"; //$NON-NLS-1$
	/**
	 * Names accepted by getSelectionControl.
	 */
	public static final String SELECTIONCONTROL_DESTINATIONSELECTOR = "selectioncontrol_destinationselector"; //$NON-NLS-1$
	public static final String SELECTIONCONTROL_TYPESELECTOR = "selectioncontrol_typeselector"; //$NON-NLS-1$
	public void refresh();
	/**
	 * @param selectionControlName
	 * 
	 * @return the selection control with this name
	 */
	public SelectionControl getSelectionControl(String selectionControlName);
	/**
	 * @return Choosable
	 */
	public Choosable getChoosable();
	/**
	 * @return Navigable
	 */
	public Navigable getNavigable();
	/**
	 * @return Optional
	 */
	public Optional getOptional();
	/**
	 * @return Executable
	 */
	public Executable getExecutable();
	/**
	 * @return Controlable
	 */
	public Controlable getControlable();
	/**
	 * @return ChannelMapper
	 */
	public ChannelMapper getMapper();
	/**
	 * 
	 * @return the mode
	 */
	public String getMode();
	/**
	 * 
	 * @param mode the mode to set
	 */
	public void setMode(String mode);

}
