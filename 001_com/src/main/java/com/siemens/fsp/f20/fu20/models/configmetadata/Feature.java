package com.siemens.fsp.f20.fu20.models.configmetadata;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constrainable;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;

import org.eclipse.emf.common.util.EList;

/**
 * A named member of an EOIType with a category, multiplicity bounds and constraints.
 */
public interface Feature extends ConfigMetadataObjectBase, ValidFromUntil, Constrainable {
   /**
    * Upper bound that means no limit, so isMany must treat it as unbounded rather than as a
    * negative count.
    */
   public static final int UNBOUNDED_MULTIPLICITY = -1;

   String getName();

   void setName(String name1);

   EnumValue getCategory();

   void setCategory(EnumValue category1);

   int getLowerBound();

   void setLowerBound(int lowerBound);

   /**
    * Returns UNBOUNDED_MULTIPLICITY when there is no maximum.
    */
   int getUpperBound();

   void setUpperBound(int upperBound);

   boolean isMany();

   boolean isRequired();

   boolean isPersistent();

   EList<Constraint> getConstraints();

   /**
    * The feature's inheritedFromSuperEOIType flag indicates that this feature was
    * inherited from a super EOI type. Feature can only be attached to EOITypes,
    * for that reason, the flag does not exist for any kind of simple type
    * parameter.
    */
   boolean isInheritedFromSuperEOIType();

   void setInheritedFromSuperEOIType(boolean inheritedFromSuperEOIType1);

   /**
    * Gets the EOIType to which the feature is directly attached.
    * 
    * This may differ from EOType where the feature is usually obtained (see
    * <code>eContainer()</code>). It is undefined for feature instances that are
    * not directly attached to an EOType but are part of a
    * Unique/ImmutableFeatureCollection.
    * 
    * @return the EOIType to which the <code>Feature</code> is directly attached or
    *         <code>null</code>.
    */
   EOIType getContainingEOIType();

   /**
    * The boxed value may be null, meaning no value was set, whereas isPersistent yields a
    * primitive boolean.
    */
   Boolean getIsPersistentObj();

   void setIsPersistentObj(Boolean isPersistent1);
}// Feature
