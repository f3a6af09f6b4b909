package app.dialog;

import resultflow.ResultHost;

/**
 * The name under which the download browser's cancel button (handlers MultiActionClickListener kind 3)
 * reads the result codes of a screen model's result: ResultDialog.ResultCode is ResultHost.ResultCode.
 */
public interface ResultDialog extends ResultHost {
}
