/*
 * Stand-in for the Instant Run runtime's IncrementalChange, which the IDE hands in as the patched
 * code of a class; no registry serves it. Only the member that the app calls.
 */
package com.android.tools.fd.runtime;

public interface IncrementalChange {

    /** Runs the patched member named by key (name.descriptor) with args (the instance first). */
    Object _access$dispatch(String key, Object... args);
}
