package com.siemens.fsp.quickstep.types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Enum adds functionality of enum to Java. Subclasses should be created like follows:
 * 
 * 
 * <pre>
 *     public class Color extends Enum
 *     {
 *       public Color( String s, int i )
 *       {
 *           super( s, i );
 *       }
 *   
 *       public static Color RED    = new Color( &quot;RED&quot;,    1 );
 *       public static Color GREEN  = new Color( &quot;GREEN&quot;,  2 );
 *       public static Color BLUE   = new Color( &quot;BLUE&quot;,   4 );
 *       public static Color BLACK  = new Color( &quot;BLACK&quot;,  8 );
 *       public static Color WHITE  = new Color( &quot;WHITE&quot;, 16 );
 *     }
 * </pre>
 * 
 * <p>
 * Lookups by string or int also search the superclasses of an Enum subclass, up to (but excluding) Enum itself.
 * values() retrieves all possible values of a certain Enum.
 * <p>
 * Note: 'equals' as used to compare Enum objects will perform an equality check on the reference, so the value and the string are not important for the comparison.
 * Therefore, throw an exception when there are double usages of string or int.
 * <p>
 * Note: To keep speed of Enum.valueOf high, we use two maps to access directly to the object. One map is searchable by a structure containing Class and String, the
 * other map is searchable by a structure containing Class and Int.
 */
public abstract class Enum implements Comparable, Cloneable {

	/**
	 * From this many values on, lookups go through the shared hash maps instead of a linear scan
	 * of the list.
	 */
	private static final int BIG_ENUM_SIZE = 11;
	private static Map classToValues = Collections.synchronizedMap(new HashMap());
	private static Map bigEnums = Collections.synchronizedMap(new HashMap());
	protected String stringValue;
	protected int intValue;

	private static class BigEnumInt {

