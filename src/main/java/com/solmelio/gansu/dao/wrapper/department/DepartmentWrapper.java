/*
 * Contract for unit data. The Presenter fetches user info, lists units with CommonParams and adds
 * a unit with AddDepartmentParams, and the View has one callback per request. Only the add
 * callback also gets the params that were sent.
 */
package com.solmelio.gansu.dao.wrapper.department;

import com.solmelio.gansu.dao.model.params.department.AddDepartmentParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.model.response.department.AddDeptResponse;
import com.solmelio.gansu.dao.model.response.department.DepartmentListResponse;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * Describe: 所需数据接口View 定义
 *
 */
public interface DepartmentWrapper {
    interface View extends IBaseView<Presenter> {
        void handleUserInfo( UserInfoBean response);

        void handleDepartmentList( DepartmentListResponse response);

        /**
         * Params come before the response here, the same order handleMiniAppVersion uses; callers
         * must not swap them.
         */
        void handleAddDepartment( AddDepartmentParams params, AddDeptResponse response);
    }

    interface Presenter extends IBasePresenter {
        /**
         * 获取用户信息
         *
         * @param params 封装请求参数
         */
        void userInfo(UserInfoParams params);

        /**
         * 单位列表
         *
         * @param params 封装请求参数
         */
        void requestDepartment( CommonParams params);

        /**
         * 添加单位
         *
         * @param params 封装请求参数
         */
        void addDepartment( AddDepartmentParams params);
    }
}
