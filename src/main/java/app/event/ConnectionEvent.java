/*
 * Event for a service connection change that carries one of three states. Its subscribe hook does
 * nothing.
 */
package app.event;

public final class ConnectionEvent extends Event {
    public enum ConnectionState {
        connected,
        disconnected,
        lost;
    }

    public final ConnectionState state;

    public ConnectionEvent(ConnectionState state) {
        super(0);
        this.state = state;
    }

    @Override
    public void onSubscribed() {

    }
}
