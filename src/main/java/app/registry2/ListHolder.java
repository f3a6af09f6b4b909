/*
 * Wraps one public ArrayList; every mode value, 1 or any other, creates a new empty list.
 */
package app.registry2;

import java.util.ArrayList;

public final class ListHolder {

    public ArrayList list;

    public ListHolder(int mode) {
        switch (mode) {
            case 1:
                this.list = new ArrayList();
                break;
            default:
                this.list = new ArrayList();
                break;
        }
    }
}
