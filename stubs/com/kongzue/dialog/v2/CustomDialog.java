/* Stand-in for Kongzue's dialog library, which is not served: a plain dialog on a layout. */
package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class CustomDialog {
    public interface BindView {
        void onBind(CustomDialog dialog, View rootView);
    }

    private final Dialog dialog;

    private CustomDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /** Inflates the layout into a new dialog, lets the caller bind it, and shows it. */
    public static CustomDialog show(Context context, int layoutId, BindView bindView) {
        CustomDialog customDialog = new CustomDialog(new Dialog(context));
        View rootView = View.inflate(context, layoutId, null);
        customDialog.dialog.setContentView(rootView);
        bindView.onBind(customDialog, rootView);
        customDialog.dialog.show();
        return customDialog;
    }

    public void doDismiss() {
        dialog.dismiss();
    }
}
