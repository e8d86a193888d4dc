package com.siemens.fsp.epos.ds_impl;

import com.siemens.fsp.epos.ds.DataStoreServerException;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.RestartDeserializationException;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * factory creating element instances of generated classes via reflection.
 */
public class ClassFactory {

    // ----------------------------------------------------------------
    // attribute
    // ----------------------------------------------------------------

    /**
     * enable of logging system.
     */
    private static Logger log = null;

    /**
     * The only one instance of this class.
     */
    private static ClassFactory instance;

    /**
     * a HashMap to buffer all classes to their constructors taking DecodeData.
     */
    private Map classNameToConstructorBuffer = new HashMap();

    /**
     * a HashMap to buffer all classes to their constructors taking a Map.
     */
    private Map classNameToConstructorMap = new HashMap();

    /**
     * class com.siemens.fsp.epos.ds.DataStore.
     */
    static Class dataStoreClass;

    /**
     * class com.siemens.fsp.quickstep.codec.DecodeData.
     */
    static Class decodeDataClass;

    /**
     * class java.util.Map.
     */
    static Class mapClass;

    /**
     * Creates a new instance of ClassFactory - private default-constructor due
     * to singleton-pattern, which may not be instantiated from anywhere else.
     */
    private ClassFactory() {
        // initialize the logging system.
        if (log == null) {
            // The logger takes the DataStore class name, so messages from this factory appear
            // under the data store's logger; the class is resolved lazily and cached in the static
            // field.
            log = Logging.getLogger((dataStoreClass == null ? (dataStoreClass = loadClass("com.siemens.fsp.epos.ds.DataStore")) : dataStoreClass).getName());
        }
    }

    /**
     * get the instance of this class.
     * 
     * @return the one instance of this class.
     */
    protected static ClassFactory getInstance() {
        // Lazy creation without synchronization; concurrent first calls can build more than one
        // instance.
        if (instance == null) {
            instance = new ClassFactory();
        }
        return instance;
    }

    /**
     * create given class.
     * <p>
     * tries to get the Constructor taking DecodeData for the corresponding
     * class-object. Every constructor looked up is stored in
     * classNameToConstructorBuffer for reuse.
     * <p>
     * loads the class from package com.siemens.fsp.f20.mdgen and creates an
     * element from the given decode data.
     * 
     * @param className
     *            name of the class-file to load.
     * @param feature
     *            decode-data to get the features and their values from.
     * @return new DsElement-object with corresponding features
     * @throws QuickletException
     */
    DsElement createElementInstance(String className, DecodeData feature) throws QuickletException {
        try {
            // construct Method if necessary.
            Constructor constructor = (Constructor) classNameToConstructorBuffer.get((Object) className);
            if (constructor == null) {
                // Class names are resolved only within the generated mdgen package.
                Class elementClass = Class.forName("com.siemens.fsp.f20.mdgen." + className);
                constructor = elementClass.getConstructor(decodeDataClass == null ? (decodeDataClass = loadClass("com.siemens.fsp.quickstep.codec.DecodeData")) : decodeDataClass);
                // The constructor is cached before the abstract check, so an abstract class is
                // logged only once and then fails on every newInstance call with
                // InstantiationException, which the generic catch handles.
                classNameToConstructorBuffer.put(className, constructor);
                if (Modifier.isAbstract(elementClass.getModifiers())) {
                    log.logp(Level.ERROR, this.getClass().getName(), "createElementInstance", "Class " + className + " is abstract! " + "this class couldn't have instance! " + "please check configuration file");
                }
            }
            // create new instance with given class and method.
            Object[] passedValue = new Object[] { feature };
            return (DsElement) constructor.newInstance(passedValue);
        } catch (InvocationTargetException exc) {
            Throwable targetException = exc.getTargetException();
            // A wrapped QuickletException is unwrapped one level so that the log shows the real
            // cause.
            if (targetException instanceof QuickletException) {
                if (((QuickletException) targetException).getCause() != null) {
                    targetException = ((QuickletException) targetException).getCause();
                }
            }
            StringBuffer msg = new StringBuffer();
            msg.append("Error while creating element instance! className = '" + className + "', e = " + exc + ", e-msg = " + exc.getMessage());
            msg.append("\n targetException e = " + targetException + ", e-msg = " + targetException.getMessage());
            // Data store and restart exceptions are not logged here because callers are expected
            // to handle them; a restart is only an internal signal.
            if (!(targetException instanceof DataStoreServerException)) {
                if (!(targetException instanceof RestartDeserializationException)) {
                    log.logp(Level.ERROR, this.getClass().getName(), "createElementInstance", msg.toString(), targetException);
                }
            }
            // The original QuickletException is rethrown as it is, so callers can still catch
            // RestartDeserializationException by type.
            if (exc.getTargetException() instanceof QuickletException) throw (QuickletException) exc.getTargetException();
            throw new QuickletException(msg.toString(), exc);
        } catch (Exception e) {
            String msg = "Error while creating element instance! className = '" + className + "', e = " + e + ", e-msg = " + e.getMessage();
            log.logp(Level.ERROR, this.getClass().getName(), "createElementInstance", msg, e);
            throw new QuickletException(msg, e);
        } catch (ExceptionInInitializerError exc) {
            String msg = "Error while creating element instance! className = '" + className + "', e = " + exc + ", e-msg = " + exc.getMessage();
            log.logp(Level.ERROR, this.getClass().getName(), "createElementInstance", msg, exc);
            throw new QuickletException(msg, exc);
        } catch (LinkageError exc) {
            String msg = "Error while creating element instance! className = '" + className + "', e = " + exc + ", e-msg = " + exc.getMessage();
            log.logp(Level.ERROR, this.getClass().getName(), "createElementInstance", msg, exc);
            throw new QuickletException(msg, exc);
        }
    }

