package com.siemens.fsp.epos.tcs.function;

/**
 * Definition of visualizer functions.
 */
public class VisualizerFunctionSet
{
	/**
	 * Visualizer protocol version.
	 */

	public static final int VISUALIZER_PROTOCOL_VERSION =  102;

	/** VIS function connectPMI */
	public static final int VIS_CONNECT_PMI = 80;

	/** VIS function synchronizePMI */
	public static final int VIS_SNYNC_PMI =   81;

	/** VIS function clonePMI */
	public static final int VIS_CLONE_PMI =   82;

	/** VIS function getConnectEnabled */
	public static final int VIS_GET_CONNECT_ENABLED = 83;

	/** VIS function getControlPMI */
	public static final int VIS_GETCONTROL_PMI  = 84;

	/** VIS function endControlPMI */
	public static final int VIS_ENDCONTROL_PMI  = 85;

	/** VIS function input for PMI */
	public static final int VIS_INPUT_FOR_PMI  = 86;

	/** VIS get visualizer protocol version. */
	public static final int GET_VIS_PROTOCOL_VERSION =  87;

	/** VIS get bdv version number for selected panel. */
    public static final int VIS_GET_BDV_VERSION =  88;

    /** VIS get selected panel display text, led and button scripts */
    public static final int VIS_GET_TEXT_LED_BUTTON =  89;

    /** VIS get selected panel pmi type and services */
    public static final int VIS_GET_PMI_TYPE =  90;

    /** VIS get selected panel display text, led, button and property scripts */
    public static final int VIS_GET_TEXT_LED_BUTTON_EX =  91;

    /** VIS get PMI resource path */
    public static final int VIS_GET_RESOURCE_PATH =  92;

    /** VIS mouse input for PMI */
    public static final int VIS_MOUSE_INPUT_FOR_PMI  = 93;
}
