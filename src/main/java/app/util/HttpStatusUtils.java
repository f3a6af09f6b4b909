package app.util;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;


/**
 * Utilitário de códigos de status.
 */
public final class HttpStatusUtils {
	
	/**
	 * Cria um dispatcher a partir do executor.
	 *
	 * @param executor executor que processa as tarefas
	 * @return dispatcher configurado
	 */
	public static final CoroutineDispatcher createDispatcher(Executor executor) {
		return kotlinx.coroutines.ExecutorsKt.from(executor);
	}
	
	/**
	 * Verifica se o status está na faixa 2xx, 4xx ou 5xx
	 *
	 * @param status código de status
	 * @return true se 2xx ou 4xx/5xx
	 */
	public static boolean isSuccessOrClientError(int status) {
		// Covers 200–299 and 400–599; 1xx, 3xx, and values outside these ranges return false.
		return (status >= 200 && status < 300) || (status >= 400 && status < 600);
	}
	
	/**
	 * Verifica se o status é de erro (4xx ou 5xx)
	 */
	public static boolean isClientOrServerError(int status) {
		return status >= 400 && status < 600;
	}
	
	/**
	 * Verifica se o status é 197 ou 198
	 */
	public static boolean isSpecialStatus(int status) {
		return status == 197 || status == 198;
	}
	
	/**
	 * Whether a download is active: neither paused (197) nor stopped (198).
	 */
	public static boolean isActive(int status) {
		return !isSpecialStatus(status);
	}
}
