package callback;

/**
 * Stand-in for the OAID device service's callback (the device service cannot be had here).
 */
public interface ResultListener {

    void onOaidLoaded(String oaid);

    void onOaidUnavailable();
}
