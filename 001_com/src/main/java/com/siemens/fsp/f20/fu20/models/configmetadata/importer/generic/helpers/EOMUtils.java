/*
 * Static helpers for building imported metadata objects. They give readable descriptions of model
 * objects for log messages, check that required single-valued features are set, copy values from a
 * base object into an extension object, and set default values. getAsString joins an object's own
 * description with its chain of containers up to, but not including, the ConfigMetadata root. The
 * check and copy helpers go through the reflective eGet/eSet API, so they work on any EClass. They
 * log what they cannot handle, such as to-many features, and carry on instead of throwing.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.helpers;

import static com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.GenericConstants.IMPL;
import static com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.GenericConstants.OBJ;
import static com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.GenericConstants.TYPE_NAME;

import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupOrReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.PropertyType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ReferenceType;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;

/**
 * The EOMUtils class holds methods of entity level for Generic Eom.
 */
public final class EOMUtils
{

	private static final Log logger = LogFactory.getLog(EOMUtils.class);

	private static final String NAME = "name=";

	/**
	 * Recurses through getParentObjectAsString, so each container adds one part: a Property inside
	 * an ElementType inside the root prints as "Property[name=p, datatype=X],
	 * parent=ElementType[typeNameE]".
	 */
	public static String getAsString(EObject o)
	{
		String s = getObjectAsString(o);

		String parent = getParentObjectAsString(o);

		if (parent != null)
		{
			s += ", parent=" + parent;
		}

		return s;
	}

	public static String getParentObjectAsString(EObject o)
	{
		// Treating the ConfigMetadata root as no parent ends the recursion; an object with no
		// container also gets null, because eContainer() is then null and fails the instanceof
		// test.
		EObject parent = o.eContainer() instanceof ConfigMetadata ? null : o.eContainer();

		if (parent != null)
		{
			return getAsString(parent);
		}
		else
		{
			return null;
		}
	}

	public static String getObjectAsString(EObject o)
	{
		String className = o.getClass()
							.getName();

		// Keeps only the simple class name; lastIndexOf gives -1 for a class in the default
		// package, and the name is then used whole.
		int idx = className.lastIndexOf('.');

		if (idx != -1)
		{
			className = className.substring(idx + 1);
		}

		// Implementation class names such as PropertyImpl print as Property.
		if (className.endsWith(IMPL))
		{
			className = className.substring(0, className.length() - IMPL.length());
		}

		// Only the first matching branch of the instanceof chain below is used, so reordering the
		// branches changes the label of an object that implements more than one of these types.
		String details = "";

		if (o instanceof PropertyType)
		{
			details = TYPE_NAME + ((PropertyType) o).getTypeName();
		}
		else if (o instanceof ChildGroupType)
		{
			details = TYPE_NAME + ((ChildGroupType) o).getTypeName();
		}
		else if (o instanceof ReferenceType)
		{
			details = TYPE_NAME + ((ReferenceType) o).getTypeName();
		}
		else if (o instanceof ElementType)
		{
			details = TYPE_NAME + ((ElementType) o).getTypeName();
		}
		else if (o instanceof ChildGroupOrReference)
		{
			// A missing type prints as the word null instead of causing a NullPointerException.
			String type = ((ChildGroupOrReference) o).getType() == null ? "null" :
										  ((ChildGroupOrReference) o).getType()
																	 .getTypeName();
			details = NAME + ((ChildGroupOrReference) o).getName() + ", type=" + type;
		}
		else if (o instanceof Property)
		{
			String datatype = ((Property) o).getDataType() == null ? "null" :
							  ((Property) o).getDataType()
											.getTypeName();
			details = NAME + ((Property) o).getName() + ", datatype=" + datatype;
		}
		else if (o instanceof Feature)
		{
			details = NAME + ((Feature) o).getName();
		}
		else if (o instanceof DataType)
		{
			details = TYPE_NAME + ((DataType) o).getTypeName();
		}
		else if (o instanceof EnumValue)
		{
			details = NAME + ((EnumValue) o).getName();
		}
		else if (o instanceof ConfigMetadata)
		{
			// The root gets no bracketed part, only its simple class name.
			details = null;
		}
		else
		{
			// Any other object falls back to its own toString, without the Impl trimming.
			return o.toString();
		}

		className += details == null ? "" : ("[" + details + "]");

		return className;
	}

