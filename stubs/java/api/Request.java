// Stand-in for Play services' client API (a request sent to its service).
package api;

/**
 * A request that a client's service is sent.
 */
public class Request {
}
