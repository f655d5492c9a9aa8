/*
 * Stand-in for the Linphone SDK (org.linphone.core), which no registry here serves: written from its
 * callers, it holds no network or media. Whether the core offers and accepts video on its own.
 */
package org.linphone.core;

public class VideoActivationPolicy {

    private boolean automaticallyInitiate;
    private boolean automaticallyAccept;

    public void setAutomaticallyInitiate(boolean automaticallyInitiate) {
        this.automaticallyInitiate = automaticallyInitiate;
    }

    public void setAutomaticallyAccept(boolean automaticallyAccept) {
        this.automaticallyAccept = automaticallyAccept;
    }
}
