package com.siemens.fsp.f20.fu20.models.converter;

import org.eclipse.emf.common.util.EList;

/**
 * <p>
 * An entity mapping rule represents a set of entity instances that have a one-to-one relationship. The element instances have to match the entity mapping rule in order to be
 * valid. No matching of element instances should normally be necessary because the model IDs of one model of one partner should suffice to identify the model of the other partner.
 * However, the filtering can filter special entity instances based on their element instances.
 * </p>
 */
public interface EntityMappingRule extends Comment {
	/**
	 * Returns the value of the '<em><b>Filters</b></em>' containment reference.
	 * <p>
	 * Element instance filters according to the {@link #getData() data} information.
	 * If this property is null all element instances with this ID match this conversion rule. 
	 * </p>
	 */
	ElementInstanceFilterList getFilters();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.EntityMappingRule#getFilters
	 * <em>Filters</em>}' containment reference.
	 */
	void setFilters(ElementInstanceFilterList value);

	/**
	 * Returns the value of the '<em><b>Data</b></em>' containment reference list.
	 * <p>
	 * One to four bit ids that can determine the corresponding element to the entity instances.
	 * </p>
	 */
	EList<MappingData> getData();

	/**
	 * Returns the value of the '<em><b>Move</b></em>' containment reference list.
	 * <p>
	 * The path changes caused by this rule.
	 * </p>
	 */
	EList<Move> getMove();

	/**
	 * Returns the value of the '<em><b>Action Method</b></em>' containment reference.
	 * <p>
	 * An action method that has to be called.
	 * </p>
	 */
	ActionMethod getActionMethod();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.EntityMappingRule#getActionMethod
	 * <em>Action Method</em>}' containment reference.
	 */
	void setActionMethod(ActionMethod value);
	
}
