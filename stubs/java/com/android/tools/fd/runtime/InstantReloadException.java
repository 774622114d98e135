/*
 * Stand-in for the Instant Run runtime's InstantReloadException, thrown when a patch names a member
 * that the class does not know; no registry serves it.
 */
package com.android.tools.fd.runtime;

public class InstantReloadException extends Exception {

    public InstantReloadException(String message) {
        super(message);
    }
}
