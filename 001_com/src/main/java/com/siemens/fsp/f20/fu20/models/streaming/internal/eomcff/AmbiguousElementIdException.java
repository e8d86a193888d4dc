package com.siemens.fsp.f20.fu20.models.streaming.internal.eomcff;

import org.eclipse.emf.ecore.EObject;
import org.xml.sax.SAXException;

/**
 * This exception is thrown when during import  
 * it is detected that an id is not unique anymore.
 * Possible reasons are that during an import process elements with
 * statically defined ids were detected which cannot be transformed to model internal ids, 
 * e.g. because such an id is already in use.
 */
public class AmbiguousElementIdException extends SAXException {

	/**
	 * Fixed so that serialized instances stay compatible as long as the fields are unchanged.
	 */
	private static final long	serialVersionUID	= -5938297689224003477L;

	/** The current element which was found during parsing the CFF import file. */
	private final EObject _currentElement;
	/** The other element already known in the resource which has the same id as  the current element. */
	private final EObject _otherElement;
	/** The id the elements have in common. */
	private final Object _id;

	/**
	 * Creates a new exception instance.
	 * 
	 * @param currentElement
	 *            The current element which was found during parsing the CFF import file.
	 * @param otherElement
	 *            The other element already known in the resource which has the same id as the current element.
	 * @param id
	 *            The id the elements have in common.
	 */
	public AmbiguousElementIdException(final EObject currentElement,
			final EObject otherElement, final Object id) {
		// The exception carries no message of its own; callers read the two elements and the id
		// through the getters, and toString reports all three.
		this._currentElement = currentElement;
		this._otherElement = otherElement;
		this._id = id;
	}

	/**
	 * @return The current element which was found during parsing the CFF import file.
	 */
	public EObject getCurrentElement() {
		return this._currentElement;
	}

	/**
	 * @return The other element already known in the resource which has the same id as the current element.
	 */
	public EObject getOtherElement() {
		return this._otherElement;
	}

	/**
	 * @return The id the elements have in common.
	 */
	public Object getId() {
		return this._id;
	}

	/**
	 * Returns a string representation of the object.
	 * 
	 * @return A string representation of the object.
	 */
	@Override
	public String toString() {
		// Any of the three values may be null and then prints as "null", since string
		// concatenation is used.
		return "AmbiguousElementIdException [currentElement=" + this._currentElement
				+ ", otherElement=" + this._otherElement + ", id=" + this._id + "]";
	}
}
