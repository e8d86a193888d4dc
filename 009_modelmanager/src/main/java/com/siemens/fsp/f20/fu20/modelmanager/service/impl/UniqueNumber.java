/*
 * Hands out unique int numbers above a nil value up to a maximum, and returns the nil value
 * whenever no number fits a request. Free numbers are kept in two forms: a continuous tail
 * starting at _nextAvailable that is free up to the allocation limit, and a sorted singly linked
 * list of free Range objects below it (after reset, the list also holds the block above the
 * allocation limit). Most queries check the tail first and then search the list through a RangeRef
 * cursor, which tracks the previous node so it can split, insert and unlink ranges in place.
 * Releasing a number either shrinks the tail, absorbing an adjacent list range, or merges the
 * number into the list through returnRange.
 */
package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import org.eclipse.core.runtime.Assert;

class UniqueNumber
{
  /**
   * The nil value: it is never handed out, and it is the result every search returns on failure.
   */
  private int _minValue;
  private int _maxValue;
  /**
   * Highest number the tail and the sequence searches may hand out; numbers above it up to
   * _maxValue only become free through the list that reset builds.
   */
  private int _allocationLimit;
  /**
   * Start of the continuous free tail: every number from here up to _allocationLimit is free.
   */
  private int _nextAvailable; 
  int         getMinValue() { return _minValue; }
  int         getMaxValue() { return _maxValue; }
  /**
   * Returns the lowest number held in the free range list.
   * @return the start of the first free range, or the nil value when the list is empty
   */
  int         getAbsoluteMinimum() { return (_list != null ? _list._min : _minValue); }

  /**
   * Inclusive interval [_min, _max] forming one node of the free list; size() gives 0 when empty,
   * so [5,9] has size 5.
   */
  protected static class Range
  {
    private Range _next = null;
    private int   _min;
    private int   _max;

    Range(int aMin, int aMax)
     { _min = aMin;
       _max = aMax;
     }

    boolean  isEmpty() { if (_min > _max) return true; else return false; }
    int      begin()   { return _min; }
    int      end()     { return _max; }
    void     setBegin(int newMin) { _min = newMin; }
    void     setEnd(int newMax)   { _max = newMax; }
    int      size()    { return (isEmpty() ? 0 : _max - _min + 1); }

    protected boolean isContaining(int i)
    { 
      if (i >= _min && i <= _max) return true;
      else return false;
    } 
  }

  /**
   * Cursor over the outer _list that keeps the previous node, because the singly linked list can
   * only unlink or insert through the node before the current one.
   */
  protected class RangeRef
  {
    private Range _rPrev;
    private Range _range;

    RangeRef()
    { _rPrev = null;
      // A new cursor always starts at the head with no previous node.
      _range = _list;
    }

    RangeRef(RangeRef pos)
    { _rPrev = pos._rPrev;
      _range = pos._range;
    }

    /**
     * Because the list is ascending, the scan stops at the first range that starts above i and
     * returns false there; that leaves the cursor on the next higher range, with getPrevious()
     * giving the range below i.
     */
    boolean find (int i)
    { 
      for (; !isNull(); next())
         { if (i < _range._min) return false;
           if (i <= _range._max) return true;
         }
      return false;
    } 

    /**
     * Stops on the first range overlapping [min, max]; false once a range starts past max or the
     * list ends.
     */
    boolean findBetween(int min, int max)
    { 
      for (; !isNull(); next())
         { if (_range._min > max) return false;
           if (_range._max >= min) return true;
         }
      return false;
    } 

    Range findNextRangeWithinLimits(int size)
    { 
      for (; !isNull(); next())
         { Range rg = getElement();
           // Ranges are ascending, so once a range cannot fit size numbers under the limit, no
           // later range can either.
           if (rg._min + size - 1 > _allocationLimit) break;
           if (rg.size() >= size)
              return rg;
         }
         
      return null;
    } 

    Range findNextRangeGreaterThan(int minRequired, int size)
    { 
      for (; !isNull(); next())
         { Range rg = getElement();
           // Only ranges starting below minRequired are considered; the first one holding at least
           // size numbers wins.
           if (rg._min >= minRequired) break;
           if (rg.size() >= size)
              return rg;
         }
         
      return null;
    } 

    /**
     * Requires a non-null cursor. For the range [3,8], min 5 gives 5, min 2 gives 3 and min 9
     * gives the nil value; with reserve the chosen number is also cut out of the range.
     */
    int getFirstAvailable(int min, boolean reserve)
    { int res = _range._min;
      if (_range._min < min)
         { if (min > _range._max)
             res = _minValue;
           else res = min; 
         }
      if (reserve && !splitCurrentBy(res))
          res = _minValue;
      
      return res;
    }

