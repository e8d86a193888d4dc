/*
 * Holds a user's name and e-mail address as immutable values. Equality and hash code cover both
 * fields, each of which may be null, so two instances match exactly when both fields match; User
 * builds its own equality on this.
 */
package com.siemens.fsp.turia.security.core;

import java.util.Objects;

/**
 * Contact data of a user: the user name and the e-mail address.
 */
public class UserInfo
{
    private final String _name;

    private final String _email;

    public UserInfo(String name, String email)
    {
        _name = name;
        _email = email;
    }

    public String getName()
    {
        return _name;
    }

    public String getEmail()
    {
        return _email;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof UserInfo))
        {
            return false;
        }
        UserInfo other = (UserInfo) obj;
        return Objects.equals(_name, other._name) && Objects.equals(_email, other._email);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(_name, _email);
    }
}
