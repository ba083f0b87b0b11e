/*
 * Builds and shows a modal, untitled dialog with a rounded background, filled from the
 * custom_dialog layout with a title, a message and one OK button. Both overloads repeat the same
 * setup, and the three-argument one also finishes the given activity once OK is pressed.
 */
package com.valrarel.nwallcoat.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.valrarel.nwallcoat.R;

public class CustomDialog {

    private Context context;
    Activity activity;

    public CustomDialog(Context context) {
        this.context = context;
    }

    public void showDialog(String title, String msg) {
        final Dialog dialog = new Dialog(context);

        // This must come before setContentView, because Android rejects window feature requests
        // after the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Back presses and taps outside do not close it, so the OK button is the only way to
        // dismiss it.
        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawableResource(R.drawable.custom_rounded_dialog_shape);

        dialog.setContentView(R.layout.custom_dialog);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.cd_title);
        tvTitle.setText(title);

        TextView tvMsg = (TextView) dialog.findViewById(R.id.cd_message);
        tvMsg.setText(msg);

        Button btnOk = (Button) dialog.findViewById(R.id.cd_ok_btn);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * The dialog is still built on the constructor's context, not on the passed activity. A null
     * activity makes OK only dismiss, as in the two-argument overload.
     */
    public void showDialog(String title, String msg,final Activity activity) {
        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawableResource(R.drawable.custom_rounded_dialog_shape);

        dialog.setContentView(R.layout.custom_dialog);

        this.activity = activity;

        TextView tvTitle = (TextView) dialog.findViewById(R.id.cd_title);
        tvTitle.setText(title);

        TextView tvMsg = (TextView) dialog.findViewById(R.id.cd_message);
        tvMsg.setText(msg);

        Button btnOk = (Button) dialog.findViewById(R.id.cd_ok_btn);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // This reads the captured parameter, not the activity field, so a later call that
                // replaces the field does not change which activity this button finishes.
                if(activity != null)
                    activity.finish();
            }
        });

        dialog.show();
    }
}
