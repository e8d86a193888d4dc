package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.tl.EposObjectId;

/**
 * Access interface for push keys. The mutators on the keyEffectFunction list are permitted only in
 * configuration mode.
 */
public interface KeyPushPmiInterface extends KeyPmiInterface {

	/**
	 * gets the references related to the "relatedLed" target objects
	 * 
	 * @return a list of object ids
	 */
	public EposObjectId[] getRelatedLed();

	/**
	 * gets the references related to the "keyEffectFunction" target objects
	 * 
	 * @return a list of KeyEffectFunctionElem
	 */
	public KeyEffectFunctionElem[] getKeyEffectFunction();

	/**
	 * add a new reference related to the "keyEffectFunction" target objects to
	 * the list
	 * 
	 * @param ref
	 *            reference to add to the list
	 * @return new size of the list
	 * @throws ClassCastException
	 *             if the referenced object class does not match the requested
	 * @throws IllegalArgumentException
	 *             if the referenced object does not belong to the same system
	 *             of this object.
	 * @throws NotInConfigurationModeException
	 *             if the system is not in configuration mode
	 */
	public int addToKeyEffectFunction(KeyEffectFunctionElem ref)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException;

	/**
	 * remove a reference related to the "keyEffectFunction" target objects from
	 * the list
	 * 
	 * @param ref
	 *            reference to remove from the list
	 * @return new size of the list
	 * @throws ClassCastException
	 *             if the referenced object class does not match the requested
	 * @throws IllegalArgumentException
	 *             if the referenced object does not belong to the same system
	 *             of this object.
	 * @throws NotInConfigurationModeException
	 *             if the system is not in configuration mode
	 */
	public int removeFromKeyEffectFunction(KeyEffectFunctionElem ref)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException;

	/**
	 * Nested command interface. It adds no commands beyond those in KeyPmiInterface.Commands.
	 */
	public static interface Commands extends KeyPmiInterface.Commands {

	}
}
