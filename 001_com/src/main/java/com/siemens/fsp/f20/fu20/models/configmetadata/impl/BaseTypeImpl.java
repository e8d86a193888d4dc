package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configmetadata.BaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Base Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class BaseTypeImpl extends DataTypeImpl implements BaseType {

	protected static final String BASE_TYPE_JAVA_PACKAGE_NAME = ElementId.class.getPackage().getName();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected BaseTypeImpl() {
		super();
	}

	@Override
	public boolean isInstance(Object value) {
		if (value == null) {
			return false;
		}

		Class<?> lInstanceClass = getInstanceClass();

		if (lInstanceClass != null) {
			return lInstanceClass.isInstance(value);
		}

		String lTypeName = getTypeName();

		if ("int".equals(lTypeName)) {
			return value instanceof Integer;
		}

		if ("short".equals(lTypeName)) {
			return value instanceof Short;
		}

		if ("byte".equals(lTypeName)) {
			return value instanceof Byte;
		}

		if ("long".equals(lTypeName)) {
			return value instanceof Long;
		}

		if ("boolean".equals(lTypeName)) {
			return value instanceof Boolean;
		}

		if ("String".equals(lTypeName)) {
			return value instanceof String;
		}

		if ("Object".equals(lTypeName)) {
			return true;
		}

		// Otherwise resolve the type name to a class in the base type package.
		try {
			// Looks for a class named exactly like the type:
			Class<?> instClass = Class.forName(BASE_TYPE_JAVA_PACKAGE_NAME + "." + lTypeName);

			return instClass.isInstance(value);
		}
		catch (ClassNotFoundException e1) {
			// Looks for a class named like the type with a "Type" suffix:
			try {
				Class<?> instClass = Class.forName(BASE_TYPE_JAVA_PACKAGE_NAME + "." + lTypeName + "Type");

				return instClass.isInstance(value);
			}
			catch (ClassNotFoundException e) {
				String msg = "Class not found for: " + BASE_TYPE_JAVA_PACKAGE_NAME + "." + lTypeName;

				throw new RuntimeException(msg, e);
			}
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConfigMetadataPackage.Literals.BASE_TYPE;
	}

} //BaseTypeImpl
