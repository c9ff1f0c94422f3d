/*
 * Copies launch-intent extras into a FriendPathActivity's fields. The "userName" string extra is
 * read directly. The "ivBack" extra is parsed as an AppCompatImageView, but only when ARouter can
 * supply a SerializationService. Without one, that field is left alone and an error is logged.
 */
package com.hc.friendtrack.ui.activity.path;

import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FriendPathActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call rather than cached between calls, so a
    // service registered later is still picked up.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FriendPathActivity substitute = (FriendPathActivity)target;
    substitute.userName = substitute.getIntent().getStringExtra("userName");
    if (null != serializationService) {
      substitute.ivBack = serializationService.parseObject(substitute.getIntent().getStringExtra("ivBack"), new TypeWrapper<AppCompatImageView>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'ivBack' in class 'FriendPathActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
