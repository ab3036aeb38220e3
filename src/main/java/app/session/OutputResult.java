/*
 * Wraps one arbitrary result object, possibly null, as a value whose equality and hash come from
 * the wrapped object alone.
 */
package app.session;

import app.config.ModeKindCompanion;

import kotlin.jvm.internal.Intrinsics;

public final class OutputResult {

    public final Object result;

    public OutputResult(Object obj) {
        this.result = obj;
    }

    // A result counts only when present and not a ModeKindCompanion.
    public static final boolean isValidResult(Object obj) {
        return !(obj instanceof ModeKindCompanion) && obj != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof OutputResult) {
            return Intrinsics.areEqual(this.result, ((OutputResult) obj).result);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        // A null result hashes to 0, matching equals, where Intrinsics.areEqual treats two null
        // results as equal.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return "OutputResult(result=" + this.result + ")";
    }
}
