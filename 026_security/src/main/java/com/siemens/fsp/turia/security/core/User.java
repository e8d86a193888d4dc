package com.siemens.fsp.turia.security.core;

import java.util.Objects;

/**
 * A user, e.g. the holder of a license or the user running the tool. Two users are equal only
 * when id, name and user info are all equal.
 */
public class User
{
    private final String _id;

    private final String _name;

    private final UserInfo _userInfo;

    public User(String id, String name, UserInfo userInfo)
    {
        _id = id;
        _name = name;
        _userInfo = userInfo;
    }

    public String getId()
    {
        return _id;
    }

    public String getName()
    {
        return _name;
    }

    public UserInfo getUserInfo()
    {
        return _userInfo;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof User))
        {
            return false;
        }
        User other = (User) obj;
        // The UserInfo is compared by its own equals on name and e-mail, in addition to the user's
        // own name.
        return Objects.equals(_id, other._id) && Objects.equals(_name, other._name)
                && Objects.equals(_userInfo, other._userInfo);
    }

    @Override
    public int hashCode()
    {
        // Uses the same fields as equals, so equal users hash equally.
        return Objects.hash(_id, _name, _userInfo);
    }
}
