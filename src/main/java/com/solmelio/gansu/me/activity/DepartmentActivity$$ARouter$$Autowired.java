/*
 * Fills DepartmentActivity.list from the launching Intent. It fetches a SerializationService from
 * ARouter and, if there is one, parses the "list" string extra as JSON into a List<Dept>. Without
 * the service it only logs an error, and the field keeps its value.
 */
package com.solmelio.gansu.me.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.department.Dept;

import java.util.List;

public class DepartmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DepartmentActivity substitute = (DepartmentActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the full List<Dept> type, so the parser knows the
      // element type.
      substitute.list = serializationService.parseObject(substitute.getIntent().getStringExtra("list"), new TypeWrapper<List<Dept>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'list' in class 'DepartmentActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