    boolean isNull()
    { if (_range == null) return true;
      else return false;
    }

    Range getElement()
     { 
       return _range;
     }

    Range getPrevious()
     { 
       return _rPrev;
     }         
     
    void next()
     {
       _rPrev = _range;
       // Dereferences _range, so callers must check isNull() first.
       _range = _range._next;
     }         

    /**
     * After unlinking, the cursor moves to the following range and the previous node stays the
     * same, so a loop can go on without calling next().
     */
    void remove()
    { 
      if (isNull()) 
       throw new IllegalStateException("Attempt to remove not existing reference");
      if (_rPrev != null)
       {  _rPrev._next = _range._next;
          _range._next = null;
          _range = _rPrev._next;
       }
      else
       {  _list = _range._next;
          _range._next = null;
          _range = _list;
       }
    }         

    /**
     * Takes i out of the current range: [5,9] split by 5 gives [6,9], and split by 7 gives [5,6]
     * plus a new [8,9] linked after it. A range emptied this way is unlinked.
     */
    boolean splitCurrentBy(int i)
    {
      if (_range != null && _range.isContaining(i))
        {
          if (i == _range._min) _range._min++;
          else if (i == _range._max)
                _range._max--;
          else 
            { Range r1 = new Range(i+1, _range._max);
              _range._max = i-1;
              insertAfter(r1);
              return true;
            }
          if (_range.isEmpty())
            remove();
          return true;
        }
      return false;
    }
    
    /**
     * The new range becomes the previous node, so the cursor still points at the same range as
     * before.
     */
    protected void insertBefore(Range newRange)
     { newRange._next = _range;
       if (_rPrev == null)
          _list = newRange;
       else
          _rPrev._next = newRange;
       _rPrev = newRange;
     }

    /**
     * The cursor is not moved, so the inserted range is the next one the cursor visits.
     */
    protected void insertAfter(Range newRange)
     { newRange._next = _range._next;
       _range._next = newRange;
     }

  }

  /**
   * Kept ascending by start; the searches rely on this order to stop early.
   */
  private Range _list = null;  //free ranges outside the continuous interval

  protected RangeRef createRangeRef()
   {
     return new RangeRef();
   }

  protected int getFirstContinuous()
   {
     return _nextAvailable;
   }
  
  //clamps the value into [_minValue, _maxValue + 1]
  protected void setFirstContinous(int value)
  {
    if (value > _maxValue)
        _nextAvailable = _maxValue + 1;
    else
       if (value < _minValue)
         _nextAvailable = _minValue;
      else
       _nextAvailable = value;
  }
  
  /**
   * The nil value itself is excluded and the maximum is included: with nil 0 and max 10, 0 and 11
   * are out and 10 is in.
   */
  boolean isInRange(int v)
  { 
    if (v > _minValue && v <= _maxValue)
       return true;
    else
      return false;
  }  

  public boolean isEmpty()
  {
    if (_list == null &&
        !isInRange(_nextAvailable)
       )
    return true;
    else
      return false;
  }  
  
  int getNextAvailable(boolean reserve, int minVal, int maxVal)
  {
    // Both bounds are clamped: max to the allocation limit and min to just above nil, so min 0
    // with nil 0 becomes 1.
    int max = (maxVal > _allocationLimit ? _allocationLimit : maxVal);
    int min = (minVal <= _minValue ? _minValue + 1 : minVal);
    if (min > max) return _minValue;
    
    if (isNotOverflown ())
      {  if (_nextAvailable <= max)
             if (_nextAvailable >= min)
               { if (reserve)
                   return _nextAvailable++;
                 else return _nextAvailable;
               }
             else
               { if (reserve) 
                 { // Numbers skipped below min are handed to the free list in sort order;
                   // _nextAvailable then moves past min, which is returned as reserved.
                   returnRange(_nextAvailable, min - 1);
                   // The returned range ends at min - 1, so min itself stays out of the free list.
                   _nextAvailable = min + 1;
                 } 
                 return min;
               }
      }
    // The tail cannot serve the request, so the list is searched for a range overlapping [min,
    // max].
    RangeRef pos = findRangeBetween (min, max);
    if (pos != null)
       { RangeRef pos1 = new RangeRef(pos);
         // If a later range contains max, it is used instead: with ranges [3,5] and [8,12], min 4
         // and max 10 give 8 rather than 4.
         if (pos1.find(max))
           pos = pos1;
         return pos.getFirstAvailable(min, reserve);
       }
    return _minValue;
  }

