/*
 * Creates the model objects for the configuration data package as an EMF factory. init first asks
 * the global EMF package registry for a factory registered under the package's namespace, and only
 * builds a new instance if none is found or the lookup throws. create maps each EClass to a class
 * by naming convention and instantiates it reflectively, while createConfigElement builds its
 * object directly.
 */
package com.siemens.fsp.f20.fu20.models.configdata.impl;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigdataFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigdataPackage;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class ConfigdataFactoryImpl extends EFactoryImpl implements ConfigdataFactory
{
    /**
     * These three constants build the implementation class name in create: interface package, then
     * ".impl.", then the interface's simple name, then "Impl".
     */
    private static final String IMPL_PACKAGE = ".impl.";
    private static final String IMPL_CLASS_SUFFIX = "Impl";
    private static final char DOT = '.';


    /**
     * Returns the package of this model.
     */
    @Deprecated
    public static ConfigdataPackage getPackage()
    {
        return ConfigdataPackage.eINSTANCE;
    }


    /**
     * Creates the default factory implementation.
     */
    public static ConfigdataFactory init()
    {
        try
        {
            // The cast means a registered factory of another type causes a ClassCastException,
            // which the catch below logs like any other failure.
            ConfigdataFactory theConfigdataFactory =
                    (ConfigdataFactory) EPackage.Registry.INSTANCE.getEFactory("http:///com/siemens/fsp/f20/fu20/models/configdata.ecore");

            if (theConfigdataFactory != null)
            {
                return theConfigdataFactory;
            }
        }
        catch (Exception exception)
        {
            EcorePlugin.INSTANCE.log(exception);
        }

        // Reached when no factory is registered or the lookup failed, so callers always get a
        // non-null factory.
        return new ConfigdataFactoryImpl();
    }


    /**
     * Creates a model object for a given EClass by instantiating the implementation class
     * <code>&lt;package&gt;.impl.&lt;Interface&gt;Impl</code> of its instance interface.
     * Returns <code>null</code> if the instance class is not an interface.
     *
     * @see com.siemens.fsp.f20.fu20.models.configdata.ConfigdataFactory#create(org.eclipse.emf.ecore.EClass)
     */
    @SuppressWarnings("boxing")
    @Override
    public EObject create(EClass eClass)
    {
        Assert.isNotNull(eClass, "eClass==null");

        EObject eobj = null;
        Class<?> clazz = eClass.getInstanceClass();
        Assert.isNotNull(clazz, "no instance class for " + eClass.toString());
        // For a non-interface instance class nothing is created and null is returned.
        if (clazz.isInterface())
        {
            String interfaceClassName = clazz.getName();
            // Example: interface a.b.Foo yields a.b.impl.FooImpl, since the substring after the
            // last dot is the simple name "Foo".
            StringBuilder className = //
                    new StringBuilder(clazz.getPackage().getName()) //
                            .append(IMPL_PACKAGE) //
                            .append( //
                            interfaceClassName.substring(interfaceClassName.lastIndexOf(DOT) + 1) //
                            ) //
                            .append(IMPL_CLASS_SUFFIX);
            try
            {
                clazz = Class.forName(className.toString());
                // newInstance needs an accessible no-argument constructor, and the class must
                // implement EObject or the cast fails.
                eobj = (EObject) clazz.newInstance();
            }
            catch (ClassNotFoundException e)
            {
                // All three checked reflection failures are rethrown unchecked, so create never
                // returns null for an interface.
                throw new RuntimeException(e);
            }
            catch (InstantiationException e)
            {
                throw new RuntimeException(e);
            }
            catch (IllegalAccessException e)
            {
                throw new RuntimeException(e);
            }
        }
        return eobj;
    }


    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.models.configdata.ConfigdataFactory#createConfigElement()
     */
    @Override
    public ConfigElement createConfigElement()
    {
        ConfigElementImpl configElement = new ConfigElementImpl();
        return configElement;
    }


    /**
      * @see com.siemens.fsp.f20.fu20.models.configdata.ConfigdataFactory#getConfigdataPackage()
      */
     @Override
     public ConfigdataPackage getConfigdataPackage()
     {
        // getEPackage is cast on the assumption that this factory belongs to the configuration
        // data package.
        return (ConfigdataPackage)getEPackage();
     }

}
