/*
 * Holds two values of independent types as a pair that never changes. Equality and hash code both
 * come from the two values through Objects, so a pair with a null part still compares, hashes and
 * prints without failing.
 */
package com.siemens.fsp.turia.common.utils;

import java.util.Objects;

/**
 * Two values kept together; equal when both values are equal.
 */
public class Pair<L, R>
{
    private final L _left;
    private final R _right;
    
    public Pair(L left, R right)
    {
        this._left = left;
        this._right = right;
    }
    
    public L getLeft()
    {
        return this._left;
    }
    
    public R getRight()
    {
        return this._right;
    }
    
    @Override
    public boolean equals(Object object)
    {
        // The instanceof test cannot see type arguments, so pairs declared with different types
        // count as equal when both values are equal.
        if (!(object instanceof Pair))
        {
            return false;
        }
        Pair<?, ?> pair = (Pair<?, ?>) object;
        return Objects.equals(this._left, pair._left) && Objects.equals(this._right, pair._right);
    }
    
    @Override
    public int hashCode()
    {
        return Objects.hash(this._left, this._right);
    }
    
    @Override
    public String toString()
    {
        return "(" + this._left + ", " + this._right + ")";
    }
}
