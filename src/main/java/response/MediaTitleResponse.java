package response;

import app.model4.PagedResponse;

/**
 * One page of titles (the panel's page: data, current_page, last_page) under the name the
 * per-user page callbacks of sytarex read it by.
 */
public class MediaTitleResponse extends PagedResponse {
}
