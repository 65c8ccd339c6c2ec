// Stand-in for Play services' client API (its remote call consumer); the real one works with the
// service inside Play services on a device.
package remote;

/**
 * Takes the client and the task that a remote call completes.
 */
public interface Consumer {
    void accept(Object client, Object task);
}
