// Part of the shop server stand-in used by the tests and the start: one endpoint.
package shopserver;

/** Returns the retval (any Gson-serialisable value, or a Reply for another msg), or throws ApiException. */
@FunctionalInterface
public interface Handler {
    Object handle(ApiRequest req) throws ApiException;
}
