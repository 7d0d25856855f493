/*
 * Finds the three login input fields under a root view by id and assigns them, with a type check,
 * to the activity's fields. unbind clears them again.
 */
package com.evdatec.teachingtreasure_android.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatec.common_base.view.RightClickEditText;
import com.evdatec.teachingtreasure_android.R;

/**
 * 登陆页面
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        // The account field must be a RightClickEditText; findRequiredViewAsType fails if the view
        // is missing or of another type.
        target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", RightClickEditText.class);
        target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws. Nulling target first makes this check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_address = null;
        target.et_account = null;
        target.et_psw = null;
    }
}
