package entity;

import java.util.UUID;

// A row of the "download_info_headers" table: one HTTP header sent with a download's requests.
public class DownloadHeader {

    public long id;

    public UUID infoId;

    public String name;

    public String value;

    public DownloadHeader(UUID infoId, String name, String value) {
        this.infoId = infoId;
        this.name = name;
        this.value = value;
    }
}
