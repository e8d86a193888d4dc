package com.siemens.fsp.turia.security.core;

import java.util.Objects;

/**
 * The product a license is issued for and the running tool identifies itself with. Two products
 * are equal when their ids are equal.
 */
public class Product
{
    private final String _id;

    public Product(String id)
    {
        _id = id;
    }

    public String getId()
    {
        return _id;
    }

    @Override
    public boolean equals(Object obj)
    {
        // instanceof rejects null, and two products with null ids are equal.
        return obj instanceof Product && Objects.equals(_id, ((Product) obj)._id);
    }

    @Override
    public int hashCode()
    {
        // Matches equals, and a null id hashes to 0.
        return Objects.hashCode(_id);
    }
}
