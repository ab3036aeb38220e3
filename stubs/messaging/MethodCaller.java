// Stand-in for Flutter's MethodChannel under a shortened name: the side that invokes methods on Dart.
package messaging;

public interface MethodCaller {
    void invokeMethod(String method, Object arguments, MethodResult callback);
}
