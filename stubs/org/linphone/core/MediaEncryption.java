/*
 * Stand-in for the Linphone SDK (org.linphone.core), which no registry here serves: written from its
 * callers, it holds no network or media.
 */
package org.linphone.core;

public enum MediaEncryption {
    None
}