		public BigEnumInt(Class clazz, int value) {
			this.clazz = clazz;
			this.value = value;
		}

		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof BigEnumInt)) {
				return false;
			} else {
				BigEnumInt o = (BigEnumInt) obj;
				boolean equal = ((clazz.equals(o.clazz)) && (value == o.value));
				return equal;
			}
		}

		public int hashCode() {
			// Values are keyed per class, so equal ints in different enum classes stay apart.
			return (127 * clazz.hashCode() + value);
		}

		Class clazz;
		int value;
	}

	private static class BigEnumStr {

		public BigEnumStr(Class clazz, String str) {
			this.clazz = clazz;
			this.str = str;
		}

		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof BigEnumStr)) {
				return false;
			} else {
				BigEnumStr o = (BigEnumStr) obj;
				boolean equal = ((clazz.equals(o.clazz)) && (str.equals(o.str)));
				return equal;
			}
		}

		public int hashCode() {
			// Hashes only the string; the class is still compared in equals.
			return str.hashCode();
		}

		Class clazz;
		String str;
	}

	protected Enum(String s, int i) {
		stringValue = s;
		intValue = i;
		Class clazz = this.getClass();
		// The list is registered before the duplicate checks, so a rejected value leaves the list
		// in place but the value is never added.
		List l = (ArrayList) classToValues.get(clazz);
		if (l == null) {
			l = new ArrayList();
			classToValues.put(clazz, l);
		}
		// Duplicates are rejected per class including superclasses, because findValueOf walks up
		// the hierarchy.
		if (findValueOf(clazz, s) != null) {
			throw new IllegalArgumentException(new StringBuffer().append(s).append(": double string usage.").toString());
		}
		if (findValueOf(clazz, i) != null) {
			throw new IllegalArgumentException(new StringBuffer().append(s).append(": double int usage.").toString());
		}
		l.add(this);
		int size = l.size();
		if (size >= BIG_ENUM_SIZE) {
			synchronized (bigEnums) {
				// on reaching the threshold, index all values registered so far
				if (size == BIG_ENUM_SIZE) {
					for (int j = 0; j < size; j++) {
						Enum enumValue = (Enum) l.get(j);
						bigEnums.put(new BigEnumInt(clazz, enumValue.intValue), enumValue);
						bigEnums.put(new BigEnumStr(clazz, enumValue.stringValue), enumValue);
					}
				}
				bigEnums.put(new BigEnumInt(clazz, i), this);
				bigEnums.put(new BigEnumStr(clazz, s), this);
			}
		}
	}

	public final int toInt() {
		return intValue;
	}

	public final String toString() {
		return stringValue;
	}

	private static Enum findValueOf(Class enumClass, String s) {
		ArrayList l = (ArrayList) classToValues.get(enumClass);
		if (l == null) {
			// An unregistered class may not have run its static initializers yet; loading it
			// forces the values to be created.
			l = reloadEnumClass(enumClass);
			if (l == null) {
				return null;
			}
		}

		int size = l.size();
		if (size < BIG_ENUM_SIZE) {
			for (int i = 0; i < size; i++) {
				Enum e = (Enum) l.get(i);
				if (s.equals(e.toString())) {
					return e;
				}
			}
		} else {
			Enum result = (Enum) bigEnums.get(new BigEnumStr(enumClass, s));
			if (result != null) {
				return result;
			}
		}
		Class enumSuperClass = enumClass.getSuperclass();
		// Stops at Object or at Enum, so a lookup searches only the user's enum classes.
		if (!enumSuperClass.equals(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass)
				&& !enumSuperClass.equals(baseEnumClass == null ? (baseEnumClass = classForName("com.siemens.fsp.quickstep.types.Enum")) : baseEnumClass)) {
			return findValueOf(enumSuperClass, s);
		}
		return null;
	}

	private static ArrayList reloadEnumClass(Class enumClass) {
		ArrayList l = null;
		try {
			// try reloading
			ClassLoader loader = enumClass.getClassLoader();
			if (loader == null) {
				return null;
			}
			// Passing true runs static initialization, which creates and registers the constants.
			Class.forName(enumClass.getName(), true, loader);
			l = (ArrayList) classToValues.get(enumClass);
		} catch (Throwable thrownExc) {
			return null;
		}
		return l;
	}

	public static Enum valueOf(Class enumClass, String s) {
		Enum theEnum = findValueOf(enumClass, s);

		if (theEnum == null) {
			throw new IllegalArgumentException(new StringBuffer().append(enumClass.getName()).append(" doesn't contain ").append(s).toString());
		}
		return theEnum;
	}

	private static Enum findValueOf(Class enumClass, int i) {
		ArrayList l = (ArrayList) classToValues.get(enumClass);
		if (l == null) {
			l = reloadEnumClass(enumClass);
			if (l == null) {
				return null;
			}
		}

		int size = l.size();
		if (size < BIG_ENUM_SIZE) {
			for (int j = 0; j < size; j++) {
				Enum e = (Enum) l.get(j);
				if (i == e.toInt()) {
					return e;
				}
			}
		} else {
			Enum result = (Enum) bigEnums.get(new BigEnumInt(enumClass, i));
			if (result != null) {
				return result;
			}
		}
		Class enumSuperClass = enumClass.getSuperclass();
		if (!enumSuperClass.equals(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass)
				&& !enumSuperClass.equals(baseEnumClass == null ? (baseEnumClass = classForName("com.siemens.fsp.quickstep.types.Enum")) : baseEnumClass)) {
			return findValueOf(enumSuperClass, i);
		}
		return null;
	}

	public static Enum valueOf(Class enumClass, int dword) {
		Enum theEnum = findValueOf(enumClass, dword);

		if (theEnum == null) {
			throw new IllegalArgumentException(new StringBuffer().append(enumClass.getName()).append(" doesn't contain ").append(dword).toString());
		}
		return theEnum;
	}

	public final Object clone() {
		// Values are singletons compared by reference, so a clone returns the same instance.
		return this;
	}

	public final int compareTo(Object obj) {
		// Plain subtraction can overflow for int values far apart, giving the wrong sign.
		return intValue - ((Enum) obj).intValue;
	}

	public static List values(Class enumClass) {
		// Throws NullPointerException if no value of enumClass has been registered.
		ArrayList total = new ArrayList((List) classToValues.get(enumClass));

		Class enumSuperClass = enumClass.getSuperclass();
		while (!enumSuperClass.equals((objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass))
				&& !enumSuperClass.equals((baseEnumClass == null ? (baseEnumClass = classForName("com.siemens.fsp.quickstep.types.Enum")) : baseEnumClass))) {
			List superValues = (List) classToValues.get(enumSuperClass);
			if (superValues != null) {
				total.addAll(superValues);
			}
			enumSuperClass = enumSuperClass.getSuperclass();
		}
		return total;
	}

	public final boolean equals(Object obj) {
		return this == obj;
	}

	public final int hashCode() {
		return super.hashCode();
	}

	static Class objectClass;
	static Class baseEnumClass;

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
