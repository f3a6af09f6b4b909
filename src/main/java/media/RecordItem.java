/*
 * Plain mutable holder of six public text fields, an integer rank and a creation date, with no
 * logic.
 */
package media;

import java.util.Date;

public final class RecordItem {
    public String  label;
    public String  detail;
    public String  extra;
    public String  note;
    public String  tag;
    public String  source;
    public int     rank;
    public Date    createdDate;
}
