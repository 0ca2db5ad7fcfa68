/*
 * Callback interface reporting two events on a recharge preset: its selection and its
 * confirmation.
 */
package com.solmelio.gansu.core.listener;

import com.solmelio.gansu.dao.model.response.allive.RechargePresetBean;

public interface RechargePresetListener {

    void onRechargeSelected(RechargePresetBean rechargePresetBean);
    void onRechargeConfirmed(RechargePresetBean rechargePresetBean);
}
