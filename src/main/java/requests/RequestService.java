/*
 * Has one method, so a lambda can implement it, as LibraryExample does.
 */
package requests;

import api.Request;

/**
 * Service that RequestCallback hands its stored request to.
 */
public interface RequestService {
    void sendRequest(Request request);
}
