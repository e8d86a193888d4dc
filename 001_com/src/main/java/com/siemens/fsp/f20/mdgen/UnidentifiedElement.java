/*
 * Abstract base for elements whose type description is empty: no properties, references, child
 * groups or commands. The description is built once and guarded by a flag rather than a null
 * check. Because isShareable returns true here, cloning usually hands back the same instance and
 * getParent reports null; a subclass that overrides isShareable to return false gets real copies
 * and the inherited parent instead.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public abstract class UnidentifiedElement extends AbstractDsElement {
	/**
	 * Set only at the end of createElementTypeDescription, after the description field has been
	 * assigned.
	 */
	private static boolean areStaticVariablesSet = false;

	private static ElementTypeDescription elementTypeDescription;

	protected UnidentifiedElement(final DsElementInitializerObject tmp) {
		super(tmp);
		if (!areStaticVariablesSet) {
			createElementTypeDescription();
		}
	}

	protected UnidentifiedElement() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
	}

	public UnidentifiedElement(final Map properties) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
	}

	private static void createElementTypeDescription() {
		UnidentifiedElement.elementTypeDescription =
			AbstractDsElement.elementServices.createElementTypeDescription(
				new PropertyDescription[] { }, // properties
				new ReferenceDescription[] { }, // references
				new ChildGroupDescription[] { }, // childGroups
				new CommandInfo[] { }, // commands
				Discipline.FIRE, ElementCategory.UNDEFINED, "UnidentifiedElement", false, 0);
		areStaticVariablesSet = true;
	}

	public static ElementTypeDescription elementTypeDescription() {
		if (!areStaticVariablesSet) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

    /**
     * Returns this element itself when it is shareable, otherwise a copy.
     */
    public DsElement cloneElement() throws CloneNotSupportedException {
        if (isShareable()) {
            return this;
        } else {
            return (DsElement)clone();
        }
    }

    /**
     * Returns a copy with the given values applied, or this element itself
     * when it is shareable and the values do not change it.
     */
    public DsElement cloneElement(final Map propertiesAndReferences)
        throws CloneNotSupportedException {
        if(log.isLoggable(Level.TRACE))
            log.logp(Level.TRACE, this.getClass().getName(), "cloneElement(Map)", "");
        // Nothing to apply, so a shareable element is returned itself and no copy is made.
        if (isShareable() && ((propertiesAndReferences == null) || propertiesAndReferences.isEmpty())) {
            return this;
        }
        UnidentifiedElement clone = (UnidentifiedElement)clone();
        if ((propertiesAndReferences != null) && !propertiesAndReferences.isEmpty()) {
            clone.setFields(propertiesAndReferences);
        }
        // Even after setFields, a shareable element whose copy ends up equal in every value is
        // returned unchanged: a map setting a field to its current value yields this, while a
        // differing value yields the clone.
        if (isShareable() && clone.equalsInAllValues(this)) {
            return this;
        } else {
            return clone;
        }
    }

    public DsElement getParent() {
        // A shared instance reports no parent; only non-shareable subclasses ask the superclass.
        if (!isShareable()) {
            return super.getParent();
        }

        return null;
    }

	/**
	 * Returns <code>true</code>: elements of this type are shared instead of
	 * being cloned.
	 */
	public boolean isShareable() {
		return true;
	}

}
