/*
 * Stand-in for the Linphone SDK (org.linphone.core), which no registry here serves: written from its
 * callers, it holds no network or media. The media of one side of a call.
 */
package org.linphone.core;

public class CallParams {

    private MediaEncryption mediaEncryption = MediaEncryption.None;
    private boolean videoEnabled;
    private MediaDirection videoDirection = MediaDirection.SendRecv;

    CallParams() {
    }

    CallParams(CallParams other) {
        mediaEncryption = other.mediaEncryption;
        videoEnabled = other.videoEnabled;
        videoDirection = other.videoDirection;
    }

    public MediaEncryption getMediaEncryption() {
        return mediaEncryption;
    }

    public void setMediaEncryption(MediaEncryption mediaEncryption) {
        this.mediaEncryption = mediaEncryption;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public void enableVideo(boolean enabled) {
        this.videoEnabled = enabled;
    }

    public MediaDirection getVideoDirection() {
        return videoDirection;
    }

    public void setVideoDirection(MediaDirection videoDirection) {
        this.videoDirection = videoDirection;
    }
}
