/*
 * Holds a username and a password as two single child elements. Each can be read and written as
 * plain text or as its typed UserName or Password node. Getters return null when the element is
 * missing. Setters create the element on first use and overwrite it afterwards, so these methods
 * never add a second one. Every call locks the tree's monitor and checks that the node is still
 * attached before it touches the store.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML authenticationData(@).
 *
 * This is a complex type.
 */
public class AuthenticationDataImpl extends XmlComplexContentImpl implements AuthenticationData
{
    private static final long serialVersionUID = 1L;

    public AuthenticationDataImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Store keys for the two children; every accessor in the class addresses the first element
     * with one of these names.
     */
    private static final QName USERNAME$0 =
        new QName("", "username");
    private static final QName PASSWORD$2 =
        new QName("", "password");

    /**
     * Gets the "username" element
     */
    public java.lang.String getUsername()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // A missing username yields null rather than an exception, so callers must check for
            // null.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(USERNAME$0, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "username" element
     */
    public UserName xgetUsername()
    {
        synchronized (monitor())
        {
            check_orphaned();
            UserName target = null;
            // Returns the live UserName node or null; changes made through it reach the document.
            target = (UserName)get_store().find_element_user(USERNAME$0, 0);
            return target;
        }
    }

    /**
     * Sets the "username" element
     */
    public void setUsername(java.lang.String username)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(USERNAME$0, 0);
            // Get-or-create: the username element is appended only on the first set, and later
            // sets replace its text.
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(USERNAME$0);
            }
            target.setStringValue(username);
        }
    }

    /**
     * Sets (as xml) the "username" element
     */
    public void xsetUsername(UserName username)
    {
        synchronized (monitor())
        {
            check_orphaned();
            UserName target = null;
            target = (UserName)get_store().find_element_user(USERNAME$0, 0);
            if (target == null)
            {
                target = (UserName)get_store().add_element_user(USERNAME$0);
            }
            // Copies the argument's content into the found or newly created username node.
            target.set(username);
        }
    }

    /**
     * Gets the "password" element
     */
    public java.lang.String getPassword()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Same lookup as getUsername: null means no password element exists.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(PASSWORD$2, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "password" element
     */
    public Password xgetPassword()
    {
        synchronized (monitor())
        {
            check_orphaned();
            Password target = null;
            // Returns the live Password node or null, in the same way as xgetUsername.
            target = (Password)get_store().find_element_user(PASSWORD$2, 0);
            return target;
        }
    }

    /**
     * Sets the "password" element
     */
    public void setPassword(java.lang.String password)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(PASSWORD$2, 0);
            // Get-or-create for password, so repeated sets overwrite one element instead of adding
            // another.
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(PASSWORD$2);
            }
            target.setStringValue(password);
        }
    }

    /**
     * Sets (as xml) the "password" element
     */
    public void xsetPassword(Password password)
    {
        synchronized (monitor())
        {
            check_orphaned();
            Password target = null;
            target = (Password)get_store().find_element_user(PASSWORD$2, 0);
            if (target == null)
            {
                target = (Password)get_store().add_element_user(PASSWORD$2);
            }
            // Overwrites the password node's content with the argument's.
            target.set(password);
        }
    }
}
