package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Public static methods for creating {@link androidx.core.util.Pools.Pool}s that allocate new objects on demand.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class Pools {
    // Log tag checked by Log.isLoggable before the verbose creation message in acquire is built.
    private static final String TAG = "FactoryPools";

    /**
     * Resets the given object before it is returned to the pool.
     *
     * @param <T> The type of object managed by this resetter.
     */
    public interface Resetter<T> {
        /**
         * Called from FactoryPool.release before the object goes back to the delegate, so a later
         * acquire gets a reset object.
         */
        void reset(T object);
    }

    /**
     * An object whose pool state is tracked.
     *
     * <p>The state is marked as in the pool inside {@link androidx.core.util.Pools.Pool#release(Object)}
     * and as out of the pool before objects are returned from {@link androidx.core.util.Pools.Pool#acquire()}.
     */
    public interface Poolable {
        /**
         * FactoryPool casts this to PoolableState.DefaultState, so any other implementation throws
         * ClassCastException on acquire or release.
         */
        @NonNull
        PoolableState getPoolState();
    }

    // Shared by every pool whose objects need no cleanup; the unchecked cast in newPool works
    // because reset ignores its argument.
    @SuppressWarnings("UnnecessaryFinal")
    public static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(@NonNull Object object) {
                    // Do nothing.
                }
            };

    /**
     * Creates a new {@link androidx.core.util.Pools.Pool} pool with the given maximum size to hold objects of the
     * given type that uses the given factory to allocate objects.
     *
     * @param size The maximum size of the pool.
     * @param factory The factory that should be used to allocate new objects.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static <T extends Poolable> androidx.core.util.Pools.Pool<T> newPool(int size, @NonNull Factory<T> factory) {
        // A SynchronizedPool lets acquire and release be called from several threads; size caps
        // how many released objects are kept, and extra releases return false.
        androidx.core.util.Pools.Pool<T> pool = new androidx.core.util.Pools.SynchronizedPool<>(size);
        // Only the no-op resetter is used here, so released objects keep their previous field
        // values.
        return new FactoryPool<T>(pool, factory, (Resetter<T>) (Resetter<?>) NO_OP_RESETTER);
    }

    /**
     * A static factory interface used to allocate new instances of the given type as needed.
     *
     * @param <T> The type of object that will be created.
     */
    public interface Factory<T> {
        @NonNull
        T create();
    }

    // Wraps a delegate pool so acquire never returns null: an empty delegate falls back to the
    // factory.
    public static final class FactoryPool<T> implements androidx.core.util.Pools.Pool<T> {
        @NonNull
        public final androidx.core.util.Pools.Pool<T> delegate;
        @NonNull
        public final Factory<T> factory;
        @NonNull
        public final Resetter<T> resetter;

        public FactoryPool(
                @NonNull androidx.core.util.Pools.Pool<T> delegate,
                @NonNull Factory<T> factory,
                @NonNull Resetter<T> resetter) {
            this.delegate = delegate;
            this.factory = factory;
            this.resetter = resetter;
        }

        @NonNull
        @Override
        public T acquire() {
            // Null means the delegate holds no released object, not an error.
            T result = delegate.acquire();
            if (result == null) {
                result = factory.create();
                // The check keeps the string concatenation off the path when verbose logging is
                // disabled.
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            // Objects created by the factory and reused ones are both marked out of the pool here.
            if (result instanceof Poolable) {
                // The pool state of a Poolable is always the default state implementation.
                ((PoolableState.DefaultState) ((Poolable) result).getPoolState()).inPool = false;
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // The state is set before reset and before the delegate call, so it reads as in the
            // pool even if the delegate is full and drops the object.
            if (instance instanceof Poolable) {
                ((PoolableState.DefaultState) ((Poolable) instance).getPoolState()).inPool = true;
            }
            // Reset runs before release so no other thread can acquire the object while it is
            // still being cleared.
            resetter.reset(instance);
            return delegate.release(instance);
        }
    }
}
