/*
 * Stand-in for the Linphone SDK (org.linphone.core), which no registry here serves: written from its
 * callers, it holds no network or media. One of the device's sound hardware.
 */
package org.linphone.core;

public class AudioDevice {

    public enum Type {
        Earpiece, Speaker, Microphone
    }

    private final Type type;

    AudioDevice(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
