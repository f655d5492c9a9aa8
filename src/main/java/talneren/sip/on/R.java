package talneren.sip.on;

public final class R {
    private R() {
    }
}
