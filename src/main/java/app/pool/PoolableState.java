package app.pool;

/**
 * The pool state of a Pools.Poolable object.
 */
public abstract class PoolableState {

    /**
     * Holds only the inPool flag, which is false until set, as Java boolean fields start.
     */
    public static class DefaultState extends PoolableState {
        public boolean inPool;
    }
}
