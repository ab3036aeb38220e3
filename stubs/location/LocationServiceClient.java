// Stand-in for Play Services' location client: its service is the location service proxy.
package location;

public class LocationServiceClient extends client.BaseClient {
    public LocationServiceClient(LocationServiceProxy service) {
        super(service);
    }
}
