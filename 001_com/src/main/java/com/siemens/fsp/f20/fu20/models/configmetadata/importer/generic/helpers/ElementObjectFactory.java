/*
 * Turns names read from the input into EMF objects and links them into the containment tree. An
 * element name is first mapped by the NameProvider, if there is one. It is then looked up as a
 * class in the config metadata, constraints and parameter sets packages, in that order, and
 * created through the factory of the package that owns it. Attribute names are mapped the same way
 * and matched to a structural feature, with the name plus Obj as a fallback. addChildToParent
 * finds the parent's first containment reference whose type accepts the child, and adds or sets
 * the child there.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.helpers;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.common.NameProvider;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.ParameterSetsPackage;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ElementObjectFactory
{
	private static final Log logger = LogFactory.getLog(ElementObjectFactory.class);
	/**
	 * When this is null, no mapping is done and element and attribute names are used exactly as
	 * given.
	 */
	private NameProvider _nameProvider = null;

	public ElementObjectFactory(NameProvider np)
	{
		_nameProvider = np;
	}

	public EClass createEClassForElement(String elementName, String ownerElementTypeName) throws ClassNotFoundException
	{
		if (_nameProvider != null)
		{
			elementName = _nameProvider.getEClassName(elementName, ownerElementTypeName);
		}

		// The first package that knows the name wins, so a name defined in several packages
		// resolves to ConfigMetadataPackage before the others; if none knows it, null is returned
		// after an error log.
		EClass eclass = (EClass) ConfigMetadataPackage.eINSTANCE.getEClassifier(elementName);

		if (eclass == null)
		{
			eclass = (EClass) ConstraintsPackage.eINSTANCE.getEClassifier(elementName);
		}

		if (eclass == null)
		{
			eclass = (EClass) ParameterSetsPackage.eINSTANCE.getEClassifier(elementName);
		}

		if (eclass == null)
		{
			logger.error(".getEClassForElement: eclass missing, elementName=" + elementName);
		}

		return eclass;
	}

	/**
	 * Returns null when the mapped name is null, or when neither the name nor the name plus Obj is
	 * a feature of the object's class; that miss is only logged at trace level.
	 */
	public EStructuralFeature createEStructuralFeatureForAttribute(EObject eobject, String attributeName)
	{
		EClass eClass = eobject.eClass();

		if (_nameProvider != null)
		{
			attributeName = _nameProvider.getEAttributeName(eClass, attributeName);
		}

		// If no feature has the plain name, try the name with the "Obj" suffix.
		EStructuralFeature feature = null;

		if (attributeName != null)
		{
			feature = eobject.eClass()
							 .getEStructuralFeature(attributeName);

			if (feature == null)
			{
				feature = eobject.eClass()
								 .getEStructuralFeature(attributeName + "Obj");

				if (feature == null)
				{
					if (logger.isTraceEnabled())
					{
						logger.trace(".createEStructuralFeatureForAttribute: undefined (not-in-model) feature requested for object/attibuteName=" + eobject + "/" + attributeName);
					}
				}
			}
		}

		return feature;
	}

	/**
	 * Checks features in getEAllStructuralFeatures order and returns the first containment
	 * reference whose type is the child's class or one of its supertypes, so when two references
	 * fit, the earlier one always gets the child.
	 */
	public EReference createEReferenceForChild(EObject parent, EObject child)
	{
		for (EStructuralFeature feature : parent.eClass()
											   .getEAllStructuralFeatures())
		{
			if (feature instanceof EReference)
			{
				EReference ref = (EReference) feature;

				if (ref.isContainment())
				{// valid ParentChild relation, check if child conforms !!
					if (ref.getEReferenceType()
						   .isSuperTypeOf(child.eClass()))
					{
						return ref;
					}
				}
			}
		}

		logger.debug(".getEReferenceForChild: no reference found, parent/child=" + parent + "/" + child);
		return null;
	}

	/**
	 * An unknown element name gives null, while any exception thrown during lookup or creation is
	 * logged and rethrown wrapped in a RuntimeException.
	 */
	public EObject createObject(String elementName, String ownerElementTypeName)
	{
		try
		{
			EClass eclass = createEClassForElement(elementName, ownerElementTypeName);

			if (eclass == null)
			{
				logger.error(".createObject: No EObject for XML element, elementName=" + elementName);
				return null;
			}

			return eclass.getEPackage()
						 .getEFactoryInstance()
						 .create(eclass);
		}
		catch (Exception e)
		{
			logger.error(".createObject: Creating EObject for element failed, elementName=" + elementName, e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * A child that fits no containment reference is not added; the lookup only logs that at debug
	 * level. A to-many reference gets the child appended to its live list. A single-valued
	 * reference that is already set keeps its first child, and the new one is refused with an
	 * error log.
	 */
	public void addChildToParent(EObject parent, EObject child)
	{
		EReference ref = createEReferenceForChild(parent, child);

		if (ref != null)
		{
			if (ref.isMany())
			{
				@SuppressWarnings("unchecked")
				List<EObject> children = (List<EObject>) parent.eGet(ref);

				children.add(child);
			}
			else
			{ // single-value, we should NOT set if already set!
				if (parent.eIsSet(ref))
				{
					logger.error(".addChildToParent: Trying to set a single-valued ChildGroup that is already set! (parent=" + parent + ", child=" + child + ", ref=" + ref + ")");
				}
				else
				{
					parent.eSet(ref, child);
				}
			}
		}
	}
}
