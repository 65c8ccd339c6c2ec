/*
 * Hands a RequestService out through BaseClient, whose getService returns it typed only as Object,
 * so callers must cast it back.
 */
package requests;

import api.BaseClient;

/**
 * Client whose service is the RequestService it was built with.
 */
public final class RequestClient implements BaseClient {
    private final RequestService service;

    public RequestClient(RequestService service) {
        this.service = service;
    }

    @Override
    public Object getService() {
        return service;
    }
}
