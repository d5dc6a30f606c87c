/*
 * Static helpers that run database callables on coroutine dispatchers, drive a blocking event
 * loop, pick webview strategies and format values. execute and executeWithSignal call the callable
 * directly when the database is open and already inside a transaction. Otherwise they take a
 * dispatcher from the caller's TransactionContext, or from one cached in the database's
 * backingFieldMap, and pass a call block either to runInContext or to a newly started
 * StandaloneTask. runBlockingLoop parks the calling thread while pumping a LoopRunner until its
 * BlockingTask completes. Any Throwable raised inside these paths, checked or not, is rethrown as
 * it is through sneakyThrow.
 */
package app.support;

import adclient.AdConfig;
import adclient.RequestParams;

import android.content.Context;
import android.os.CancellationSignal;
import android.text.TextUtils;

import androidx.lifecycle.m0_2;

import ads.webview.ActiveStrategy;
import ads.webview.Flag;
import ads.webview.FlagDefinitions;
import ads.webview.NoOpStrategy;
import ads.webview.Strategy;
import ads.webview.StrategyFlags;
import ads.webview.StrategySupport;

import base.UnitValue;

import config.Registry;
import config.ValueSupplier;

import continuation.Continuation;
import continuation.CoroutineContext;
import continuation.EmptyContext;
import continuation.Interceptor;

import coroutines.BlockingTask;
import coroutines.CancellableTask;
import coroutines.ContextSupport;
import coroutines.CopyableCheck;
import coroutines.DispatchedTask;
import coroutines.Dispatcher;
import coroutines.DispatcherExecutor;
import coroutines.DispatcherRegistry;
import coroutines.ExecutorDispatcher;
import coroutines.FailedResult;
import coroutines.LoopHolder;
import coroutines.LoopRunner;
import coroutines.PendingState;
import coroutines.StandaloneTask;
import coroutines.TaskScope;
import coroutines.UndispatchedTask;
import coroutines.WorkHandle;

import database.CallBlock;
import database.CancellableCallBlock;
import database.CancellationHandler;
import database.Database;
import database.FlowBlock;
import database.TransactionContext;
import database.TransactionRunner;

import functions.Function1;
import functions.Function2;

import internals.Resumption;
import internals.ScopedTask;
import internals.StateSupport;
import internals.ThreadContext;

import intrinsics.Intrinsics;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.LockSupport;
import java.util.regex.Pattern;

import scheduling.SharedScheduler;

import script.Runtime;

import startup.Undispatched;

import app.flow.BuilderFlow;

import zodani.counter.click.score.R;

public class DbCoroutineSupport implements ValueSupplier {

	/**
	 * Attribute id arrays. This one and FONT_ATTRS mix platform android.R.attr ids with the app's
	 * own R.attr ids of the same names, so the order of entries is part of the contract.
	 */
	public static final int[] COLOR_ATTRS = {
			android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha,
			R.attr.lStar };

	public static final int[] FONT_PROVIDER_ATTRS = {
		R.attr.fontProviderAuthority, R.attr.fontProviderCerts,
		R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout,
		R.attr.fontProviderPackage, R.attr.fontProviderQuery,
		R.attr.fontProviderSystemFontFamily };

	public static final int[] FONT_ATTRS = {
		android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
		android.R.attr.ttcIndex, android.R.attr.fontVariationSettings,
		R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings,
		R.attr.fontWeight, R.attr.ttcIndex };

	public static final int[] GRADIENT_ATTRS = {
		android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
		android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius,
		android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX,
		android.R.attr.startY, android.R.attr.endX, android.R.attr.endY };

	public static final int[] COLOR_OFFSET_ATTRS = {
		android.R.attr.color, android.R.attr.offset };

	/**
	 * Shared instance; the class has no instance fields, so it is used only through its
	 * ValueSupplier get().
	 */
	public static final DbCoroutineSupport INSTANCE = new DbCoroutineSupport();

