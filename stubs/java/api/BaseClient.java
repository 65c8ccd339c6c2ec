// Stand-in for Play services' client API (its base client); the real one binds to the service
// inside Play services on a device.
package api;

/**
 * A client that hands out the service it talks to.
 */
public interface BaseClient {
    Object getService();
}
