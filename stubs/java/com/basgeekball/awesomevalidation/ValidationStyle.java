// Stand-in for awesome-validation, which no registry here serves: how errors are shown. Only
// TEXT_INPUT_LAYOUT is used: the error goes on the field's TextInputLayout.
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    TEXT_INPUT_LAYOUT
}