	/**
	 * A non-null transform takes precedence and its result must be a CharSequence; otherwise the
	 * value's own type picks the StringBuilder append overload.
	 */
	public static final void appendValue(StringBuilder builder, Object value, Function1 transform) throws IOException {
		if (transform != null) {
			builder.append((CharSequence) transform.invoke(value));
			return;
		}

		// A null value goes through append(CharSequence), which StringBuilder renders as the text
		// "null".
		if (value == null || value instanceof CharSequence) {
			builder.append((CharSequence) value);
		} else {
			if (value instanceof Character) {
				builder.append(((Character) value).charValue());
			} else {
				builder.append((CharSequence) String.valueOf(value));
			}
		}
	}

	/**
	 * Wraps the callable and the observed table names in a FlowBlock and returns it as a
	 * BuilderFlow; no query runs here.
	 */
	public static final BuilderFlow createFlowable(
			Database db,
			String[] tables,
			Callable callable) {
		FlowBlock block =
				new FlowBlock(false, db, tables, callable, null);
		return new BuilderFlow<>(block);
	}

	/**
	 * Returns the callable's result, or whatever runInContext returns when the call has to move to
	 * a transaction dispatcher.
	 */
	public static final Object execute(Database database, Callable callable, Continuation continuation) {
		try {
			// Already inside an open transaction, the call runs on the current thread with no
			// dispatcher switch.
			if (database.isOpen() && database.inTransaction()) {
				return callable.call();
			}
			TransactionContext transactionContext = continuation.getContext().get(TransactionContext.KEY);

			Interceptor transactionDispatcher;
			// A dispatcher carried by the caller's TransactionContext wins; only when that context
			// or its dispatcher is null is the database's cached transaction dispatcher used.
			if (transactionContext == null || (transactionDispatcher = transactionContext.dispatcher) == null) {
				transactionDispatcher = getTransactionDispatcher(database);
			}
			return runInContext(transactionDispatcher, new CallBlock(callable, null), continuation);
		} catch (Throwable thrown) {
			// sneakyThrow lets checked exceptions from the callable leave this method unwrapped,
			// even though it declares none.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Same shortcut as execute, but off-transaction work goes to the query dispatcher and is
	 * started as a separate StandaloneTask whose completion feeds a CancellableTask bound to the
	 * caller's continuation.
	 */
	public static final Object executeWithSignal(Database database, CancellationSignal signal, Callable callable, Continuation continuation) {
		try {
			if (database.isOpen() && database.inTransaction()) {
				return callable.call();
			} else {
				TransactionContext transactionContext = continuation.getContext().get(TransactionContext.KEY);
				Interceptor queryDispatcher;
				if (transactionContext == null || (queryDispatcher = transactionContext.dispatcher) == null) {
					queryDispatcher = getQueryDispatcher(database);
				}
				CancellableTask<Object> task =
						new CancellableTask<>(1, m0_2.d(continuation));
				// Cancellability is set up before the task is given to the call block and before
				// the cancel handler is registered below.
				task.initCancellability();
				CancellableCallBlock block =
						new CancellableCallBlock(callable, task, null);
				CoroutineContext context = ContextSupport.combine(EmptyContext.INSTANCE, queryDispatcher, true);
				// Fall back to the default dispatcher when the context has no interceptor.
				SharedScheduler defaultDispatcher = DispatcherRegistry.defaultDispatcher;
				if ((context != defaultDispatcher) && (context.get(Interceptor.Key.INSTANCE) == null)) {
					context = context.plus(defaultDispatcher);
				}

				StandaloneTask job =
						new StandaloneTask(context, true);
				job.start(1, job, block);
				// When the CancellableTask is cancelled, a handler holding both the
				// CancellationSignal and the running job is invoked.
				task.onCancel(new CancellationHandler(signal, job));
				// The caller gets the CancellableTask's result, which the job supplies through the
				// CancellableCallBlock.
				return task.getResult();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static final ExecutorDispatcher asDispatcher(final Executor executor) {
		if (executor instanceof DispatcherExecutor) {
			DispatcherExecutor dispatcherExecutor = (DispatcherExecutor) executor;
		}

		return new ExecutorDispatcher(executor);
	}

	/**
	 * Lazily creates a dispatcher over the database's query executor and caches it in
	 * backingFieldMap under "QueryDispatcher", so later calls return that same object.
	 */
	public static final Dispatcher getQueryDispatcher(Database database) {
		Intrinsics.checkNotNullParameter(database, "<this>");
		Map backingFieldMap = database.backingFieldMap;

		Object value = backingFieldMap.get("QueryDispatcher");
		if (value == null) {
			Executor executor = database.queryExecutor;

			// With no query executor set, an uninitialized-property exception names
			// "internalQueryExecutor".
			if (executor == null) {
				Intrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor");
				throw null;
			}
			value = asDispatcher(executor);
			backingFieldMap.put("QueryDispatcher", value);
		}
		return (Dispatcher) value;
	}

	/**
	 * Same lazy caching as getQueryDispatcher, but over the transaction executor and under its own
	 * key, so the two dispatchers are kept apart.
	 */
	public static final Dispatcher getTransactionDispatcher(Database database) {
		Intrinsics.checkNotNullParameter(database, "<this>");
		Map backingFieldMap = database.backingFieldMap;


		Object value = backingFieldMap.get("TransactionDispatcher");
		if (value == null) {
			TransactionRunner executor = database.transactionExecutor;

			if (executor == null) {
				Intrinsics.throwUninitializedPropertyAccessException("internalTransactionExecutor");
				throw null;
			}
			value = asDispatcher(executor);
			backingFieldMap.put("TransactionDispatcher", value);
		}
		return (Dispatcher) value;
	}

	/**
	 * Combines the scope's context with the given element, adds the default dispatcher when
	 * nothing intercepts, then starts and returns the job.
	 */
	public static StandaloneTask startChildCoroutine(TaskScope scope, CoroutineContext.Element start, Function2 block) {
		CoroutineContext context = ContextSupport.combine(scope.context(), start, true);
		SharedScheduler defaultDispatcher = DispatcherRegistry.defaultDispatcher;
		if ((context != defaultDispatcher) && (context.get(Interceptor.Key.INSTANCE) == null)) {
			context = context.plus(defaultDispatcher);
		}

		StandaloneTask job = new StandaloneTask(context, true);
		// The job is started at once with block as its body; the caller gets the running handle
		// and does not wait for it.
		job.start(1, job, block);
		return job;
	}

	/**
	 * Blocks the calling thread until block finishes, then returns its value or throws its
	 * failure.
	 */
	public static final Object runBlockingLoop(CoroutineContext context, Function2 block) {
		try {
			Thread thread = Thread.currentThread();

			Interceptor.Key existingInterceptor = Interceptor.Key.INSTANCE;
			Interceptor interceptor = context.get(existingInterceptor);
			LoopRunner eventLoop;
			CoroutineContext newContext;
			// No interceptor in the context: an event loop is obtained and added, so the block's
			// dispatches land on this thread's loop.
			if (interceptor == null) {
				eventLoop = LoopHolder.obtainLoop();
				CoroutineContext interceptedContext = context.plus(eventLoop);
				newContext = ContextSupport.combine(EmptyContext.INSTANCE, interceptedContext, true);
				SharedScheduler defaultDispatcher = DispatcherRegistry.defaultDispatcher;
				if ((newContext != defaultDispatcher) && (newContext.get(existingInterceptor) == null)) {
					newContext = newContext.plus(defaultDispatcher);
				}
			} else {
				if (interceptor instanceof LoopRunner) {
					LoopRunner loop = (LoopRunner) interceptor;
				}
				// An interceptor is already present: the context is kept and the thread's current
				// loop, possibly null, is only used for pumping.
				eventLoop = LoopHolder.currentLoop.get();
				newContext = ContextSupport.combine(EmptyContext.INSTANCE, context, true);
				SharedScheduler defaultDispatcher = DispatcherRegistry.defaultDispatcher;
				if ((newContext != defaultDispatcher) && (newContext.get(existingInterceptor) == null)) {
					newContext = newContext.plus(defaultDispatcher);
				}
			}
			BlockingTask newState = new BlockingTask<>(newContext, thread, eventLoop);
			newState.start(1, newState, block);

			// The loop is acquired before pumping starts and released in the finally below, so
			// acquire and release stay balanced even on interrupt.
			LoopRunner startLoop = newState.loop;
			if (startLoop != null) {
				int sharedState = LoopRunner.sharedState;
				startLoop.acquire(false);
			}

			// Runs queued events and parks until the task leaves its pending state.
			waiting:
			{
				try {
					// Thread.interrupted() also clears the flag; an interrupt ends the wait with
					// cancellation instead of a normal exit.
					while (!Thread.interrupted()) {
						LoopRunner current = newState.loop;
						long nanos;
						if (current != null) {
							nanos = current.runNextEvent();
						} else {
							// With no loop, the thread parks with no timeout until something
							// unparks it.
							nanos = Long.MAX_VALUE;
						}

						if (!(newState.state() instanceof PendingState)) {
							break waiting;
						}
						// runNextEvent's return value is the park time, so the thread sleeps until
						// the next queued event is due or it is unparked.
						LockSupport.parkNanos(newState, nanos);
					}

					// The task is cancelled with the same InterruptedException that is then thrown
					// to the caller.
					InterruptedException interrupted = new InterruptedException();
					newState.cancelWith(interrupted);
					throw interrupted;
				} finally {
					LoopRunner current = newState.loop;
					if (current != null) {
						int sharedState = LoopRunner.sharedState;
						current.release(false);
					}
				}
			}
			// A completed state holding a FailedResult is turned into a throw of its cause; any
			// other state is returned as the result.
			Object result = StateSupport.unbox(newState.state());
			FailedResult failure;
			if (result instanceof FailedResult) {
				failure = (FailedResult) result;
			} else {
				failure = null;
			}

			if (failure != null) {
				throw failure.cause;
			}
			return result;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Runs block under the completion's context merged with context, choosing among three start
	 * paths by how much the context changed.
	 */
	public static final Object runInContext(CoroutineContext context, Function2 block, Continuation completion) {
		CoroutineContext oldContext = completion.getContext();

		CoroutineContext newContext;
		// The fold over context with CopyableCheck.predicate decides the merge: false gives a
		// plain plus, true goes through ContextSupport.combine.
		boolean isParent = Boolean.valueOf((Boolean) context.fold(Boolean.FALSE, CopyableCheck.predicate)).booleanValue();

		if (!isParent) {
			newContext = oldContext.plus(context);
		} else {
			newContext = ContextSupport.combine(oldContext, context, false);
		}
		// A parent job that is no longer running makes this throw its cancellation error before
		// block starts.
		WorkHandle parentJob = newContext.get(WorkHandle.Key.INSTANCE);
		if (parentJob != null && !parentJob.isRunning()) {
			throw parentJob.cancellationError();
		}

		// Unchanged context: block is started in place under a ScopedTask with no dispatch.
		if (newContext == oldContext) {
			ScopedTask scopedTask = new ScopedTask<>(completion, newContext);
			return Undispatched.startOrReturn(scopedTask, scopedTask, block);
		}

		Interceptor.Key existingInterceptor = Interceptor.Key.INSTANCE;

		// Same interceptor in both contexts: block starts undispatched on this thread.
		if (Intrinsics.areEqual(newContext.get(existingInterceptor), oldContext.get(existingInterceptor))) {
			UndispatchedTask undispatchedTask = new UndispatchedTask<>(completion, newContext);
			// Thread-context elements are switched to the new context and restored in finally,
			// even if block throws.
			Object previousState = ThreadContext.update(newContext, null);
			Object object;
			try {
				object = Undispatched.startOrReturn(undispatchedTask, undispatchedTask, block);
			} finally {
				ThreadContext.restore(newContext, previousState);
			}
			return object;
		}

		// Different interceptor: block is resumed through the new context's dispatcher and the
		// result may arrive later.
		DispatchedTask undispatched = new DispatchedTask<>(completion, newContext);

		try {
			Resumption.resumeCancellable(m0_2.d(m0_2.c(undispatched, undispatched, block)),
					UnitValue.INSTANCE, null);
		} catch (Throwable resumed) {

			// If the start itself throws, the task is completed with that failure before the
			// exception is rethrown.
			undispatched.resumeWith(com.google.android.gms.ads.internal.util.a_2.c(resumed));
			throw resumed;
		}

		return undispatched.getResultOrSuspend();
	}

	/**
	 * Returns the nearest bound, e.g. clamp(15, 0, 10) gives 10; the lower bound is checked first,
	 * so with min above max, clamp(5, 8, 3) gives 8.
	 */
	public static int clamp(int value, int minValue, int maxValue) {
		if (value < minValue) {
			return minValue;
		} else if (value > maxValue) {
			return maxValue;
		}
		return value;
	}

	/**
	 * Returns an ActiveStrategy only when support is enabled and the flag chosen for i is true;
	 * every other case gets a NoOpStrategy.
	 */
	public static Strategy createStrategy(Context context, int i) {
		if (StrategySupport.isEnabled()) {
			Object value;
			// Cases are offset by 2: i = 4 reaches case 2 and reads commonTypes, i = 7 reaches
			// case 5 and reads singleType, and i = 22 reaches case 20 and reads lateTypes.
			switch (i - 2) {
				case 2:
				case 3:
				case 6:
				case 7:
				case 8:
					value = StrategyFlags.commonTypes.get();
					break;
				case 4:
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
					value = StrategyFlags.extendedTypes.get();
					break;
				case 5:
					value = StrategyFlags.singleType.get();
					break;
				case 20:
				case 21:
					value = StrategyFlags.lateTypes.get();
					break;

				default:
					return new NoOpStrategy();
			}

			// The flag's value must be a Boolean; false falls through to the NoOpStrategy below.
			if (((Boolean) value).booleanValue()) {
				return new ActiveStrategy(context, i);
			}
		}
		return new NoOpStrategy();
	}

	/**
	 * Builds a strategy for i, and only when it is active marks its start, stores the code i2 and
	 * maybe a label from params.
	 */
	public static Strategy createStrategyWithPattern(Context context, int i, int i2, RequestParams params) {
		Strategy strategy = createStrategy(context, i);
		if (!(strategy instanceof ActiveStrategy)) {
			return strategy;
		}
		// begin runs before setCode and setLabel on the active strategy.
		strategy.begin();
		strategy.setCode(i2);
		String label = params.label;
		boolean matches;
		if (TextUtils.isEmpty(label)) {
			matches = false;
		} else {
			Flag patternFlag = FlagDefinitions.labelPattern;
			AdConfig config = AdConfig.instance;
			Object pattern = config.flags.get(patternFlag);
			// Pattern.matches needs the whole label to match the configured pattern; empty or null
			// labels skip the lookup and are never set.
			matches = Pattern.matches((String) pattern, label);
		}
		if (matches) {
			strategy.setLabel(params.label);
		}
		return strategy;
	}

	/**
	 * Returns the current runtime's max count, narrowed to int and boxed.
	 */
	@Override
	public Object get() {
		// Reads the registry field; the value itself is not used.
		List entries = Registry.entries;
		return (int) Runtime.instance.current().getMaxCount();
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
