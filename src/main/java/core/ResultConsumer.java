package core;

/**
 * The type under which the search screen's shared callback (com.elsator.ui.search.CallbackDispatcher)
 * is handed on as a consumer of results; it declares nothing beyond what that class implements.
 */
public interface ResultConsumer {
}