  int getMaxAvailable(int minVal, int maxVal)
  {
    int max = (maxVal > _allocationLimit ? _allocationLimit : maxVal);
    int min = (minVal <= _minValue ? _minValue + 1 : minVal);
    if (min > max) return _minValue;
    
    if (isNotOverflown ())
      {  
         // Any max at or above the tail start is free, because max has already been clamped to the
         // limit.
         if (max >= _nextAvailable)
            return max;
      }
    RangeRef pos = new RangeRef();
    if (pos.find(max))
        return max;
    // find(max) failed, so the previous range lies wholly below max and its end is the highest
    // free number under max.
    Range r = pos.getPrevious();
    if (r != null && r._max > min)
        return r._max;
 
    return _minValue;
  }

  int getMinAvailable(int minVal, int maxVal)
  {
    int max = (maxVal > _allocationLimit ? _allocationLimit : maxVal);
    int min = (minVal <= _minValue ? _minValue + 1 : minVal);
    if (min > max) return _minValue;
    
    if (isNotOverflown ())
      { if (min >= _nextAvailable)
            return min;
      }

    RangeRef pos = new RangeRef();
    if (pos.find(min))
        return min;
     
    // After a failed find(min), the cursor sits on the first range above min, or on null at the
    // list end.
    Range r = pos.getElement();
    if (r != null && r._min <= max)
        return r._min;
    // No list range fits, so the start of the tail is used if it is not above max.
    if (isNotOverflown () && _nextAvailable <= max)
        return _nextAvailable;
 
    return _minValue;
  }

  boolean isAllocated(int i)
  {
    // The nil value and everything below it count as allocated.
    if (_minValue >= i)
      return true;
    if (isNotOverflown ())
    { 
        if ((i >= _nextAvailable) && (i <= _allocationLimit))
          return false;
     }
    RangeRef pos = findRangeFor(i);
    // Outside the tail, a number is free only if some list range contains it.
    if (pos == null) return true;
    return false;  
  }

  boolean preserve(int i)
  {
    if (_minValue >= i)
      return false;
    if (isNotOverflown ())
    { 
      if (i == _nextAvailable && i <= _allocationLimit)
         { _nextAvailable++;
           return true;
         }
      else
        if (i > _nextAvailable && i <= _allocationLimit)
        {
         int i1 = i - 1;
         // Numbers skipped between the old tail start and i become free list entries;
         // Assert.isTrue throws if returnRange reports them as already free.
         Assert.isTrue(returnRange(_nextAvailable, i1));
         _nextAvailable = i + 1;
         return true;
        }
    }
    RangeRef pos = findRangeFor(i);
    if (pos != null)
        return pos.splitCurrentBy(i);
    return false;   
  }  

  boolean release(int i)
  {
    if (_minValue == i)
       return false;
    // Rejects nil and numbers that already lie in the free tail, both inside the limit and above
    // the maximum.
    if (i >= _nextAvailable && (i <= _allocationLimit || i > _maxValue))
       return false;
    // Releasing the number just below the tail grows the tail by one, and a list range that
    // touches the new start is absorbed into the tail.
    if (i + 1 == _nextAvailable)
       {  _nextAvailable--;
          for (RangeRef r = new RangeRef(); !r.isNull();)
          { Range rg = r.getElement();
            if (rg._min >= _nextAvailable) break;
            // With tail start 10 and list [5,8], releasing 9 sets the start to 9; [5,8] ends at 8,
            // so the start moves to 5 and the range is removed.
            if (rg._max + 1 >= _nextAvailable)
              {
                _nextAvailable = rg._min;
                r.remove();
                break; 
              }
            r.next();
          }
        return true;
       }
    else   
      return returnRange(i, i);
  }    

  boolean isIntervalAvailable(int start, int end)
  {
    return isIntervalAvailable(start, end, true);
  }
  
  boolean isIntervalAvailable(int start, int end, boolean reuse)
  { 
    if (isNotOverflown ())
      { 
        // The whole interval must lie in the tail; start <= end rejects reversed bounds.
        if ((start >= _nextAvailable) &&  (end <= _allocationLimit) && (start <= end))
          return true;
      }
    if (reuse)
     {RangeRef r = findRangeFor(start);
      // With reuse, both ends must fall in the same free range, so an interval spanning two ranges
      // is refused.
      if (r != null && r.getElement().isContaining(end))
        return true;
     }
    return false;   
  }
  
