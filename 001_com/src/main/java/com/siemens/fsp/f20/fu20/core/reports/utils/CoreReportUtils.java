package com.siemens.fsp.f20.fu20.core.reports.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This is the utility class for Reports.
 * 
 */
public class CoreReportUtils {

	/**
	 * This Comparator is used for sorting ReportElement lists.
	 */
	
	private Comparator<Object> _comparator = new Comparator<Object>()
	{
		// Objects lacking an Integer getSortPriority() compare as equal to each other, and against
		// one that has a priority they compare as if their priority were 0. For example,
		// priority 5 against none returns a positive value, placing the prioritized element after.
		@Override
		public int compare(Object o1, Object o2) {
			int result = 0;
			Integer priority1 = getPriority(o1);
			Integer priority2 = getPriority(o2);
			if (priority1 != null && priority2 != null)
			{
				result = priority1.compareTo(priority2);
			} else if (priority1 != null)
			{
				result = Integer.compare(priority1, 0);
			} else if (priority2 != null)
			{
				result = Integer.compare(0, priority2);
			}
			
			return result;
		}
		
		private Integer getPriority(Object object)
		{
			Integer priority = null;
			
			Object priorityObject = null;
			
			try
			{
				// Only public methods are found here, including inherited ones; a call that throws
				// inside the method is swallowed and counts as no priority.
				Method getSortPriority = object.getClass().getMethod("getSortPriority", new Class<?>[] {});
				getSortPriority.setAccessible(true);
				priorityObject = getSortPriority.invoke(object, new Object[] {});
			} 
			catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
			{
				// objects without a usable getSortPriority() have no priority
			}
			
			// A null or non-Integer return value also yields no priority.
			if (priorityObject instanceof Integer)
			{
				priority = (Integer) priorityObject;
			}
			
			
			return priority;
		}
	};
	
	private static CoreReportUtils _instance;
	
	/**
	 * Returns a copy of the list sorted by the elements' sort priority.
	 * 
	 * @param list the list to sort
	 * @return the sorted copy, or null if list is null
	 */
	public <T> List<T> sortReportElementList(List<? extends T> list)
	{
		List<T> returnList = null;
		if (list != null)
		{
			returnList = new ArrayList<T>(list);
			// The copy is sorted, so the caller's list is left unchanged and may be unmodifiable.
			// The sort is stable, so elements comparing equal keep their input order.
			Collections.sort(returnList, _comparator);
		}
		
		return returnList;
	}
	
	/**
	 * This method returns the single _instance of the Core ReportUtils tool box object.
	 * 
	 * @return Instance of {@link CoreReportUtils}
	 */
	
	public static CoreReportUtils getInstance()
	{
		// Creation is not synchronized, so concurrent first calls may each build an instance.
		if (_instance == null)
		{
			_instance = new CoreReportUtils();
		}
		return _instance;
	}
	
	/**
	 * ************************************************************************
	 * Name         : reverseArray
	 * Description  : reverse the float array list
	 *
	 *
	 * @param floatArray
	 * @return float[]
	 * ************************************************************************
	 */
	public static float[] reverseArray(float[] floatArray) {

		// A null array throws NullPointerException; an empty array returns an empty array.
		float[] reversedFloatArray = new float[floatArray.length];

		int index = reversedFloatArray.length;

		for (float element : floatArray) {
			reversedFloatArray[--index] = element;
		}

		return reversedFloatArray;
	}

	/**
	 * ************************************************************************
	 * Name         : reverseArray
	 * Description  : reverse the Object array list
	 *
	 *
	 * @param objectArray
	 * @return Object[]
	 * ************************************************************************
	 */
	public static Object[] reverseArray(Object[] objectArray) {
		List<Object> list = new ArrayList<Object>(Arrays.asList(objectArray));
		Collections.reverse(list);
		// The result is always a plain Object[], whatever the input's runtime array type.
		return list.toArray();
	}
}
