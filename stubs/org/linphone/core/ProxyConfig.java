/*
 * Stand-in for the Linphone SDK (org.linphone.core), which no registry here serves: written from its
 * callers, it holds no network or media. Accounts here have no proxy config: the core's listeners get null for it.
 */
package org.linphone.core;

public class ProxyConfig {
}
