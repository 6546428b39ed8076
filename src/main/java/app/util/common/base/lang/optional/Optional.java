/*
 * Holds one final value, or null when built with no argument as EMPTY is; equals, hashCode and
 * toString all derive from that value alone.
 */
package app.util.common.base.lang.optional;

import java.util.Objects;

public final class Optional<T> {

    public static final Optional<?> EMPTY = new Optional<>();

    public final T value;

    public Optional() {
        this.value = null;
    }

    public Optional(T value) {
        // A null argument throws NullPointerException, so null only arises from the no-argument
        // constructor.
        this.value = Objects.requireNonNull(value, "Optional of null value.");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if ((other instanceof Optional)) {
            Optional oth = (Optional) other;

            // Two empty instances are equal through the reference check on their null values.
            return this.value == oth.value
                    || (this.value != null && oth.value != null && this.value.equals(oth.value));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return ((this.value == null) ? 0 : this.value.hashCode());
    }

    @Override
    public final String toString() {
        return (this.value != null) ? String.format("Optional[%s]", this.value) : "Optional.empty";
    }
}
