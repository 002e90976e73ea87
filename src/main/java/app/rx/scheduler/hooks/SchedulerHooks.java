package app.rx.scheduler.hooks;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.concurrent.Callable;

/**
 * Hooks that allow replacing Scheduler instances.
 */
public final class SchedulerHooks {

    /**
     * The hook function that receives a callable which returns a Scheduler instance.
     */
    private static volatile Function<Callable<Scheduler>, Scheduler> initHandler;

    /**
     * The handlers are volatile and each is read once into a local, so a handler changed by
     * another thread cannot become null between the check and the call.
     */
    private static volatile Function<Scheduler, Scheduler> schedulerHandler;

    /**
     * Initializes a Scheduler instance by calling the given Callable, or by
     * passing it to the init hook function if that function is non-null.
     *
     * @param defaultValue the Callable to call (not null)
     * @return the Scheduler instance
     * @throws NullPointerException if defaultValue or the resulting Scheduler is null
     */
    public static Scheduler initScheduler(Callable<Scheduler> defaultValue) {
        // The argument is checked before any hook runs, so an installed hook never receives null.
        if (defaultValue == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Callable<Scheduler>, Scheduler> f = initHandler;
        if (f == null) {
            return callScheduler( defaultValue);
        }
        return applyInitHandler(f, defaultValue);
    }

    /**
     * Translates the default scheduler.
     *
     * @param defaultValue the real default scheduler
     * @return the Scheduler to be used
     * @throws NullPointerException if defaultValue is null
     */
    public static Scheduler onScheduler(Scheduler defaultValue) {
        if (defaultValue == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Scheduler, Scheduler> f = schedulerHandler;
        // With no hook installed, the input scheduler comes back unchanged. A hook's result here
        // is not null-checked.
        if (f == null) {
            return defaultValue;
        }
        return applyHandler(f, defaultValue);
    }
    /**
     * Calls the given Callable and ensures its result is not null.
     * @param s the Callable to call
     * @return the Scheduler
     * @throws NullPointerException if s is null or the Scheduler returned by s is null
     */
    static Scheduler callScheduler(Callable<Scheduler> s) {
        // The null-result exception is thrown inside the try, so it also goes through
        // Exceptions.propagate. Unchecked throwables come out unchanged.
        try {
            Scheduler scheduler = s.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    /**
     * Calls the associated hook function.
     * @param f the hook function
     * @param s the Callable to pass to the hook function
     * @return the Scheduler instance returned by the hook function
     */
    static Scheduler applyInitHandler(Function<Callable<Scheduler>, Scheduler> f, Callable<Scheduler> s) {
        // A hook must return a non-null scheduler, even though the message names the Callable.
        Scheduler scheduler = applyHandler(f,  s);
        if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return scheduler;
    }
    /**
     * Calls the associated hook function with the given
     * parameter and returns the result.
     *
     * @param <T>   the parameter type
     * @param <R>   the return type
     * @param f     the hook function to call
     * @param value the value to pass to the hook function
     * @return the value returned by the hook function for the specific parameter
     */
    static <T, R> R applyHandler(Function<T, R> f, T value) {
        // Exceptions.propagate rethrows unchecked throwables as-is and wraps checked ones in a
        // RuntimeException, so callers need not declare them.
        try {
            return f.apply(value);
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

}
