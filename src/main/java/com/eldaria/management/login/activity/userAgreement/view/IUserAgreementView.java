/*
 * View contract for the agreement screen, which the presenter calls with the AgreementBean from a
 * successful reply.
 */
package com.eldaria.management.login.activity.userAgreement.view;

import com.eldaria.management.base.IBaseView;
import com.eldaria.userterminal.login.activity.userAgreement.bean.AgreementBean;

public interface IUserAgreementView extends IBaseView {
    /*协议内容*/
    void user_agreement(AgreementBean agreementBean);

}
