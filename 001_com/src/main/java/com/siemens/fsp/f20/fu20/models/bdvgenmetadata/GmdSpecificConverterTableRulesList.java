/*
 * EMF model object that exposes its GmdSpecificConverterTableRules entries as an EList through one
 * getter.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface GmdSpecificConverterTableRulesList extends EObject
{
    public EList<GmdSpecificConverterTableRules> getGmdSpecificConverterTableRules();
}
