// Stand-in for Play Services' BaseGmsClient: getService() = the connected service interface.
package client;

public class BaseClient {
    private final Object service;

    public BaseClient(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
