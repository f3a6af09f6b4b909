package delegates;

/**
 * The object a boundary-interface proxy forwards its calls to (app.proxy.ProxyFactory's
 * DelegatingInvocationHandler): the calls are found on it by name and parameter types.
 */
public interface ProxyTarget {
}