	/**
	 * A null String value is replaced by the empty string, so the feature counts as set
	 * afterwards. A null value of any other type cannot be filled in and is only logged, with any
	 * Obj suffix stripped from the feature name.
	 */
	public static void checkMustBeSet(EObject obj, EStructuralFeature feature)
	{
		if (feature.isMany())
		{
			logger.error(".checkMustBeSet: unexpected to-many feature, name=" + feature.getName() + ", object=" + EOMUtils.getAsString(obj));
			return;
		}

		if (obj.eGet(feature) == null)
		{
			if (feature.getEType() == EcorePackage.eINSTANCE.getEString())
			{
				obj.eSet(feature, "");
			}
			else
			{
				logger.error(".checkMustBeSet: name=" +
							 stripObjFromName(feature.getName()) +
							 ", object=" +
							 EOMUtils.getAsString(obj));
			}

		}

	}

	/**
	 * Like checkMustBeSet, but a value whose toString is empty also counts as missing: a String
	 * feature that is null or empty ends up as the empty string, while a null or empty value of
	 * any other type is only logged.
	 */
	public static void checkMustBeSetAndNotEmpty(EObject obj, EStructuralFeature feature)
	{
		if (feature.isMany())
		{
			logger.error(".checkMustBeSetAndNotEmpty: unexpected to-many feature, name=" + feature.getName() + ", object=" + EOMUtils.getAsString(obj));
			return;
		}

		Object o = obj.eGet(feature);

		if ((o == null) || (o.toString()
							 .length() == 0))
		{
			if (feature.getEType() == EcorePackage.eINSTANCE.getEString())
			{
				obj.eSet(feature, "");
			}
			else
			{
				logger.error(".checkMustBeSetAndNotEmpty: name=" +
							 stripObjFromName(feature.getName()) +
							 ", object=" +
							 EOMUtils.getAsString(obj));
			}

		}
	}

	/**
	 * Removes the three-character Obj suffix, so sizeObj becomes size; names without it come back
	 * unchanged.
	 */
	public static String stripObjFromName(String featureName)
	{
		if (featureName.endsWith(OBJ))
		{
			return featureName.substring(0, featureName.length() - 3);
		}

		return featureName;
	}

	/**
	 * Copies the non-ID attributes and non-containment references of base into
	 * extension where extension has no value of its own.
	 */
	public static void copyFeatures(EObject base, EObject extension)
	{
		// Walks every feature of base's class, inherited ones included, and reads each one on
		// extension too, so both objects are expected to carry these features.
		for (EStructuralFeature feature : base.eClass()
											  .getEAllStructuralFeatures())
		{
			if (feature instanceof EAttribute)
			{
				EAttribute attr = (EAttribute) feature;

				// ID attributes are skipped, so the extension keeps its own ID value.
				if (!attr.isID())
				{
					if (attr.isMany())
					{
						logger.error(".copyFeature: unsupported many attribute, attr=" + attr);
					}
					else
					{
						Object extensionValue = extension.eGet(attr);

						// a lowerBound or upperBound still at its default value counts as unset
						if ((extensionValue == null) ||
							(attr.getName()
								 .equals("lowerBound") &&
							 extensionValue.equals(attr.getDefaultValue())) ||
							(attr.getName()
								 .equals("upperBound") &&
							 extensionValue.equals(attr.getDefaultValue())))
						{
							// If extension's upperBound still equals the attribute's default and
							// base holds 5, extension gets 5; a null base value never overwrites
							// anything.
							Object baseValue = base.eGet(attr);

							if (baseValue != null)
							{
								extension.eSet(attr, baseValue);
							}
						}
					}
				}
			}
			else
			{
				if (feature instanceof EReference)
				{
					EReference ref = (EReference) feature;

					// Containment references are skipped, because in EMF setting a contained child
					// on extension would move it out of base.
					if (!ref.isContainment())
					{
						if (ref.isMany())
						{
							logger.error(".copyFeature: unsupported many reference, ref=" + ref);
						}
						else
						{
							// Unlike attributes, a reference counts as unset only when it is null.
							if (extension.eGet(ref) == null)
							{
								Object baseValue = base.eGet(ref);

								if (baseValue != null)
								{
									extension.eSet(ref, baseValue);
								}
							}

						}
					}
				}

			}
		}
	}

	/**
	 * Writes value only while the attribute is still null, so a value already read from the input
	 * is never replaced; to-many attributes are only reported in the log.
	 */
	public static void setDefault(Feature feature, EAttribute eattr, Object value)
	{
		if (eattr.isMany())
		{
			logger.error(".setDefault: unsupported many attribute, elementType=" +
						 feature.getContainingEOIType()
								.getTypeName() +
						 feature.eClass()
								.getName() +
						 ", feature=" +
						 feature.getName() +
						 ", eattr=" +
						 eattr.getName());
		}
		else if (feature.eGet(eattr) == null)
		{
			feature.eSet(eattr, value);
		}
	}

}
