package download;

import app.ui.handlers2.ResultCallback2;

/** A row of the add-download form's user-agent list: the callback its delete button reports to. */
public class CallbackHolder {
    public ResultCallback2 callback;

    public CallbackHolder(ResultCallback2 callback) {
        this.callback = callback;
    }
}
