/*
 * Base for form dialogs whose content view a subclass builds in initView and shows with show2. The
 * hosting dialog's buttons come back through onClick, which sends positive and negative clicks to
 * the subclass handlers. A subclass hands its value to ResultCallback.onConfirm.
 */
package com.belrivio.hikdarkeyes.component.ui.dialog;

import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;

public abstract class BaseDialog<T> implements DialogInterface.OnClickListener {

    protected ResultCallback<T> callback;
    protected Context context;
    protected T result;

    public BaseDialog(Context context, ResultCallback<T> callback) {
        this.context = context;
        this.callback = callback;
        // initView runs before any subclass field initializer, so a field set there must not also
        // have an explicit initializer, or it would be overwritten as soon as this constructor
        // returns.
        initView();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                onPositiveClick(dialog);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                onNegativeClick(dialog);
                break;
            default:
                break;
        }
    }

    protected abstract void initView();

    public abstract void show2(FragmentManager manager, String tag);

    protected abstract void onPositiveClick(DialogInterface dialog);

    protected abstract void onNegativeClick(DialogInterface dialog);

    public interface ResultCallback<T> {
        void onConfirm(DialogInterface dialog, T result);
    }
}
