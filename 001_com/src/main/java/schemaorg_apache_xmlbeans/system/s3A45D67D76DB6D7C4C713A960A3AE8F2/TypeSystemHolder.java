/*
 * Creates, once when the class initializes, the SchemaTypeSystem that the generated XML type
 * classes share. loadTypeSystem reflectively loads SchemaTypeSystemImpl through this holder's
 * class loader and invokes its constructor taking a Class, passing this holder's Class. The two
 * static Class fields are filled lazily through loadClass, so each name is resolved at most once.
 */
package schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder
{
    public static final SchemaTypeSystem typeSystem = loadTypeSystem();
    
    private static final SchemaTypeSystem loadTypeSystem()
    {
        try
        {
            // Load the type system implementation through this holder's class loader
            Class systemLoaderClass = Class.forName("org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true, (typeSystemHolderClass == null ? (typeSystemHolderClass = loadClass("schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2.TypeSystemHolder")) : typeSystemHolderClass).getClassLoader());
            
            java.lang.reflect.Constructor constructor = systemLoaderClass.getConstructor(new Class[] { (classClass == null ? (classClass = loadClass("java.lang.Class")) : classClass) } );
            return (SchemaTypeSystem)constructor.newInstance(new Object[] { (typeSystemHolderClass == null ? (typeSystemHolderClass = loadClass("schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2.TypeSystemHolder")) : typeSystemHolderClass) } );
        }
        catch (ClassNotFoundException e)
        {
            // A missing implementation class is reported separately from any other reflective
            // failure, which falls to the next handler.
            throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e);
        }
        catch (Exception e)
        {
            throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + e.toString() + "): is the version of xbean.jar correct?", e);
        }
    }
    static Class typeSystemHolderClass, classClass;
    
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            // Rethrown as an Error carrying the original cause, so callers need not declare the
            // checked exception.
            throw (NoClassDefFoundError)(new NoClassDefFoundError().initCause(e));
        }
    }
    
    private TypeSystemHolder() { }
}
