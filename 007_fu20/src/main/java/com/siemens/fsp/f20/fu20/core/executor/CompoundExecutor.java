package com.siemens.fsp.f20.fu20.core.executor;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Compound implementation of an {@code Executor}: Collects a list of {@code Executors} which are executed one after
 * another. The result data and the affected objects can be determined in different ways.<br>
 * 1) Taken from a single {@code Executor}: the result index is set via {@link #setResultIndex(int)} to the position
 * of that {@code Executor} in the list (or to {@link #LAST_EXECUTOR_ALL}).<br>
 * 2) Accumulation of the data of all {@code Executors}: In this case {@link #MERGE_EXECUTOR_ALL} serves as the
 * {@code resultIndex}.
 */
public class CompoundExecutor extends LightweightExecutor {

   /**
    * Special value of {@code resultIndex} corresponding to the last {@code Executor} of the list.
    * 
    * @see #setResultIndex(int)
    */
   public static final int LAST_EXECUTOR_ALL = Integer.MIN_VALUE;

   /**
    * Special value of {@code resultIndex} corresponding to all {@code Executor} of the list. Accumulating the result
    * data of the list, as well as the affected objects.
    * 
    * @see #setResultIndex(int)
    */
   public static final int MERGE_EXECUTOR_ALL = Integer.MAX_VALUE;

   /**
    * The default label.
    */
   protected static final String DEFAULT_LABEL = ""; //$NON-NLS-1$

   /**
    * The empty {@code String}.
    */
   protected static final String EMPTY_STRING = ""; //$NON-NLS-1$

   /**
    * The list of the executed {@code Executors}, in execution order.
    */
   private List<? extends Executor> _executorList;

   /**
    * An explicitly set label; if {@code null}, the label is taken from the executors of the list.
    */
   private String _label;

   /**
    * The ordinal number of the desired {@code Executor} for result determination, or one of the special values
    * {@link #LAST_EXECUTOR_ALL} and {@link #MERGE_EXECUTOR_ALL}. Defaults to {@link #MERGE_EXECUTOR_ALL}.
    */
   private int _resultIndex = MERGE_EXECUTOR_ALL;

   /**
    * Initializes a {@code CompoundExecutor} for all {@code Executor} of the list.
    * 
    * @param executorList list of the executed {@code Executors}, in execution order; {@code null} is treated as an
    *           empty list.
    */
   public CompoundExecutor(List<? extends Executor> executorList) {
      // A null list is kept as is and replaced lazily by getExecutorList, so every access must go
      // through that getter.
      _executorList = executorList;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean canPerform() throws ExecutorException {
      // Stops at the first executor that refuses, so later executors are not asked; an empty list
      // yields true.
      for (Executor nextExecutor : getExecutorList()) {
         if (!nextExecutor.canPerform()) {
            return false;
         }
      }
      return true;
   }

   /**
    * {@inheritDoc}
    * <p>
    * The parameter {@code resultIndex} controls which affected objects are returned:<br>
    * {@code resultIndex == LAST_EXECUTOR_ALL}: Returns the affected objects of the last {@code Executor} in the list.
    * <br>
    * {@code resultIndex == MERGE_EXECUTOR_ALL}: Returns the affected objects of all {@code Executors} in the list.
    * <br>
    * {@code resultIndex < list.size} : Returns the affected objects of the {@code Executor} with ordinal number {@code
    * resultIndex}.<br>
    * {@code resultIndex >= list.size} : Returns an empty collection.
    * 
    * @see Executor#getAffectedObjects()
    * @see #setResultIndex(int)
    */
   @Override
   public Collection<?> getAffectedObjects() {
      // With an index of zero or more but past the end, none of the branches match and this empty
      // list is returned.
      Collection<?> result = Collections.emptyList();

      if (getExecutorList().isEmpty()) {
         result = Collections.emptyList();
      } else if (_resultIndex == LAST_EXECUTOR_ALL) {
         // LAST_EXECUTOR_ALL is Integer.MIN_VALUE and must be tested before the size comparison,
         // since a negative value would pass "< size" and cause an index error.
         result = getExecutorList().get(getExecutorList().size() - 1).getAffectedObjects();
      } else if (_resultIndex == MERGE_EXECUTOR_ALL) {
         // MERGE_EXECUTOR_ALL is Integer.MAX_VALUE, which can never be below the size, so it needs
         // its own branch.
         result = getMergedAffectedObjectsCollection();
      } else if (_resultIndex < getExecutorList().size()) {
         result = getExecutorList().get(_resultIndex).getAffectedObjects();
      }

      return result;
   }

   /**
    * {@inheritDoc}
    * <p>
    * If a label was set via {@link #setLabel(String)}, it is returned. Otherwise the parameter {@code resultIndex}
    * controls which label is returned:<br>
    * {@code resultIndex == LAST_EXECUTOR_ALL}: Returns the label of the last {@code Executor} in the list. <br>
    * {@code resultIndex == MERGE_EXECUTOR_ALL}: Returns the label of the last {@code Executor} in the list. <br>
    * {@code resultIndex < list.size} : Returns the label of the {@code Executor} with ordinal number {@code
    * resultIndex}.<br>
    * {@code resultIndex >= list.size} : Returns {@link #DEFAULT_LABEL}.
    * 
    * @see Executor#getLabel()
    * @see #setResultIndex(int)
    */
   @Override
   public String getLabel() {
      String result = DEFAULT_LABEL;

      if (_label != null) {
         result = _label;
      } else if (!getExecutorList().isEmpty()) {
         // In merge mode there is no combined label, so the last executor's label is used, just as
         // in LAST mode.
         if (_resultIndex == LAST_EXECUTOR_ALL || _resultIndex == MERGE_EXECUTOR_ALL) {
            result = getExecutorList().get(getExecutorList().size() - 1).getLabel();
         } else if (_resultIndex < getExecutorList().size()) {
            result = getExecutorList().get(_resultIndex).getLabel();
         }
      }
      return result;
   }

   /**
    * {@inheritDoc}
    * <p>
    * The parameter {@code resultIndex} controls which result is returned:<br>
    * {@code resultIndex == LAST_EXECUTOR_ALL}: Returns the result of the last {@code Executor} in the list. <br>
    * {@code resultIndex == MERGE_EXECUTOR_ALL}: Returns the result of all {@code Executors} in the list. <br>
    * {@code resultIndex < list.size} : Returns the result of the {@code Executor} with ordinal number {@code
    * resultIndex}.<br>
    * {@code resultIndex >= list.size} : Returns an empty collection.
    * 
    * @see Executor#getResult()
    * @see #setResultIndex(int)
    */
   @Override
   public Collection<?> getResult() {
      Collection<?> result = Collections.emptyList();

      if (getExecutorList().isEmpty()) {
         result = Collections.emptyList();
      } else if (_resultIndex == LAST_EXECUTOR_ALL) {
         result = getExecutorList().get(getExecutorList().size() - 1).getResult();
      } else if (_resultIndex == MERGE_EXECUTOR_ALL) {
         result = getMergedResultCollection();
      } else if (_resultIndex < getExecutorList().size()) {
         result = getExecutorList().get(_resultIndex).getResult();
      }

      return result;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void perform() throws ExecutorException {
      // Declares one tick per sub-executor; the loop starts and finishes exactly one sub-work per
      // element, so the counts match.
      JobService.wantTicks(getExecutorList().size());

      ListIterator<? extends Executor> executorIter = getExecutorList().listIterator();
      while (executorIter.hasNext()) {
         Executor nextExecutor = executorIter.next();

         // Each sub-executor counts as one unit of progress.
         JobService.startSubWork(1);

         try {
            // A failing executor ends the loop, and the executors after it are not performed;
            // earlier ones are not undone.
            nextExecutor.perform();
         } catch (RuntimeException ex) {
            throw ex;
         } catch (ExecutorException ex) {
            throw ex;
         } finally {
            // Runs even when perform throws, so the progress sub-work is always closed before the
            // exception propagates.
            JobService.finishSubWork();
         }
      }
   }

   /**
    * Sets an explicit label. Can be set to {@code null} again, in which case the label is taken from the executors
    * of the list.
    * 
    * @param label
    */
   public void setLabel(String label) {
      _label = label;
   }

   /**
    * Controls which execution result is used for {@link #getResult()} and {@link #getAffectedObjects()}:<br>
    * {@code resultIndex == LAST_EXECUTOR_ALL}: Only the last {@code Executor} of the list.<br>
    * {@code resultIndex == MERGE_EXECUTOR_ALL}: The accumulation of all list elements.<br>
    * {@code resultIndex < list.size} : Only the {@code Executor} with ordinal number {@code resultIndex}.<br>
    * {@code resultIndex >= list.size} : An empty result.
    * 
    * @param resultIndex ordinal number of the desired {@code Executor} for result determination.
    */
   public void setResultIndex(int resultIndex) {
      _resultIndex = resultIndex;
   }

   /**
    * {@inheritDoc}
    * <p>
    * The parameter {@code resultIndex} controls which default value is used.<br>
    * {@code resultIndex == LAST_EXECUTOR_ALL ||resultIndex == MERGE_EXECUTOR_ALL }: Returns the default value of the
    * last {@code Executor} of the list.<br>
    * {@code resultIndex < list.size} : Returns the default value of the {@code Executor} with ordinal number {@code
    * resultIndex}.<br>
    * {@code resultIndex >= list.size} : Returns {@link #EMPTY_STRING}.
    */
   @Override
   protected String getDefaultIdentification() {
      Executor relevantExecutor = null;

      // The emptiness check matters only for the special values; with an empty list any plain
      // index of zero or more fails "< size" and falls through to EMPTY_STRING.
      if ((_resultIndex == LAST_EXECUTOR_ALL || _resultIndex == MERGE_EXECUTOR_ALL) && !getExecutorList().isEmpty()) {
         relevantExecutor = getExecutorList().get(getExecutorList().size() - 1);
      } else if (_resultIndex < getExecutorList().size()) {
         relevantExecutor = getExecutorList().get(_resultIndex);
      }

      // Only LightweightExecutor exposes getDefaultIdentification; any other Executor in the list
      // gives EMPTY_STRING, which makes an authorization action built from it fail its non-blank
      // assertion.
      if (relevantExecutor instanceof LightweightExecutor) {
         return ((LightweightExecutor) relevantExecutor).getDefaultIdentification();
      }

      return EMPTY_STRING;
   }

   /**
    * @return the executorList; an empty list if none was given
    */
   protected List<? extends Executor> getExecutorList() {
      if (_executorList == null) {
         // Replaced with an immutable empty list, so subclasses must not try to add to the list
         // returned here.
         _executorList = Collections.emptyList();
      }
      return _executorList;
   }

   /**
    * Summarize the affected objects of all {@code Executor} of the list in one {@code Collection}.
    * 
    * @return merged {@code Collection}, not null.
    */
   protected Collection<?> getMergedAffectedObjectsCollection() {
      // Merged in list order, keeping duplicates; for example, lists [a] and [a, b] yield [a, a,
      // b].
      Collection<Object> result = new LinkedList<Object>();

      for (Executor nextSubExecutor : getExecutorList()) {
         // This relies on every sub-executor returning a non-null collection, as ExecutorContext
         // requires; a null would throw here.
         result.addAll(nextSubExecutor.getAffectedObjects());
      }

      return result;
   }

   /**
    * Summarize the results of all {@code Executor} of the list in one {@code Collection}.
    * 
    * @return merged {@code Collection}, not null.
    */
   protected Collection<?> getMergedResultCollection() {
      Collection<Object> result = new LinkedList<Object>();

      for (Executor nextSubExecutor : getExecutorList()) {
         result.addAll(nextSubExecutor.getResult());
      }

      return result;
   }
}
