/*
 * A Dialog whose whole content is a spinning ProgressBar built in code, with no layout file.
 */
package com.hc.friendtrack.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class LoadDialog extends Dialog {
    public LoadDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