  int getFirstNumberInSequenceIfAvailable(int minRequired, int size)
  {
    if (size > 0 && minRequired <= _allocationLimit)
      {
        // For minRequired 10 and size 3, the last number needed is 12.
        int lastRequired = minRequired + size - 1;
        if (lastRequired <= _allocationLimit)
          {
            if (isNotOverflown ())
              { if  (minRequired >= _nextAvailable)
                  return minRequired; 
              }
            // minRequired itself is preferred; if its range is too short, a later range that fits
            // under the limit is tried.
            RangeRef r = findRangeFor(minRequired);
            if (r != null)
              { if (r.getElement().isContaining(lastRequired))
                    return minRequired;
                r.next();
                Range rg = r.findNextRangeWithinLimits (size); 
                if (rg != null) 
                    return rg._min;
              }
           }
         // Next the tail is tried, then any list range that starts below minRequired and is large
         // enough.
         if (isNotOverflown ())
            if (_nextAvailable + size - 1 <= _allocationLimit)
               return _nextAvailable;
         RangeRef r = new RangeRef();
         Range rg = r.findNextRangeGreaterThan(minRequired, size);
         if (rg != null)
            return rg._min;
      }
    return _minValue;
  }

  /**
   * Empties the list node by node, because remove() moves the cursor to the next range.
   */
  void reset()
  {
    {
      RangeRef ref = new RangeRef();
      
      while (!ref.isNull())
       {
        ref.remove();
       }
    }
    // Numbers between the allocation limit and the maximum start as one free list range, so only
    // calls that search the list (preserve, release) reach them.
    if (_allocationLimit < _maxValue)
      { _list =  new Range(_allocationLimit+1, _maxValue);
      }
    _nextAvailable = _minValue + 1;
  }

  UniqueNumber(int nil, int max)
  {
    // Without an explicit limit, the allocation limit equals the maximum.
    this(nil, max, max);
  }

  UniqueNumber(int nil, int max, int allocLimit)
  {
    _minValue = nil;
    _maxValue = max;
    _allocationLimit = allocLimit;
    reset();
  }

  protected RangeRef findRangeFor(int i)
  {
    RangeRef ref = new RangeRef();
    
    if (ref.find(i))
      return ref;
    return null;
  }
  
  protected RangeRef findRangeBetween(int min, int max)
  {
    RangeRef pos = new RangeRef();
    if (pos.findBetween(min, max))
      return pos;
    else return null;
  }

  //When _nextAvailable  value <= 0 we assume overflow
  protected boolean isNotOverflown()
  {
    if (_nextAvailable > 0)
      return true;
    else return false;
  }
  
  /**
   * True when no number can be in range, since isInRange needs a value above nil and not above
   * max.
   */
  protected boolean isVacuous()
  { 
    if (_minValue >= _maxValue) return true;
    else return false;
  }
  
  //Returns the count of numbers from _nextAvailable up to _maxValue,
  //or 0 when _nextAvailable is out of range.
  protected int getCapacityOfContinuousInterval()
  { 
    // With max 10 and tail start 7 this gives 4 (7, 8, 9, 10).
    return (isInRange(_nextAvailable) ? _maxValue - _nextAvailable + 1 : 0);
  }
  
  //Returns [min, max] to the free list, merging it with adjacent ranges;
  //false if the range is found to be already free
  protected boolean returnRange(int min, int max)
  {
    RangeRef ref = new RangeRef();
    if (!ref.isNull())
    {
      do 
      {
        Range r = ref.getElement();
        // The loop looks for the first range ending after max; ranges ending earlier are passed
        // over.
        if (max < r._max)
          if (min >= r._min)
            return false;
          else
            {
              Range rPrev = ref.getPrevious();
              // The previous range touches or overlaps min, so it is extended; if r also touches
              // max, the two are joined through the previous range and r is unlinked.
              if (rPrev != null && rPrev._max + 1 >= min)
                {
                  // For example, with [2,4] and [10,12] in the list, returning [5,9] leaves a
                  // single range [2,12].
                  if (r._min - 1 <= max)
                    { rPrev._max = r._max;
                      ref.remove();
                    }
                  else rPrev._max = max;
                }
              else if (r._min - 1 <= max)
                     r._min = min;
                   else
                      ref.insertBefore(new Range(min, max));
              return true;
            }
        else ref.next();
      } while (!ref.isNull());
      
      // Every range ends at or before max; only the last one can touch the new range, and since
      // its end is at most max, max <= its end means the two ends match, which counts as already
      // free.
      Range rPrev = ref.getPrevious();
      if (min <= rPrev._max + 1)
        if (max <= rPrev._max)
          return false;
        else
          { rPrev._max = max;
            return true;
          }
    }
    // Reached when the list is empty, or after the walk when the last range does not touch min;
    // the cursor then sits past the end, so the range is linked as the new head or after the last
    // range.
    ref.insertBefore(new Range(min, max));

return true;
  }
}
