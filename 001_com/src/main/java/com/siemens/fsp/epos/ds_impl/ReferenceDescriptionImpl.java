package com.siemens.fsp.epos.ds_impl;

import com.siemens.fsp.epos.ds.FeatureCodec;
import com.siemens.fsp.epos.ds.MemoryAnalysis;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.FeatureType;

/**
 * Reference description: its target type is a String, plus scope, opposite name and three flags.
 */
public class ReferenceDescriptionImpl 
		extends AbstractFeatureDescription implements ReferenceDescription, Comparable {

	/**
	 * The estimate counts 3 references at 4 bytes and 3 booleans at 1 byte, so 15 bytes plus the
	 * string sizes on top of the superclass total.
	 */
	public int getMemoryUsage() {
		int objectRefMembers = 3;
		int intMembers = 0;
		int booleanMembers = 3;
		return super.getMemoryUsage() 
		
			// local members
			+ objectRefMembers * 4
			+ intMembers * 4
			+ booleanMembers * 1
			+ MemoryAnalysis.getStringMemoryUsage( type )
			+ MemoryAnalysis.getStringMemoryUsage( scope )
			+ MemoryAnalysis.getStringMemoryUsage( oppositeName );
	}
	
	public int getObjectCount() {
		return super.getObjectCount()
				+ MemoryAnalysis.getStringObjectsCount( type )
				+ MemoryAnalysis.getStringObjectsCount( scope )
				+ MemoryAnalysis.getStringObjectsCount( oppositeName );
	}

	/** Type */
	private final String type;
	private final boolean commandDestination;
	private final String scope;
	private final String oppositeName;
	private final boolean primary;
	private final boolean generate;

	/**
	 * Creates an instance with the given parameters.
	 * 
	 * @param name the name of a reference.
	 * @param category the category of a reference.
	 * @param type the type of a reference.
	 * @param isPersistent whether the reference is marked as persistent.
	 * @param lowerBound the lowerBound of a reference.
	 * @param upperBound the upperBound of a reference.
	 * @param arrayIndex the index in the FeatureArray.
	 * @param featureTag the tag for identification of a feature during the
	 *          encoding and the decoding process.
	 * @param featureCodec the codec which allows a feature or an Array of 
	 *        this feature to be encoded or decoded.
	 */
	ReferenceDescriptionImpl(final String name, 
						final FeatureCategory category,
						final String type,
						final boolean isPersistent,
						final boolean isWriteAccess,
						final boolean commandDestination,
						final String scope,
						final String oppositeName,
						final boolean primary,
						final boolean generate,
						final int lowerBound, 
						final int upperBound,
						final boolean isList,
						final int arrayIndex, 
						final int featureTag,
						final FeatureCodec featureCodec) {
		
		// No feature class is passed for references, so the superclass receives null.
		super( name, arrayIndex, featureTag, null, featureCodec, category, lowerBound, upperBound, isList,
			   isPersistent, isWriteAccess );
		
		// Same checks as for properties: -1 as upperBound means unbounded. scope and oppositeName
		// may be null.
		if ( lowerBound > upperBound && upperBound != -1 ) {
			throw new IllegalArgumentException(
					"Wrong bound argument; lowerBound = " + lowerBound + "upperBound = "
							+ upperBound);
		} else if ( name == null ) {
			throw new IllegalArgumentException("Null name argument");
		} else if ( type == null ) {
			throw new IllegalArgumentException("Null type argument");
		} else if ( category == null ) {
			throw new IllegalArgumentException("Null category argument");
		} else {
			this.type = type;
			this.commandDestination = commandDestination;
			this.scope = scope;
			this.oppositeName = oppositeName;
			this.primary = primary;
			this.generate = generate;
		}
	}

	public String getType() {
		return type;
	}

	/**
	 * @return Returns the commandDestination.
	 */
	public boolean isCommandDestination() {
		return commandDestination;
	}

	/**
	 * @return Returns the scope.
	 */
	public String getScope() {
		return scope;
	}

	/**
	 * @return Returns the oppositeName.
	 */
	public String getOppositeName() {
		return oppositeName;
	}

	/**
	 * @return Returns the primary.
	 */
	public boolean isPrimary() {
		return primary;
	}

	/**
	 * @return Returns the generate.
	 */
	public boolean isGenerate() {
		return generate;
	}
	
	public FeatureType getFeatureType() {
		return FeatureType.REFERENCE;
	}
}
