/*
 * Finds the web-login page's button and its two icon views under a root view by id and assigns
 * them, with a type check, to the activity's fields. unbind sets them back to null.
 */
package com.evdatec.teachingtreasure_android.ui.loginPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatec.teachingtreasure_android.R;

/**
 * 网页登陆页面
 */
public class LoginPageActivity_ViewBinding implements Unbinder {
  private LoginPageActivity target;

  public LoginPageActivity_ViewBinding(LoginPageActivity target) {
    // With no root given, the activity window's decor view is searched for the three views.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPageActivity_ViewBinding(LoginPageActivity target, View source) {
    this.target = target;

    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.icon_group_not_login = Utils.findRequiredViewAsType(source, R.id.icon_group_not_login, "field 'icon_group_not_login'", LinearLayout.class);
    // Each lookup fails if the view is missing or has another type, so the layout must supply all
    // three ids.
    target.icon_group_yes_login = Utils.findRequiredViewAsType(source, R.id.icon_group_yes_login, "field 'icon_group_yes_login'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginPageActivity target = this.target;
    // Calling unbind twice throws. target is cleared before the fields so the second call sees
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login = null;
    target.icon_group_not_login = null;
    target.icon_group_yes_login = null;
  }
}
