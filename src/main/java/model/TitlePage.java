package model;

import app.model4.PagedResponse;

/**
 * One page of titles for the paged title lists: the panel's page (PagedResponse) under the name
 * the paging sources read.
 */
public class TitlePage extends PagedResponse {

    public java.util.List<media.MediaTitle> getTitles() {
        return getItems();
    }
}
