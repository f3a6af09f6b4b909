// Stand-in for awesome-validation, which no registry here serves: each rule ties a TextInputLayout
// of an activity to a pattern that the whole text must match; validate() checks every rule, puts
// the rule's message on each field that fails and clears it on each that passes.
package com.basgeekball.awesomevalidation;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AwesomeValidation {
    private final List<Rule> rules = new ArrayList<>();
    private int errorTextAppearance;

    public AwesomeValidation(ValidationStyle style) {
    }

    public void setTextInputLayoutErrorTextAppearance(int styleId) {
        this.errorTextAppearance = styleId;
    }

    public void addValidation(Activity activity, int viewId, String regex, int errMsgId) {
        addValidation(activity, viewId, Pattern.compile(regex), errMsgId);
    }

    public void addValidation(Activity activity, int viewId, Pattern pattern, int errMsgId) {
        rules.add(new Rule(activity, viewId, pattern, errMsgId));
    }

    public boolean validate() {
        boolean valid = true;
        for (Rule rule : rules) {
            TextInputLayout layout = rule.activity.findViewById(rule.viewId);
            EditText field = layout.getEditText();
            String text = field == null ? "" : field.getText().toString();
            if (rule.pattern.matcher(text).matches()) {
                layout.setError(null);
                layout.setErrorEnabled(false);
            } else {
                if (errorTextAppearance != 0) {
                    layout.setErrorTextAppearance(errorTextAppearance);
                }
                layout.setError(rule.activity.getString(rule.errMsgId));
                valid = false;
            }
        }
        return valid;
    }

    /** Removes the message shown on every rule's field. */
    public void clear() {
        for (Rule rule : rules) {
            TextInputLayout layout = rule.activity.findViewById(rule.viewId);
            layout.setError(null);
            layout.setErrorEnabled(false);
        }
    }

    private static final class Rule {
        final Activity activity;
        final int viewId;
        final Pattern pattern;
        final int errMsgId;

        Rule(Activity activity, int viewId, Pattern pattern, int errMsgId) {
            this.activity = activity;
            this.viewId = viewId;
            this.pattern = pattern;
            this.errMsgId = errMsgId;
        }
    }
}
