/*
 * Checks that every name declared in the model's constant classes can be resolved against a given
 * ConfigMetadata, either directly or through ModelOnlineConverter's rename table. check starts a
 * fresh CheckResult and runs six passes in fixed order: element types, interface types, enums,
 * references, properties, child groups. Each pass reads the constants' static String fields by
 * reflection and appends to that shared result. A name present in the metadata adds nothing, a
 * missing name with a mapping adds an info, and a missing name without one adds an error. Enum
 * names and values never go through the converter.
 */
package com.siemens.fsp.f20.fu20.models.configdata.utils;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ModelOnlineConverterConsistencyChecker {
	/**
	 * Collects messages in three lists. The getters return the live lists, so changing them
	 * changes the result itself. The checks in this class add only errors and infos.
	 */
	public final static class CheckResult {
		private List<String> errors = new ArrayList<String>();
		private List<String> warnings = new ArrayList<String>();
		private List<String> infos = new ArrayList<String>();

		public CheckResult(){}

		public void addError(final String msg) {
			errors.add(msg);
		}
		public void addInfo(final String msg) {
			infos.add(msg);
		}
		public void addWarning(final String msg) {
			warnings.add(msg);
		}

		/**
		 * True once at least one error has been added; the warning and info variants below work
		 * the same way.
		 */
		public boolean isHasErrors() {
			if (errors.size()>0) {
				return true;
			}

			return false;
		}

		public boolean isHasWarnings() {
			if (warnings.size()>0) {
				return true;
			}

			return false;
		}

		public boolean isHasInfos() {
			if (infos.size()>0) {
				return true;
			}

			return false;
		}

		public List<String> getErrors() {
			return errors;
		}

		public List<String> getWarnings() {
			return warnings;
		}

		public List<String> getInfos() {
			return infos;
		}
	}

	private static final Log logger = LogFactory.getLog(ModelOnlineConverterConsistencyChecker.class);
	/**
	 * Passed as the receiver to Field.get. For static fields the receiver is ignored, so any
	 * object would do.
	 */
	private static final String EMPTY_STRING = "";
	/**
	 * Replaced at the start of each check call and filled by the private passes, so a result
	 * returned earlier gets no further messages.
	 */
	private CheckResult _checkResult;

	/**
	 * A reflection failure, such as a missing constants class or an inaccessible field, propagates
	 * out, skips the remaining passes and returns no result.
	 */
	public CheckResult check(final ConfigMetadata cmd) throws ClassNotFoundException, IllegalArgumentException, IllegalAccessException {
		logger.info(new StringBuilder(".check: checking model online converter's consistency in cmd version <").append(cmd.getMetadataVersion()).append(">.").toString());
		_checkResult = new CheckResult();

		checkElementTypes(cmd);
		checkInterfaceTypes(cmd);
		checkEnumTypes(cmd);
		checkReferences(cmd);
		checkProperties(cmd);
		checkChildgroups(cmd);

		return _checkResult;
	}

	private void checkElementTypes(final ConfigMetadata cmd) throws ClassNotFoundException, IllegalArgumentException, IllegalAccessException {
		// Every declared field is read and cast to String, so the constants class must hold only
		// static String fields; a field of another type makes the cast throw.
		final Class<?> cls = Class.forName("com.siemens.fsp.f20.fu20.models.configdata.constants.ElementTypeName");
		final Field[] fieldlist = cls.getDeclaredFields();
		String newName = null;
		String oldName = null;

		for (int i = 0; i < fieldlist.length; i++) {
			newName = (String) fieldlist[i].get(EMPTY_STRING);

			if (cmd.getElementType(newName) == null ) {
				// Only checks that a mapping exists, not that the mapped old name exists in cmd.
				oldName = ModelOnlineConverter.getConverter(cmd).getOldEntityName(newName);

				if (oldName == null) {
					String msg = new StringBuilder("<").append(newName).append("> not mapped.").toString();
					logger.error(new StringBuilder(".checkElementTypes: ").append(msg).toString());
					_checkResult.addError(msg);
				} else {
					String msg = new StringBuilder("<").append(newName).append("> mapped to <").append(oldName).append(">.").toString();
					logger.info(new StringBuilder(".checkElementTypes: ").append(msg).toString());
					_checkResult.addInfo(msg);
				}
			}
		}
	}

	private void checkInterfaceTypes(final ConfigMetadata cmd) throws ClassNotFoundException, IllegalArgumentException, IllegalAccessException {
		final Class<?> cls = Class.forName("com.siemens.fsp.f20.fu20.models.configdata.constants.InterfaceTypeName");
		final Field[] fieldlist = cls.getDeclaredFields();
		String newName = null;
		String oldName = null;

		for (int i = 0; i < fieldlist.length; i++) {
			newName = (String) fieldlist[i].get(EMPTY_STRING);

			// Follows the checkElementTypes scheme, but tests presence with getInterfaceType.
			if (cmd.getInterfaceType(newName) == null ) {
				oldName = ModelOnlineConverter.getConverter(cmd).getOldEntityName(newName);

				if (oldName == null) {
					String msg = new StringBuilder("<").append(newName).append("> not mapped.").toString();
					logger.error(new StringBuilder(".checkInterfaceTypes: ").append(msg).toString());
					_checkResult.addError(msg);
				} else {
					String msg = new StringBuilder("<").append(newName).append("> mapped to <").append(oldName).append(">.").toString();
					logger.info(new StringBuilder(".checkInterfaceTypes: ").append(msg).toString());
					_checkResult.addInfo(msg);
				}
			}
		}
	}

	private void checkEnumTypes(final ConfigMetadata cmd) throws ClassNotFoundException, IllegalArgumentException, IllegalAccessException {
		final Class<?> cls = Class.forName("com.siemens.fsp.f20.fu20.models.configdata.constants.EnumName");
		final Field[] fieldlist = cls.getDeclaredFields();
		String newName = null;

		for (int i = 0; i < fieldlist.length; i++) {
			newName = (String) fieldlist[i].get(EMPTY_STRING);

			// Enum names are never mapped, so a data type missing under its current name is an
			// error at once.
			if (cmd.getDataType(newName) == null ) {
				String msg = String.format("<%s> not mapped.", newName);
				logger.error(new StringBuilder(".checkEnumTypes: ").append(msg).toString());
				_checkResult.addError(msg);
			}
		}

		// Treats each nested class as an enum whose simple name is the data type name, and each
		// constant's toString must be a value of that type in cmd. Example: a nested Foo with
		// constants A and B requires values A and B in data type Foo.
		final Class[] classes = cls.getDeclaredClasses();

		for (Class<?> clazz : classes) {
			newName = clazz.getSimpleName();
			final DataType enumType = cmd.getDataType(newName);

			if (enumType != null) {
				for (Object enumValueObj : clazz.getEnumConstants()) {
					final String enumValueStr = enumValueObj.toString();
					final EnumValue enumValueCmd = cmd.getEnumValue(enumType.getTypeName(), enumValueStr);

					if (enumValueCmd == null) {
						String msg = String.format("For enum type <%s> the value <%s> is not mapped.", enumType.getTypeName(), enumValueStr);
						logger.error(new StringBuilder(".checkEnumTypes: ").append(msg).toString());
						_checkResult.addError(msg);
					}
				}
			} else {
				String msg = String.format("EnumType <%s> not mapped.", newName);
				logger.error(new StringBuilder(".checkEnumTypes: ").append(msg).toString());
				_checkResult.addError(msg);
			}
		}
	}

	private void checkReferences(final ConfigMetadata cmd) throws ClassNotFoundException, IllegalArgumentException, IllegalAccessException {
		final Class<?> cls = Class.forName("com.siemens.fsp.f20.fu20.models.configdata.constants.ReferenceName");
		final Field[] fieldlist = cls.getDeclaredFields();
		String newName = null;
		String oldName = null;

		for (int i = 0; i < fieldlist.length; i++) {
			newName = (String) fieldlist[i].get(EMPTY_STRING);

			// A reference may be declared on any EOI type, so it counts as present if any type in
			// cmd declares the name.
			if (isReferenceNameFound(cmd, newName) == false) {
				oldName = ModelOnlineConverter.getConverter(cmd).getOldEntityName(newName);

				if (oldName == null) {
					String msg = new StringBuilder("<").append(newName).append("> not mapped.").toString();
					logger.error(new StringBuilder(".checkReferences: ").append(msg).toString());
					_checkResult.addError(msg);
				} else {
					String msg = new StringBuilder("<").append(newName).append("> mapped to <").append(oldName).append(">.").toString();
					logger.info(new StringBuilder(".checkReferences: ").append(msg).toString());
					_checkResult.addInfo(msg);
				}
			}
		}
	}

	private void checkProperties(final ConfigMetadata cmd) throws ClassNotFoundException, IllegalArgumentException, IllegalAccessException {
		final Class<?> cls = Class.forName("com.siemens.fsp.f20.fu20.models.configdata.constants.PropertyName");
		final Field[] fieldlist = cls.getDeclaredFields();
		String newName = null;
		String oldName = null;

		for (int i = 0; i < fieldlist.length; i++) {
			newName = (String) fieldlist[i].get(EMPTY_STRING);
			// dirty is skipped and never reported, whether or not cmd declares it.
			if("dirty".equals(newName)) continue;

			if (isPropertyNameFound(cmd, newName) == false) {
				oldName = ModelOnlineConverter.getConverter(cmd).getOldEntityName(newName);

				if (oldName == null) {
					String msg = new StringBuilder("<").append(newName).append("> not mapped.").toString();
					logger.error(new StringBuilder(".checkProperties: ").append(msg).toString());
					_checkResult.addError(msg);
				} else {
					String msg = new StringBuilder("<").append(newName).append("> mapped to <").append(oldName).append(">.").toString();
					logger.info(new StringBuilder(".checkProperties: ").append(msg).toString());
					_checkResult.addInfo(msg);
				}
			}
		}
	}

	private void checkChildgroups(final ConfigMetadata cmd) throws ClassNotFoundException, IllegalArgumentException, IllegalAccessException {
		final Class<?> cls = Class.forName("com.siemens.fsp.f20.fu20.models.configdata.constants.ChildGroupName");
		final Field[] fieldlist = cls.getDeclaredFields();
		String newName = null;
		String oldName = null;

		for (int i = 0; i < fieldlist.length; i++) {
			newName = (String) fieldlist[i].get(EMPTY_STRING);

			// Child groups follow the reference and property scheme and are searched across all
			// EOI types.
			if (isChildGroupNameFound(cmd, newName) == false) {
				oldName = ModelOnlineConverter.getConverter(cmd).getOldEntityName(newName);

				if (oldName == null) {
					String msg = new StringBuilder("<").append(newName).append("> not mapped.").toString();
					logger.error(new StringBuilder(".checkChildgroups: ").append(msg).toString());
					_checkResult.addError(msg);
				} else {
					String msg = new StringBuilder("<").append(newName).append("> mapped to <").append(oldName).append(">.").toString();
					logger.info(new StringBuilder(".checkChildgroups: ").append(msg).toString());
					_checkResult.addInfo(msg);
				}
			}
		}
	}

	/**
	 * Scans the EOI types and stops at the first one that declares the reference; an empty type
	 * list gives false. The property and child-group scans below work the same way.
	 */
	private boolean isReferenceNameFound(final ConfigMetadata cmd, final String referenceName) {
		boolean wasFound = false;
		for (EOIType element : cmd.getEOITypes()) {
			if (element.getReference(referenceName) != null) {
				wasFound = true;
				break;
			}
		}

		return wasFound;
	}

	private boolean isPropertyNameFound(final ConfigMetadata cmd, final String propertyName) {
		boolean wasFound = false;
		for (EOIType element : cmd.getEOITypes()) {
			if (element.getProperty(propertyName) != null) {
				wasFound = true;
				break;
			}
		}

		return wasFound;
	}

	private boolean isChildGroupNameFound(final ConfigMetadata cmd, final String childGroupName) {
		boolean wasFound = false;
		for (EOIType element : cmd.getEOITypes()) {
			if (element.getChildGroup(childGroupName) != null) {
				wasFound = true;
				break;
			}
		}

		return wasFound;
	}
}
