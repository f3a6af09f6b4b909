package cb;

/**
 * The server's answer to a sent report (report/{code}): app.notifications.NotificationMessage,
 * which the report dialogs' observers read under this name.
 */
public interface ReportResult {
}
