/*
 * Link feature with an optional opposite Reference, a scope ElementType, and boolean settings for
 * primary, write access, generate, config overwrite and command destination. Each setting is a
 * boxed Obj getter and setter beside a primitive reader, and the boxed form can hold null.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

public interface Reference extends ChildGroupOrReference {

	/**
	 * The opposite can be set as a Reference object or named through oppositeName, using separate
	 * setters.
	 */
	Reference getOppositeReference();
	void setOppositeReference( Reference primaryRef1 );
	Boolean getPrimaryObj();
	void setPrimaryObj( Boolean primary1 );
	boolean isPrimary();
	String getOppositeName();
	void setOppositeName( String oppositeName1 );
	boolean writeAccess();
	void setWriteAccessObj( Boolean writeAccess1 );
	Boolean getWriteAccessObj();
	boolean generate();
	void setGenerateObj( Boolean generate1 );
	Boolean getGenerateObj();
	boolean configOverwrite();
	void setConfigOverwriteObj( Boolean configOverwrite1 );
	Boolean getConfigOverwriteObj();
	ElementType getScope();
	void setScope( ElementType elementType );
	boolean commandDestination();
	void setCommandDestinationObj( Boolean commandDestination1 );
	Boolean getCommandDestinationObj();
	/**
	 * The extends link is typed as ReferenceType, mirroring Property.getExtends with PropertyType.
	 */
	ReferenceType getExtends();
	void setExtends( ReferenceType extends1 );

}