    /**
     * create given class.
     * 
     * tries to get the Constructor taking a Map for the corresponding class-object. Every constructor looked up is stored in classNameToConstructorMap for reuse.
     * 
     * loads the class from package com.siemens.fsp.f20.mdgen and creates an element from the given features.
     * 
     * @param elementClassName
     *            name of the class-file to load
     * @param features
     *            Map with the corresponding features
     * @return new DsElement-object with corresponding features
     * @throws QuickletException
     */
    DsElement createElementInstance(String elementClassName, Map features) throws QuickletException {
        try {
            // construct Method if necessary.
            Constructor constructor = (Constructor) classNameToConstructorMap.get((Object) elementClassName);
            if (constructor == null) {
                Class clientClass = Class.forName("com.siemens.fsp.f20.mdgen." + elementClassName);
                // Only a public constructor taking exactly java.util.Map is found; one taking
                // HashMap would not match.
                constructor = clientClass.getConstructor(mapClass == null ? (mapClass = loadClass("java.util.Map")) : mapClass);
                classNameToConstructorMap.put(elementClassName, constructor);
            }
            // create new instance with given class and method.
            Object[] passedValue = new Object[] { features };
            return (DsElement) constructor.newInstance(passedValue);
        } catch (ClassNotFoundException exc) {
            throw new QuickletException("cannot find " + elementClassName + ".class in the class path", exc);
        } catch (ExceptionInInitializerError exc) {
            throw new QuickletException("cannot initialize class " + elementClassName, exc);
        } catch (LinkageError exc) {
            throw new QuickletException("cannot link class " + elementClassName, exc);
        } catch (IllegalAccessException exc) {
            throw new QuickletException("cannot access class " + elementClassName, exc);
        } catch (InstantiationException exc) {
            throw new QuickletException("cannot instatiate class " + elementClassName, exc);
        } catch (NoSuchMethodException exc) {
            throw new QuickletException("cannot get constructor in class" + elementClassName, exc);
        } catch (InvocationTargetException exc) {
            Throwable targetException = exc.getTargetException();
            // Nested causes of a data store exception are logged before wrapping, because the
            // wrapping message does not show them.
            if (targetException instanceof DataStoreServerException) {
                ((DataStoreServerException) targetException).logNestedExceptions(log, Level.ERROR, this.getClass().getName(), "decode");
            }
            throw new QuickletException("cannot invocate target class " + elementClassName, exc);
        }
    }

    static Class loadClass(String x0) {
        try {
            return Class.forName(x0);
        } catch (ClassNotFoundException x1) {
            // A missing core class is turned into an Error, since these lookups only fail when the
            // runtime classpath is broken.
            throw new NoClassDefFoundError(x1.getMessage());
        }
    }
}
